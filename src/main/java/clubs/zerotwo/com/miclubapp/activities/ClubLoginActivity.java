package clubs.zerotwo.com.miclubapp.activities;

import android.app.Activity;

import org.androidannotations.annotations.EActivity;

/**
 * The login screen; its content is not part of this project yet.
 */
@EActivity
public class ClubLoginActivity extends Activity {
}
