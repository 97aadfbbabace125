/*
 * While scrolling down, records the grid's child count, total item count and first visible
 * position in the category 37 fragment, and clears its canLoadMore flag once the grid reaches its
 * end.
 */
package app.popular;

import androidx.recyclerview.widget.RecyclerView;

public class VideoCategory37ScrollListener extends RecyclerView.OnScrollListener {

    private final VideoCategory37Fragment fragment;

    public VideoCategory37ScrollListener(VideoCategory37Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) // check for scroll down
        {
            fragment.visibleItemCount = fragment.layoutManager.getChildCount();
            fragment.totalItemCount = fragment.layoutManager.getItemCount();
            fragment.lastVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();

            // Example: 6 attached children plus first visible position 14 reaches a total of 20,
            // so canLoadMore becomes false; it only turns true again through retry.
            if (fragment.canLoadMore && (fragment.visibleItemCount + fragment.lastVisibleItem) >= fragment.totalItemCount) {
                fragment.canLoadMore = false;
            }
        }
    }
}
