/*
 * Screens built on this take the shared ClubContext from ClubApplication in onCreate and toggle
 * between a content view and a progress view they assign themselves. They also show one- or
 * two-button dialogs and hand links to any app that can view them.
 */
package clubs.zerotwo.com.miclubapp.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.dialogs.AlertMessageDialogFragmentListener;

/**
 * Base of the app's screens: the stored club state, a progress view over the content, and the
 * dialogs the screens show.
 */
public class ClubesActivity extends Activity {

    protected ClubContext mContext;
    protected View parentClubLayout;
    protected View mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate before using mContext; the cast fails unless the
        // manifest names ClubApplication.
        mContext = ((ClubApplication) getApplication()).getContext();
    }

    /**
     * Shows the given title in the action bar, or no title.
     */
    public void setupClubInfo(boolean showTitle, String title) {
        ActionBar actionBar = getActionBar();
        // Null when the theme has no action bar; the title is then not shown.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(showTitle);
            actionBar.setTitle(title);
        }
    }

    public void showProgressDialog(boolean show) {
        // Either view may be null; true hides the content behind the progress view, and false does
        // the reverse.
        if (mProgressView != null)
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (parentClubLayout != null)
            parentClubLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void showDialogResponse(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showMessageTwoButton(String message, int positiveText, int negativeText,
                                     final AlertMessageDialogFragmentListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> listener.doButtonPositive())
                .setNegativeButton(negativeText, (dialog, which) -> listener.doButtonNegative())
                .show();
    }

    public void showURL(String url) {
        // Throws ActivityNotFoundException when no app can view the URL.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
