/*
 * Called by VideoListAdapter when a cell of SecondCategoryVideoFragment's grid is tapped. It
 * starts AndroidVideobuddyWatchVideos_F with the fragment's full videoList, the tapped position,
 * and the fixed tag "user" under "frag".
 */
package app.popular;

import android.content.Intent;
import android.view.View;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;

public class WatchVideoClickListener implements VideoListAdapter.OnVideoActionListener {

    public final SecondCategoryVideoFragment fragment;

    public WatchVideoClickListener(SecondCategoryVideoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemAction(int position, VideoItem item, View actionView) {
        SecondCategoryVideoFragment fragment1;
                            fragment1 = this.fragment;
                            Intent i_clickitem = new Intent(fragment1.getActivity(), AndroidVideobuddyWatchVideos_F.class);
                            // ArrayList picks the Serializable overload of putExtra, so each
                            // VideoItem must serialize. The position indexes into this list as it
                            // stood at the tap.
                            i_clickitem.putExtra("arraylist", fragment1.videoList);
                            i_clickitem.putExtra("position", position);
                            i_clickitem.putExtra("frag","user");
                            fragment1.startActivity(i_clickitem);
    }
}
