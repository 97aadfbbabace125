/*
 * Checks that the select screen's two option views each start the right screen. Both starts are
 * read with the home test's nextStarted, which waits for them because they happen after the click
 * returns.
 */
package com.talrilix.likevideobuddystatus.Activity;

import static com.talrilix.likevideobuddystatus.Activity.AndroidVideobuddyHomeActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyMainActivity;
import com.talrilix.likevideobuddystatus.ui.fragement.AndroidVideobuddyDownloadVideoStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideobuddySelectActivityTest {

    // The video folder opens the main screen; download opens the downloads screen with its extras.
    @Test
    public void optionsOpenTheirScreens() throws Exception {
        AndroidVideobuddySelectActivity select = Robolectric.buildActivity(AndroidVideobuddySelectActivity.class).setup().get();
        select.findViewById(R.id.vfolau).performClick();
        assertEquals(AndroidVideobuddyMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // nextStarted consumed the first intent, so this call sees only the download screen's
        // start.
        select.findViewById(R.id.download).performClick();
        Intent download = nextStarted();
        assertEquals(AndroidVideobuddyDownloadVideoStatus.class.getName(), download.getComponent().getClassName());
        // The extras are read with getStringExtra, so they must be put as String values; an int
        // extra would read back as null and fail these checks.
        assertEquals("1", download.getStringExtra("from"));
        assertEquals("1", download.getStringExtra("type"));
        assertEquals("", download.getStringExtra("ori_type"));
    }
}
