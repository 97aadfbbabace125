/*
 * Pull-to-refresh handler for VideoCategory37Fragment: sets page to 1 before calling loadVideos so
 * paging restarts from the first page, then sets canLoadMore back to true.
 */
package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FourthCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoCategory37Fragment fragment;

    public FourthCategoryRefreshListener(VideoCategory37Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
