/*
 * Turns a feed response for VideoCategory37Fragment into VideoItems appended to its items list,
 * then increments page, notifies the adapter and hides the progress bar, matching
 * CategoryResponseListener field for field.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.VideoItem;

public class SecondCategoryResponseListener implements Response.Listener<String> {
    public final VideoCategory37Fragment fragment;

    public SecondCategoryResponseListener(VideoCategory37Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject videos = new JSONObject(response);
            JSONArray Allvideos = videos.getJSONArray("ALL_IN_ONE_VIDEO");
            // Entries are taken in array order. A missing string key throws inside the inner try,
            // so only that entry is lost; for example, 3 entries with one bad entry keep 2.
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

        // This is reached after a parse failure as well, so page counts responses, not successful
        // parses.
        fragment.page++;
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
