/*
 * Shows the videos returned by the cat_id=79 request in a two-column grid, with swipe refresh, a
 * retry button and a scroll listener. onCreateView resets pageNumber, shows loadingBar, and queues
 * a first request whose success goes to CategoryVideosResponseListener; that listener appends
 * items, advances pageNumber and hides the bar. It then builds the grid, where
 * CategoryGridSpanLookup takes cell widths from the adapter's view types, and hands this fragment
 * to every listener it registers. loadVideos is the reload path: it clears the list and drives the
 * swipe spinner rather than loadingBar.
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

public class CategoryVideosFragment79 extends Fragment {

    public ProgressBar loadingBar;
    public RecyclerView recyclerView;


    /**
     * Read by CategoryGridSpanLookup for the full-row span, so it must be assigned before the
     * grid's first layout.
     */
    public GridLayoutManager layoutManager;


    public boolean needsReload = true;

    /**
     * Starts at 1 and is reset to 1 in onCreateView. Every successful response, first load or
     * reload, adds one: after the first load it is 2.
     */
    public int pageNumber = 1;

    /**
     * Appended to by CategoryVideosResponseListener and by the handler in loadVideos; only
     * loadVideos clears it. CategoryItemClickListener sends it whole to the watch screen.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * Read by CategoryVideosResponseListener and CategoryGridSpanLookup. It is assigned only after
     * the first request is queued, so it must be in place before that request's response is
     * handled.
     */
    public VideoListAdapter adapter;


    public int pendingCount;
    public int offset;

    public int unusedIndex;


    public View rootView;
    public Button retryButton;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.androidr,container,false);

        loadingBar = (ProgressBar)rootView.findViewById(R.id.disprogress);
        ProgressBar fba = (ProgressBar) rootView.findViewById(R.id.next_loading);
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Forced back to 1 each time the view is created, because the fragment's fields can
        // outlive its view.
        pageNumber = 1;

        // Hidden again by CategoryVideosResponseListener once the first response is parsed;
        // loadVideos never touches it.
        loadingBar.setVisibility(View.VISIBLE);
        StringRequest jsObjectRequest = new StringRequest(Request.Method.GET, "https://api.example//api.php?cat_id=79",
                new CategoryVideosResponseListener(this),
                new CategoryErrorListener(this));
        // Zero initial timeout, zero retries and a backoff of 1, so a failure is reported once and
        // never resent.
        jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                1.0F));
        AndroidVideobuddyApp.getInstance().addToRequestQueue(jsObjectRequest);

        retryButton = (Button) rootView.findViewById(R.id.button_try_again);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_popular_fragment);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        refreshLayout.setProgressViewOffset(false, 0, 200);

        // Two columns. With CategoryGridSpanLookup, a type 1 cell spans getSpanCount() = 2, the
        // whole row, and a type 2 cell takes 1, so two type 2 cells share a row.
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(),2,
                GridLayoutManager.VERTICAL, false);

        adapter = new VideoListAdapter(videos, getActivity(), new CategoryItemClickListener(CategoryVideosFragment79.this));

        // The RecyclerView's size does not follow adapter contents, so notifyDataSetChanged needs
        // no re-measure of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSpanSizeLookup(new CategoryGridSpanLookup(CategoryVideosFragment79.this));

        LinearLayout fbBanner = (LinearLayout) rootView.findViewById(R.id.fb_banner);

        FB_Google_Banner.loadBannerAd(getActivity(), fbBanner);

        refreshLayout.setOnRefreshListener(new CategoryRefreshListener(CategoryVideosFragment79.this));

        retryButton.setOnClickListener(new SecondCategoryRetryListener(CategoryVideosFragment79.this));



        recyclerView.addOnScrollListener(new ThirdCategoryScrollListener(CategoryVideosFragment79.this));
        return rootView;
    }



    /**
     * Reloads from scratch: it empties the list and notifies the adapter before sending, so no old
     * item survives a reload. The swipe spinner is turned on here so that a retry tap shows it
     * too; both listeners below turn it off.
     */
    public void loadVideos(){
        videos.clear();
        adapter.notifyDataSetChanged();

        refreshLayout.setRefreshing(true);

        StringRequest jsObjectRequest = new StringRequest(Request.Method.GET, "https://api.example//api.php?cat_id=79",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A body that isn't JSON, or that has no ALL_IN_ONE_VIDEO array, skips the
                        // loop, but the steps after the try still run.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray transactionArray = jsonObject.getJSONArray("ALL_IN_ONE_VIDEO");
                            VideoItem item;
                            for (int i = 0; i < transactionArray.length(); i++) {

                                // An entry missing any of the three keys throws before add, so it
                                // is skipped whole while the loop goes on.
                                try {
                                    JSONObject trans = transactionArray.getJSONObject(i);

                                    item = new VideoItem();
                                    item.title = trans.getString("video_title");
                                    item.thumbnailUrl = trans.getString("video_thumbnail_s");
                                    item.videoUrl = trans.getString("video_url");

                                    videos.add(item);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Advanced even when nothing was parsed, so it counts responses: a reload
                        // begun at 1 ends at 2 whatever the array held.
                        pageNumber++;
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError err) {
                        // A failure only stops the spinner; pageNumber stays put and the cleared
                        // list stays empty.
                        VolleyLog.d("error", "Error: " + err.getMessage());
                        refreshLayout.setRefreshing(false);
                    }
                });

        // Sets the retry policy for this request

        jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                1.0F));

        // Adding the request to the queue

        AndroidVideobuddyApp.getInstance().addToRequestQueue(jsObjectRequest);
    }
}
