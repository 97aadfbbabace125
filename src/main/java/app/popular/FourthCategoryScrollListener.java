/*
 * On downward scrolls, records the child count, item count and first visible position on
 * VideoCategory7Fragment, and clears canLoadMore once the visible window reaches the end of the
 * list.
 */
package app.popular;

import androidx.recyclerview.widget.RecyclerView;

public class FourthCategoryScrollListener extends RecyclerView.OnScrollListener {
    public final VideoCategory7Fragment fragment;

    public FourthCategoryScrollListener(VideoCategory7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            fragment. visibleItemCount = fragment. layoutManager.getChildCount();
            fragment. totalItemCount = fragment. layoutManager.getItemCount();
            fragment. lastVisibleItem = fragment. layoutManager.findFirstVisibleItemPosition();

            // With 6 children starting at position 14 (held in lastVisibleItem) and 20 items, 20
            // >= 20, so the flag is cleared; SecondCategoryRefreshListener or
            // ThirdCategoryRetryListener set it back to true.
            if (fragment. canLoadMore && (fragment. visibleItemCount + fragment. lastVisibleItem) >= fragment. totalItemCount) {
                fragment. canLoadMore = false;
            }
        }
    }
}
