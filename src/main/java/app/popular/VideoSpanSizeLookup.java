/*
 * Maps each grid position to the number of cells it spans. On every call it reads the view type
 * from CategoryVideoFragment's videoAdapter and the span count from its gridLayoutManager, so both
 * must be set before layout.
 */
package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

public class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CategoryVideoFragment fragment;

    public VideoSpanSizeLookup(CategoryVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // view type 1 fills the whole row, view type 2 takes a single cell
        switch (fragment.videoAdapter.getItemViewType(position)) {
            case 1:
                return fragment.gridLayoutManager.getSpanCount();
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
