/*
 * Plain data holder pairing a video's title with its URL.
 */
package app.model2;

public class VideoInfo {

    public String title;
    public String url;

}
