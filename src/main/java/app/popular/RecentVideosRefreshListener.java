package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * On swipe, sets pageNumber back to 1 before reloading CategoryVideoFragment. loadMoreEnabled is
 * set only after the reload has been started.
 */
public class RecentVideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final CategoryVideoFragment fragment;

    public RecentVideosRefreshListener(CategoryVideoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        CategoryVideoFragment fragment1;
                            fragment1 = this.fragment;
                            fragment1.pageNumber = 1;
                            fragment1.loadVideos();
                            this.fragment.loadMoreEnabled = true;
                        }
    }
