/*
 * Retry-button handler for CategoryVideosFragment79, matching CategoryRefreshListener: pageNumber
 * 1, loadVideos, then needsReload true for ThirdCategoryScrollListener.
 */
package app.popular;

import android.view.View;

public class SecondCategoryRetryListener implements View.OnClickListener {
    public final CategoryVideosFragment79 fragment;

    public SecondCategoryRetryListener(CategoryVideosFragment79 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pageNumber = 1;
        fragment.loadVideos();
        fragment.needsReload = true;
    }
}
