package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Maps the adapter's view type at a position to a span count. Type 2 takes one column, type 1
 * takes gridLayoutManager.I, and any other type yields -1.
 */
public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final HomeVideosFragment fragment;


    public GridSpanLookup(HomeVideosFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {

        switch (fragment.videoAdapter.c(position)) {
            case 1:
                return this.fragment.gridLayoutManager.I;
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
