/*
 * Shows VideoItems as cards with a title and an in-memory thumbnail bitmap, and starts
 * DownloadManager downloads of a row's video into the AllVideoStatus folder on external storage.
 * Row taps go to separate listener objects that hold this adapter and the row position. The share
 * and WhatsApp listeners register downloadReceiver and store the returned id in shareDownloadId.
 * When that download finishes, the receiver opens a share chooser for the file. The receiver and
 * startDownload both build the file name through fileNameOf, so the path shared always matches the
 * path written.
 */
package app.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import app.model.VideoItem;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadHolder> {
    /**
     * Static, so it holds the title of the last download started by any instance of this adapter;
     * startDownload writes it on every call.
     */
    public static String currentVideoTitle;
    /**
     * Registered by the share and WhatsApp listeners, not here, and unregisters itself after the
     * first matching broadcast.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the download that the last share tap started is shared, once; then the receiver
            // goes until the next share tap.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == shareDownloadId) {
                // Reset before unregistering, so the next share tap sees -1 and registers the
                // receiver again.
                shareDownloadId = -1;
                activity.unregisterReceiver(this);
                //share_video_with_person
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/AllVideoStatus/" + fileNameOf(shareVideoTitle) + ".mp4"));
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("video/*");
                intent2.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                intent2.putExtra("android.intent.extra.TEXT", "Download Short Videos status for WhatsApp From :  http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                intent2.putExtra("android.intent.extra.STREAM", uri);
                // Started from the adapter's activity, not from the context passed to onReceive.
                activity.startActivity(Intent.createChooser(intent2, activity.getResources().getString(R.string.app_name)));
                // Shows the title as stored, not the cleaned file name.
                Toast.makeText(activity, shareVideoTitle + " Download Complete", Toast.LENGTH_LONG).show();
            }
        }
    };
    // Variables.
    public List<VideoItem> items;
    /**
     * Used for assets, the download service, receiver registration and starting activities; it
     * must be set before any holder is built, since DownloadHolder reads its assets.
     */
    public Activity activity;
    // The id and title of the download that the last share tap started; -1 while none waits.
    public long shareDownloadId = -1;
    public String shareVideoTitle;
    /**
     * Looked up again on every startDownload call.
     */
    public DownloadManager downloadManager;

    // The constructor.
    public DownloadAdapter(final List<VideoItem> items, final Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Reads the list size directly, so changes to items only show after a notify call.
        return items.size();
    }
    @Override
    public void onBindViewHolder(final DownloadHolder holder, final int position) {
        // Only IllegalArgumentException is caught; if the title call throws it, the thumbnail is
        // not set either.
        try {
            holder.titleView.setText(items.get(position).title);
            // A null bitmap leaves the image view empty.
            holder.thumbnailView.setImageBitmap(items.get(position).thumbnail);
        } catch (final IllegalArgumentException e) {
        }

        // Set touch listeners.
        holder.cardView.setOnClickListener(new FullscreenClickListener(this, position));
        // Each listener keeps the position from bind time and reads items again when tapped, so a
        // tap acts on whatever item is at that index by then.
        holder.downloadLayout.setOnClickListener(new DownloadClickListener(this, position));
        holder.shareLayout.setOnClickListener(new ShareClickListener(this, position));
        holder.whatsappLayout.setOnClickListener(new WhatsAppClickListener(this, position));
    }

    @Override
    public DownloadHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with a null parent, so the row root's layout parameters are not applied against
        // the RecyclerView.
        return new DownloadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.androidvideobuddyitem_video, null));
    }

    // ViewHolder for the class.
    public class DownloadHolder extends RecyclerView.ViewHolder {

        // Variables.
        public CardView cardView;
        public RoundedImageView thumbnailView;
        public TextView titleView;
        public TextView commentsView;
        public TextView timeView;
        public TextView likesView;
        public TextView viewsView;
        public LinearLayout downloadLayout;
        public LinearLayout whatsappLayout;
        public LinearLayout shareLayout;

        // The row view.
        public DownloadHolder(final View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding only sets values.
            cardView = (CardView) itemView.findViewById(R.id.card_view_item_article_shadow);
            ImageView saveButton = (ImageView) itemView.findViewById(R.id.image_view_item_video_save);
            thumbnailView = (RoundedImageView) itemView.findViewById(R.id.rounded_image_view_item_video);
            titleView = (TextView) itemView.findViewById(R.id.text_view_item_video_title);
            commentsView = (TextView) itemView.findViewById(R.id.text_view_item_video_comments);
            timeView = (TextView) itemView.findViewById(R.id.text_view_item_video_time);
            likesView = (TextView) itemView.findViewById(R.id.text_view_item_video_likes);
            viewsView = (TextView) itemView.findViewById(R.id.text_view_item_video_views);
            RelativeLayout shadowLayout = (RelativeLayout) itemView.findViewById(R.id.relative_layout_item_video_shadow);
            downloadLayout = (LinearLayout) itemView.findViewById(R.id.download_layout);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.Share_layout);
            whatsappLayout = (LinearLayout) itemView.findViewById(R.id.whatsapp_layout);

            // A typeface is built from the asset for each new holder, and the five text views
            // share it.
            final Typeface robotMedium = Typeface.createFromAsset(activity.getAssets(), "Bitter-Regular.ttf");
            titleView.setTypeface(robotMedium);
            commentsView.setTypeface(robotMedium);
            timeView.setTypeface(robotMedium);
            likesView.setTypeface(robotMedium);
            viewsView.setTypeface(robotMedium);


        }
    }

    // Downloads the video at the given uri under the given title.
    public long startDownload(final Uri uri, final String str) {
        currentVideoTitle = str;
        // Creates AllVideoStatus if it is missing; the result of mkdirs is not checked.
        File file = new File(Environment.getExternalStorageDirectory() + "/AllVideoStatus");
        if (!file.exists()) {
            file.mkdirs();
        }
        downloadManager = (DownloadManager) activity.getSystemService("download");
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Network types 3 combine the mobile (1) and Wi-Fi (2) flags, and visibility 1 keeps the
        // notification shown during and after the download. For example, the title "a/b" saves as
        // AllVideoStatus/a_b.mp4.
        request.setAllowedNetworkTypes(3).setAllowedOverRoaming(false).setTitle(str).setNotificationVisibility(1).setDestinationInExternalPublicDir("/AllVideoStatus", fileNameOf(str) + ".mp4");
        // Returns the id DownloadManager assigns; the share listeners store it so the receiver can
        // match the DOWNLOAD_COMPLETE broadcast.
        long enqueue = downloadManager.enqueue(request);
        return enqueue;
    }

    // Turns a video title into a single file name component.
    private static String fileNameOf(final String title) {
        // Both slash kinds become underscores, so a title cannot add folder levels: "x\\y/z"
        // becomes "x_y_z". A null title stays null, and concatenation then turns it into
        // "null.mp4".
        return title == null ? null : title.replace('/', '_').replace('\\', '_');
    }
}
