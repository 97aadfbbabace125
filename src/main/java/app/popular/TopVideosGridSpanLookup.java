package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Maps the adapter's view type to a span count. Type 2 takes one column, type 1 takes
 * layoutManager.I, and any other type yields -1.
 */
public class TopVideosGridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final TopVideosFragment fragment;


    public TopVideosGridSpanLookup(TopVideosFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {

        switch (fragment.adapter.c(position)) {
            case 1:
                return this.fragment.layoutManager.I;
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
