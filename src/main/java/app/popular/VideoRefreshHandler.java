package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * On pull-to-refresh, resets the banner video fragment to page 1, reloads it with loadVideos, and
 * sets canLoadMore back to true.
 */
public class VideoRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {

    private final BannerVideoFragment fragment;

    public VideoRefreshHandler(BannerVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
