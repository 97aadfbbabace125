package app.popular;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only downward scrolls sample the layout. needsReload is switched off once the sum of the first
 * and third values reaches the second.
 */
public class ScrollPagingListener extends RecyclerView.q {
    public final CategoryVideosFragment48 fragment;

    public ScrollPagingListener(CategoryVideosFragment48 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            fragment.unusedOffset = fragment.layoutManager.A();
            fragment.unusedIndex = fragment.layoutManager.K();
            fragment.pendingCount = fragment.layoutManager.m1();

            if (fragment.needsReload) {
                // After this the flag stays off until a refresh or a retry sets it again.
                if (fragment.unusedOffset + fragment.pendingCount >= fragment.unusedIndex) {
                    fragment.needsReload = false;
                }
            }
        }
    }
}
