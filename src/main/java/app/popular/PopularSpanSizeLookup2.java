package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes for the all-videos grid. Any view type other than 1 or 2 gets -1 instead of a real
 * span count.
 */
public class PopularSpanSizeLookup2 extends GridLayoutManager.c {
    public final AllVideosFragment fragment;

    public PopularSpanSizeLookup2(AllVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int f(int position) {
        // view type 1 fills the whole row, view type 2 takes a single cell
        switch (fragment.adapter.c(position)) {
            case 1:
                return fragment.layoutManager.I;
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
