/*
 * Turns a tap on a cell of CategoryVideosFragment79's grid into a launch of
 * AndroidVideobuddyWatchVideos_F. The intent carries the fragment's whole video list, the tapped
 * position, and the fixed tag "user" under "frag".
 */
package app.popular;

import android.content.Intent;
import android.view.View;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;

public class CategoryItemClickListener implements VideoListAdapter.OnVideoActionListener {

    public final CategoryVideosFragment79 fragment;

    public CategoryItemClickListener(CategoryVideosFragment79 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, VideoItem videoItem, View actionView) {
        CategoryVideosFragment79 fragment1;
        fragment1= this.fragment;
        Intent i_clickitem = new Intent(fragment1.getActivity(), AndroidVideobuddyWatchVideos_F.class);
        // An ArrayList resolves to the Serializable overload of putExtra, so each VideoItem must
        // serialize. The position indexes into this list as it stands at tap time.
        i_clickitem.putExtra("arraylist", fragment1.videos);
        i_clickitem.putExtra("position", position);
        i_clickitem.putExtra("frag","user");
        fragment1.startActivity(i_clickitem);
    }
}
