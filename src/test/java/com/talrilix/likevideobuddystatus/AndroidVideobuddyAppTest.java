package com.talrilix.likevideobuddystatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.toolbox.StringRequest;

import example.api.VideoApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AndroidVideobuddyAppTest {

    @BeforeClass
    public static void startApi() throws Exception {
        VideoApiServer.start();
    }

    @Test
    public void oneQueueTagsAndSendsEveryRequest() throws Exception {
        AndroidVideobuddyApp app = (AndroidVideobuddyApp) RuntimeEnvironment.getApplication();
        assertSame(app, AndroidVideobuddyApp.getInstance());
        assertSame(app.getRequestQueue(), app.getRequestQueue());

        AtomicReference<String> answer = new AtomicReference<>();
        StringRequest request = new StringRequest(0, "http://api.example//api.php?cat_id=7", answer::set, error -> answer.set("error"));
        app.addToRequestQueue(request);
        assertEquals(AndroidVideobuddyApp.TAG, request.getTag());
        for (long end = System.currentTimeMillis() + 10000; answer.get() == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Sunrise Drive", new org.json.JSONObject(answer.get()).getJSONArray("ALL_IN_ONE_VIDEO").getJSONObject(0).getString("video_title"));
    }
}
