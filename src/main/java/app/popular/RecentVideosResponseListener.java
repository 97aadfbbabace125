/*
 * Parses a response body for CategoryVideoFragment and then closes its loading state. If the body
 * isn't JSON or has no ALL_IN_ONE_VIDEO array, the outer catch leaves the list unchanged. A single
 * bad entry is skipped by the inner catch. Either way the adapter is notified and
 * loadingProgressBar hidden afterwards.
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
 * Fills CategoryVideoFragment's list from an ALL_IN_ONE_VIDEO array. Entries are appended to what
 * is already there, and pageNumber is not advanced here.
 */
public class RecentVideosResponseListener implements Response.Listener<String> {

    public final CategoryVideoFragment fragment;

    public RecentVideosResponseListener(CategoryVideoFragment fragment){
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

                            // Example: if 5 entries arrive and the fourth has no video_title, 4
                            // items are added. The broken entry throws before add, so it never
                            // appears half-filled.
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
