/*
 * Shows the videos returned by the cat_id=48 request in a two-column grid, with swipe refresh, a
 * retry button and a scroll listener. onCreateView sets pageNumber to 1, shows the loading bar,
 * and queues a first request answered by BannerResponseListener or RecyclerErrorListener. It then
 * builds the grid and registers PopularRefreshListener, RetryClickListener3 and
 * ScrollPagingListener, each given this fragment. loadVideos reloads the list from scratch, and
 * its success handler advances pageNumber once per response.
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

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import com.talrilix.likevideobuddystatus.Activity.FB_Google_Banner;
import com.talrilix.likevideobuddystatus.AndroidVideobuddyApp;
import com.talrilix.likevideobuddystatus.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryVideosFragment48 extends Fragment {

    public boolean needsReload = true;

    /**
     * Starts at 1 and is reset to 1 in onCreateView. Each successful loadVideos response adds one,
     * so a reload started from 1 ends with it at 2.
     */
    public int pageNumber = 1;

    public int pendingCount;
    public int offset;
    public int unusedIndex;

    public RecyclerView recyclerView;

    public View rootView;

    public ArrayList<VideoItem> videos = new ArrayList<>();

    public VideoListAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    public ProgressBar loadingBar;


    public GridLayoutManager layoutManager;

    public Button retryButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.androidr,container,false);

        loadingBar = (ProgressBar)rootView.findViewById(R.id.disprogress);
        ProgressBar fba = (ProgressBar) rootView.findViewById(R.id.next_loading);
        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Forced back to 1 whenever the view is created again, because a fragment instance and its
        // fields can outlive its view.
        pageNumber = 1;

        // loadVideos never hides or shows this bar; reloads use the swipe spinner.
        loadingBar.setVisibility(View.VISIBLE);
        StringRequest jsObjectRequest = new StringRequest(Request.Method.GET, "https://api.example//api.php?cat_id=48",
                new BannerResponseListener(this),
                new RecyclerErrorListener(this));
        // Zero initial timeout, zero retries and a backoff of 1, so a failed request is reported
        // once to the error listener and never resent.
        jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                1.0F));
        // Adding request to request queue

        AndroidVideobuddyApp.getInstance().addToRequestQueue(jsObjectRequest);


        retryButton = (Button) rootView.findViewById(R.id.button_try_again);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_popular_fragment);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        // Offsets are unscaled pixels: the pulled spinner rests 200 px below the top.
        refreshLayout.setProgressViewOffset(false, 0, 200);

        // Two columns; each cell's span comes from BannerSpanSizeLookup, set below.
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(),2,
                GridLayoutManager.VERTICAL, false);

        adapter = new VideoListAdapter(videos, getActivity(), new BannerItemClickListener(CategoryVideosFragment48.this));

        // Tells the RecyclerView its size doesn't depend on adapter contents, so data changes
        // don't force a re-measure of the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSpanSizeLookup(new BannerSpanSizeLookup(CategoryVideosFragment48.this));

        LinearLayout fbBanner = (LinearLayout) rootView.findViewById(R.id.fb_banner);

        FB_Google_Banner.loadBannerAd(getActivity(), fbBanner);


        refreshLayout.setOnRefreshListener(new PopularRefreshListener(CategoryVideosFragment48.this));

        retryButton.setOnClickListener(new RetryClickListener3(CategoryVideosFragment48.this));

        recyclerView.addOnScrollListener(new ScrollPagingListener(CategoryVideosFragment48.this));
        return rootView;
    }

    /**
     * Reloads from scratch: it clears the list and notifies the adapter before sending, so stale
     * items vanish at once and the grid stays blank until the response arrives. The swipe spinner
     * is turned on here so that a retry tap shows it too; both listeners turn it off.
     */
    public void loadVideos(){
        videos.clear();
        adapter.notifyDataSetChanged();

        refreshLayout.setRefreshing(true);

        StringRequest jsObjectRequest = new StringRequest(Request.Method.GET, "https://api.example//api.php?cat_id=48",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A body that isn't JSON, or that lacks ALL_IN_ONE_VIDEO, is caught as a
                        // whole: nothing is added, but the steps after the try still run.
                        try {
                            Log.e("dasd", response);
                            JSONObject jsonObject = new JSONObject(response);
                            // The same ALL_IN_ONE_VIDEO shape that the first load parses.
                            JSONArray transactionArray = jsonObject.getJSONArray("ALL_IN_ONE_VIDEO");
                            VideoItem item;
                            for (int i = 0; i < transactionArray.length(); i++) {

                                // An entry missing any of the three keys throws before add and is
                                // skipped, so no half-filled item gets in. With 4 entries and one
                                // broken, 3 are added.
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

                        // Runs even when parsing failed or added nothing, so pageNumber counts
                        // responses rather than pages with content: an empty array still moves it
                        // from 1 to 2.
                        pageNumber++;
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }
                },
                new Response.ErrorListener() {
                    // A failure leaves pageNumber unchanged and only stops the spinner. Because
                    // the list was cleared before sending, the grid stays empty until the next
                    // attempt.
                    @Override
                    public void onErrorResponse(VolleyError err) {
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
