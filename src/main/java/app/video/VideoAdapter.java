/*
 * Adapter that shows one full-size item per VideoItem and wires each item's five action buttons.
 * onCreateViewHolder inflates the watch layout at match_parent size. onBindViewHolder then passes
 * the position, the item and the shared listener to VideoViewHolder.bind, which sets a click
 * listener on every button. All buttons forward to the same handler, cast to
 * AndroidVideobuddyWatchVideos_F.VideoActionHandler, so that handler must tell the buttons apart
 * by the clicked view.
 */
package app.video;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;
import com.google.android.exoplayer2.ui.PlayerView;
import com.like.LikeButton;

import app.model.VideoItem;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {

    public interface VideoActionListener {
    }

    /**
     * The list is kept by reference, so its current size drives getItemCount and get(position)
     * reads from it directly.
     */
    public ArrayList<VideoItem> videos;
    public VideoActionListener listener;

    public VideoAdapter(Context context, ArrayList<VideoItem> videos, VideoActionListener listener) {
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.androidvideobuddyitem_watch_layout, null);
        // -1 is MATCH_PARENT on both axes, so each item fills the RecyclerView, one video per
        // screen.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        try {
            holder.bind(position, videos.get(position), listener);
            // Marking the holder non-recyclable keeps this bound view from being reused for
            // another position.
            holder.setIsRecyclable(false);
        } catch (Exception e) {
            // A failure while binding is logged and the item is left as it is instead of ending
            // the app.
            Log.e("error", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Holds the action buttons of one video item.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * The buttons are looked up once per holder, and bind only replaces their click listeners.
         */
        public LikeButton downloadButton,shareButton,whatsappButton,instaButton, fbButton;

        public VideoViewHolder(View itemView) {
            super(itemView);

            PlayerView playerView = (PlayerView) itemView.findViewById(R.id.playerview);

            downloadButton = itemView.findViewById(R.id.button_download_video_activity);
            shareButton = itemView.findViewById(R.id.button_share_video_activity);
            whatsappButton = itemView.findViewById(R.id.button_whatsapp_video_activity);
            instaButton = itemView.findViewById(R.id.button_insta_video_activity);
            fbButton = itemView.findViewById(R.id.button_fb_video_activity);



        }

        /**
         * Each listener captures index and item from this call, so a click reports the latest
         * bound values. The listener must implement VideoActionHandler or the cast throws
         * ClassCastException on click.
         */
        public void bind(int index, VideoItem item, VideoAdapter.VideoActionListener listener) {


            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AndroidVideobuddyWatchVideos_F.VideoActionHandler) listener).onVideoAction( index, item, v);
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AndroidVideobuddyWatchVideos_F.VideoActionHandler) listener).onVideoAction( index, item, v);
                }
            });

            whatsappButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AndroidVideobuddyWatchVideos_F.VideoActionHandler) listener).onVideoAction( index, item, v);
                }
            });

            instaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AndroidVideobuddyWatchVideos_F.VideoActionHandler) listener).onVideoAction( index, item, v);
                }
            });

            fbButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AndroidVideobuddyWatchVideos_F.VideoActionHandler) listener).onVideoAction( index, item, v);
                }
            });

        }
    }
}
