package clubs.zerotwo.com.miclubapp.activities;

import android.app.Activity;

/**
 * The main screen; its content is not part of this project yet.
 */
public class ClubMainNavigationActivity extends Activity {
}
