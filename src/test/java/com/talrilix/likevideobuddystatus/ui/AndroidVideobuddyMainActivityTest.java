/*
 * Covers the main video screen through helpers in Grids: open, tag, show, served, adapter, grid
 * and titles reach the activity, a tag's view, the fragment shown for it, the titles served for a
 * category id and that fragment's list. The first test walks every tag and compares each
 * fragment's adapter with the served titles. The second answers the system's permission request
 * intent directly and checks each time whether the activity asks again.
 */
package com.talrilix.likevideobuddystatus.ui;

import static app.popular.Grids.CATEGORIES;
import static app.popular.Grids.adapter;
import static app.popular.Grids.grid;
import static app.popular.Grids.open;
import static app.popular.Grids.served;
import static app.popular.Grids.show;
import static app.popular.Grids.tag;
import static app.popular.Grids.titles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.VideoListAdapter;
import app.model.VideoItem;
import app.popular.AllVideosFragment;
import app.popular.BannerVideoFragment;
import app.popular.CategoryVideoFragment;
import app.popular.CategoryVideosFragment48;
import app.popular.CategoryVideosFragment79;
import app.popular.PopularFragment;
import app.popular.PopularVideoFragment;
import app.popular.SecondCategoryVideoFragment;
import app.popular.VideoCategory37Fragment;
import app.popular.VideoCategory72Fragment;
import app.popular.VideoCategory7Fragment;
import app.popular.VideoListFragment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideobuddyMainActivityTest {

    /**
     * Expected fragment class for each tag position; the loop indexes this array and CATEGORIES
     * with the same i, so the two must stay in the same order as the tags.
     */
    private static final Class<?>[] FRAGMENTS = {AllVideosFragment.class, PopularVideoFragment.class,
            VideoCategory7Fragment.class, CategoryVideosFragment48.class, CategoryVideosFragment79.class,
            VideoListFragment.class, VideoCategory37Fragment.class, BannerVideoFragment.class,
            SecondCategoryVideoFragment.class, PopularFragment.class, CategoryVideoFragment.class,
            VideoCategory72Fragment.class};

    // Each tag, tapped in the horizontal list, shows its category's fragment with the stand-in's
    // videos; a tapped row opens the watch screen at it with the whole list.
    @Test
    public void eachTagShowsItsCategoryGrid() throws Exception {
        AndroidVideobuddyMainActivity activity = open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getTitle(), toolbar.getTitle());
        assertEquals(RecyclerView.HORIZONTAL, activity.layoutManager.getOrientation());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof AllVideosFragment);
        // Twelve passes, one per FRAGMENTS entry; each tag's number view shows its position
        // counted from 1.
        for (int i = 0; i < 12; i++) {
            View tag = tag(activity, i);
            assertEquals(activity.tagNames[i], ((TextView) tag.findViewById(R.id.text_view_item_tag)).getText().toString());
            assertEquals(String.valueOf(i + 1), ((TextView) tag.findViewById(R.id.text_view_item_number)).getText().toString());
            Fragment fragment = show(activity, i);
            assertSame(FRAGMENTS[i], fragment.getClass());
            // The adapter must list exactly these titles, in the order they are served.
            List<String> expected = served(CATEGORIES[i]);
            VideoListAdapter adapter = adapter(fragment);
            assertEquals(expected, titles(adapter.items));
            // Position 0 takes two spans and position 1 takes one, so the first video fills a
            // wider leading cell.
            GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid(fragment).getLayoutManager()).getSpanSizeLookup();
            assertEquals(2, spans.getSpanSize(0));
            assertEquals(1, spans.getSpanSize(1));
            // findViewHolderForAdapterPosition returns null for rows that have not been laid out,
            // so row 1 must already be on screen when show returns.
            View row = grid(fragment).findViewHolderForAdapterPosition(1).itemView;
            assertEquals(expected.get(1), ((TextView) row.findViewById(R.id.text_view_item_video_title)).getText().toString());
            row.performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the start from
            // its own row.
            Intent watch = shadowOf(activity).getNextStartedActivity();
            assertEquals(AndroidVideobuddyWatchVideos_F.class.getName(), watch.getComponent().getClassName());
            // The whole list goes in as a serializable extra, with the tapped position alongside
            // it.
            assertEquals(expected, titles((List<VideoItem>) watch.getSerializableExtra("arraylist")));
            assertEquals(1, watch.getIntExtra("position", -1));
        }
    }

    // Storage permission is asked at start and again after a denial, not after a grant, nor once
    // the user chose "don't ask again"; Back leaves.
    @Test
    public void asksForStorageUntilGrantedAndBackLeaves() {
        AndroidVideobuddyMainActivity activity = open();
        // A request made during setup must already be pending, with request code 2.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        // While the rationale is reported, a denial must lead to another request and a later grant
        // to none.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        assertTrue(answer(activity, PackageManager.PERMISSION_DENIED));
        assertFalse(answer(activity, PackageManager.PERMISSION_GRANTED));

        activity = open();
        // Rationale reported false after a denial is how the platform signals "don't ask again",
        // so the activity must stop asking.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], false);
        assertFalse(answer(activity, PackageManager.PERMISSION_DENIED));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * The only permission the screen requests; answer checks that the request names exactly this
     * array.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    // Answers the pending storage request the way the system does; true when it is asked again.
    private static boolean answer(AndroidVideobuddyMainActivity activity, int result) {
        // The platform sends requestPermissions as an activity started for result carrying the
        // names; taking it here removes it, so the later peek sees only a new request.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(STORAGE, asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // receiveResult routes the result back through the activity as the platform would, which
        // delivers it to the permission result callback with one result per name.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        // peek leaves the intent in place; non-null means the activity asked again while handling
        // the answer.
        return shadowOf(activity).peekNextStartedActivityForResult() != null;
    }
}
