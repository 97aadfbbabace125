/*
 * When retry is tapped, resets the category 72 fragment to page 1, reloads its list with
 * loadVideos, and sets canLoadMore to true.
 */
package app.popular;

import android.view.View;

public class VideoCategory72RetryClickListener implements View.OnClickListener {

    private final VideoCategory72Fragment fragment;

    public VideoCategory72RetryClickListener(VideoCategory72Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
