package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * On pull-to-refresh, resets the popular video fragment to page 1, runs its loadVideos reload, and
 * marks that more can be loaded.
 */
public class VideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final PopularVideoFragment fragment;

    public VideoRefreshListener(PopularVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
