/*
 * Save-button handler that calls downloadVideo with the video activity's current URL, title and
 * the "save" action tag, but only when storage permission is reported.
 */
package app.video;

import android.view.View;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyVideoActivity;

public class SaveClickListener implements View.OnClickListener {

    public final AndroidVideobuddyVideoActivity activity;

    public SaveClickListener(AndroidVideobuddyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without permission the click does nothing here, and no download is started.
        if (AndroidVideobuddyVideoActivity.hasStoragePermission(this.activity)) {
            this.activity.downloadVideo(this.activity.videoUrl, this.activity.videoTitle, "save");
        }
    }
}
