/*
 * Retry button handler for CategoryVideosFragment48: sets pageNumber to 1, reloads, then sets
 * needsReload for ScrollPagingListener.
 */
package app.popular;

import android.view.View;

public class RetryClickListener3 implements View.OnClickListener {
    public final CategoryVideosFragment48 fragment;

    public RetryClickListener3(CategoryVideosFragment48 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pageNumber = 1;
        fragment.loadVideos();
        fragment.needsReload = true;
    }
}
