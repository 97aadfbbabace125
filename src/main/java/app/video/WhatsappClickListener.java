/*
 * Reuses ShareScanListener's WhatsApp path without a scan: each tap builds one in "ShareWhatsapp"
 * mode and calls onScanCompleted itself, with the activity's current videoUrl as both the path and
 * the parsed Uri.
 */
package app.video;

import android.net.Uri;
import android.view.View;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyFullscreenActivity;

/**
 * The fullscreen screen's WhatsApp button: sends the played video to WhatsApp, or toasts that it
 * is missing, as ShareScanListener's "ShareWhatsapp" branch does.
 */
public class WhatsappClickListener implements View.OnClickListener {

    public final AndroidVideobuddyFullscreenActivity activity;

    public WhatsappClickListener(AndroidVideobuddyFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ShareScanListener(activity, "ShareWhatsapp").onScanCompleted(activity.videoUrl, Uri.parse(activity.videoUrl));
    }
}
