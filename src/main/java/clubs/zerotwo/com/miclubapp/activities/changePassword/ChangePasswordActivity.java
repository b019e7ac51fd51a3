package clubs.zerotwo.com.miclubapp.activities.changePassword;

import android.app.Activity;

/**
 * The password-change screen; its content is not part of this project yet.
 */
public class ChangePasswordActivity extends Activity {
}
