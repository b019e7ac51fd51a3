/*
 * Bundles the club-wide settings in one object. Even versionCode, versionNeedUpdate and splashTime
 * are strings, so callers parse them. Modules come in two separate lists.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import java.util.List;

/**
 * The club's site options: splashes, location, modules, the announced version and login labels.
 */
public class ClubInformation {
    public List<ClubSplashApp> splashes;
    public String splashTime;
    public ClubGeoInfo geoInfo;
    public List<ClubModule> appDrawerModules;
    public List<ClubModule> appCenterModules;
    public String versionCode;
    public String versionURL;
    public String versionMessage;
    public String versionNeedUpdate;
    public String labelDescHandicapName;
    public String labelDescHandicapCode;
    public String labelDescHandicapHelp;
}
