package clubs.zerotwo.com.miclubapp.activities;

import android.app.AlertDialog;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.ClubServerTestCase;
import clubs.zerotwo.com.miclubapp.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ClubSplashActivityTest extends ClubServerTestCase {

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void unreachableServerShowsConnectionErrorThenLoginAfterTheDelay() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("club.server.url", "http://127.0.0.1:" + closedPort + "/services/club.php");

        ClubSplashActivity_ splash = Robolectric.setupActivity(ClubSplashActivity_.class);

        assertEquals(splash.getString(R.string.conection_error_dialog), dialogMessage());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ClubSplashActivity.SPLASH_TIME_OUT - 500));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ClubLoginActivity_.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
