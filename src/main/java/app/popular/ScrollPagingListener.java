/*
 * On downward scrolls it stores the grid's child count, item count and first visible position in
 * the fragment's offset, unusedIndex and pendingCount fields.
 */
package app.popular;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollPagingListener extends RecyclerView.OnScrollListener {
    public final CategoryVideosFragment48 fragment;

    public ScrollPagingListener(CategoryVideosFragment48 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            fragment.offset = fragment.layoutManager.getChildCount();
            fragment.unusedIndex = fragment.layoutManager.getItemCount();
            fragment.pendingCount = fragment.layoutManager.findFirstVisibleItemPosition();

            // Example: 6 children, first visible 14 and 20 items give 20 >= 20, which clears
            // needsReload; upward scrolls change nothing.
            if (fragment.needsReload) {
                if (fragment.offset + fragment.pendingCount >= fragment.unusedIndex) {
                    fragment.needsReload = false;
                }
            }
        }
    }
}
