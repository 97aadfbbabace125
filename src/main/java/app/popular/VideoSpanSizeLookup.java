package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes for CategoryVideoFragment's grid. View types other than 1 or 2 get -1.
 */
public class VideoSpanSizeLookup extends GridLayoutManager.c {
    public final CategoryVideoFragment fragment;

    public VideoSpanSizeLookup(CategoryVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int f(int position) {
        // view type 1 fills the whole row, view type 2 takes a single cell
        switch (fragment.videoAdapter.c(position)) {
            case 1:
                return fragment.gridLayoutManager.I;
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
