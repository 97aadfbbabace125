/*
 * On a pull-to-refresh, resets VideoListFragment's page to 1, reloads it through loadVideos, then
 * sets canLoadMore back to true.
 */
package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VideoRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final VideoListFragment fragment;

    public VideoRefreshListener2(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
