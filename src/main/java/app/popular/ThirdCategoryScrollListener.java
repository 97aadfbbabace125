/*
 * On downward scrolls, copies the child count, item count and first visible position into
 * CategoryVideosFragment79's offset, unusedIndex and pendingCount, and clears needsReload when
 * offset plus pendingCount reaches unusedIndex.
 */
package app.popular;

import androidx.recyclerview.widget.RecyclerView;

public class ThirdCategoryScrollListener extends RecyclerView.OnScrollListener {
    public final CategoryVideosFragment79 fragment;

    public ThirdCategoryScrollListener(CategoryVideosFragment79 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            fragment.offset = fragment.layoutManager.getChildCount();
            fragment.unusedIndex = fragment.layoutManager.getItemCount();
            fragment.pendingCount = fragment.layoutManager.findFirstVisibleItemPosition();

            // For example, offset 4, pendingCount 16 and unusedIndex 20 clear the flag;
            // CategoryRefreshListener or SecondCategoryRetryListener set it back to true.
            if (fragment.needsReload && (fragment.offset + fragment.pendingCount) >= fragment.unusedIndex) {
                fragment.needsReload = false;
            }
        }
    }
}
