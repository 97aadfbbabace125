package app.popular;

import androidx.recyclerview.widget.RecyclerView;

public class ThirdCategoryScrollListener extends RecyclerView.OnScrollListener {
    public final CategoryVideosFragment79 fragment;

    public ThirdCategoryScrollListener(CategoryVideosFragment79 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls are checked. Scrolling up never changes these fields.
        if (dy > 0) {
            fragment.unusedOffset = fragment.layoutManager.A();
            fragment.unusedIndex = fragment.layoutManager.K();
            fragment.pendingCount = fragment.layoutManager.m1();

            // For example, 6 + 14 >= 20 clears needsReload. It stays false until a refresh or
            // retry sets it again.
            if (fragment.needsReload && (fragment.unusedOffset + fragment.pendingCount) >= fragment.unusedIndex) {
                fragment.needsReload = false;
            }
        }
    }
}
