/*
 * Shows VideoItems in which positions 0, 5, 10 and so on are native ad rows and the rest are video
 * cards whose thumbnails Picasso loads from a URL. A video card can open the watch screen with the
 * whole list, start a plain download, or start a download that is shared when it finishes. For the
 * shared case, the share and WhatsApp taps register downloadReceiver and store the returned id in
 * shareDownloadId. The receiver then matches that id against each DOWNLOAD_COMPLETE broadcast.
 * startDownload and the receiver both build the file path through fileNameOf, so the two must stay
 * in step.
 */
package app.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.talrilix.likevideobuddystatus.AndroidVideobuddyApp;
import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;
import com.github.siyamed.shapeimageview.RoundedImageView;

import app.model.VideoItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

/**
 * Uses the generic ViewHolder type because it mixes two holder classes, VideoHolder and AdHolder,
 * chosen by view type.
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shares the file of the download that the last share tap started, once it finishes, then
     * unregisters itself.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the id extra yields -1.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Other downloads' completions are ignored.
            if (id == shareDownloadId) {
                // Cleared before unregistering, so the next share or WhatsApp tap sees -1 and
                // registers again.
                shareDownloadId = -1;
                activity.unregisterReceiver(this);
                //share_video_with_person
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/AllVideoStatus/" + fileNameOf(shareVideoTitle) + ".mp4"));
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("video/*");
                intent2.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                intent2.putExtra("android.intent.extra.TEXT", "Download Short Videos status for WhatsApp From :  http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                intent2.putExtra("android.intent.extra.STREAM", uri);
                activity.startActivity(Intent.createChooser(intent2, activity.getResources().getString(R.string.app_name)));
                // Shows the title as stored, not the cleaned file name.
                Toast.makeText(activity, shareVideoTitle + " Download Complete", Toast.LENGTH_LONG).show();
            }
        }
    };

    // Variables.
    public static String currentVideoTitle;
    /**
     * An ArrayList because the whole list is put into an intent extra when a card is tapped.
     */
    public ArrayList<VideoItem> items;
    /**
     * Receives whole-row taps through ItemClickListener.
     */
    public OnVideoActionListener itemListener;
    public Activity activity;
    /**
     * The id and title of the download that the last share tap started; the id is -1 while none
     * waits for downloadReceiver.
     */
    public long shareDownloadId = -1;
    /**
     * Set just before startDownload, so the receiver can rebuild the file path and show the toast.
     */
    public String shareVideoTitle;
    /**
     * Fetched again on each startDownload call.
     */
    public DownloadManager downloadManager;

    // The constructor.
    public VideoListAdapter(final ArrayList<VideoItem> items, final Activity activity, final OnVideoActionListener itemListener) {
        this.items = items;
        this.activity = activity;
        this.itemListener = itemListener;
    }

    @Override
    public int getItemCount() {
        // Counts ad positions too, so every item index is also a row index.
        return items.size();
    }
    // Every fifth row is a native ad.
    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 5 give type 1 (ad), while 1 to 4 give type 2 (video). The item stored at
        // an ad position is never shown, since ad rows do not read items.
        boolean isPosition = (position % 5 == 0);
        if (isPosition) {
            return 1;
        }else {
           return 2;
        }

    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The type is recomputed from position, which matches the holder kind onCreateViewHolder
        // built for this position.
        if (getItemViewType(position) == 2) {
            final VideoItem item = items.get(position);

            if (holder instanceof VideoHolder) {
                final VideoHolder videoHolder = (VideoHolder) holder;
                // Not recyclable, so RecyclerView does not reuse this holder for other positions.
                videoHolder.setIsRecyclable(false);
                try {
                    videoHolder.titleView.setText(items.get(position).title);
                    Picasso imageLoader = Picasso.with(activity);
                    String thumbnailUrl = items.get(position).thumbnailUrl;
                    RequestCreator request;
                    // A null URL passes a null Uri to Picasso, while a blank or whitespace URL
                    // throws and the catch below skips the image for that row.
                    if (thumbnailUrl == null) {
                        request = imageLoader.load((Uri) null);
                    } else {
                        if (thumbnailUrl.trim().length() == 0) {
                            throw new IllegalArgumentException("Path must not be empty.");
                        }
                        request = imageLoader.load(Uri.parse(thumbnailUrl));
                    }
                    // A null callback, so nothing is notified when the load succeeds or fails.
                    request.into(videoHolder.thumbnailView, null);
                } catch (IllegalArgumentException e) {
                }

                // Set touch listeners.
                videoHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the whole list, the tapped position and the "user" tag to the
                        // watch screen.
                        Intent intent = new Intent(activity, AndroidVideobuddyWatchVideos_F.class);
                        intent.putExtra("arraylist", items);
                        intent.putExtra("position", position);
                        intent.putExtra("frag", "user");
                        activity.startActivity(intent);

                    }
                });
                // Download only: its completion opens no chooser.
                videoHolder.downloadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plain download: nothing is registered, so its completion opens no
                        // chooser.
                        startDownload(Uri.parse(items.get(position).videoUrl), items.get(position).title);
                    }
                });
                videoHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
  @Override
  public void onClick(View v) {
      // Registered before enqueueing so this download's completion broadcast reaches
      // downloadReceiver; once, while no shared download waits.
      if (shareDownloadId == -1) {
          activity.registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
      }
      // Stored before startDownload because the receiver reads it to build the path.
      shareVideoTitle = items.get(position).title;
      // If a share is already waiting, the receiver stays registered and this id replaces the
      // older one, so only the newest download opens the chooser.
      shareDownloadId = startDownload(Uri.parse(items.get(position).videoUrl), items.get(position).title);
  }
});
                // Same steps as the share button; both go through the same generic chooser.
                videoHolder.whatsappLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shareDownloadId == -1) {
                            activity.registerReceiver(downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
                        }
                        shareVideoTitle = items.get(position).title;
                        shareDownloadId = startDownload(Uri.parse(items.get(position).videoUrl), items.get(position).title);
                    }
                });
                // The whole row also reports taps to itemListener, while cardView keeps its own
                // listener set above.
                videoHolder.itemView.setOnClickListener(new ItemClickListener(videoHolder, itemListener, position, item));
            }
        } else {
            // Type 1 positions always get an AdHolder from onCreateViewHolder, so this cast
            // matches.
            final AdHolder adHolder = (AdHolder) holder;
            // Clears any ad view from an earlier bind before the new load adds one.
            adHolder.adContainer.removeAllViews();
            // Each bind sets a new listener on this holder's manager and calls loadAds again.
            adHolder.adsManager.setListener(new  NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    // Takes the next ad from the manager and renders it with the 300-height
                    // template.
                    adHolder.nativeAd = adHolder.adsManager.nextNativeAd();
                    adHolder.adView = NativeAdView.render(activity, adHolder.nativeAd, NativeAdView.Type.HEIGHT_300, adHolder.adAttributes);
                    adHolder.adContainer.addView(adHolder.adView);
                    // The ad layout becomes visible only after an ad loads; onAdError leaves it as
                    // the layout defines it.
                    adHolder.adLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdError(AdError adError) {

                }
            });
            // MediaCacheFlag.ALL asks the manager to cache the ad's media as part of the load.
            adHolder.adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            // Inflated against the parent without attaching, so the root's layout parameters are
            // kept.
            return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.androidvideobuddylist_item_native_ad, parent, false));
        }else {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.androidvideobuddyitem_video, parent, false));
        }
    }

    // The click listener indicating actions on some of the items.
    public interface OnVideoActionListener {

        // Triggered when the user touches some element on an item.
        void onItemAction(final int position, final VideoItem item, final View view);
    }

    /**
     * Finds each card's views once and applies the shared typeface to its five text views.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        // Variables.
        public CardView cardView;
        public RoundedImageView thumbnailView;
        public TextView titleView;
        public TextView commentsView;
        public TextView timeView;
        public TextView likesView;
        public TextView viewsView;
        public LinearLayout downloadLayout;
        public LinearLayout shareLayout, whatsappLayout;

        // The row view.
        public VideoHolder(final View itemView) {
            super(itemView);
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

            // A typeface is built from the asset for every new holder; since video holders are not
            // recycled, this runs for each bound video row.
            final Typeface robotMedium = Typeface.createFromAsset(activity.getAssets(), "Bitter-Regular.ttf");
            titleView.setTypeface(robotMedium);
            commentsView.setTypeface(robotMedium);
            timeView.setTypeface(robotMedium);
            likesView.setTypeface(robotMedium);
            viewsView.setTypeface(robotMedium);

        }
    }
    /**
     * Each ad row owns its own NativeAdsManager, created when the holder is built.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public  View adView;
        public  NativeAdsManager adsManager;
        public NativeAdViewAttributes adAttributes;
        public LinearLayout adContainer;
        public NativeAd nativeAd;
        public LinearLayout adLayout;

        public AdHolder(View view) {
            super(view);
            adContainer = (LinearLayout) view.findViewById(R.id.rl_layout);
            // Builds the manager from the app singleton's application context rather than from the
            // adapter's activity.
            Context context = AndroidVideobuddyApp.instance.getApplicationContext();
            // The placement id comes from resources, and 2 is the number of ads requested per
            // load.
            adsManager = new NativeAdsManager(context, context.getResources().getString(R.string.fb_native_ad), 2);
            adLayout = (LinearLayout) view.findViewById(R.id.ll_ads_main);
        }
    }

    // Downloads the video at the given uri under the given title.
    public long startDownload(Uri uri, String str) {
        // Static, so the last title started by any instance is kept here.
        currentVideoTitle = str;
        // Creates AllVideoStatus if it is missing; the result of mkdirs is not checked.
        File file = new File(Environment.getExternalStorageDirectory() + "/AllVideoStatus");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Context.DOWNLOAD_SERVICE is the same name DownloadAdapter passes as the literal
        // "download".
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Network types 3 combine the mobile (1) and Wi-Fi (2) flags, and visibility 1 keeps the
        // notification shown during and after the download. For example, the title "a/b" saves as
        // AllVideoStatus/a_b.mp4.
        request.setAllowedNetworkTypes(3).setAllowedOverRoaming(false).setTitle(str).setNotificationVisibility(1).setDestinationInExternalPublicDir("/AllVideoStatus", fileNameOf(str) + ".mp4");
        // Returns the DownloadManager id that the share taps store in shareDownloadId.
        long enqueue = downloadManager.enqueue(request);
        return enqueue;
    }

    // Turns a video title into a single file name component.
    private static String fileNameOf(String title) {
        // Both slash kinds become underscores, so "x\\y/z" becomes "x_y_z". A null title stays
        // null, and concatenation then turns it into "null.mp4".
        return title == null ? null : title.replace('/', '_').replace('\\', '_');
    }
}
