/*
 * On a swipe-down, resets SecondCategoryVideoFragment's pageNumber to 1, calls its loadVideos, and
 * only after that call returns sets loadMoreEnabled to true.
 */
package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HomeVideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SecondCategoryVideoFragment fragment;

    public HomeVideosRefreshListener(SecondCategoryVideoFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        SecondCategoryVideoFragment fragment1;
                            fragment1 = this.fragment;
                            fragment1.pageNumber = 1;
                            fragment1.loadVideos();
                            this.fragment.loadMoreEnabled = true;

    }
}
