/*
 * Holds a video's title, its video URL, and its thumbnail as a URL or a bitmap; it is Serializable
 * so VideoListAdapter can put a list of them in an intent.
 */
package app.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class VideoItem implements Serializable {

    // Variables.
    public String title;
    public String thumbnailUrl;
    public String videoUrl;
    public Bitmap thumbnail;
}
