/*
 * Tells the grid how many columns each position covers, using the fragment's adapter for the view
 * type and its layout manager for the column count.
 */
package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

public class VideoGridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    private final VideoListFragment fragment;

    public VideoGridSpanLookup(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        // View type 2 occupies a single span; type 1 takes layoutManager.getSpanCount() spans.
        switch (fragment.adapter.getItemViewType(i)) {
            case 1:
                // Read fresh on every call, so a type 1 row always fills the row at the layout
                // manager's current column count.
                return fragment.layoutManager.getSpanCount();
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
