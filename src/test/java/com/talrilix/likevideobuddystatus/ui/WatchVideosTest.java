/*
 * Robolectric tests of the video watch pager, each opening it over three videos at the middle one
 * and waiting for its player. They check that one player runs per page and is released on swipe,
 * and that every page button downloads the video, has it scanned, then starts the matching share
 * intent. They also check that a title escaping the save folder is refused and that a download cut
 * short leaves no file behind. The Scanner shadow makes scans finish at once and records them,
 * which is what the tests wait on.
 */
package com.talrilix.likevideobuddystatus.ui;

import static app.popular.Grids.waitFor;
import static com.talrilix.likevideobuddystatus.ui.VideoScreens.item;
import static com.talrilix.likevideobuddystatus.ui.VideoScreens.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.talrilix.likevideobuddystatus.R;

import g.g.a.a.f0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.VideoItem;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * MediaScannerConnection.scanFile is replaced by VideoScreens.Scanner for every test here, so a
 * finished download reports its scan synchronously.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoScreens.Scanner.class)
public class WatchVideosTest {

    /**
     * Used only for the middle video; the other two share a different url, so a player whose
     * source is VIDEO proves the pager opened at position 1.
     */
    private static final String VIDEO = "http://media.example/files/video1.mp4";

    // The watch pager over three videos, opened at the second, laid out and playing.
    private AndroidVideobuddyWatchVideos_F open() throws InterruptedException {
        ArrayList<VideoItem> videos = new ArrayList<>();
        videos.add(item("Sunrise Drive", "http://media.example/files/video2.mp4"));
        videos.add(item("Harvest Dance", VIDEO));
        videos.add(item("City Lights", "http://media.example/files/video2.mp4"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidVideobuddyWatchVideos_F.class)
                .putExtra("arraylist", videos).putExtra("position", 1);
        AndroidVideobuddyWatchVideos_F activity = Robolectric.buildActivity(AndroidVideobuddyWatchVideos_F.class, intent).setup().get();
        // The activity may not have its player yet when setup returns, so the helper polls until
        // it does.
        waitFor(() -> activity.player != null);
        return activity;
    }

    /**
     * findViewByPosition gives null for a position with no attached view, so this only works for
     * pages currently laid out.
     */
    private static TextView pageTitle(AndroidVideobuddyWatchVideos_F activity, int position) {
        return activity.layoutManager.findViewByPosition(position).findViewById(R.id.category_name);
    }

    @Test
    public void pagesPlayOneVideoAtATimeAndGoBack() throws InterruptedException {
        AndroidVideobuddyWatchVideos_F activity = open();
        // Kept so the swipe below can be detected by a change of player instance.
        f0 first = activity.player;
        assertEquals(Uri.parse(VIDEO), first.source.uri);
        assertTrue(first.m());
        assertEquals("Harvest Dance", pageTitle(activity, 1).getText().toString());
        // Buffering is awaited before ready, so the progress bar is seen VISIBLE during buffering
        // and GONE once the same player is ready.
        waitFor(() -> first.state == f0.STATE_BUFFERING);
        assertEquals(View.VISIBLE, activity.p_bar.getVisibility());
        waitFor(() -> first.state == f0.STATE_READY);
        assertEquals(View.GONE, activity.p_bar.getVisibility());

        // A swipe to the next page.
        activity.recyclerView.scrollBy(0, activity.recyclerView.getHeight());
        // One full recycler height scrolls exactly one page; the activity then swaps in a new
        // player, and only the old one must end up released.
        waitFor(() -> activity.player != first);
        assertTrue(first.released);
        assertFalse(activity.player.released);
        assertEquals("City Lights", pageTitle(activity, 2).getText().toString());

        activity.findViewById(R.id.Goback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachButtonDownloadsThenScansAndSharesByType() throws Exception {
        AndroidVideobuddyWatchVideos_F activity = open();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View page = activity.layoutManager.findViewByPosition(1);
        File file = saved("Harvest Dance");
        // The list ends with the save button, whose toast is the one checked after the loop.
        int[] buttons = {R.id.button_share_video_activity, R.id.button_whatsapp_video_activity,
                R.id.button_insta_video_activity, R.id.button_fb_video_activity, R.id.button_download_video_activity};
        for (int button : buttons) {
            // Deleting the file and emptying the scan list each round forces a fresh download per
            // button instead of the already-downloaded path tested at the end.
            file.delete();
            VideoScreens.Scanner.scanned.clear();
            page.findViewById(button).performClick();
            // The progress dialog must be showing as soon as the click returns and be gone by the
            // time the scan is recorded.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            waitFor(() -> !VideoScreens.Scanner.scanned.isEmpty());
            assertFalse(dialog.isShowing());
            assertEquals(file.getPath(), VideoScreens.Scanner.scanned.get(0));
            assertEquals(1723, file.length());
            // getNextStartedActivity takes the intent off the queue, so each round sees only its
            // own, and null when the click started none.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (button == R.id.button_whatsapp_video_activity) {
                assertEquals("com.whatsapp", started.getPackage());
                assertEquals(Uri.fromFile(file), started.getParcelableExtra(Intent.EXTRA_STREAM));
            } else if (button == R.id.button_share_video_activity || button == R.id.button_insta_video_activity) {
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
            } else {
                // No Facebook app is installed, and save only says the video is there.
                assertNull(started);
            }
        }
        // The text is the app's own, spelling included; only the save button's toast is left as
        // the latest.
        assertEquals("Video Allready Downloaded", ShadowToast.getTextOfLatestToast());

        // A file already there is not downloaded again: no dialog, straight to the scan.
        Files.write(file.toPath(), new byte[]{1});
        // Holding the last dialog lets the test prove the next click opens no new one.
        Dialog last = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.button_share_video_activity).performClick();
        assertEquals(last, ShadowDialog.getLatestDialog());
        // Still one byte long, so the existing file was not overwritten.
        assertEquals(1, file.length());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void titleOutsideTheFolderGivesError() throws InterruptedException {
        AndroidVideobuddyWatchVideos_F activity = open();
        // Called directly with "../x" and "save", which would write x.mp4 one folder above
        // VideoBuddy; the activity must refuse with an Error toast before any dialog opens.
        activity.downloadVideo(VIDEO, "../x", "save");
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // Robolectric resets shadow state between tests, so null means this test showed no dialog
        // at all.
        assertNull(ShadowDialog.getLatestDialog());
        // The grandparent of saved("x") is the storage root, where the escaped file would have
        // gone.
        assertFalse(new File(saved("x").getParentFile().getParentFile(), "x.mp4").exists());
    }

    @Test
    public void brokenDownloadShowsItsPercentageThenDeletesThePartialFile() throws Exception {
        AndroidVideobuddyWatchVideos_F activity = open();
        // A server that promises 2048 bytes, sends 512 and, once let go, hangs up.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        // Holds the socket open after the 512 bytes, so the partial progress stays on screen long
        // enough to be checked.
        CountDownLatch letGo = new CountDownLatch(1);
        Thread serving = new Thread(() -> {
            try (Socket socket = server.accept(); OutputStream out = socket.getOutputStream()) {
                // The declared length of 2048 is what the percentage is taken against.
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 2048\r\n\r\n".getBytes());
                out.write(new byte[512]);
                out.flush();
                letGo.await();
            } catch (Exception ignored) {
            }
        });
        // A daemon thread cannot keep the JVM alive if the server never gets a connection.
        serving.setDaemon(true);
        serving.start();
        // The server socket was opened on port 0, so the system picked a free loopback port, which
        // this url names.
        activity.downloadVideo("http://localhost:" + server.getLocalPort() + "/v.mp4", "Broken", "save");
        // 512 of 2048 bytes is 25%, so text and bar must both read 25 while the server holds the
        // connection.
        waitFor(() -> "25%".equals(activity.percentText.getText().toString()));
        assertEquals(25, activity.progressBar.getProgress());
        assertTrue(saved("Broken").exists());
        // Releasing the latch closes the socket through try-with-resources, so the read ends 1536
        // bytes short and the activity must treat it as a failure.
        letGo.countDown();
        waitFor(() -> !activity.progressDialog.isShowing());
        assertFalse(saved("Broken").exists());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // Closing the listening socket frees the port.
        server.close();
    }
}
