/*
 * Helpers for the Robolectric grid tests. open builds the main screen, show taps a tag and waits
 * for its fragment's progress to hide, and grid, adapter and refresh find that fragment's views.
 * madeUpAnswers swaps the app's Volley queue for one that answers from the static answers
 * function, which tests set before each step, and videos builds such an answer; served reads the
 * titles in the bundled videos.json.
 */
package app.popular;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.talrilix.likevideobuddystatus.AndroidVideobuddyApp;
import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyMainActivity;

import example.api.VideoApiServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** What the grid tests share: the main screen, its tags, waiting on answers, the stand-in's data. */
public class Grids {

    /** The category each tag's fragment asks for, in tag order ("all" is all_videos). */
    public static final String[] CATEGORIES = {"all", "68", "7", "48", "79", "23", "37", "78", "64", "66", "70", "72"};

    /**
     * setup runs create, start and resume and makes the activity visible, so its views can be laid
     * out.
     */
    public static AndroidVideobuddyMainActivity open() {
        return Robolectric.buildActivity(AndroidVideobuddyMainActivity.class).setup().get();
    }

    /** Runs the main looper, the clock advancing, until done holds (at most 10 s). */
    public static void waitFor(BooleanSupplier done) {
        // The deadline is wall-clock time, separate from the looper clock that idleFor advances.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Moves the main looper's clock 50 ms and runs what is due, so delayed posts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives Volley's own threads, which the looper clock doesn't drive,
                // time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The tag view at a position, scrolled into the horizontal list. */
    public static View tag(AndroidVideobuddyMainActivity activity, int position) {
        activity.tagsRecyclerView.scrollToPosition(position);
        // The tag's view exists only once the scroll has been laid out.
        waitFor(() -> activity.layoutManager.findViewByPosition(position) != null);
        return activity.layoutManager.findViewByPosition(position);
    }

    /** Taps a tag and waits for its fragment's first answer. */
    public static Fragment show(AndroidVideobuddyMainActivity activity, int position) {
        tag(activity, position).performClick();
        // Runs the fragment change the tap posted, so findFragmentById returns the new fragment.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // The progress hides once the first answer is handled, whether it succeeded or failed.
        waitFor(() -> fragment.getView().findViewById(R.id.disprogress).getVisibility() == View.GONE);
        return fragment;
    }

    public static RecyclerView grid(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycle_view_popular_fragment);
    }

    public static VideoListAdapter adapter(Fragment fragment) {
        return (VideoListAdapter) grid(fragment).getAdapter();
    }

    public static SwipeRefreshLayout refresh(Fragment fragment) {
        return fragment.getView().findViewById(R.id.swipe_refreshl_popular_fragment);
    }

    public static List<String> titles(List<VideoItem> videos) {
        List<String> titles = new ArrayList<>();
        for (VideoItem video : videos) {
            titles.add(video.title);
        }
        return titles;
    }

    /** The titles the stand-in serves for a category, in its order. */
    public static List<String> served(String category) throws Exception {
        JSONObject data;
        try (InputStream in = VideoApiServer.class.getResourceAsStream("videos.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // transferTo needs Java 9 or later.
            in.transferTo(out);
            data = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
        }
        List<String> titles = new ArrayList<>();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray videos = data.getJSONArray(key);
            // "all" collects every category's array; any other value collects only the array under
            // that key.
            if (category.equals("all") || category.equals(key)) {
                for (int i = 0; i < videos.length(); i++) {
                    titles.add(videos.getJSONObject(i).getString("video_title"));
                }
            }
        }
        return titles;
    }

    /** What the made-up queue answers to a URL; null fails the request. */
    public static volatile Function<String, String> answers;

    /** Puts a queue into the app that answers from {@link #answers} instead of the stand-in. */
    public static void madeUpAnswers() {
        // NoCache sends every request through this lambda; a null answer throws NoConnectionError,
        // which Volley delivers as the request's error.
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            String answer = answers.apply(request.getUrl());
            if (answer == null) {
                throw new NoConnectionError();
            }
            // This constructor gives status 200 with no headers.
            return new NetworkResponse(answer.getBytes(StandardCharsets.UTF_8));
        });
        // start launches the dispatcher threads; without it no request would run.
        queue.start();
        // Only requests added after this go through the made-up answers.
        AndroidVideobuddyApp.getInstance().requestQueue = queue;
    }

    /** An answer of n videos "Video 0"... and one entry without its video, as ALL_IN_ONE_VIDEO. */
    public static String videos(int n) throws Exception {
        JSONArray all = new JSONArray();
        // i runs through n: entry n gets a null url, and put with null leaves the key out, so that
        // entry has no video_url.
        for (int i = 0; i <= n; i++) {
            String url = i < n ? "http://media.example/files/video1.mp4" : null;
            all.put(new JSONObject().put("video_title", "Video " + i)
                    .put("video_thumbnail_s", "http://media.example/files/thumb1.png").put("video_url", url));
        }
        return new JSONObject().put("ALL_IN_ONE_VIDEO", all).toString();
    }

    /**
     * Only entries 0 to n-1, the ones with a video, matching what videos(n) should show.
     */
    public static List<String> videoTitles(int n) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            titles.add("Video " + i);
        }
        return titles;
    }
}
