/*
 * Share-to-all button handler that downloads the activity's current video tagged "shareToAll", the
 * tag ShareScanListener matches for its generic chooser.
 */
package app.video;

import android.view.View;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyVideoActivity;

public class ShareAllClickListener implements View.OnClickListener {

    public final AndroidVideobuddyVideoActivity activity;

    public ShareAllClickListener(AndroidVideobuddyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is dropped unless the activity reports storage permission.
        if (AndroidVideobuddyVideoActivity.hasStoragePermission(this.activity)) {
            this.activity.downloadVideo(activity.videoUrl, activity.videoTitle, "shareToAll");
        }
    }
}
