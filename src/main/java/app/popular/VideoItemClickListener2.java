/*
 * Opens the watch screen when an item in AllVideosFragment's grid is acted on, putting the
 * fragment's whole videos list under "arraylist", the callback's int argument under "position" and
 * the tag "user" under "frag".
 */
package app.popular;

import android.content.Intent;
import android.view.View;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;

public class VideoItemClickListener2 implements VideoListAdapter.OnVideoActionListener {
    public final AllVideosFragment fragment;

    public VideoItemClickListener2(AllVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(final int viewType, final VideoItem item, View view) {
        Intent intent = new Intent(fragment.getActivity(), AndroidVideobuddyWatchVideos_F.class);
        intent.putExtra("arraylist", fragment.videos);
        intent.putExtra("position", viewType);
        intent.putExtra("frag", "user");
        fragment.startActivity(intent);
    }
}
