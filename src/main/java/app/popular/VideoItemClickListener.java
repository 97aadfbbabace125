package app.popular;

import android.content.Intent;
import android.view.View;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;

/**
 * When an item in the banner video fragment is tapped, starts the video viewer activity with that
 * fragment's whole videos list, the tapped position, and a "frag" value of "user". The tapped item
 * and view are not read; the position picks the video within the list.
 */
public class VideoItemClickListener implements VideoListAdapter.OnVideoActionListener {

    private final BannerVideoFragment fragment;

    public VideoItemClickListener(BannerVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, VideoItem item, View v) {
        Intent intent = new Intent(fragment.getActivity(), AndroidVideobuddyWatchVideos_F.class);
        // Position is only meaningful as an index into this list, so the two extras must come from
        // the same list.
        intent.putExtra("arraylist", fragment.videos);
        intent.putExtra("position", position);
        intent.putExtra("frag", "user");
        fragment.startActivity(intent);
    }
}
