/*
 * Shows a two-column grid of videos for category 72, with pull-to-refresh and a retry button but
 * no scroll listener. onCreateView inflates the layout, queues the first GET with separate
 * listener classes, then binds the adapter to the shared items list and attaches the span lookup,
 * banner, refresh and retry listeners. Both listeners call loadVideos, which clears the list,
 * shows the swipe spinner and refills it from the same endpoint. Unlike the other category
 * screens, page and canLoadMore have no initial values here and the reload path leaves page
 * unchanged.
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

public class VideoCategory72Fragment extends Fragment {
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public View rootView;
    /**
     * The adapter holds this same list instance, so changes here show only after
     * notifyDataSetChanged.
     */
    public ArrayList<VideoItem> items = new ArrayList<>();
    /**
     * Starts at the Java default of 0; only the refresh and retry listeners set it, to 1.
     */
    public int page;
    public ProgressBar progressBar;
    public Button retryButton;
    /**
     * Starts false by default and becomes true after a refresh or retry.
     */
    public boolean canLoadMore;
    public VideoListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public VideoCategory72Fragment() {
    }

    /**
     * Needs the adapter and refreshLayout that onCreateView assigns, so it must not run before the
     * view exists.
     */
    public void loadVideos() {
        // Emptied and announced at once so the grid shows no stale rows while the request is in
        // flight.
        items.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(true);
        Request<String> stringRequest = new StringRequest(Request.Method.GET, "http://media.example//api.php?cat_id=72",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // A body that is not JSON, or that has no ALL_IN_ONE_VIDEO array, is
                            // caught below and leaves the list empty.
                            JSONArray jsonArray = jsonObj.getJSONArray("ALL_IN_ONE_VIDEO");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // A per-entry catch drops only entries missing video_title,
                                // video_thumbnail_s or video_url and keeps every other entry.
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
                        // Runs even after a parse failure, so the spinner stops and the grid
                        // updates to whatever was added.
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("error", "Error: " + error);

                // After an error the list stays cleared, because the clear happened before the
                // request was sent.
                refreshLayout.setRefreshing(false);
            }
        });
        // No retries are made, so one failed attempt reaches the error listener straight away.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1));
        AndroidVideobuddyApp.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Not attached to the container because the fragment hands the view back to the framework.
        rootView = inflater.inflate(R.layout.androidr, container, false);


        progressBar = (ProgressBar) rootView.findViewById(R.id.disprogress);
        ProgressBar secondprogressBar = (ProgressBar) rootView.findViewById(R.id.next_loading);
        SharedPreferences pref = getActivity().getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        pref.edit();
        progressBar.setVisibility(View.VISIBLE);
        // The first fetch uses separate listener classes, so it neither clears the list nor uses
        // the swipe spinner.
        Request<String> stringRequest = new StringRequest(Request.Method.GET, "http://media.example//api.php?cat_id=72",
                new FifthCategoryResponseListener(this), new FifthCategoryErrorListener(this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1));
        AndroidVideobuddyApp.getInstance().addToRequestQueue(stringRequest);
        retryButton = (Button) rootView.findViewById(R.id.button_try_again);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_popular_fragment);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        // The pull spinner rests 200 pixels below the top of the layout.
        refreshLayout.setProgressViewOffset(false, 0, 200);

        // Two columns, vertical, not reversed.
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        // Built over the same items list that loadVideos fills, so no copying is needed between
        // them.
        adapter = new VideoListAdapter(items, getActivity(), new SecondCategoryItemClickListener(this));

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(layoutManager);
        // Needs both adapter and layoutManager already assigned, because the lookup reads them on
        // every layout pass.
        layoutManager.setSpanSizeLookup(new ThirdCategoryGridSpanLookup(this));

        LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.fb_banner);
        FB_Google_Banner.loadBannerAd(getActivity(), adContainer);


        // A pull-to-refresh runs the same reset as the retry button.
        refreshLayout.setOnRefreshListener(new VideoCategory72RefreshListener(this));

        retryButton.setOnClickListener(new VideoCategory72RetryClickListener(this));

        return rootView;
    }

}
