/*
 * Starts a ClubServerStub for each test and points the app at it through the club.server.url
 * system property, then stops it after the test. serve builds a single JSON configuration that
 * holds the token, login and member-info actions, one member and the test's own actions. serve
 * must run before client(), because the client reads the server address when it is made. The
 * static helpers build the rule and refusal pieces that go inside those actions, and refused reads
 * back the error a call throws.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.content.Context;

import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient_;
import clubserver.ClubServerStub;

import org.junit.After;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertThrows;

/**
 * Runs a test against the club server stand-in: the app's token, login and member-info actions, one
 * member, and the rules the test gives (JSON with ' for "), with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubServerTestCase {

    /**
     * Member used when a test gives no other; both password-change flags are false.
     */
    protected static final String MEMBER = "{'idMember':'1001','idClub':'38','name':'Ana','changePasswordNeed':false,'secondChangePasswordNeed':false}";

    protected ClubServerStub server;

    protected void serve(String actions) throws Exception {
        serve(actions, MEMBER);
    }

    protected void serve(String actions, String member) throws Exception {
        // Every ' in the finished text becomes ", including quotes inside test messages and data,
        // so test strings cannot hold a literal apostrophe. The member text is inserted as given,
        // so it must be valid JSON once the quotes are replaced.
        server = ClubServerStub.start(("{'token':{'action':'getToken','user':'clubapp','password':'clubapp-key','lifetime':3600},"
                + "'login':{'action':'login'},'memberInfo':{'action':'infoMember'},"
                + "'members':[{'credential':'member-1:secret','member':" + member + "}],'actions':{" + actions + "}}").replace('\'', '"'));
        // Set after the stub has started, so the URL carries the port it actually got; stopServer
        // clears it again.
        System.setProperty("club.server.url", server.url());
    }

    /**
     * A rule that needs the parameters every call sends as a member of club 38, and the given ones.
     */
    protected static String rule(String when, String data) {
        // Example: rule("'id':'m1'", "null") gives {'when':{the four common
        // keys,'id':'m1'},'data':null}. An empty when adds no comma.
        return "{'when':{'IDClub':'38','AppVersion':'38','Device':'Android','TypeApp':'Socio'" + (when.isEmpty() ? "" : "," + when) + "},'data':" + data + "}";
    }

    /**
     * The same for an employee of the club.
     */
    protected static String employeeRule(String when, String data) {
        // Replaces every quoted 'Socio' in the finished rule, so data holding that exact quoted
        // word would change as well.
        return rule(when, data).replace("'Socio'", "'Empleado'");
    }

    /**
     * A rule that answers with status false and the given message.
     */
    protected static String refusal(String message) {
        // Has no data key and no 'when' block, unlike rule.
        return "{'status':false,'message':'" + message + "'}";
    }

    /**
     * The message of the ServerDataException that the call throws.
     */
    protected static String refused(ThrowingRunnable call) {
        // assertThrows fails the test if the call returns normally or throws any other type.
        return assertThrows(ClubServiceClient.ServerDataException.class, call).getMessage();
    }

    protected ClubServiceClient client() {
        // Builds a new Activity on each call, and the client is made against it.
        return ClubServiceClient_.getInstance_(Robolectric.setupActivity(Activity.class));
    }

    /**
     * The application Robolectric created for this test, cast to ClubApplication.
     */
    protected ClubContext clubContext() {
        return ((ClubApplication) RuntimeEnvironment.getApplication()).getContext();
    }

    /**
     * Stores a value as the app does, e.g. the user type under ClubConstants.TYPE_CURRENT_USER.
     */
    protected void storePreference(String key, String value) {
        // commit() writes synchronously, so the value can be read before the code under test runs.
        RuntimeEnvironment.getApplication().getSharedPreferences(ClubContext.PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    protected Activity activity() {
        return Robolectric.setupActivity(Activity.class);
    }

    @After
    public void stopServer() {
        // server is null when a test set club.server.url itself without serving. The property is
        // cleared either way, so no later test reaches a stopped server.
        if (server != null)
            server.stop();
        System.clearProperty("club.server.url");
    }
}
