/*
 * Launches the splash activity under Robolectric. It runs either against a stub server loaded from
 * a JSON file or against a given server URL. It then prints the stored labels, the promo image
 * URL, any dialogs and the next activity. The stub's URL goes into a system property before the
 * activity is built.
 */
package clubs.zerotwo.com.miclubapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import clubs.zerotwo.com.miclubapp.activities.ClubSplashActivity_;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubserver.ClubServerStub;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The app's start command (see README): launches the start-up screen as the launcher does, under
 * Robolectric, against the club server stand-in with the data of -Dclub.data, or against the server
 * that -Dclub.server.url names, and prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubAppStart {

    /**
     * Last dialog printed, compared by identity so that a dialog that stays open is printed only
     * once.
     */
    private static AlertDialog shown;

    @Test
    public void start() throws Exception {
        ClubServerStub server = null;
        // A stub starts only when no URL is given. Otherwise server stays null, and the finally
        // block then leaves the outside server alone.
        if (System.getProperty("club.server.url") == null) {
            String data = System.getProperty("club.data", "stubs/server/club-data.json");
            // A missing data file throws here, before any stub exists, so nothing needs stopping.
            server = ClubServerStub.start(new String(Files.readAllBytes(new File(data).toPath()), "UTF-8"));
            System.setProperty("club.server.url", server.url());
            System.out.println("Club server stand-in with " + data + " at " + server.url());
        }
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // setup() runs create, start and resume, so the splash's start-up work happens before
            // the checks below.
            ActivityController<ClubSplashActivity_> controller = Robolectric.buildActivity(ClubSplashActivity_.class, launcher).setup();
            ClubSplashActivity_ splash = controller.get();
            File labels = new File(splash.getFilesDir(), LabelManager.LABELS_FILE);
            System.out.println("Labels stored: " + (labels.exists() ? new String(Files.readAllBytes(labels.toPath()), "UTF-8") : "none"));
            ImageView promo = splash.findViewById(R.id.imagePromo);
            // The loader keys a request by its URL and the view size.
            String requested = ImageLoader.getInstance().getLoadingUriForView(promo);
            // Drops a trailing size suffix, so that "p.png_320x480" prints as "p.png".
            System.out.println("Promo image requested: " + (requested == null ? "none" : requested.replaceAll("_\\d+x\\d+$", "")));
            // Advances the main looper one second at a time, for at most 30 seconds, and stops as
            // soon as the splash starts another activity.
            for (int second = 0; second < 30 && shadowOf(splash).peekNextStartedActivity() == null; second++) {
                printDialog();
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // Catches a dialog that appeared during the final idle step.
            printDialog();
            Intent next = shadowOf(splash).peekNextStartedActivity();
            System.out.println("Screen opened next: " + (next == null ? "none" : next.getComponent().getClassName()));
        } finally {
            if (server != null)
                server.stop();
        }
    }

    private static void printDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog != shown) {
            shown = dialog;
            System.out.println("Dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }
    }
}
