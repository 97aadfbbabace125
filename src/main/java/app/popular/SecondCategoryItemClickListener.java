/*
 * Opens the AndroidVideobuddyWatchVideos_F activity when a video in VideoCategory72Fragment's grid
 * is tapped.
 */
package app.popular;

import android.content.Intent;
import android.view.View;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;

public class SecondCategoryItemClickListener implements VideoListAdapter.OnVideoActionListener {
    public final VideoCategory72Fragment fragment;

    public SecondCategoryItemClickListener(VideoCategory72Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, VideoItem movie, View view) {
        Intent ii = new Intent(fragment. getActivity(), AndroidVideobuddyWatchVideos_F.class);
        // The full items list and the tapped index are sent, but the tapped VideoItem is not
        // added, so position must index into items.
        ii.putExtra("arraylist", fragment.items);
        ii.putExtra("position", position);
        ii.putExtra("frag", "user");
        fragment.startActivity(ii);
    }
}
