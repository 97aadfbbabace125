/*
 * Retry handler for the home activity's no-internet dialog; it keeps only the activity reference
 * and works through the activity's static isNetworkAvailable check, internetMissing flag and
 * noInternetDialog, so a tap changes them for the whole class.
 */
package app.ui.home.views;

import android.view.View;

import com.talrilix.likevideobuddystatus.Activity.AndroidVideobuddyHomeActivity;

/**
 * Retry of the no-internet dialog: checks the network again and, once connected, closes the
 * dialog as the connectivity receiver does.
 */
public class HomeVideosFragment implements View.OnClickListener {

    public final AndroidVideobuddyHomeActivity activity;

    public HomeVideosFragment(AndroidVideobuddyHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AndroidVideobuddyHomeActivity.isNetworkAvailable(activity)) {
            AndroidVideobuddyHomeActivity.internetMissing = false;
            AndroidVideobuddyHomeActivity.noInternetDialog.dismiss();
        }
    }
}
