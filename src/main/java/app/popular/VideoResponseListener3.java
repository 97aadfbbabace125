/*
 * Volley success handler for AllVideosFragment. It parses the ALL_IN_ONE_VIDEO array, appends one
 * VideoItem per entry to the fragment's videos list, then notifies the adapter and hides
 * loadingBar.
 */
package app.popular;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoResponseListener3 implements Response.Listener<String> {
    public final AllVideosFragment fragment;

    public VideoResponseListener3(AllVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONObject json = null;
        try {
            Log.e("dasd", response);
            json = new JSONObject(response);
            JSONArray jsonArray = json.getJSONArray("ALL_IN_ONE_VIDEO");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject;

                try {
                    // An entry missing video_title, video_thumbnail_s or video_url throws here, so
                    // only that entry is dropped and the loop goes on.
                    jsonObject = jsonArray.getJSONObject(i);
                    VideoItem oItems = new VideoItem();
                    oItems.title = jsonObject.getString("video_title");
                    oItems.thumbnailUrl = jsonObject.getString("video_thumbnail_s");

                    oItems.videoUrl = jsonObject.getString("video_url");
                    // Appends without clearing, so a second reply is added after the existing
                    // items.
                    fragment.videos.add(oItems);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        } catch (JSONException e) {
            // a malformed response leaves the list as it is
            e.printStackTrace();
        }

        // Reached after every parse outcome, so loadingBar is hidden for each reply, even when
        // nothing was added.
        fragment.adapter.notifyDataSetChanged();
        fragment.loadingBar.setVisibility(View.GONE);
    }
}
