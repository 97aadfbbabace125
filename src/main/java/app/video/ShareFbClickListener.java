/*
 * Facebook share button handler that downloads the current video tagged "ShareFB", the tag
 * ShareScanListener matches for its Facebook branch.
 */
package app.video;

import android.view.View;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyVideoActivity;

public class ShareFbClickListener implements View.OnClickListener {

    public final AndroidVideobuddyVideoActivity activity;

    public ShareFbClickListener(AndroidVideobuddyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is dropped unless the activity reports storage permission.
        if (AndroidVideobuddyVideoActivity.hasStoragePermission(this.activity)) {
            this.activity.downloadVideo(this.activity.videoUrl, this.activity.videoTitle, "ShareFB");
        }
    }

}
