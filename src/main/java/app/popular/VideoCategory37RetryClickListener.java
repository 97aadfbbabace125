/*
 * When retry is tapped, resets to page 1, reloads the category 37 list through loadVideos, and
 * allows further loading again.
 */
package app.popular;

import android.view.View;

public class VideoCategory37RetryClickListener implements View.OnClickListener {

    private final VideoCategory37Fragment fragment;

    public VideoCategory37RetryClickListener(VideoCategory37Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
