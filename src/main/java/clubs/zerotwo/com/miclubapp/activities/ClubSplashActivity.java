/*
 * Splash screen that loads labels and system parameters from the service, optionally shows a
 * promotional image for a timed delay, then routes the user. The route goes through a version
 * check, which may show an update dialog that loops while an update is required, then either to
 * login or, for a logged-in user, to a member refresh. After the refresh it goes to the password
 * change screen or the main navigation. The PARAM_SHOW_LOGIN extra skips the image and delay and
 * goes straight to the version check. Fields splash, member and infoClub carry results between
 * these steps; each one stays null if its service call failed.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import clubs.zerotwo.com.miclubapp.ClubConstants;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.activities.changePassword.ChangePasswordActivity;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragmentListener;
import clubs.zerotwo.com.miclubapp.net.ClubServiceClient;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSplashApp;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_splash)
public class ClubSplashActivity extends ClubesActivity {

    private DisplayImageOptions options;
    @ViewById
    ImageView imagePromo;
    public final static String PARAM_SHOW_LOGIN = "PARAM_SHOW_LOGIN";
    /**
     * Fallback delay used when the stored splash time is zero: a stored 0 gives 0*1000 = 0,
     * replaced by 4000 ms; a stored 5 gives 5000 ms.
     */
    public final static int SPLASH_TIME_OUT = 4000; // time to display the splash
													// screen in ms

	@ViewById
	RelativeLayout parentLayout;

	/**
	 * The initializer is overwritten in init by the intent extra, whose default is false, so
	 * without the extra the promo image path runs.
	 */
	private boolean showLoginWithoutTime = true;
	ClubSplashApp splash;
	ClubMember member;
	ClubInformation infoClub;

	@Bean
	ClubServiceClient service;

	@ViewById
	View mServiceProgressView;

	@AfterViews
	public void init() {


        // Inherited layout and progress fields are set first because getSystemParameters shows the
        // progress view through them.
        parentClubLayout =  parentLayout;
        mProgressView =  mServiceProgressView;
		showLoginWithoutTime = getIntent().getBooleanExtra(PARAM_SHOW_LOGIN, false);

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.splash_loading)
                .showImageForEmptyUri(R.drawable.splash_empty)
                .showImageOnFail(R.drawable.splash_empty)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();


        // Called with false and null before any parameters are fetched in this activity.
        setupClubInfo(false, null);
        
        final ActionBar actionBar = getActionBar();
	
        if(null != actionBar){
        	actionBar.setDisplayShowTitleEnabled(false);
        	actionBar.hide();
        }

        getSystemParameters();
        
        // Resets the poll dialog flags on each splash launch so those dialogs can be shown again
        // in the new session.
        mContext.reStartFlagsForShowPolls(true);
	}

	/**
	 * Service calls run directly here, and any failure is only reported: the flow always continues
	 * to the version check or the promo image. If a call throws before getNextSplash, splash stays
	 * null and showPromoImage tries again.
	 */
	public void getSystemParameters() {

		showProgressDialog(true);

		try {
			service.getLabelsApp(this);
			infoClub = service.getSystemParameters(this, null);
			splash = mContext.getNextSplash();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException | ClubServiceClient.TimeOutException e) {
			showDialogResponse(getString(R.string.conection_error_dialog));
		} catch (ClubServiceClient.ServerDataException e) {
			showDialogResponse(e.getMessage());
		}
		
		if(showLoginWithoutTime){
			checkVersionApp();
		} else {
			showPromoImage();
		}
	}
	
	/**
	 * Picks the image URL from splash, or from a fresh getNextSplash when splash is null; an empty
	 * URL skips loading, but the delayed login step still runs.
	 */
	public void showPromoImage() {

		showProgressDialog(false);

		String imageURL = "";

		if(splash == null){
			ClubSplashApp nextSplash = mContext.getNextSplash();
			if(nextSplash != null && !TextUtils.isEmpty(nextSplash.photo)){
				imageURL = nextSplash.photo;
			} else {
				imageURL = "";
			}
		}else {
			imageURL = splash.photo;
		}
		
		if(!TextUtils.isEmpty(imageURL)) {

			ImageLoader.getInstance()
                    .displayImage(imageURL, this.imagePromo, options);
		}
			
		showLogin();
	}

    void showLogin() {

        // getTimeSplash is taken as seconds and converted to milliseconds for postDelayed.
        int timeSplash = mContext.getTimeSplash() * 1000;

        timeSplash = timeSplash == 0 ? SPLASH_TIME_OUT : timeSplash;

        // The no-argument Handler posts to the looper of the thread creating it, so
        // checkVersionApp runs later on that same thread.
        new Handler().postDelayed(
        new Runnable() {

            @Override
            public void run() {
                checkVersionApp();
            }
        }, timeSplash);
    }

	/**
	 * Uses stored server values with defaults for the message and store URL. A prompt appears only
	 * when the server code is greater than ClubConstants.VERSION_CODE; for example, server "39"
	 * against local 38 prompts, and "38" or an unparsable value (left at 0) goes on to login. Only
	 * an isRequired of exactly "S" makes the update mandatory.
	 */
	private void checkVersionApp() {
		
		String message = mContext.getVersionMessage();
		String url = mContext.getVersionURL();
		String isRequired = mContext.isVersionAppUpdateRequired();
		
		boolean showMsg = false;
		boolean bRequiredUpdate = false;
		int versionCodeServer = 0;

	    try {
	    	versionCodeServer = Integer.parseInt(mContext.getVersionCode());
		} catch (Exception e) {
		}
		
		if(TextUtils.isEmpty(message))
			message = getString(R.string.update_required);
		
		if(TextUtils.isEmpty(url))
			url = getString(R.string.url_store);
		
		if (ClubConstants.VERSION_CODE < versionCodeServer) {
			
			if(!TextUtils.isEmpty(isRequired)){
				bRequiredUpdate = isRequired.equals("S");
			}
			
			showMsg = true;
		}
        if(showMsg) {
        	
			final String urlAppC = url;
			final boolean bRequiredUpdateC = bRequiredUpdate;

            showMessageTwoButton(message, R.string.dialog_update_ok, R.string.dialog_update_cancel,
                    new AlertMessageDialogFragmentListener() {
				
				@Override
				public void doButtonPositive() {
					// After opening the store URL the check runs again, so the dialog reappears
					// while the stored server code is still higher.
					showURL(urlAppC);
					checkVersionApp();
				}
				
				@Override
				public void doButtonNegative() {
					showRequiredVersion(bRequiredUpdateC);
				}
			});
		}
		else
			showIntentLogin();
	}

	/**
	 * A mandatory update loops back into the same check, so the user cannot move past the splash
	 * by declining; an optional one continues to login routing.
	 */
	private void showRequiredVersion(boolean isRequired) {
		
		if(isRequired)
			checkVersionApp();
		else
			showIntentLogin();
	}
   
    void showIntentLogin() {

        if(mContext.isLoggedIn(getApplicationContext()))
        	refreshMemberInfo();
        else
           setupLogicIntentMain();
    }

    /**
     * member stays null when there is no stored member id or the fetch fails; setupLogicIntentMain
     * then goes to the main screen without any password change check.
     */
    public void refreshMemberInfo() {
		
		if(!TextUtils.isEmpty(mContext.getIdDBMember())) {

			try {
				member = service.getInfoMember(this, mContext.getIdDBMember());
			} catch (IOException | ClubServiceClient.TimeOutException | ClubServiceClient.ServerDataException e) {
				showDialogResponse(getString(R.string.conection_error));
			}
		}
		
		setupLogicIntentMain();
	}
    
    private void setupLogicIntentMain(){
    	
    	if(mContext.isLoggedIn(getApplicationContext())) {

			if (member != null) {

                // A change is forced only when the server asks for it and the local flag does not
                // already record it as done; both flags go to the next screen as extras.
                boolean isFirstPWDChange = member.isChangePasswordNeed() && !mContext.isChangedPassword();
                boolean isSecondPWDChange = member.isSecondChangePasswordNeed() && !mContext.isChangedSecondPassword();
				
				if(isFirstPWDChange || isSecondPWDChange) {

                    Intent i = new Intent(this, ChangePasswordActivity.class);
                    // NEW_TASK with CLEAR_TOP, together with finish(), keeps the splash off the
                    // back stack so Back does not return to it.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("PARAM_CHANGE_FIRST_PWD", isFirstPWDChange);
                    i.putExtra("PARAM_CHANGE_SECOND_PWD", isSecondPWDChange);
                    startActivity(i);
                    finish();
                } else {
					gotoMainActivity();
				}
			} else {
				gotoMainActivity();
			}
		}else{

			// Stored login data is cleared before opening the login screen so it starts with no
			// leftover session.
			mContext.cleanDataLogin(this);
			
			Intent i = new Intent(this, ClubLoginActivity_.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
		}
    }

	private void gotoMainActivity() {
		Intent mainIntent = new Intent(ClubSplashActivity.this, ClubMainNavigationActivity.class);
    	mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ClubSplashActivity.this.startActivity(mainIntent);
        ClubSplashActivity.this.finish();
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.print("Destroy");
    }
	
	@Override
    protected void onStop() {
        super.onStop();
        System.out.print("Stop");
    }
    
}
