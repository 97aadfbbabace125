/*
 * On a swipe-down, resets AllVideosFragment's pageNumber to 1 and runs loadVideos to clear the
 * list and request it again. It then sets needsReload, which happens once loadVideos has queued
 * the request and returned.
 */
package app.popular;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AllVideosRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AllVideosFragment fragment;

    public AllVideosRefreshListener(AllVideosFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        AllVideosFragment fragment1;
                            fragment1 = this.fragment;
                            fragment1.pageNumber = 1;
                            fragment1.loadVideos();
                            this.fragment.needsReload = true;
                        }
    }
