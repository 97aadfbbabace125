/*
 * Shows a two-column grid of videos fetched over HTTP for category 37 and lets the user pull to
 * refresh, tap retry, or scroll down. onCreateView inflates the layout and queues the first GET,
 * whose result goes to separate listener classes. It then builds the adapter over the shared items
 * list and attaches the span lookup, the banner ad, and the refresh, retry and scroll listeners.
 * Each of those listeners reads or writes this fragment's public fields directly. loadVideos is
 * the reload path: it empties the list, shows the swipe spinner, and refills the list from the
 * same endpoint.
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

public class VideoCategory37Fragment extends Fragment {
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public View rootView;
    /**
     * Written by the scroll listener only; it holds the first visible adapter position, not the
     * last.
     */
    public int lastVisibleItem;
    public int visibleItemCount;
    public int totalItemCount;
    /**
     * The adapter is built over this exact list instance, so every clear or add elsewhere must be
     * followed by notifyDataSetChanged for the grid to match.
     */
    public ArrayList<VideoItem> items = new ArrayList<>();
    /**
     * Goes up by one after each reload response is handled and is reset to 1 by onCreateView and
     * by retry; no request here sends it to the server.
     */
    public int page = 1;

    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;
    public Button retryButton;
    /**
     * Cleared by the scroll listener once the grid is scrolled to its end and set true again by
     * retry.
     */
    public boolean canLoadMore = true;
    public VideoListAdapter adapter;

    public VideoCategory37Fragment() {
    }


    /**
     * Dereferences adapter and refreshLayout, so it must only run after onCreateView has assigned
     * them; the refresh and retry listeners satisfy this by being attached there.
     */
    public void loadVideos() {
        // The adapter is notified straight after clearing so the grid does not keep showing
        // positions for items that no longer exist while the request is pending.
        items.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(true);
        Request<String> stringRequest = new StringRequest(Request.Method.GET, "http://media.example//api.php?cat_id=37",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // The body must be a JSON object holding an array under
                            // ALL_IN_ONE_VIDEO; if it is not JSON or the key is missing, the outer
                            // catch logs it and the list stays empty.
                            JSONArray jsonArray = jsonObj.getJSONArray("ALL_IN_ONE_VIDEO");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each entry has its own try, so an entry missing any of the three
                                // string keys is skipped while the rest are kept; for example,
                                // five entries with the third lacking video_url give four items.
                                try {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    VideoItem videoItem = new VideoItem();
                                    videoItem.title = jsonObject.getString("video_title");
                                    videoItem.thumbnailUrl = jsonObject.getString("video_thumbnail_s");
                                    videoItem.videoUrl = jsonObject.getString("video_url");

                                    items.add(videoItem);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after both catches, so the page still advances and the spinner
                        // still stops when parsing failed.
                        page = page + 1;
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("error", "Error: " + error);

                // On error the list stays empty from the clear above and page is left unchanged.
                refreshLayout.setRefreshing(false);
            }
        });
        // Zero retries with a backoff multiplier of 1, so a single failed attempt goes straight to
        // the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1));
        AndroidVideobuddyApp.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        rootView = inflater.inflate(R.layout.androidr, container, false);


        progressBar = (ProgressBar) rootView.findViewById(R.id.disprogress);
        ProgressBar secondprogressBar = (ProgressBar) rootView.findViewById(R.id.next_loading);
        SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        pref.edit();
        // Reset on every view creation because the fragment object can outlive its view and keep
        // an old page count.
        page = 1;
        progressBar.setVisibility(View.VISIBLE);
        // The first load uses its own listener classes instead of loadVideos, so it does not clear
        // the list or start the swipe spinner.
        Request<String> stringRequest = new StringRequest(Request.Method.GET, "http://media.example//api.php?cat_id=37",
                new SecondCategoryResponseListener(this), new ThirdCategoryErrorListener(this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1));
        AndroidVideobuddyApp.getInstance().addToRequestQueue(stringRequest);
        retryButton = (Button) rootView.findViewById(R.id.button_try_again);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_popular_fragment);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        // The swipe spinner starts at offset 0 and comes to rest 200 pixels down from the top.
        refreshLayout.setProgressViewOffset(false, 0, 200);

        // Two columns, vertical, not reversed.
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        // Passing the same items list means responses only need to add to it and notify the
        // adapter.
        adapter = new VideoListAdapter(items, getActivity(), new CategoryItemClickListener2(this));

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(layoutManager);
        // The lookup asks this fragment's adapter for view types, so it is set after adapter and
        // layoutManager are both assigned.
        layoutManager.setSpanSizeLookup(new CategoryGridSpanLookup2(this));

        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.fb_banner);
        FB_Google_Banner.loadBannerAd(getActivity(), adContainer);


        refreshLayout.setOnRefreshListener(new FourthCategoryRefreshListener(this));

        retryButton.setOnClickListener(new VideoCategory37RetryClickListener(this));
        // The scroll listener only reads the layout manager and updates the counters and
        // canLoadMore; it starts no requests.
        recyclerView.addOnScrollListener(new VideoCategory37ScrollListener(this));


        return rootView;
    }

}
