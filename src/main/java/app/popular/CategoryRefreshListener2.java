/*
 * On a pull-to-refresh, resets PopularFragment's page to 1, reloads through loadVideos, then sets
 * canLoadMore back to true.
 */
package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CategoryRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final PopularFragment fragment;

    public CategoryRefreshListener2(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
