/*
 * Fragment that shows a two-column grid of videos fetched over HTTP with Volley. onCreateView
 * inflates the layout and sends a first GET handled by separate listener classes. It then wires
 * the adapter, span lookup, banner ad, swipe refresh and retry button. loadVideos clears the
 * videos list, refills it from the reply's ALL_IN_ONE_VIDEO array and notifies the adapter. Both
 * requests use a retry policy with initial timeout 0 and no retries.
 */
package app.popular;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import com.talrilix.likevideobuddystatus.Activity.FB_Google_Banner;
import com.talrilix.likevideobuddystatus.AndroidVideobuddyApp;
import com.talrilix.likevideobuddystatus.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularFragment extends Fragment {
    /**
     * The list handed to the adapter; loadVideos clears it and appends to it, so the adapter must
     * be notified after each change.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * page and canLoadMore are written by PopularRetryClickListener; loadVideos itself reads
     * neither.
     */
    public boolean canLoadMore;
    public View rootView;
    public GridLayoutManager layoutManager;
    public int page;
    public ProgressBar progressBar;
    public VideoListAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton;

    /**
     * Clears the grid and starts the refresh spinner before sending. The success path and the
     * error path both stop the spinner again.
     */
    public void loadVideos() {
        videos.clear();
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);

        // Request a string response from the provided URL.
        String URL = "http://api.example//api.php?cat_id=66";
        Request<String> jsonObjectRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject json1 = null;
                        try {
                            json1 = new JSONObject(response);
                            // Each entry needs video_title, video_thumbnail_s and video_url; an
                            // entry missing one is dropped by the inner catch, and later entries
                            // are still added.
                            JSONArray jsonArray1 = json1.getJSONArray("ALL_IN_ONE_VIDEO");
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = jsonArray1.getJSONObject(i);
                                    VideoItem oItems = new VideoItem();
                                    oItems.title = jsonObject.getString("video_title");
                                    oItems.thumbnailUrl = jsonObject.getString("video_thumbnail_s");
                                    oItems.videoUrl = jsonObject.getString("video_url");
                                    videos.add(oItems);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            // a malformed response leaves the list as it is
                            e.printStackTrace();
                        }

                        // Reached after every parse outcome, so each reply stops the spinner.
                        adapter.notifyDataSetChanged();
                        swipeRefresh.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the list stays empty, since it was cleared before sending.
                        VolleyLog.d("error", "Error: " + error.getMessage());

                        swipeRefresh.setRefreshing(false);
                    }
                });
        // Initial timeout 0 ms, 0 retries and a backoff multiplier of 1.0, so a failure reaches
        // the error listener without a retry.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0F));
        // Add the request to the RequestQueue.
        AndroidVideobuddyApp.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.androidr, container, false);
        progressBar = rootView.findViewById(R.id.disprogress);
        ProgressBar progressBarN = rootView.findViewById(R.id.next_loading);
        SharedPreferences status_app = getActivity().getApplicationContext().
                getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = status_app.edit();

        // Shown before the first request; this method never hides it again.
        progressBar.setVisibility(View.VISIBLE);

        // Request to get json from server we are passing URL of our page in parameter
        String URL = "http://api.example//api.php?cat_id=66";
        // The first load goes through CategoryResponseListener2 and CategoryErrorListener2 rather
        // than loadVideos, so the list is not cleared first.
        Request<String> jsonObjectRequest = new StringRequest(Request.Method.GET, URL,
                new CategoryResponseListener2(this), new CategoryErrorListener2(this)
        );
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                0,
                1.0F));
        // Add the request to the RequestQueue.
        AndroidVideobuddyApp.getInstance().addToRequestQueue(jsonObjectRequest);

        retryButton = rootView.findViewById(R.id.button_try_again);
        recyclerView = rootView.findViewById(R.id.recycle_view_popular_fragment);
        swipeRefresh = rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        // The refresh spinner's start and end positions are 0 and 200 pixels.
        swipeRefresh.setProgressViewOffset(false, 0, 200);
        // Two spans per row; the lookup set below decides how many spans each position takes.
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2, RecyclerView.VERTICAL, false);
        adapter = new VideoListAdapter(videos, getActivity(), new PopularItemClickListener(this));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relaying out itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSpanSizeLookup(new PopularSpanSizeLookup(this));

        LinearLayout fb_banner_ad = rootView.findViewById(R.id.fb_banner);
        FB_Google_Banner.loadBannerAd(getActivity(), fb_banner_ad);

        // Pull to refresh goes to CategoryRefreshListener2; the retry button resets page to 1,
        // reloads and sets canLoadMore.
        swipeRefresh.setOnRefreshListener(new CategoryRefreshListener2(this));

        retryButton.setOnClickListener(new PopularRetryClickListener(this));

        return rootView;

    }
}
