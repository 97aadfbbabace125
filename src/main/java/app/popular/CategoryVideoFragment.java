/*
 * Shows one category's video feed in a two-column grid with swipe-to-refresh, a retry button and a
 * banner ad. onCreateView shows the progress bar and queues the first feed request, then wires up
 * the RecyclerView, the adapter and the listener objects, each of which is given this fragment.
 * loadVideos is the full reload path: it empties videoList, turns on the refresh spinner and
 * refetches the same feed, parsing the JSON into VideoItems inline.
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

public class CategoryVideoFragment extends Fragment {

    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public VideoListAdapter videoAdapter;
    /**
     * Handed to the adapter in onCreateView. loadVideos clears and refills this same instance,
     * then notifies the adapter.
     */
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout2;
    public Button retryButton2;
    public ProgressBar loadingProgressBar;
    public int pageNumber;
    public boolean loadMoreEnabled;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // SecondCategoryVideoFragment inflates this same layout and finds the same view ids; only
        // the feed category and the listener classes differ.
        rootView = inflater.inflate(R.layout.androidr, container, false);

       loadingProgressBar = rootView.findViewById(R.id.disprogress);
        ProgressBar mainProgressBar = rootView.findViewById(R.id.next_loading);
        SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Shown for the first load only. loadVideos never touches this bar and shows progress
        // through the swipe spinner instead.
        loadingProgressBar.setVisibility(View.VISIBLE);

        // The first fetch uses the RecentVideos listener classes, not the inline callbacks in
        // loadVideos, and it is queued before the adapter below is created.
        Request<String> stringRequest = new StringRequest(Request.Method.GET, "http://api.example//api.php?cat_id=70", new RecentVideosResponseListener(this), new RecentVideosErrorListener(this));
        // Zero retries: DefaultRetryPolicy gives up after the first failure, so the error listener
        // runs once per request.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,0, 1.0f));
        AndroidVideobuddyApp.getInstance().addToRequestQueue(stringRequest);


        retryButton2 = rootView.findViewById(R.id.button_try_again);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_popular_fragment);
        swipeRefreshLayout2 = rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        // With scaling off, the spinner starts at 0 px and settles 200 px below the layout's top
        // edge.
        swipeRefreshLayout2.setProgressViewOffset(false,0,200);

        // Two columns, vertical scrolling, not reversed; each item's width comes from the span
        // lookup attached below.
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(),2, RecyclerView.VERTICAL,false);

        videoAdapter = new VideoListAdapter(videoList, getActivity(),new VideoItemClickListener3(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new VideoSpanSizeLookup(this));
        LinearLayout fb_banner_container = (LinearLayout) rootView.findViewById(R.id.fb_banner);
        FB_Google_Banner.loadBannerAd(getActivity(), fb_banner_container);

        swipeRefreshLayout2.setOnRefreshListener(new RecentVideosRefreshListener(this));
        retryButton2.setOnClickListener(new RecentVideosRetryListener(this));
        return rootView;
    }

    /**
     * Reloads the feed from scratch. onCreateView must have run first, because this uses
     * videoAdapter and swipeRefreshLayout2 directly. pageNumber is neither read nor changed here.
     */
    public void loadVideos(){
        videoList.clear();
        // Notifying right after the clear keeps RecyclerView from laying out positions that the
        // emptied list no longer has while the request is in flight.
        videoAdapter.notifyDataSetChanged();
        swipeRefreshLayout2.setRefreshing(true);
        Request<String> stringRequest = new StringRequest(Request.Method.GET, "http://api.example//api.php?cat_id=70", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // If the body does not parse or has no ALL_IN_ONE_VIDEO array, the error is
                // printed. The list stays empty, but the adapter is still called and refreshing
                // still stops.
                try {
                    Log.e("dasd", response);
                    JSONObject videos = new JSONObject(response);
                    JSONArray Allvideos = videos.getJSONArray("ALL_IN_ONE_VIDEO");
                    // Entries are read in array order. One missing any of the three strings throws
                    // before the add and is skipped, so 3 entries where the second lacks video_url
                    // give 2 items.
                    for (int i = 0; i < Allvideos.length(); i++) {
                        try {
                            JSONObject video = Allvideos.getJSONObject(i);
                            VideoItem movie = new VideoItem();
                            movie.title = (video.getString("video_title"));
                            movie.thumbnailUrl = (video.getString("video_thumbnail_s"));
                            movie.videoUrl = (video.getString("video_url"));

                            videoList.add(movie);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                videoAdapter.notifyDataSetChanged();
                swipeRefreshLayout2.setRefreshing(false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The list stays empty from the clear at the start of loadVideos. Only the spinner
                // is stopped, and no retry is made.
                VolleyLog.d("error", "Error: " + error.getMessage());
                swipeRefreshLayout2.setRefreshing(false);
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,0, 1.0f));
        AndroidVideobuddyApp.getInstance().addToRequestQueue(stringRequest);

    }


}
