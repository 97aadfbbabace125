/*
 * Retry-button handler for SecondCategoryVideoFragment: sets pageNumber back to 1, calls
 * loadVideos, which clears the grid and refetches, then sets loadMoreEnabled.
 */
package app.popular;

import android.view.View;

public class CategoryRetryListener implements View.OnClickListener {
    public final SecondCategoryVideoFragment fragment;

    public CategoryRetryListener(SecondCategoryVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pageNumber = 1;
        fragment.loadVideos();
        fragment.loadMoreEnabled = true;
    }
}
