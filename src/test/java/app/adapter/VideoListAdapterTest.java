/*
 * Robolectric tests of VideoListAdapter's row buttons on the main screen's first tag grid, reached
 * through the Grids helpers. The shadow's download ids count from 0 in enqueue order across row
 * taps and direct startDownload calls, which is how each test names the download it completes.
 * registrations counts how often a receiver is registered for download completion and is shared
 * with DownloadAdapterTest.
 */
package app.adapter;

import static app.popular.Grids.adapter;
import static app.popular.Grids.grid;
import static app.popular.Grids.open;
import static app.popular.Grids.show;
import static app.popular.Grids.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyMainActivity;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyWatchVideos_F;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import app.model.VideoItem;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyStorageDownloadRequest.class)
public class VideoListAdapterTest {

    // A grid row shows its thumbnail; the card opens the watch screen at it; download enqueues the video under its
    // title; share registers the completion receiver, whose broadcast opens the chooser and toasts.
    @Test
    public void rowButtonsWatchDownloadAndShare() {
        AndroidVideobuddyMainActivity activity = open();
        // Position 0 of this grid is an ad row, so position 1 is the first video row and
        // items.get(1) is its item.
        VideoListAdapter adapter = adapter(show(activity, 0));
        View row = grid(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content)).findViewHolderForAdapterPosition(1).itemView;
        VideoItem video = adapter.items.get(1);
        ImageView thumbnail = row.findViewById(R.id.rounded_image_view_item_video);
        // The thumbnail loads asynchronously; waitFor runs the looper until a drawable is set.
        waitFor(() -> thumbnail.getDrawable() != null);

        row.findViewById(R.id.card_view_item_article_shadow).performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidVideobuddyWatchVideos_F.class.getName(), watch.getComponent().getClassName());
        // The watch screen gets the whole list and the tapped position, not just the one video.
        assertEquals(adapter.items, watch.getSerializableExtra("arraylist"));
        assertEquals(1, watch.getIntExtra("position", -1));

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        row.findViewById(R.id.download_layout).performClick();
        // The download button enqueues id 0 and registers no receiver.
        assertEquals(1, downloads.getRequestCount());
        // startDownload returns the id the shadow assigned, 1 here, which assertDownload uses to
        // look the request up.
        assertDownload(downloads, adapter.startDownload(Uri.parse(video.videoUrl), video.title), video.videoUrl, video.title);
        // Id 2: "a/b" is saved as a_b.mp4.
        assertDownload(downloads, adapter.startDownload(Uri.parse(video.videoUrl), "a/b"), video.videoUrl, "a_b");
        assertEquals(0, registrations(adapter.downloadReceiver));

        row.findViewById(R.id.Share_layout).performClick();
        // Share enqueues too, as the fourth request with id 3.
        assertEquals(4, downloads.getRequestCount());
        assertEquals(1, registrations(adapter.downloadReceiver));
        assertShared(activity, 3L, video.title);
    }

    // Only the download of the last share tap opens the chooser, with its own file, and once; a tap while it
    // waits registers the receiver no second time.
    @Test
    public void shareOpensTheChooserForItsOwnDownloadOnly() {
        AndroidVideobuddyMainActivity activity = open();
        Fragment fragment = show(activity, 0);
        VideoListAdapter adapter = adapter(fragment);
        // Drops the activities started so far, so later reads see only what the broadcasts start.
        shadowOf(activity).clearNextStartedActivities();
        grid(fragment).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Share_layout).performClick();
        grid(fragment).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.whatsapp_layout).performClick();
        // Ids: share on item 1 is 0, WhatsApp on item 2 is 1, and the plain download of item 1 is
        // 2.
        grid(fragment).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.download_layout).performClick();
        assertEquals(1, registrations(adapter.downloadReceiver));
        // Completing id 2, the plain download, must start nothing.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 2L));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        // Id 1, the WhatsApp tap, is the last share tap, so item 2's file is the one shared.
        assertShared(activity, 1L, adapter.items.get(2).title);
        assertEquals(0, registrations(adapter.downloadReceiver));
    }

    // Completes the download; the chooser shares its saved file and a toast names it.
    private static void assertShared(AndroidVideobuddyMainActivity activity, long id, String title) {
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        // The title goes unchanged into the file name, so this check holds only for titles without
        // a slash.
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "AllVideoStatus/" + title + ".mp4")), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(title + " Download Complete", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts by identity over the application's registered receivers, only where the filter has
     * the download-complete action, so other registrations of the same receiver are ignored.
     */
    static int registrations(BroadcastReceiver receiver) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() == receiver && wrapper.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                count++;
            }
        }
        return count;
    }

    private static void assertDownload(ShadowDownloadManager downloads, long id, String url, String name) {
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        assertEquals(Uri.parse(url), request.getUri());
        // Only the folder and file name at the end of the destination are checked.
        assertTrue(request.getDestination().toString().endsWith("/AllVideoStatus/" + name + ".mp4"));
    }
}
