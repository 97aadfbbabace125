/*
 * Pull-to-refresh handler for VideoCategory7Fragment: page goes back to 1, loadVideos runs, then
 * canLoadMore is set so FourthCategoryScrollListener's end check works again.
 */
package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SecondCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoCategory7Fragment fragment;

    public SecondCategoryRefreshListener(VideoCategory7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
