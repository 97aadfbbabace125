/*
 * On pull to refresh it resets pageNumber to 1, reloads through loadVideos, then sets needsReload,
 * which ScrollPagingListener checks and clears.
 */
package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PopularRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryVideosFragment48 fragment;

    public PopularRefreshListener(CategoryVideosFragment48 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNumber = 1;
        fragment.loadVideos();
        fragment.needsReload = true;
    }
}
