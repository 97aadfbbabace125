/*
 * Shared fixtures for the video screen tests: a Robolectric shadow that completes media scans at
 * once and records their paths, a VideoItem builder, and the path where a downloaded video of a
 * given title should land.
 */
package com.talrilix.likevideobuddystatus.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.model.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** What the video screens' tests share: the media scanner that answers, the saved file. */
public class VideoScreens {

    /** The media scanner: records the path and answers at once with the file's uri. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * Static and never cleared here, so paths pile up across tests in one run; callers clear
         * it before each check.
         */
        public static final List<String> scanned = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                scanned.add(path);
                // The callback fires inside scanFile, before it returns, once per path; context
                // and mimeTypes are ignored.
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
        // For "Harvest Dance" this is <external storage>/VideoBuddy/Harvest Dance.mp4; the title
        // is used as is, so "../x" names x.mp4 beside VideoBuddy.
        return new File(Environment.getExternalStorageDirectory(), "VideoBuddy/" + title + ".mp4");
    }
}
