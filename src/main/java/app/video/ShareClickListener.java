/*
 * Reuses ShareScanListener's share path without a scan: each tap builds one in "shareToAll" mode
 * and calls onScanCompleted itself, passing the activity's current videoUrl both as the path and
 * parsed into a Uri.
 */
package app.video;

import android.net.Uri;
import android.view.View;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyFullscreenActivity;

/**
 * The fullscreen screen's share button: shares the played video through a chooser, as
 * ShareScanListener's "shareToAll" branch does.
 */
public class ShareClickListener implements View.OnClickListener {

    public final AndroidVideobuddyFullscreenActivity activity;

    public ShareClickListener(AndroidVideobuddyFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareScanListener(activity, "shareToAll").onScanCompleted(activity.videoUrl, Uri.parse(activity.videoUrl));
    }
}
