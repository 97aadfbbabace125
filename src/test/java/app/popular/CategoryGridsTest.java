/*
 * Robolectric tests of the main screen's category grids, driven through the Grids helpers: the
 * ad-row spans and ad fill, the reload and refresh paths of all twelve tags against a queue whose
 * answers the test sets, and the paging flags of tags 1 to 7. NativeAdBase.testFill is static, so
 * noFill resets it after every test.
 */
package app.popular;

import static app.popular.Grids.adapter;
import static app.popular.Grids.grid;
import static app.popular.Grids.madeUpAnswers;
import static app.popular.Grids.open;
import static app.popular.Grids.refresh;
import static app.popular.Grids.show;
import static app.popular.Grids.titles;
import static app.popular.Grids.videoTitles;
import static app.popular.Grids.videos;
import static app.popular.Grids.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.NativeAdBase;
import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.adapter.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridsTest {

    @After
    public void noFill() {
        NativeAdBase.testFill = false;
    }

    // Every fifth row of the All New Video grid is an ad row spanning both columns, hidden while no
    // ad fills and shown once one does.
    @Test
    public void everyFifthRowIsAnAdRowAcrossTheGrid() {
        AndroidVideobuddyMainActivity activity = open();
        Fragment fragment = show(activity, 0);
        RecyclerView grid = grid(fragment);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        for (int i = 0; i < adapter(fragment).getItemCount(); i++) {
            // Positions 0, 5, 10 and so on span both columns; all others take one.
            assertEquals(i % 5 == 0 ? 2 : 1, spans.getSpanSize(i));
        }
        View ad = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, ad.findViewById(R.id.ll_ads_main).getVisibility());
        // The ad row spans both columns, so it is about twice a video row's width; the delta of 2
        // px allows for rounding.
        assertEquals(grid.findViewHolderForAdapterPosition(1).itemView.getWidth() * 2, ad.getWidth(), 2);

        NativeAdBase.testFill = true;
        // Rebinding row 0 lets it request an ad again, now that fills succeed.
        adapter(fragment).notifyItemChanged(0);
        waitFor(() -> grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_ads_main).getVisibility() == View.VISIBLE);
        ViewGroup filled = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_layout);
        assertEquals(1, filled.getChildCount());
    }

    // Each category: a failed first load hides the progress, Try again reloads its own address
    // (in the first load's shape) and skips the malformed entry, a failed refresh stops the
    // spinner with the list cleared, and the grid scrolled before that failure comes binds no
    // stale row.
    @Test
    public void eachCategoryReloadsAndStopsOnFailure() throws Exception {
        AndroidVideobuddyMainActivity activity = open();
        // The queue is replaced only after the first tag's fragment has its view.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_content).getView() != null);
        madeUpAnswers();
        List<String> asked = new ArrayList<>();
        // 31 entries: 30 videos and one without video_url, which the grid is expected to skip.
        String answer = videos(30);
        for (int i = 0; i < 12; i++) {
            // Every request fails while the tag is shown, so its first load ends empty.
            Grids.answers = url -> null;
            Fragment fragment = show(activity, i);
            VideoListAdapter adapter = adapter(fragment);
            assertEquals(0, adapter.getItemCount());

            Grids.answers = url -> {
                asked.add(url);
                return answer;
            };
            fragment.getView().findViewById(R.id.button_try_again).performClick();
            SwipeRefreshLayout refresh = refresh(fragment);
            // Waiting for the spinner to stop means the retry's answer has been handled.
            waitFor(() -> !refresh.isRefreshing());
            assertEquals(videoTitles(30), titles(adapter.items));
            // Tag 0 asks for ?all_videos; the others ask for ?cat_id= plus their entry in
            // CATEGORIES.
            assertTrue(asked.get(asked.size() - 1).endsWith(Grids.CATEGORIES[i].equals("all") ? "?all_videos" : "?cat_id=" + Grids.CATEGORIES[i]));

            Grids.answers = url -> null;
            // The listener field is private, so it is read by reflection and called as a swipe
            // would call it.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
            assertTrue(refresh.isRefreshing());
            // Scrolling far down while the failing refresh is pending must not bind a row from the
            // list being cleared.
            grid(fragment).scrollBy(0, 100000);
            waitFor(() -> !refresh.isRefreshing());
            // The failed refresh leaves the list empty rather than keeping the 30 earlier videos.
            assertEquals(0, adapter.getItemCount());
        }
    }

    // Scrolling down near the end of a long grid clears the paging flag; a short scroll keeps it,
    // a refresh sets it again.
    @Test
    public void scrollingNearTheEndClearsThePagingFlag() throws Exception {
        AndroidVideobuddyMainActivity activity = open();
        madeUpAnswers();
        String answer = videos(30);
        // Every request succeeds with the same 30 videos for all seven tags.
        Grids.answers = url -> answer;
        // the tags whose grids page: their flag is canLoadMore or needsReload
        for (int i = 1; i <= 7; i++) {
            Fragment fragment = show(activity, i);
            // Tags 3 and 4 keep the flag in needsReload, the other five in canLoadMore.
            String flag = i == 3 || i == 4 ? "needsReload" : "canLoadMore";
            RecyclerView grid = grid(fragment);
            // 50 px is far from the end of 30 videos, so the flag stays set.
            grid.scrollBy(0, 50);
            assertTrue(ReflectionHelpers.getField(fragment, flag));
            grid.scrollBy(0, 100000);
            assertFalse(ReflectionHelpers.getField(fragment, flag));
            // Try again reloads and sets the flag back.
            fragment.getView().findViewById(R.id.button_try_again).performClick();
            assertTrue(ReflectionHelpers.getField(fragment, flag));
        }
    }
}
