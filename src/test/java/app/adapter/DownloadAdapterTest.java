/*
 * Robolectric tests of DownloadAdapter's row buttons on the saved-videos screen. row() binds one
 * "Cat/Dog" item on a real screen and stores the adapter that the other helpers read, so it must
 * run first; clickAndComplete checks the single enqueued request and completes id 0, and complete
 * broadcasts a completion and returns whatever activity it started. The shadow's ids count from 0
 * in enqueue order, which is how each test names the download it completes.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.talrilix.likevideobuddystatus.ui.fragement.AndroidVideobuddyDownloadVideoStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import app.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyStorageDownloadRequest.class)
public class DownloadAdapterTest {

    private static final String URL = "http://media.example/files/clip.mp4";

    private DownloadAdapter adapter;

    // A row of the adapter on the saved-videos screen, bound to one video named "Cat/Dog".
    private DownloadAdapter.DownloadHolder row() {
        VideoItem item = new VideoItem();
        item.title = "Cat/Dog";
        item.videoUrl = URL;
        List<VideoItem> items = new ArrayList<>();
        items.add(item);
        // setupActivity drives the screen through onCreate, so its own list is built; the test
        // then binds a separate adapter of its own.
        Activity activity = Robolectric.setupActivity(AndroidVideobuddyDownloadVideoStatus.class);
        adapter = new DownloadAdapter(items, activity);
        DownloadAdapter.DownloadHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    // Clicks the view, checks the one enqueued request, then delivers a download completion.
    private Intent clickAndComplete(View button) {
        button.performClick();
        // "download" is the DOWNLOAD_SERVICE name.
        ShadowDownloadManager manager = shadowOf((DownloadManager) adapter.activity.getSystemService("download"));
        assertEquals(1, manager.getRequestCount());
        DownloadManager.Request request = manager.getRequest(0);
        assertEquals(Uri.parse(URL), shadowOf(request).getUri());
        assertEquals("Cat/Dog", shadowOf(request).getTitle());
        // The title's slash is replaced in the file name: "Cat/Dog" saves as Cat_Dog.mp4 under
        // AllVideoStatus.
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/AllVideoStatus/Cat_Dog.mp4", shadowOf(request).getDestination().getPath());
        return complete(0L);
    }

    // Delivers the completion of the download with that id; returns the activity it started, if any.
    private Intent complete(long id) {
        adapter.activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The receiver runs on the main looper, so idling it delivers the broadcast before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(adapter.activity).getNextStartedActivity();
    }

    @Test
    public void downloadEnqueuesWithoutSharing() {
        assertNull(clickAndComplete(row().downloadLayout));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void shareAndWhatsAppOpenTheChooserWithTheSavedFile() {
        for (int i = 0; i < 2; i++) {
            // Clears the shadow's requests so each round sees exactly one request, again with id
            // 0.
            ShadowDownloadManager.reset();
            DownloadAdapter.DownloadHolder holder = row();
            // Round 0 taps share, round 1 WhatsApp; both must end in the same chooser and toast.
            assertSavedFileShared(clickAndComplete(i == 0 ? holder.shareLayout : holder.whatsappLayout));
            // The receiver goes once its download is shared.
            assertEquals(0, VideoListAdapterTest.registrations(adapter.downloadReceiver));
        }
    }

    // Only the download of the last share tap opens the chooser, with its own file; a tap while it waits
    // registers the receiver no second time.
    @Test
    public void shareOpensTheChooserForItsOwnDownloadOnly() {
        DownloadAdapter.DownloadHolder holder = row();
        holder.shareLayout.performClick();
        holder.whatsappLayout.performClick();
        // A third download not from a share tap gets id 2; the two share taps were ids 0 and 1.
        adapter.startDownload(Uri.parse(URL), "Other");
        assertEquals(1, VideoListAdapterTest.registrations(adapter.downloadReceiver));
        // Completing the plain download starts nothing and shows no toast.
        assertNull(complete(2L));
        assertNull(ShadowToast.getLatestToast());
        // Id 1 is the WhatsApp tap, the last share tap, so its completion opens the chooser.
        assertSavedFileShared(complete(1L));
    }

    private static void assertSavedFileShared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "AllVideoStatus/Cat_Dog.mp4")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The toast keeps the slash; only the file name replaces it.
        assertEquals("Cat/Dog Download Complete", ShadowToast.getTextOfLatestToast());
    }
}
