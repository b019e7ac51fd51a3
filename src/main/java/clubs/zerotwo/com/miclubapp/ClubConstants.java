/*
 * Holds the app's shared constants: string keys, labels, font paths, module type codes, version
 * numbers and a single style object, all static so any class reads them without an instance. Most
 * key strings equal their own constant names, but several do not, so anything stored or compared
 * under a key uses the value shown here, not the name. The splash screen compares VERSION_CODE
 * with the version code it gets from the server to decide whether to ask for an update. The class
 * has no methods and no mutable state apart from what STYLE_APP itself holds.
 */
package clubs.zerotwo.com.miclubapp;

import clubs.zerotwo.com.miclubapp.fontedViews.style.ClubStyle;
import clubs.zerotwo.com.miclubapp.fontedViews.style.ClubStyleWhite;

public class ClubConstants {

    /**
     * Lowercase section names, unlike the upper-case keys below; their spelling is part of the
     * value, so renaming the constant is harmless but editing the string changes what is recorded.
     */
    public static final String DOCUMENTS_ANALITYCS = "documents";
    public static final String GALLERIES_ANALYTICIS = "galleries";
    public static final String RESTAURANTS_ANALITYCS = "restaurants";
    public static final String RESERVATION_ANALITYCS = "reservation-service";
    public static final String MODULE_ANALITYCS = "module";

    /**
     * One ClubStyleWhite is created when this class is first loaded and shared by every reader, so
     * any state it holds is shared across the app.
     */
    public static final ClubStyle STYLE_APP = new ClubStyleWhite();

    /**
     * These key strings match their constant names one to one; changing a value means anything
     * saved under the old value is no longer found under the new one.
     */
    public static final String CLUB_ID_PREFERENCES_KEY = "CLUB_ID_PREFERENCES_KEY";
    public static final String USER_PREFERENCES_KEY = "USER_PREFERENCES_KEY";
    public static final String PWD_PREFERENCES_KEY = "PWD_PREFERENCES_KEY";
    public static final String SPLASH_PREFERENCES_KEY = "SPLASH_PREFERENCES_KEY";
    public static final String SPLASH_TIME = "SPLASH_TIME";
    public static final String CURRENT_SPLASH_KEY = "CURRENT_SPLASH_KEY";

    public static final String COLOR_APP_KEY = "COLOR_APP_KEY";
    public static final String LOGO_APP_KEY = "LOGO_APP_KEY";
    public static final String SHOW_DIAGNOSIC_DIALOG = "SHOW_DIAGNOSIC_DIALOG";
    public static final String SHOW_MOVILITY_DIALOG = "SHOW_MOVILITY_DIALOG";
    public static final String SHOW_SCORE_POLL_DIALOG = "SHOW_SCORE_POLL_DIALOG";
    public static final String SHOW_POLL_DIALOG = "SHOW_POLL_DIALOG";

    public static final String REMINDER_LAST_DATE = "REMINDER_LAST_DATE";
    public static final String CONTACTS_HISTORY_LAST_DATE = "CONTACTS_HISTORY_LAST_DATE";
    public static final String DIAGNOSIC_HISTORY_LAST_DATE = "DIAGNOSIC_HISTORY_LAST_DATE";
    public static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
    public static final String EMAIL_PREFERENCES_KEY = "EMAIL_PREFERENCES_KEY";


    /**
     * Tag string passed with log messages so this app's output can be filtered together.
     */
    public static final String TAG_LOG = "CLUB_TAG";

    // FONTS
    public static final String FONT_BOLD = "lato/Lato-Bold.ttf";
    public static final String FONT_LIGTH = "lato/Lato-Light.ttf";
    public static final String FONT_REGULAR = "lato/Lato-Regular.ttf";
    public static final String FONT_THIN = "lato/Lato-Thin.ttf";

    //FLAGS FEDEGOLF
    public static final String FEDEGOLF_FIELD_NAME = "FEDEGOLF_FIELD_NAME";
    public static final String FEDEGOLF_CLUB_NAME = "FEDEGOLF_CLUB_NAME";
    public static final String FEDEGOLF_BRAND_NAME = "FEDEGOLF_BRAND_NAME";
    public static final String FEDEGOLF_HANDICAP = "FEDEGOLF_HANDICAP";

    //FLAGS FOR CHANGE PASSWORD
    public static final String IS_CHANGED_PASSWORD = "IS_CHANGED_PASSWORD";
    public static final String IS_CHANGED_PASSWORD_EMAIL_REQ = "IS_CHANGED_PASSWORD_EMAIL_REQ";
    public static final String IS_CHANGED_SECOND_PASSWORD = "IS_CHANGED_SECOND_PASSWORD";

    public static final String LABEL_DESC_HANDICAP_NAME = "LABEL_DESC_HANDICAP_NAME";
    public static final String LABEL_DESC_HANDICAP_CODE = "LABEL_DESC_HANDICAP_CODE";
    public static final String LABEL_DESC_HANDICAP_HELP = "LABEL_DESC_HANDICAP_HELP";

    // CELL EVENT
    public final static String CELL_EVENT_COMPACT = "Compacto";
    public final static String CELL_EVENT_WIDTH = "Ancho";

    // RESERVATION GUEST MESSAGES
    public static final String WL_ALLOW_SMS = "WL_ALLOW_SMS";
    public static final String WL_MSG_HOTEL = "WL_MSG_HOTEL";
    public static final String WL_MSG_ACCEPT_HOTEL = "WL_MSG_ACCEPT_HOTEL";
    public static final String WL_MSG_RESERVATION = "WL_MSG_RESERVATION";
    public static final String WL_MSG_ACCEPT_RESERVATION = "WL_MSG_ACCEPT_RESERVATION";


    /**
     * Plain Spanish values for the two user types; equality checks against them depend on exact
     * spelling and case.
     */
    public final static String USER_EMPLOYEE_TYPE = "Empleado";
    public final static String USER_MEMBER_TYPE = "Socio";
    public final static String CARD_TYPE_IDENTIFICATION = "CARD_TYPE_IDENTIFICATION";
    public final static String ALLOW_HOTEL_OTHER_VALUE = "ALLOW_HOTEL_OTHER_VALUE";
    public final static String ALLOW_COMENTS_CONTRACTS = "ALLOW_COMENTS_CONTRACTS";
    public final static String ALLOW_PRE_EXIT = "ALLOW_PRE_EXIT";
    public final static String ALLOW_SECURITY_SOCIAL_CHECK = "ALLOW_SECURITY_SOCIAL_CHECK";
    public static final String LET_GUEST_INVITATION = "LET_GUEST_INVITATION";
    public static final String AUTO_REGISTER = "AUTO_REGISTER";
    /**
     * Mixed-case values differing from their upper-case constant names; search by value when
     * tracing where they are stored.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String REGISTRATION_LOCAL = "registrationLocal";
    public static final String EDIT_PROFILE_REQUEST = "EDIT_PROFILE_REQUEST";

    public static final String CHANGE_SECOND_PASSWORD_VOTING_FIELD = "CHANGE_SECOND_PASSWORD_VOTING_FIELD";

    public static final String EDIT_PROFILE_LABEL = "EDIT_PROFILE_LABEL";
    public static final String LABEL_USER = "LABEL_USER";
    public static final String LABEL_PASSWORD = "LABEL_PASSWORD";
    public static final String LABEL_DESC_USER = "LABEL_DESC_USER";
    public static final String LABEL_DESC_PASSWORD = "LABEL_DESC_PASSWORD";
    public static final String LOGIN_FORGET_USER = "LOGIN_FORGET_USER";
    public static final String FORGET_USER_MESSAGE = "FORGET_USER_MESSAGE";
    /**
     * The value is "PHONE_CLUB", not the constant's own name, so a lookup by the constant name as
     * a string would miss it.
     */
    public static final String PHONE_EMERGENCY_CLUB = "PHONE_CLUB";
    public static final String PHOTO_ERROR_MESSAGE = "PHOTO_ERROR_MESSAGE";

    public static final String DEVICE_TYPE = "Android";
    public static final String FILTER_EVENT_CALENDAR = "Calendario";
    public static final String FILTER_EVENT_SEARCHER = "Buscador";
    public static final String MANDATORY_COMMENT_DIR = "MANDATORY_COMMENT_DIR";
    public static final String MEMBER_CARD_TOP_BG = "MEMBER_CARD_TOP_BG";
    public static final String COMMENT_DIR_LABEL = "COMMENT_DIR_LABEL";
    public static final String TERMS_LABEL = "TERMS_LABEL";
    public static final String TERMS_CONDITIONS = "TERMS_CONDITIONS";
    public static final String TERMS_TYPE = "TERMS_TYPE";
    public static final String TERMS_FILE = "TERMS_FILE";
    public static final String GUEST_LABEL = "GUEST_LABEL";
    public static final String QR_INSTRUCTIONS = "QR_INSTRUCTIONS";
    public static final String ABOUT_US_LABEL = "ABOUT_US_LABEL";
    public static final String SIZE_QR_CARD_MEMBER = "SIZE_QR_CARD_MEMBER";
    /**
     * The value is "currentVersion", unrelated to the constant's name.
     */
    public static final String USER_VERSION = "currentVersion";
    public static final String SECURITY_CARD = "SECURITY_CARD";

    public static final String MY_RESERVATIONS_LABEL = "MY_RESERVATIONS_LABEL";
    public static final String RATING_TEXT_LABEL = "RATING_TEXT_LABEL";

    /**
     * Three distinct small integers used as type codes; callers can switch on them, so each must
     * stay unique.
     */
    public final static int DEFAULT_MODULES = 0;
    public final static int DRAWER_MODULES = 1;
    public final static int CENTER_MODULES = 2;

    public static final String VEHICLE_TYPE_ACCESS = "VEHICLE_TYPE_ACCESS";
    public static final String PLATE_LABEL = "PLATE_LABEL";
    public static final String EVENTS_ANALYTICIS = "events";
    public static final String NEWS_ANALYTICIS = "news";
    public static final String SECURITY_SOCIAL_LABEL = "SECURITY_SOCIAL_LABEL";

    public static final String PRE_EXIT_LABEL = "PRE_EXIT_LABEL";

    public static final String ID_CLUB_PARENT = "ID_CLUB_PARENT";
    public static final String ID_CLUB_CHILDRENS = "ID_CLUB_CHILDRENS";
    public static final String SECTION_USER_ID = "SECTION_USER_ID";

    public static final String ID_CURRENT_USER = "ID_CURRENT_USER";
    public static final String TOKEN_ACCESS = "TOKEN_ACCESS";
    public static final String TOKEN_EXPIRES_IN = "TOKEN_EXPIRES_IN";
    public static final String TYPE_CURRENT_USER = "TYPE_CURRENT_USER";
    /**
     * Local version number that ClubSplashActivity compares with the server's version code: the
     * update prompt appears only when this is lower. It is separate from BuildConfig.VERSION_CODE,
     * so raising one does not change the other.
     */
    public static final int VERSION_CODE = 38;
    public static final int VERSION_DB_APP = 14;
    public static final String VERSION_URL_KEY = "VERSION_URL_KEY";
    public static final String VERSION_NEED_UPDATE_KEY = "VERSION_NEED_UPDATE_KEY";
    public static final String VERSION_CODE_KEY = "VERSION_CODE_KEY";
    public static final String VERSION_MESSAGE_KEY = "VERSION_MESSAGE_KEY";

    public static final String GEO_LATITUDE = "GEO_LATITUDE";
    public static final String GEO_LONGITUDE = "GEO_LONGITUDE";
    public static final String GEO_RANGE = "GEO_RANGE";
    public static final String GEO_MESSAGE = "GEO_MESSAGE";
    public static final String GEO_ISREFERENCED = "GEO_ISREFERENCED";

    public static final String TYPE_HEADER = "TYPE_HEADER";
    public static final String ID_AD_HEADER = "ID_AD_HEADER";
    public static final String TIME_PUBLICITY_HEADER = "TIME_PUBLICITY_HEADER";

    /**
     * Camel-case value, unlike its upper-case neighbours.
     */
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String SHOW_MESSAGE_NOTIFICATION = "SHOW_MESSAGE_NOTIFICATION";

    public static final String ID_AD = "ID_AD";

    public static final String enda = "enda";


}
