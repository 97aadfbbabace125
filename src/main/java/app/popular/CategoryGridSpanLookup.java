package app.popular;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Maps the adapter's view type to a span count. With the fragment's 2-column grid, type 2 rows sit
 * two to a row and type 1 takes layoutManager.getSpanCount().
 */
public class CategoryGridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final CategoryVideosFragment79 fragment;


    public CategoryGridSpanLookup(CategoryVideosFragment79 fragment) {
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
