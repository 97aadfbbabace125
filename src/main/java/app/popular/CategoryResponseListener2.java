/*
 * Parses a category feed reply for PopularFragment, appends each complete entry to its videos
 * list, then refreshes the adapter and hides the progress bar. The fragment's page counter is left
 * unchanged here.
 */
package app.popular;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryResponseListener2 implements Response.Listener<String> {
    public final PopularFragment fragment;

    public CategoryResponseListener2(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final String response) {
        try {
            Log.e("dasd",response);
            final JSONObject object = new JSONObject(response);
            final JSONArray array = object.getJSONArray("ALL_IN_ONE_VIDEO");
            for (int i = 0; i < array.length(); i++) {
                // A per-entry try means a malformed entry is skipped; an item is added only after
                // all three fields are read, so of three entries where the second lacks
                // video_title, the first and third appear.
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
        // These two lines run after both try blocks, so a body that fails to parse still refreshes
        // the grid and hides the bar.
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
