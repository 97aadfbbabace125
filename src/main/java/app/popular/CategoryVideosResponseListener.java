/*
 * Handles the first cat_id=79 response for CategoryVideosFragment79. It parses the
 * ALL_IN_ONE_VIDEO array into VideoItems and appends them to the fragment's videos without
 * clearing it, then advances pageNumber, notifies the adapter and hides loadingBar. Those last
 * three steps run whether or not parsing succeeded, so a bad body still ends the loading state.
 */
package app.popular;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.VideoItem;

public class CategoryVideosResponseListener implements Response.Listener<String> {

    public final CategoryVideosFragment79 fragment;

    public CategoryVideosResponseListener(CategoryVideosFragment79 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onResponse(String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray transactionArray = jsonObject.getJSONArray("ALL_IN_ONE_VIDEO");
                        VideoItem item;
                        for (int i = 0; i < transactionArray.length(); i++) {

                            // An entry missing video_title, video_thumbnail_s or video_url throws
                            // before add and is skipped; later entries are still read.
                            try {
                                JSONObject trans = transactionArray.getJSONObject(i);

                                item = new VideoItem();
                                item.title = trans.getString("video_title");
                                item.thumbnailUrl = trans.getString("video_thumbnail_s");
                                item.videoUrl = trans.getString("video_url");

                                fragment.videos.add(item);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // After the first load it goes from 1 to 2, even when the array was empty.
                    fragment.pageNumber++;
                    fragment.adapter.notifyDataSetChanged();
                    fragment.loadingBar.setVisibility(View.GONE);
                }
    }
