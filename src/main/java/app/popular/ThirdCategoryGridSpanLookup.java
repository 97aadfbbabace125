package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

public class ThirdCategoryGridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final VideoCategory72Fragment fragment;

    public ThirdCategoryGridSpanLookup(VideoCategory72Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // View type 1 spans layoutManager.getSpanCount() columns and type 2 spans one column. Any
        // other type yields -1.
        switch (fragment. adapter.getItemViewType(position)) {
            case 1: return fragment. layoutManager.getSpanCount();
            case 2: return 1;
            default: return -1;
        }
    }
}
