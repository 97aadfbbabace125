package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

public class CategoryGridSpanLookup2 extends GridLayoutManager.SpanSizeLookup {
    public final VideoCategory37Fragment fragment;

    public CategoryGridSpanLookup2(VideoCategory37Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // View type 1 spans layoutManager.I columns and type 2 spans one column. Any other type
        // yields -1.
        switch (fragment. adapter.c(position)) {
            case 1: return fragment. layoutManager.I;
            case 2: return 1;
            default: return -1;
        }
    }
}
