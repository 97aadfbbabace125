/*
 * Robolectric test of the downloads screen: it opens the screen empty, starts two downloads
 * through DownloadAdapter as a grid row would, gives the first a file and fake media metadata,
 * then opens the screen again. The second list must show both titles and a thumbnail for the file,
 * and a row click must open the fullscreen player at the web address. Each row button must enqueue
 * that address to the same file, and the completed Share download must end in a chooser that
 * streams the local file.
 */
package com.talrilix.likevideobuddystatus.ui.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyFullscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.adapter.DownloadAdapter;
import app.adapter.LegacyStorageDownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LegacyStorageDownloadRequest.class)
public class AndroidVideobuddyDownloadVideoStatusTest {

    private static final String FIRST = "http://media.example/files/first.mp4";

    /**
     * Builds a new activity each call, so a second call lists what was saved after the first.
     */
    private static RecyclerView open() {
        return Robolectric.setupActivity(AndroidVideobuddyDownloadVideoStatus.class).findViewById(R.id.recycler_view_download);
    }

    // With no downloads the list is empty; with two saved the way a grid row saves them, it lists both, a row
    // opens the fullscreen player at its web address, and its buttons download that address again.
    @Test
    public void listsTheDownloadsAndRowsPlayAndShareThem() throws Exception {
        RecyclerView empty = open();
        assertEquals(0, empty.getAdapter().getItemCount());
        // Only used to start the two downloads, with the empty screen's activity as its context.
        DownloadAdapter saver = new DownloadAdapter(new ArrayList<>(), (Activity) empty.getContext());
        saver.startDownload(Uri.parse(FIRST), "First clip");
        saver.startDownload(Uri.parse("http://media.example/files/second.mp4"), "Second");
        // Same title as the first download, under AllVideoStatus, the file the row buttons later
        // download to.
        File first = new File(Environment.getExternalStorageDirectory(), "AllVideoStatus/First clip.mp4");
        // An empty file is enough: ShadowMediaMetadataRetriever answers by path with the values
        // added below.
        first.createNewFile();
        ShadowMediaMetadataRetriever.addMetadata(first.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "96");
        ShadowMediaMetadataRetriever.addMetadata(first.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "96");
        ShadowMediaMetadataRetriever.addMetadata(first.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame sits at 1,000,000 µs, which is 1 s, half of the 2000 ms duration.
        ShadowMediaMetadataRetriever.addFrame(first.getPath(), 1000000, Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));

        RecyclerView list = open();
        Set<String> titles = new HashSet<>();
        // Row order is not fixed, so titles are compared as a set.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_view_item_video_title)).getText().toString());
        }
        assertEquals(Set.of("First clip", "Second"), titles);
        DownloadAdapter adapter = (DownloadAdapter) list.getAdapter();
        // Finds which row holds "First clip", the only one with a file and metadata.
        int row = adapter.items.get(0).title.equals("First clip") ? 0 : 1;
        assertNotNull(adapter.items.get(row).thumbnail);

        list.getChildAt(row).findViewById(R.id.card_view_item_article_shadow).performClick();
        Intent started = shadowOf(adapter.activity).getNextStartedActivity();
        assertEquals("First clip", started.getStringExtra("title"));
        AndroidVideobuddyFullscreenActivity player = Robolectric.buildActivity(AndroidVideobuddyFullscreenActivity.class, started).setup().get();
        // The player streams FIRST, the web address, not the local file.
        assertEquals(Uri.parse(FIRST), player.player.source.uri);

        // "download" is the value of Context.DOWNLOAD_SERVICE.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) adapter.activity.getSystemService("download"));
        int[] buttons = {R.id.download_layout, R.id.whatsapp_layout, R.id.Share_layout};
        for (int button : buttons) {
            list.getChildAt(row).findViewById(button).performClick();
            // The newest request is the one this click just enqueued.
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
            assertEquals(Uri.parse(FIRST), request.getUri());
            assertEquals(first.getPath(), request.getDestination().getPath());
        }
        // Marks the last enqueued download, the Share button's, as complete.
        adapter.activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloads.getRequestCount() - 1L));
        // Runs the broadcast receivers queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(adapter.activity).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent streams the local
        // file.
        assertEquals(Uri.fromFile(first), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
