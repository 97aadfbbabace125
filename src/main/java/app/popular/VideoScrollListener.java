package app.popular;

import androidx.recyclerview.widget.RecyclerView;

/**
 * While scrolling down, stores layout counts in the popular video fragment and clears its
 * canLoadMore flag once the end of the grid is reached.
 */
public class VideoScrollListener extends RecyclerView.OnScrollListener {

    private final PopularVideoFragment fragment;

    public VideoScrollListener(PopularVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) // check for scroll down
        {
            fragment.firstVisibleItem = fragment.layoutManager.getChildCount();
            fragment.totalItemCount = fragment.layoutManager.getItemCount();
            fragment.visibleItemCount = fragment.layoutManager.findFirstVisibleItemPosition();

            // firstVisibleItem holds the child count and visibleItemCount the first visible
            // position; for example, 8 + 12 reaches a total of 20, so the flag is cleared.
            if (fragment.canLoadMore && (fragment.firstVisibleItem + fragment.visibleItemCount) >= fragment.totalItemCount) {
                fragment.canLoadMore = false;
            }
        }
    }
}
