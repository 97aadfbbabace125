/*
 * Checks the application singleton: getInstance returns the running application, the request queue
 * is created once and reused, and addToRequestQueue tags each request with TAG before sending it.
 */
package com.talrilix.likevideobuddystatus;

import static app.popular.Grids.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideobuddyAppTest {

    @Test
    public void oneQueueTagsAndSendsEveryRequest() throws Exception {
        AndroidVideobuddyApp app = (AndroidVideobuddyApp) RuntimeEnvironment.getApplication();
        assertSame(app, AndroidVideobuddyApp.getInstance());
        assertSame(app.getRequestQueue(), app.getRequestQueue());

        AtomicReference<String> answer = new AtomicReference<>();
        // Method 0 is Volley's GET; the error listener also stores a value, so a failed request
        // still ends the wait and then fails the JSON parse.
        StringRequest request = new StringRequest(0, "http://api.example//api.php?cat_id=7", answer::set, error -> answer.set("error"));
        app.addToRequestQueue(request);
        assertEquals(AndroidVideobuddyApp.TAG, request.getTag());
        // waitFor polls until a listener has stored a value.
        waitFor(() -> answer.get() != null);
        assertEquals("Sunrise Drive", new org.json.JSONObject(answer.get()).getJSONArray("ALL_IN_ONE_VIDEO").getJSONObject(0).getString("video_title"));
    }
}
