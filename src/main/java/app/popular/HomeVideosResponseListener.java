/*
 * Turns a response body into VideoItems for SecondCategoryVideoFragment, then ends its loading
 * state. Parsing fails at two levels: a body that isn't JSON or lacks the array is caught as a
 * whole and adds nothing, while a broken entry is caught on its own and skipped. The adapter is
 * notified and loadingProgressBar hidden in every case, since both steps come after the try.
 */
package app.popular;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.VideoItem;

/**
 * Fills SecondCategoryVideoFragment's videoList from an ALL_IN_ONE_VIDEO array. Entries are appended, never
 * replacing existing ones, and the page count is not touched here.
 */
public class HomeVideosResponseListener implements Response.Listener<String> {

    public final SecondCategoryVideoFragment fragment;

    public HomeVideosResponseListener(SecondCategoryVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

                    try {
                        Log.e("dasd", response);
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray transactionArray = jsonObject.getJSONArray("ALL_IN_ONE_VIDEO");
                        VideoItem item;
                        for (int i = 0; i < transactionArray.length(); i++) {

                            // Example: with entries A, B and C, where B lacks video_thumbnail_s, A
                            // and C are added. B is never added half-filled, because add comes
                            // after all three reads.
                            try {
                                JSONObject trans = transactionArray.getJSONObject(i);

                                item = new VideoItem();
                                item.title = trans.getString("video_title");
                                item.thumbnailUrl = trans.getString("video_thumbnail_s");
                                item.videoUrl = trans.getString("video_url");

                                fragment.videoList.add(item);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    fragment.videoAdapter.notifyDataSetChanged();

                    fragment.loadingProgressBar.setVisibility(View.GONE);
                }
}
