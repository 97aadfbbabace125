package app.popular;

import android.view.View;

/**
 * When retry is tapped, resets the popular video fragment to page 1, reloads it through
 * loadVideos, and sets canLoadMore back to true.
 */
public class VideoRetryClickListener implements View.OnClickListener {

    private final PopularVideoFragment fragment;

    public VideoRetryClickListener(PopularVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
