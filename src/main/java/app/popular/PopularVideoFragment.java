/*
 * Lists one category's videos in a two-column grid with pull-to-refresh and a retry button.
 * onCreateView shows the progress bar, queues the first GET with listener objects that receive the
 * fragment, then builds the layout manager, adapter and span rules and attaches the refresh, retry
 * and scroll listeners. loadVideos is the full reload path: it empties the list, shows the swipe
 * spinner and fetches the same URL again. The public fields let the separate listener classes
 * built with this fragment reach its state.
 */
package app.popular;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.talrilix.likevideobuddystatus.AndroidVideobuddyApp;
import com.talrilix.likevideobuddystatus.R;

import java.util.ArrayList;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularVideoFragment extends Fragment {

    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    /**
     * Handed to the adapter in onCreateView; loadVideos clears it and its response appends each
     * parsed entry.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;
    public boolean canLoadMore = true;
    public int visibleItemCount, firstVisibleItem, totalItemCount;
    public Button tryAgainButton;
    /**
     * Set to 1 before a load; loadVideos' response adds one after each reply, parsed or not, so a
     * reload that lands leaves it at 2.
     */
    public int page = 1;

    /**
     * Full reload: clearing the list and notifying the adapter first empties the grid while the
     * request is pending, then the swipe spinner shows and a GET for the same URL as the first
     * load is queued.
     */
    public void loadVideos() {
        videos.clear();
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);
        final String url = "http://media.example//api.php?cat_id=68";
        final Request<String> request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // A response whose top level cannot be parsed is printed. The lines
                        // after this try still advance page and stop the spinner.
                        try {
                            final JSONObject object = new JSONObject(response);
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
                                    // Reached only once all three fields were read, so an entry
                                    // missing any of them is skipped and the loop goes on; of
                                    // three entries where the second lacks video_title, the first
                                    // and third appear.
                                    videos.add(item);
                                } catch (final JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        }
                        page++;
                        adapter.notifyDataSetChanged();
                        swipeRefresh.setRefreshing(false);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                VolleyLog.d("error", "Error: " + error.getMessage());
                // The list was cleared before the request, so after a failed reload the grid stays
                // empty until another reload.
                swipeRefresh.setRefreshing(false);
            }
        });

        // Zero retries with a multiplier of 1: one attempt, and any failure goes straight to the
        // error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(
                0, 0, 1.0F));

        // Volley delivers the reply on the main thread, so the listeners can update the adapter
        // and spinner directly.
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
        progressBar.setVisibility(View.VISIBLE);
        final String url = "http://media.example//api.php?cat_id=68";
        // Method 0 is Volley's GET. Queuing before the adapter exists holds because Volley posts
        // the reply to the main thread, which cannot run it until onCreateView has returned and
        // the adapter is set.
        final Request<String> videoRequest = new StringRequest(
                0, url,
                new VideoCategoryResponseListener(PopularVideoFragment.this),
                new VideoErrorListener(PopularVideoFragment.this));
        videoRequest.setRetryPolicy(new DefaultRetryPolicy(
                0, 0,
                1.0F));
        AndroidVideobuddyApp.getInstance().addToRequestQueue(videoRequest);
        tryAgainButton = (Button) rootView.findViewById(R.id.button_try_again);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycle_view_popular_fragment);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refreshl_popular_fragment);
        // The pull spinner starts at 0 and comes to rest 200 pixels from the top.
        swipeRefresh.setProgressViewOffset(false, 0, 200);
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        adapter = new VideoListAdapter(videos, getActivity(),
                new FourthCategoryItemClickListener(PopularVideoFragment.this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new PopularVideoSpanLookup(PopularVideoFragment.this));

        swipeRefresh.setOnRefreshListener(new VideoRefreshListener(PopularVideoFragment.this));
        tryAgainButton.setOnClickListener(new VideoRetryClickListener(PopularVideoFragment.this));
        recyclerView.addOnScrollListener(new VideoScrollListener(PopularVideoFragment.this));
        return rootView;
    }

}
