/*
 * Swipe-to-refresh handler for CategoryVideosFragment79: resets pageNumber to 1, reloads, then
 * sets needsReload so ThirdCategoryScrollListener's end-of-list check can fire again.
 */
package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryVideosFragment79 fragment;

    public CategoryRefreshListener(CategoryVideosFragment79 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNumber = 1;
        fragment.loadVideos();
        fragment.needsReload = true;
    }
}
