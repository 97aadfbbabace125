package com.talrilix.likevideobuddystatus.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.model.VideoItem;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the video screens' tests share: the media scanner that answers, waiting, the saved file. */
public class VideoScreens {

    /** The media scanner: records the path and answers at once with the file's uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        public static final List<String> scanned = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                scanned.add(path);
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    public static VideoItem item(String title, String url) {
        VideoItem item = new VideoItem();
        item.title = title;
        item.videoUrl = url;
        return item;
    }

    public static File saved(String title) {
        return new File(Environment.getExternalStorageDirectory(), "VideoBuddy/" + title + ".mp4");
    }

    /** Runs the main looper, the clock advancing, until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
