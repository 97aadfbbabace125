/*
 * Exercises the streaming video screen with the Scanner shadow installed; the test polls its
 * scanned list to learn when the save has finished. open() builds any screen from title and video
 * extras and is shared with the full-screen test. The send flow is checked in order: without
 * storage permission the tap only requests it; once the permission is granted, the tap saves the
 * video to a file found by its title, a scan is recorded and a package-targeted send carries that
 * file's Uri.
 */
package com.talrilix.likevideobuddystatus.ui;

import static app.popular.Grids.waitFor;
import static com.talrilix.likevideobuddystatus.ui.VideoScreens.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.talrilix.likevideobuddystatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoScreens.Scanner.class)
public class VideoActivityTest {

    private static final String VIDEO = "http://media.example/files/video2.mp4";

    static <T extends android.app.Activity> T open(Class<T> screen, String title, String video) {
        // The intent names the class directly, so no resolution is needed, and both screens read
        // these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title).putExtra("video", video);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void playsTheVideoAndSendsItToWhatsAppOnceSaved() throws InterruptedException {
        AndroidVideobuddyVideoActivity activity = open(AndroidVideobuddyVideoActivity.class, "City Lights", VIDEO);
        assertEquals(Uri.parse(VIDEO), activity.player.source.uri);
        assertTrue(activity.player.m());
        assertEquals("City Lights", ((TextView) activity.findViewById(R.id.text_view_activity_video_title)).getText().toString());

        // Without the storage permission the tap only asks for it.
        activity.whatsappButton.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // No dialog may open on the tap made without permission, so no save work starts before the
        // grant.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.whatsappButton.performClick();
        // The tap returns before the save ends, so this polls until the shadow has recorded a scan
        // of the written file.
        waitFor(() -> !VideoScreens.Scanner.scanned.isEmpty());
        // The saved file stays for the scan and the share.
        File file = saved("City Lights");
        // A partial write would give a shorter file and fail this length check.
        assertEquals(1722, file.length());
        // The send is expected to be recorded by the time the scan is seen.
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", send.getPackage());
        // The stream is a file: Uri of the saved copy, not the remote video address.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backAndHomeLeave() {
        AndroidVideobuddyVideoActivity activity = open(AndroidVideobuddyVideoActivity.class, "City Lights", VIDEO);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity = open(AndroidVideobuddyVideoActivity.class, "City Lights", VIDEO);
        RoboMenu menu = new RoboMenu(activity);
        // The options menu must be created and hold a single item.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals(1, menu.size());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
