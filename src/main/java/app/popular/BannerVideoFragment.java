/*
 * Shows one category's videos in a two-column grid with pull-to-refresh, a retry button and a
 * banner ad. onCreateView queues the first request, handing the fragment to its response and error
 * listener objects, then builds the grid, adapter and span rules and attaches the refresh, retry
 * and scroll listeners. Later reloads go through loadVideos, which empties the list and fetches
 * the same URL again while driving the swipe spinner rather than the progress bar. The helper
 * listener classes read and write the public fields directly, so those fields are the state shared
 * with them.
 */
package app.popular;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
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

import com.talrilix.likevideobuddystatus.Activity.FB_Google_Banner;
import com.talrilix.likevideobuddystatus.AndroidVideobuddyApp;
import com.talrilix.likevideobuddystatus.R;

import java.util.ArrayList;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerVideoFragment extends Fragment {
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    /**
     * Handed to the adapter in onCreateView; loadVideos empties it and its response appends each
     * parsed entry.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    /**
     * Cleared by BannerScrollListener once the last item is on screen; BannerRetryClickListener
     * sets it back to true after starting a reload.
     */
    public boolean canLoadMore = true;
    /**
     * Written by the scroll listener on each downward scroll: firstVisibleItem gets the attached
     * child count and visibleItemCount the first visible position.
     */
    public int visibleItemCount, firstVisibleItem, totalItemCount;
    public Button tryAgainButton;
    /**
     * Reset to 1 before a full load; loadVideos' response raises it by one, so a reload that lands
     * leaves it at 2.
     */
    public int page = 1;

    /**
     * Reloads from scratch: the list is cleared and the adapter told at once so the grid empties
     * while waiting, then the swipe spinner shows and a GET for the same URL as the first load is
     * queued. Either outcome stops the spinner; on error the list stays empty.
     */
    public void loadVideos() {
        videos.clear();
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);
        final String url = "http://media.example//api.php?cat_id=78";
        final Request<String> request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        try {
                            Log.e("dasd",response);
                            final JSONObject object = new JSONObject(response);
                            // The same ALL_IN_ONE_VIDEO shape that the first load reads.
                            final JSONArray array = object.getJSONArray("ALL_IN_ONE_VIDEO");
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    final JSONObject videoInfo = array
                                            .getJSONObject(i);
                                    final VideoItem item = new VideoItem();
                                    item.title = videoInfo
                                            .getString("video_title");
                                    item.thumbnailUrl = videoInfo
                                            .getString("video_thumbnail_s");
                                    item.videoUrl = videoInfo
                                            .getString("video_url");
                                    videos.add(item);
                                } catch (final JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after both try blocks, so page advances and the spinner stops
                        // even when the body is not valid JSON or lacks ALL_IN_ONE_VIDEO.
                        page++;
                        adapter.notifyDataSetChanged();
                        swipeRefresh.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                VolleyLog.d("error", "Error: " + error.getMessage());
                swipeRefresh.setRefreshing(false);
            }
        });

        // Zero retries with a backoff multiplier of 1: the request is tried once and any failure
        // goes straight to the error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(
                0, 0, 1.0F));

        // Volley delivers the reply on the main thread, so the listeners can touch the adapter and
        // views directly.
        AndroidVideobuddyApp.getInstance().addToRequestQueue(request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.androidr, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.disprogress);
        ProgressBar nextLoading = (ProgressBar) rootView.findViewById(R.id.next_loading);
        SharedPreferences settings = getActivity().getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Paging restarts each time the view is built.
        page = 1;
        // The progress bar covers this first load, while loadVideos uses the swipe spinner
        // instead.
        progressBar.setVisibility(View.VISIBLE);
        final String url = "http://media.example//api.php?cat_id=78";
        // Method 0 is Volley's GET. The request is queued before the grid and adapter exist; that
        // order holds because Volley posts the reply to the main thread, which cannot run it until
        // onCreateView has returned and the adapter is set.
        final Request<String> videoRequest = new StringRequest(
                0, url,
                new VideoResponseListener(BannerVideoFragment.this),
                new VideoErrorHandler(BannerVideoFragment.this));
        videoRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, 0, 1.0F));
        AndroidVideobuddyApp.getInstance().addToRequestQueue(videoRequest);
        tryAgainButton = (Button) rootView.findViewById(R.id.button_try_again);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_popular_fragment);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        // The pull spinner starts at 0 and comes to rest 200 pixels from the top.
        swipeRefresh.setProgressViewOffset(false, 0, 200);
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        adapter = new VideoListAdapter(videos, getActivity(),
                new VideoItemClickListener(BannerVideoFragment.this));
        // The grid's own size does not depend on its contents, so adapter changes need not
        // re-measure the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new VideoSpanLookup(BannerVideoFragment.this));
        LinearLayout fb_banner = (LinearLayout) rootView.findViewById(R.id.fb_banner);
        FB_Google_Banner.loadBannerAd(getActivity(),fb_banner);
        swipeRefresh.setOnRefreshListener(new VideoRefreshHandler(BannerVideoFragment.this));
        // A tap sets page to 1, calls loadVideos and re-enables canLoadMore.
        tryAgainButton.setOnClickListener(new BannerRetryClickListener(BannerVideoFragment.this));
        // Only clears canLoadMore when the end of the grid comes into view while scrolling down.
        recyclerView.addOnScrollListener(new BannerScrollListener(BannerVideoFragment.this));
        return rootView;
    }
}
