/*
 * Checks the launcher's timing by advancing the paused main looper's clock instead of waiting.
 * After 2900 ms the splash must still be running with nothing started; the next 100 ms, reaching
 * 3000 ms, must start the home screen and finish the splash. Back is pressed first to show it
 * neither finishes the splash nor cancels the pending start.
 */
package com.talrilix.likevideobuddystatus.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrilix.likevideobuddystatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideobuddySplashScreenTest {

    // The launcher shows its layout, ignores Back, and opens Home after 3 s, finishing itself.
    @Test
    public void opensHomeAfterThreeSecondsAndIgnoresBack() {
        AndroidVideobuddySplashScreen splash = Robolectric.buildActivity(AndroidVideobuddySplashScreen.class).setup().get();
        assertNotNull(splash.findViewById(R.id.iv_app_logo));
        splash.onBackPressed();
        // idleFor runs only tasks that fall due within the advanced time, so a start scheduled for
        // 3000 ms is still pending here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(AndroidVideobuddyHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
