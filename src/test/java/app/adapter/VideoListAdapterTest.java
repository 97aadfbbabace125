package app.adapter;

import static app.popular.Grids.adapter;
import static app.popular.Grids.grid;
import static app.popular.Grids.open;
import static app.popular.Grids.show;
import static app.popular.Grids.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyStorageDownloadRequest.class)
public class VideoListAdapterTest {

    // A grid row shows its thumbnail; the card opens the watch screen at it; download enqueues the video under its
    // title; share registers the completion receiver, whose broadcast opens the chooser and toasts.
    @Test
    public void rowButtonsWatchDownloadAndShare() {
        AndroidVideobuddyMainActivity activity = open();
        VideoListAdapter adapter = adapter(show(activity, 0));
        View row = grid(activity.getSupportFragmentManager().findFragmentById(R.id.frame_content)).findViewHolderForAdapterPosition(1).itemView;
        VideoItem video = adapter.items.get(1);
        ImageView thumbnail = row.findViewById(R.id.rounded_image_view_item_video);
        waitFor(() -> thumbnail.getDrawable() != null);

        row.findViewById(R.id.card_view_item_article_shadow).performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidVideobuddyWatchVideos_F.class.getName(), watch.getComponent().getClassName());
        assertEquals(adapter.items, watch.getSerializableExtra("arraylist"));
        assertEquals(1, watch.getIntExtra("position", -1));

        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        row.findViewById(R.id.download_layout).performClick();
        assertEquals(1, downloads.getRequestCount());
        assertDownload(downloads, adapter.startDownload(Uri.parse(video.videoUrl), video.title), video.videoUrl, video.title);
        assertDownload(downloads, adapter.startDownload(Uri.parse(video.videoUrl), "a/b"), video.videoUrl, "a_b");
        assertFalse(registered(adapter.downloadReceiver));

        row.findViewById(R.id.Share_layout).performClick();
        assertEquals(4, downloads.getRequestCount());
        assertTrue(registered(adapter.downloadReceiver));
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 4L));
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/AllVideoStatus/" + video.title + ".mp4"));
        assertEquals(video.title + " Download Complete", ShadowToast.getTextOfLatestToast());
    }

    private static boolean registered(BroadcastReceiver receiver) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() == receiver && wrapper.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                return true;
            }
        }
        return false;
    }

    private static void assertDownload(ShadowDownloadManager downloads, long id, String url, String name) {
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        assertEquals(Uri.parse(url), request.getUri());
        assertTrue(request.getDestination().toString().endsWith("/AllVideoStatus/" + name + ".mp4"));
    }
}
