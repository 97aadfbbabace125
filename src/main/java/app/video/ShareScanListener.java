/*
 * Runs when a media scan finishes and turns the scanned file's content URI into a share or save
 * outcome, chosen by the action tag given at construction. The tag is compared ignoring case
 * against "shareToAll", "ShareWhatsapp", "ShareInsta", "ShareFB" and "save". Any other tag only
 * logs the path and URI. Each share branch sends the activity's static share text together with
 * the URI as a video stream, and starts the activity from the stored Activity.
 */
package app.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyVideoActivity;

import java.util.List;

public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Activity activity;
    /**
     * Since matching ignores case, "sharefb" and "ShareFB" take the same branch.
     */
    public final String shareAction;

    public ShareScanListener(Activity activity, String shareAction) {
        this.activity = activity;
        this.shareAction = shareAction;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);

        if (this.shareAction.equalsIgnoreCase("shareToAll")) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, AndroidVideobuddyVideoActivity.shareText);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("video/*"); // change mime type according to your need

            activity.startActivity(Intent.createChooser(share, "Share VideoBuddy Video File"));
        } else if (this.shareAction.equalsIgnoreCase("ShareWhatsapp")) {

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Pinning the package makes startActivity throw ActivityNotFoundException when
            // WhatsApp is absent, and the catch below turns that into a toast.
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_TEXT, AndroidVideobuddyVideoActivity.shareText);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("video/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                activity.startActivity(share);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "WhatsApp have not been installed.", Toast.LENGTH_LONG).show();
            }
        } else if (this.shareAction.equalsIgnoreCase("ShareInsta")) {
            Uri imageAssetUri = uri;
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, AndroidVideobuddyVideoActivity.shareText);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageAssetUri);

            // Add to story share
            shareIntent.setPackage("com.instagram.android");
            // This story intent is not launched directly. It is added to the chooser through
            // EXTRA_INITIAL_INTENTS as an extra entry beside the pinned send intent.
            Intent i = new Intent("com.instagram.share.ADD_TO_STORY");
            i.setDataAndType(imageAssetUri, "mp4");
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setPackage("com.instagram.android");
            // Grants the Instagram package read access to the URI up front, on top of the flag set
            // on the story intent.
            activity.grantUriPermission("com.instagram.android", imageAssetUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent chooser = Intent.createChooser(shareIntent, "Share Video");
            Intent[] intentArray = {i};
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            // Any exception from starting the chooser is reported as Instagram not being
            // installed.
            try {
                activity.startActivity(chooser);
            } catch (Exception e) {
                Toast.makeText(activity, "Instagram AndroidVideobuddyApp is not installed", Toast.LENGTH_LONG).show();
            }
        } else if (this.shareAction.equalsIgnoreCase("ShareFB")) {

            final Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM,uri);
            share.putExtra(Intent.EXTRA_TEXT, AndroidVideobuddyVideoActivity.shareText);
            share.setType("video/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // intent with list of apps that can be used for sharing

            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(share, 0);
            for (ResolveInfo resolveInfo : resInfo) {
                if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                    share.setPackage(resolveInfo.activityInfo.packageName);
                    try {
                        activity.startActivity(share);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(activity, "Facebook have not been installed.", Toast.LENGTH_LONG).show();
                    }
                    // Stops after the first match so only one share activity is started.
                    break;
                }

            }
        } else if(this.shareAction.equalsIgnoreCase("save")) {
            // Saving needs no share intent, so only a toast is shown once the scan has completed.
            Toast.makeText(activity, "Video Allready Downloaded" ,Toast.LENGTH_LONG).show();
        }

    }

}
