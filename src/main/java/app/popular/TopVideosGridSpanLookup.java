package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Maps the adapter's view type to a span count. Type 2 takes one column, type 1 takes
 * layoutManager.getSpanCount(), and any other type yields -1.
 */
public class TopVideosGridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final VideoCategory7Fragment fragment;


    public TopVideosGridSpanLookup(VideoCategory7Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {

        switch (fragment.adapter.getItemViewType(position)) {
            case 1:
                return this.fragment.layoutManager.getSpanCount();
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
