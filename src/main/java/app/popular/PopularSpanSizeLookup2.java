/*
 * Maps each grid position to the number of cells it spans. On every call it reads the view type
 * from AllVideosFragment's adapter and the span count from its layoutManager, so both must be set
 * before the grid lays out.
 */
package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

public class PopularSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final AllVideosFragment fragment;

    public PopularSpanSizeLookup2(AllVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 1 fills the whole row, view type 2 takes a single cell
        switch (fragment.adapter.getItemViewType(position)) {
            case 1:
                return fragment.layoutManager.getSpanCount();
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
