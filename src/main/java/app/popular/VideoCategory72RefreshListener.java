/*
 * On pull-to-refresh, sets the category 72 fragment back to page 1, reloads its list through
 * loadVideos, and marks that more can be loaded.
 */
package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VideoCategory72RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final VideoCategory72Fragment fragment;

    public VideoCategory72RefreshListener(VideoCategory72Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
