/*
 * Watches downward scrolls of BannerVideoFragment's grid and clears canLoadMore once the last item
 * is on screen, storing the counts it reads on the fragment's public fields.
 */
package app.popular;

import androidx.recyclerview.widget.RecyclerView;

public class BannerScrollListener extends RecyclerView.OnScrollListener {
    public final BannerVideoFragment fragment;

    public BannerScrollListener(BannerVideoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        if (dy > 0) {
            fragment.firstVisibleItem = fragment.layoutManager.getChildCount();
            fragment.totalItemCount = fragment.layoutManager.getItemCount();
            fragment.visibleItemCount = fragment.layoutManager.findFirstVisibleItemPosition();
            // The attached child count plus the first visible position reaches the item count only
            // when the end is in view; with 20 items, 6 children and the first visible at 14, 6 +
            // 14 >= 20 clears the flag.
            if (fragment.canLoadMore && fragment.firstVisibleItem + fragment.visibleItemCount >= fragment.totalItemCount) {
                fragment.canLoadMore = false;
            }
        }
    }
}
