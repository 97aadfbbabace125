/*
 * Exercises the full-screen player with a local file path, reusing VideoActivityTest.open to pass
 * the title and video extras. The path reaches the player unchanged as a Uri, the download button
 * is hidden, and both share buttons send that same Uri, so the file is shared where it is.
 */
package com.talrilix.likevideobuddystatus.ui;

import static com.talrilix.likevideobuddystatus.ui.VideoActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    private static final String VIDEO = "/sdcard/VideoBuddy/Rain Song.mp4";

    @Test
    public void playsTheVideoAndSharesIt() {
        AndroidVideobuddyFullscreenActivity activity = open(AndroidVideobuddyFullscreenActivity.class, "Rain Song", VIDEO);
        assertEquals(Uri.parse(VIDEO), activity.player.source.uri);
        assertEquals(View.GONE, activity.downloadButton.getVisibility());

        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent under EXTRA_INTENT; its stream is the video Uri and
        // its text is the share text defined on the video screen.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(VIDEO), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(AndroidVideobuddyVideoActivity.shareText, send.getStringExtra(Intent.EXTRA_TEXT));

        activity.whatsappButton.performClick();
        // With activity checks off, the package-targeted intent is recorded even though that app
        // is absent; once checks are on, the start fails and the activity must show this toast
        // instead.
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.whatsappButton.performClick();
        assertEquals("WhatsApp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAndHomeLeave() {
        AndroidVideobuddyFullscreenActivity activity = open(AndroidVideobuddyFullscreenActivity.class, "Rain Song", VIDEO);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        activity = open(AndroidVideobuddyFullscreenActivity.class, "Rain Song", VIDEO);
        // android.R.id.home is the id of the toolbar's up button, which must finish the activity
        // just as Back does.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
