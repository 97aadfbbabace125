/*
 * Checks the second splash screen: right after setup its spinner is visible, and once three
 * seconds of main-looper time pass it has started the home screen and is finishing.
 */
package com.talrilix.likevideobuddystatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.talrilix.likevideobuddystatus.Activity.AndroidVideobuddyHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideobuddySplashScreenActivityTest {

    // The explicit splash shows its spinner and opens Home after 3 s.
    @Test
    public void showsSpinnerThenOpensHome() {
        AndroidVideobuddySplashScreenActivity splash = Robolectric.buildActivity(AndroidVideobuddySplashScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.spinner.getVisibility());

        // idleFor moves the paused looper's clock forward and runs the tasks that fall due, so the
        // test needs no real three-second sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AndroidVideobuddyHomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
