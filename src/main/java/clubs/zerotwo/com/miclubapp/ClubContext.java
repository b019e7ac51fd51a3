/*
 * Persists the session and the server-sent settings in one private SharedPreferences file. Plain
 * values go in as strings, ints or booleans; lists and the member go in as JSON through writeJson
 * and readJson, which share one ObjectMapper. ClubApplication builds the single instance that
 * screens reach through getContext(). Writes use apply(), so memory changes at once and the disk
 * later. Getters give a default or null until their writer has run.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import clubs.zerotwo.com.miclubapp.wrappers.ClubGeoInfo;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubModule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSplashApp;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

/**
 * The app's stored state: the club, the logged-in user and what the server sent at start-up, kept
 * in SharedPreferences under the keys of ClubConstants. Lists and members are stored as JSON.
 */
public class ClubContext {

    public static final String PREFERENCES_NAME = "ClubPreferences";
    private static final String MEMBER_INFO_KEY = "MEMBER_INFO_KEY";
    /**
     * A prefix only: writeAppModules appends DRAWER_MODULES or CENTER_MODULES to it to make the
     * two keys.
     */
    private static final String APP_MODULES_KEY = "APP_MODULES_KEY_";
    public static final String CONTACTS_REGISTER_KEY = "CONTACTS_REGISTER_KEY";
    public static final String DIAGNOSIC_KEY = "DIAGNOSIC_KEY";

    private final SharedPreferences preferences;
    private final ObjectMapper mapper = new ObjectMapper();

    public ClubContext(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getCurrentIdClub() {
        // Falls back to ClubLogicConstants.ID_CLUB until writeLogin stores a non-empty club;
        // cleanDataLogin keeps the stored club.
        return preferences.getString(ClubConstants.CLUB_ID_PREFERENCES_KEY, ClubLogicConstants.ID_CLUB);
    }

    public String getUserType() {
        // Without a stored type the user counts as a member.
        return preferences.getString(ClubConstants.TYPE_CURRENT_USER, ClubConstants.USER_MEMBER_TYPE);
    }

    /**
     * The name of the parameter that carries the user's id: members and employees differ.
     */
    public String getKeyParamWSUserId() {
        // Case is ignored, and any other value, the member default included, gives "IDSocio".
        // ClubServiceRestPort sends the user id under this name.
        return ClubConstants.USER_EMPLOYEE_TYPE.equalsIgnoreCase(getUserType()) ? "IDEmpleado" : "IDSocio";
    }

    public void writeSplash(List<ClubSplashApp> splashes) {
        // Replaces the whole list but keeps the rotation counter, so the next pick is the old
        // counter modulo the new size.
        writeJson(ClubConstants.SPLASH_PREFERENCES_KEY, splashes);
    }

    /**
     * The stored splashes in turn, one a call; null when none is stored.
     */
    public ClubSplashApp getNextSplash() {
        List<ClubSplashApp> splashes = readJson(ClubConstants.SPLASH_PREFERENCES_KEY, new TypeReference<List<ClubSplashApp>>() {});
        if (splashes == null || splashes.isEmpty())
            return null;
        // Example: a counter of 5 with three splashes gives index 2 and stores 3, so the next call
        // gives 0. The modulo keeps the index in range after the list shrinks, and apply() updates
        // memory at once, so the very next call sees the new counter.
        int current = preferences.getInt(ClubConstants.CURRENT_SPLASH_KEY, 0) % splashes.size();
        preferences.edit().putInt(ClubConstants.CURRENT_SPLASH_KEY, current + 1).apply();
        return splashes.get(current);
    }

    /**
     * In seconds; 0 when none is stored or it is not a number.
     */
    public int getTimeSplash() {
        try {
            // writeInfoClub stores the time as text: "4" gives 4, while "4.5" or an empty string
            // throws and ends in 0.
            return Integer.parseInt(preferences.getString(ClubConstants.SPLASH_TIME, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void writeGeoGeneral(ClubGeoInfo geoInfo) {
        // A null reply keeps the earlier geo values.
        if (geoInfo == null)
            return;
        preferences.edit()
                .putString(ClubConstants.GEO_LATITUDE, geoInfo.latitude)
                .putString(ClubConstants.GEO_LONGITUDE, geoInfo.longitude)
                .putString(ClubConstants.GEO_RANGE, geoInfo.range)
                .putString(ClubConstants.GEO_MESSAGE, geoInfo.message)
                .putString(ClubConstants.GEO_ISREFERENCED, geoInfo.isReferenced)
                .apply();
    }

    public void writeInfoClub(ClubInformation information) {
        // One edit, so the five values land together. information must not be null. A null field
        // removes its key, since putString with null acts as remove, and the getters below then
        // return null.
        preferences.edit()
                .putString(ClubConstants.VERSION_CODE_KEY, information.versionCode)
                .putString(ClubConstants.VERSION_URL_KEY, information.versionURL)
                .putString(ClubConstants.VERSION_MESSAGE_KEY, information.versionMessage)
                .putString(ClubConstants.VERSION_NEED_UPDATE_KEY, information.versionNeedUpdate)
                .putString(ClubConstants.SPLASH_TIME, information.splashTime)
                .apply();
    }

    public String getVersionCode() {
        return preferences.getString(ClubConstants.VERSION_CODE_KEY, null);
    }

    public String getVersionURL() {
        return preferences.getString(ClubConstants.VERSION_URL_KEY, null);
    }

    public String getVersionMessage() {
        return preferences.getString(ClubConstants.VERSION_MESSAGE_KEY, null);
    }

    /**
     * "S" means the update is required.
     */
    public String isVersionAppUpdateRequired() {
        return preferences.getString(ClubConstants.VERSION_NEED_UPDATE_KEY, null);
    }

    public void writeLabelsLoginHandicap(ClubInformation information) {
        preferences.edit()
                .putString(ClubConstants.LABEL_DESC_HANDICAP_NAME, information.labelDescHandicapName)
                .putString(ClubConstants.LABEL_DESC_HANDICAP_CODE, information.labelDescHandicapCode)
                .putString(ClubConstants.LABEL_DESC_HANDICAP_HELP, information.labelDescHandicapHelp)
                .apply();
    }

    public void writeAppModules(List<ClubModule> drawerModules, List<ClubModule> centerModules) {
        writeJson(APP_MODULES_KEY + ClubConstants.DRAWER_MODULES, drawerModules);
        writeJson(APP_MODULES_KEY + ClubConstants.CENTER_MODULES, centerModules);
    }

    public void writeMemberInfo(ClubMember member) {
        // member must not be null. The JSON and the id go in two edits, and getIdDBMember reads
        // the id without parsing the JSON.
        writeJson(MEMBER_INFO_KEY, member);
        preferences.edit().putString(ClubConstants.ID_CURRENT_USER, member.idMember).apply();
    }

    /**
     * The stored member, read from this context's preferences whatever context is given.
     */
    public ClubMember getMemberInfo(Context context) {
        // Null when nothing is stored or when the JSON no longer maps onto ClubMember.
        return readJson(MEMBER_INFO_KEY, new TypeReference<ClubMember>() {});
    }

    public String getIdDBMember() {
        return preferences.getString(ClubConstants.ID_CURRENT_USER, null);
    }

    /**
     * Stores the login: the credential, and the member's club when one is given.
     */
    public void writeLogin(Activity activity, String credential, String idClub) {
        SharedPreferences.Editor editor = preferences.edit().putString(ClubConstants.USER_PREFERENCES_KEY, credential);
        // An empty idClub keeps the club stored before, or the default of getCurrentIdClub when
        // none is stored.
        if (!TextUtils.isEmpty(idClub))
            editor.putString(ClubConstants.CLUB_ID_PREFERENCES_KEY, idClub);
        editor.apply();
    }

    /**
     * Whether a login is stored.
     */
    public boolean isLoggedIn(Context context) {
        // An empty stored credential counts as logged out, the same as none.
        return !TextUtils.isEmpty(preferences.getString(ClubConstants.USER_PREFERENCES_KEY, null));
    }

    public void cleanDataLogin(Activity activity) {
        // Only the login data goes. Club id, version info, splashes, modules, histories and poll
        // flags stay, so the next login starts in the same club unless writeLogin is given
        // another.
        preferences.edit()
                .remove(ClubConstants.USER_PREFERENCES_KEY)
                .remove(ClubConstants.PWD_PREFERENCES_KEY)
                .remove(ClubConstants.ID_CURRENT_USER)
                .remove(MEMBER_INFO_KEY)
                .apply();
    }

    public boolean isChangedPassword() {
        return preferences.getBoolean(ClubConstants.IS_CHANGED_PASSWORD, false);
    }

    public boolean isChangedSecondPassword() {
        return preferences.getBoolean(ClubConstants.IS_CHANGED_SECOND_PASSWORD, false);
    }

    public void reStartFlagsForShowPolls(boolean show) {
        preferences.edit()
                .putBoolean(ClubConstants.SHOW_DIAGNOSIC_DIALOG, show)
                .putBoolean(ClubConstants.SHOW_MOVILITY_DIALOG, show)
                .putBoolean(ClubConstants.SHOW_SCORE_POLL_DIALOG, show)
                .putBoolean(ClubConstants.SHOW_POLL_DIALOG, show)
                .apply();
    }

    public void writeContactsRegister(List<ClubHistoryContactRegister> history) {
        // Each write replaces the stored history as a whole; nothing is appended.
        writeJson(CONTACTS_REGISTER_KEY, history);
    }

    public void writeDiagnosic(List<ClubHistoryDiagnosic> history) {
        writeJson(DIAGNOSIC_KEY, history);
    }

    private void writeJson(String key, Object value) {
        try {
            // Serialization errors become unchecked, so callers need no try. A null value is
            // stored as the JSON text null, which readJson reads back as null.
            preferences.edit().putString(key, mapper.writeValueAsString(value)).apply();
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private <T> T readJson(String key, TypeReference<T> type) {
        // A missing key gives null without parsing.
        String json = preferences.getString(key, null);
        try {
            return json == null ? null : mapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            return null;
        }
    }
}
