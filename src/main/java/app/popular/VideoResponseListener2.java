/*
 * Handles the first-page reply for VideoListFragment: parses the ALL_IN_ONE_VIDEO array, appends
 * each complete entry to the fragment's list, then advances page, refreshes the adapter and hides
 * the progress bar that onCreateView showed.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;

import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoResponseListener2 implements Response.Listener<String> {
    public final VideoListFragment fragment;

    public VideoResponseListener2(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final String response) {
        try {
            final JSONObject object = new JSONObject(response);
            final JSONArray array = object.getJSONArray("ALL_IN_ONE_VIDEO");
            for (int i = 0; i < array.length(); i++) {
                // A per-entry try means a malformed entry is skipped and the rest still load; an
                // item is added only after all three fields are read, never half filled.
                try {
                    final JSONObject videoInfo = array.getJSONObject(i);
                    final VideoItem item = new VideoItem();
                    item.title = videoInfo.getString("video_title");
                    item.thumbnailUrl = videoInfo.getString("video_thumbnail_s");
                    item.videoUrl = videoInfo.getString("video_url");
                    fragment.videos.add(item);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing succeeded, so page goes from 1 to 2 and the bar hides even
        // for a body that is not JSON.
        fragment.page++;
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
