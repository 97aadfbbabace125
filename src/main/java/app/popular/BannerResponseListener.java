/*
 * Parses a category feed reply and appends its videos to CategoryVideosFragment48's list, then
 * advances pageNumber, refreshes the adapter and hides the loading bar. Entries are added to the
 * list already there rather than replacing it, so the list grows with each reply that is handled
 * here.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;

import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerResponseListener implements Response.Listener<String> {
    public final CategoryVideosFragment48 fragment;

    public BannerResponseListener(CategoryVideosFragment48 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final String response) {
        try {
            final JSONObject object = new JSONObject(response);
            final JSONArray array = object.getJSONArray("ALL_IN_ONE_VIDEO");
            for (int i = 0; i < array.length(); i++) {
                // Each entry has its own try, so one bad entry is skipped and the loop goes on; an
                // item is added only after all three fields are read, so with three entries where
                // the second lacks video_url, the first and third are added.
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
        // This runs even when the top-level JSON fails, so pageNumber advances and the bar hides
        // regardless.
        fragment.pageNumber++;
        fragment.adapter.notifyDataSetChanged();
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
