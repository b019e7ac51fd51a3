/*
 * Runs ClubSplashActivity_ under Robolectric against the served club data and checks where
 * start-up leads. It covers stored labels and site options, the promo image, the timed move to
 * login, connection and refusal dialogs, optional and required update prompts, and the logged-in
 * branch to password change or the main screen. serveSite builds the splash reply with the chosen
 * timing and version fields, and launch starts the activity with the show-login extra. dialog,
 * message and click read and press the latest AlertDialog. Time moves only through the main
 * looper's idleFor, so delays are checked to the millisecond.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.ClubServerTestCase;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.changePassword.ChangePasswordActivity;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClubSplashActivityTest extends ClubServerTestCase {

    /**
     * Labels are served in every test; this is one rule with no extra 'when' keys.
     */
    private static final String LABELS = "'labels':[" + rule("", "[{'id':'l1','label':'Sign in'}]") + "]";

    private void serveSite(String splashTime, String versionCode, String needUpdate, String message, String url) throws Exception {
        // Two splash images are served so the test can see the first one shown and the second one
        // queued. splashTime, the version fields, the message and the update URL come from the
        // arguments.
        serve(LABELS + ",'splash':[" + rule("", "[{'splashes':[{'id':'1','photo':'http://127.0.0.1:1/first.png'},{'id':'2','photo':'http://127.0.0.1:1/second.png'}],"
                + "'splashTime':'" + splashTime + "','geoInfo':{'latitude':'4.6','range':'500'},'appDrawerModules':[{'id':'d1','name':'News'}],'appCenterModules':[],"
                + "'versionCode':'" + versionCode + "','versionNeedUpdate':'" + needUpdate + "','versionMessage':'" + message + "','versionURL':'" + url + "',"
                + "'labelDescHandicapName':'Name'}]") + "]");
    }

    private static AlertDialog dialog() {
        // Null when no AlertDialog has been shown in this test.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work the click posted, such as a dismissal, a started activity or the
        // next dialog, before the caller asserts on it.
        shadowOf(getMainLooper()).idle();
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private ClubSplashActivity_ launch(boolean showLogin) {
        // setup() takes the activity through create, start and resume, so start-up work has run by
        // the time launch returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubSplashActivity_.class).putExtra(ClubSplashActivity.PARAM_SHOW_LOGIN, showLogin);
        return Robolectric.buildActivity(ClubSplashActivity_.class, intent).setup().get();
    }

    private void logIn(boolean passwordChangedHere) {
        // Stores the served member's credential and id; with these set, the last test reaches the
        // logged-in branch.
        storePreference(ClubConstants.USER_PREFERENCES_KEY, "member-1:secret");
        storePreference(ClubConstants.ID_CURRENT_USER, "1001");
        // IS_CHANGED_PASSWORD decides between the password-change screen and the main screen in
        // the last test.
        RuntimeEnvironment.getApplication().getSharedPreferences(ClubContext.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(ClubConstants.IS_CHANGED_PASSWORD, passwordChangedHere).commit();
    }

    @Test
    public void startUpStoresLabelsAndSiteOptionsShowsThePromoThenOpensLogin() throws Exception {
        serveSite("2", "38", "N", "", "");
        AtomicBoolean modulesWritten = new AtomicBoolean();
        // The instance is not kept; the test checks only that its callback ran during launch.
        new ModulesWriteDBManager(() -> modulesWritten.set(true));

        ClubSplashActivity_ splash = launch(false);

        String labels = new String(Files.readAllBytes(new File(splash.getFilesDir(), LabelManager.LABELS_FILE).toPath()), "UTF-8");
        assertTrue(labels.contains("Sign in"));
        assertTrue(modulesWritten.get());
        assertEquals("Name", RuntimeEnvironment.getApplication().getSharedPreferences(ClubContext.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(ClubConstants.LABEL_DESC_HANDICAP_NAME, null));
        // A trailing _<width>x<height> suffix, for example _100x200, is removed before comparing
        // the URI with the first splash's photo.
        assertEquals("http://127.0.0.1:1/first.png", ImageLoader.getInstance().getLoadingUriForView((ImageView) splash.findViewById(R.id.imagePromo)).replaceAll("_\\d+x\\d+$", ""));
        assertEquals("http://127.0.0.1:1/second.png", splash.mContext.getNextSplash().photo);
        // splashTime '2' gives a two-second wait. Nothing has started at 1500 ms, and login starts
        // once the next 500 ms bring the total to 2000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(dialog());
        assertEquals(ClubLoginActivity_.class.getName(), className(shadowOf(splash).getNextStartedActivity()));
        // No credential was stored, so the user is still logged out.
        assertFalse(splash.mContext.isLoggedIn(splash));
    }

    @Test
    public void unreachableServerShowsConnectionErrorThenLoginAfterTheDefaultDelay() throws Exception {
        int closedPort;
        // Binding port 0 takes a free loopback port. Closing the socket at once leaves nothing
        // listening there, so the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Set directly instead of through serve, so server stays null and stopServer only clears
        // the property.
        System.setProperty("club.server.url", "http://127.0.0.1:" + closedPort + "/services/club.php");

        ClubSplashActivity_ splash = launch(false);

        assertEquals(splash.getString(R.string.conection_error_dialog), message(dialog()));
        // With no splash data the wait is SPLASH_TIME_OUT. Nothing has started 500 ms before it,
        // and login starts exactly at it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ClubSplashActivity.SPLASH_TIME_OUT - 500));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ClubLoginActivity_.class.getName(), className(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void serverRefusalShowsTheServersMessage() throws Exception {
        // The splash entry is a bare status-false reply rather than a rule(...) with 'when' keys.
        serve(LABELS + ",'splash':[" + refusal("Club closed") + "]");

        launch(true);

        assertEquals("Club closed", message(dialog()));
    }

    @Test
    public void optionalUpdatePromptOpensTheStoreOrGoesOn() throws Exception {
        // splashTime '0' removes the wait. needUpdate 'N' makes the prompt optional, and it shows
        // the server's message.
        serveSite("0", "39", "N", "Please update", "https://store.example/app");
        ClubSplashActivity_ splash = launch(true);
        AlertDialog optional = dialog();
        assertEquals("Please update", message(optional));

        click(optional, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the version URL with ACTION_VIEW.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
        // After the store opens, a new prompt instance is shown; the old one is not kept open.
        assertTrue(dialog() != optional && dialog().isShowing());

        // Declining the optional prompt moves on to login.
        click(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ClubLoginActivity_.class.getName(), className(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void requiredUpdatePromptComesBackOnLater() throws Exception {
        // needUpdate 'S' makes the update required. With an empty message, the app's own
        // update_required text is shown instead.
        serveSite("0", "40", "S", "", "");
        ClubSplashActivity_ splash = launch(true);
        AlertDialog required = dialog();
        assertEquals(splash.getString(R.string.update_required), message(required));
        click(required, DialogInterface.BUTTON_NEGATIVE);
        // Declining brings a fresh prompt back and nothing is started, so the splash never gets
        // past a required update.
        assertTrue(dialog() != required && dialog().isShowing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void loggedInMemberGoesToPasswordChangeOrMainScreen() throws Exception {
        // Only labels are served, and this member is asked for a first password change.
        serve(LABELS, "{'idMember':'1001','idClub':'38','name':'Ana','changePasswordNeed':true,'secondChangePasswordNeed':false}");
        logIn(false);
        Intent change = shadowOf(launch(true)).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), className(change));
        // Each default is the opposite of the expected value, so the assertions prove the extras
        // were actually put rather than absent.
        assertTrue(change.getBooleanExtra("PARAM_CHANGE_FIRST_PWD", false));
        assertFalse(change.getBooleanExtra("PARAM_CHANGE_SECOND_PWD", true));

        // The preferences are stored again with the flag true. A second launch then goes to the
        // main screen even though changePasswordNeed is still true.
        logIn(true);
        assertEquals(ClubMainNavigationActivity.class.getName(), className(shadowOf(launch(true)).getNextStartedActivity()));
    }
}
