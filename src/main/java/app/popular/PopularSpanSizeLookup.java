/*
 * Tells PopularFragment's grid how many columns each position spans, chosen from the adapter's
 * view type at that position.
 */
package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

public class PopularSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PopularFragment fragment;

    public PopularSpanSizeLookup(PopularFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // View type 1 fills the whole row, view type 2 takes a single span
    @Override
    public int getSpanSize(final int position) {
        final int adapterViewType = fragment.adapter.getItemViewType(position);
        switch (adapterViewType) {
            case 1:
                // Taken from the layout manager, so full-width rows follow any change to the
                // column count; with two columns this returns 2.
                return fragment.layoutManager.getSpanCount();
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
