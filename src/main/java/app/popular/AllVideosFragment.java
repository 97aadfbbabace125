/*
 * Shows the videos returned by the all_videos request in a two-column grid, with a
 * swipe-to-refresh spinner and a retry button. onCreateView inflates the layout and shows the
 * loading bar. It then queues a first request, answered by VideoResponseListener3 or
 * ProgressErrorListener, and wires up the grid, adapter, span lookup and banner. loadVideos is the
 * reload path: AllVideosRefreshListener and RetryClickListener each reset pageNumber to 1, call
 * it, and then set needsReload. Parsed items are kept in videos, which the adapter is built on and
 * is notified about after each change.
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

public class AllVideosFragment extends Fragment {

    public ProgressBar loadingBar;
    public RecyclerView recyclerView;


    public GridLayoutManager layoutManager;



    /**
     * Set to true by AllVideosRefreshListener and RetryClickListener right after they call
     * loadVideos.
     */
    public boolean needsReload;
    /**
     * Reset to 1 by the same two listeners; loadVideos in this class never advances it, so it
     * stays 1 after any reload.
     */
    public int pageNumber;

    /**
     * Only ever grows by appending parsed entries. loadVideos clears it before sending, so a
     * reload keeps no earlier entries.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoListAdapter adapter;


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

        // loadVideos never touches this bar; reloads show the swipe spinner instead.
        loadingBar.setVisibility(View.VISIBLE);
        StringRequest jsObjectRequest = new StringRequest(Request.Method.GET, "https://api.example//api.php?all_videos",
                new VideoResponseListener3(this),
                new ProgressErrorListener(this));
        // Zero initial timeout, zero retries and a backoff multiplier of 1, so a failed request
        // goes to the error listener once and is never resent.
        jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                1.0F));
        // Adding request to request queue

        AndroidVideobuddyApp.getInstance().addToRequestQueue(jsObjectRequest);


        retryButton = (Button) rootView.findViewById(R.id.button_try_again);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_popular_fragment);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        // Offsets are in pixels and not scaled, so the pulled spinner comes to rest 200 px below
        // the top edge.
        refreshLayout.setProgressViewOffset(false, 0, 200);

        // Two columns; how many columns a cell spans comes from PopularSpanSizeLookup2, set below.
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(),2,
                GridLayoutManager.VERTICAL, false);

        adapter = new VideoListAdapter(videos, getActivity(), new VideoItemClickListener2(AllVideosFragment.this));

        // Declares that changes to the adapter's contents don't change the RecyclerView's own
        // size, so notifyDataSetChanged needs no re-measure of the list view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        layoutManager.setSpanSizeLookup(new PopularSpanSizeLookup2(AllVideosFragment.this));

        LinearLayout fbBanner = (LinearLayout) rootView.findViewById(R.id.fb_banner);

        FB_Google_Banner.loadBannerAd(getActivity(), fbBanner);


        // A swipe and a retry tap both end in loadVideos through their listeners, which also reset
        // pageNumber and set needsReload.
        refreshLayout.setOnRefreshListener(new AllVideosRefreshListener(AllVideosFragment.this));

        retryButton.setOnClickListener(new RetryClickListener(AllVideosFragment.this));
        return rootView;
    }

    /**
     * Reloads from scratch: it empties the list and tells the adapter before sending, so the grid
     * is blank while the request is in flight. The refresh spinner is switched on here so that a
     * retry-button call shows it too; the success listener and the error listener both switch it
     * off.
     */
    public void loadVideos(){
        videos.clear();
        adapter.notifyDataSetChanged();

        refreshLayout.setRefreshing(true);

        StringRequest jsObjectRequest = new StringRequest(Request.Method.GET, "https://api.example//api.php?all_videos",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A body that isn't JSON, or that has no ALL_IN_ONE_VIDEO array, lands in
                        // the outer catch: nothing is added, but the adapter is still notified and
                        // the spinner stopped.
                        try {
                            Log.e("dasd", response);
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray transactionArray = jsonObject.getJSONArray("ALL_IN_ONE_VIDEO");
                            VideoItem item;
                            for (int i = 0; i < transactionArray.length(); i++) {

                                // Per-entry catch: an entry missing any of the three keys throws
                                // before add, so it is dropped whole and the loop goes on. For 3
                                // entries where the second lacks video_url, 2 items are added.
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

                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }
                },
                new Response.ErrorListener() {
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
