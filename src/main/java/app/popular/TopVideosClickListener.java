/*
 * Called by VideoListAdapter when a cell of VideoCategory7Fragment is tapped. It builds the
 * watch-screen intent from the fragment's activity, tags it with the fixed value "user" under
 * "frag", and starts it through the fragment.
 */
package app.popular;

import android.content.Intent;
import android.view.View;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;

/**
 * Opens the watch screen with VideoCategory7Fragment's items and the tapped position. That position
 * indexes into the items list.
 */
public class TopVideosClickListener implements VideoListAdapter.OnVideoActionListener {

    public final VideoCategory7Fragment fragment;

    public TopVideosClickListener(VideoCategory7Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(int position, VideoItem videoItem, View actionView) {
        VideoCategory7Fragment fragment1;
                            fragment1 = this.fragment;
                            Intent i_clickitem = new Intent(fragment1.getActivity(), AndroidVideobuddyWatchVideos_F.class);
                            // The whole list goes as a single Serializable extra, so every
                            // VideoItem in it must serialize. It carries the list as it is at tap
                            // time.
                            i_clickitem.putExtra("arraylist", fragment1.items);
                            i_clickitem.putExtra("position", position);
                            i_clickitem.putExtra("frag","user");
                            fragment1.startActivity(i_clickitem);
                        }
    }
