/*
 * Retry-button handler for VideoCategory7Fragment, with the same steps as
 * SecondCategoryRefreshListener: page 1, loadVideos, canLoadMore true.
 */
package app.popular;

import android.view.View;

public class ThirdCategoryRetryListener implements View.OnClickListener {
    public final VideoCategory7Fragment fragment;

    public ThirdCategoryRetryListener(VideoCategory7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.page = 1;
        fragment.loadVideos();
        fragment.canLoadMore = true;
    }
}
