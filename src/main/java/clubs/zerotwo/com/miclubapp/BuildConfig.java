package clubs.zerotwo.com.miclubapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "clubs.zerotwo.com.colombiaclub";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "clubcolombia";
  public static final int VERSION_CODE = 120;
  public static final String VERSION_NAME = "6.3.18";
}
