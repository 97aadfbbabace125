/*
 * Sets how many grid columns each adapter position covers, using the fragment's adapter for the
 * view type and its layout manager for the column count, so that type 1 rows fill the whole width
 * and type 2 items sit one per column.
 */
package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

public class PopularVideoSpanLookup extends GridLayoutManager.SpanSizeLookup {

    private final PopularVideoFragment fragment;

    public PopularVideoSpanLookup(PopularVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int i) {
        // View type 2 takes a single span; type 1 takes layoutManager.getSpanCount() spans.
        switch (fragment.adapter.getItemViewType(i)) {
            case 1:
                // The column count is read on every call, so full-width rows still fill the row if
                // the layout manager's span count changes.
                return fragment.layoutManager.getSpanCount();
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
