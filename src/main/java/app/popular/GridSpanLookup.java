package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Maps the adapter's view type at a position to a span count. Type 2 takes one column, type 1
 * takes gridLayoutManager.getSpanCount(), and any other type yields -1.
 */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final SecondCategoryVideoFragment fragment;


    public GridSpanLookup(SecondCategoryVideoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {

        switch (fragment.videoAdapter.getItemViewType(position)) {
            case 1:
                return this.fragment.gridLayoutManager.getSpanCount();
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
