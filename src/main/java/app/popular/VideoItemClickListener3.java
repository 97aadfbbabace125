/*
 * Opens the player screen for a tapped item. The intent carries the fragment's whole videoList,
 * the action value as the position, and "user" under key frag.
 */
package app.popular;

import android.content.Intent;
import android.view.View;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;

public class VideoItemClickListener3 implements VideoListAdapter.OnVideoActionListener {
    public final CategoryVideoFragment fragment;

    public VideoItemClickListener3(CategoryVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int action, VideoItem item, View move) {
        Intent mIntent = new Intent(fragment.getActivity(), AndroidVideobuddyWatchVideos_F.class);
        mIntent.putExtra("arraylist", fragment.videoList);
        mIntent.putExtra("position", action);
        mIntent.putExtra("frag", "user");
        fragment.startActivity(mIntent);
    }
}
