/*
 * Builds the root package's main activity through its full lifecycle and checks that the drawer
 * layout and its content frame exist, which shows the main layout was inflated.
 */
package com.talrilix.likevideobuddystatus;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideobuddyMainActivityTest {

    // The root package's main activity shows the main layout.
    @Test
    public void showsMainLayout() {
        AndroidVideobuddyMainActivity activity = Robolectric.buildActivity(AndroidVideobuddyMainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertNotNull(activity.findViewById(R.id.frame_content));
    }
}
