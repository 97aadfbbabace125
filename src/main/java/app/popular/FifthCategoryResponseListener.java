/*
 * Success callback for VideoCategory72Fragment's feed request: it logs the raw body, appends one
 * VideoItem per ALL_IN_ONE_VIDEO entry to the fragment's items, notifies the adapter and hides the
 * progress bar.
 */
package app.popular;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.VideoItem;

public class FifthCategoryResponseListener implements Response.Listener<String> {
    public final VideoCategory72Fragment fragment;

    public FifthCategoryResponseListener(VideoCategory72Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            // The raw body is logged at error level before parsing. A body that fails to parse is
            // printed, and the list keeps its old items.
            Log.e("dasd", response);
            JSONObject videos = new JSONObject(response);
            JSONArray Allvideos = videos.getJSONArray("ALL_IN_ONE_VIDEO");
            // Each entry has its own try, so a bad entry is skipped and the rest still load; 6
            // entries with one lacking video_thumbnail_s give 5 items.
            for (int i = 0; i < Allvideos.length(); i++) {
                try {
                    JSONObject video = Allvideos.getJSONObject(i);
                    VideoItem movie = new VideoItem();
                    movie.title = (video.getString("video_title"));
                    movie.thumbnailUrl = (video.getString("video_thumbnail_s"));
                    movie.videoUrl = (video.getString("video_url"));

                    fragment.items.add(movie);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No page counter is changed here, unlike in CategoryResponseListener and
        // SecondCategoryResponseListener.
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
