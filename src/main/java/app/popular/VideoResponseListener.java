/*
 * Handles a response for the banner video fragment. It parses the ALL_IN_ONE_VIDEO array into
 * video items and appends them to the fragment's videos list. It then advances page, notifies the
 * adapter, and hides the progress bar. An entry missing a key is skipped, and a body that fails to
 * parse adds nothing, but the trailing steps run in either case.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.VideoItem;

public class VideoResponseListener implements Response.Listener<String> {

    private final BannerVideoFragment fragment;

    public VideoResponseListener(BannerVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObj = new JSONObject(response);

            // A missing ALL_IN_ONE_VIDEO key or a body that is not an object jumps to the outer
            // catch, and no items are added.
            JSONArray jsonArray = jsonObj.getJSONArray("ALL_IN_ONE_VIDEO");
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    VideoItem videoItem = new VideoItem();
                    videoItem.title = jsonObject.getString("video_title");
                    videoItem.thumbnailUrl = jsonObject.getString("video_thumbnail_s");
                    videoItem.videoUrl = jsonObject.getString("video_url");

                    // Adds to whatever the list already holds; it never clears the list.
                    fragment.videos.add(videoItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (final JSONException e) {
            e.printStackTrace();
        }
        // Increments even when parsing failed, since it sits after both catch blocks.
        fragment.page = fragment.page + 1;
        fragment.adapter.notifyDataSetChanged();
        fragment.progressBar.setVisibility(View.GONE);
    }
}
