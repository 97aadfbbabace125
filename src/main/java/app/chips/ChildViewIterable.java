/*
 * Lets a layout manager's current children be walked with for-each. Each call to iterator() starts
 * a new walk from index 0 over the stored manager.
 */
package app.chips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

public class ChildViewIterable implements Iterable<View> {

    public RecyclerView.LayoutManager layoutManager;

    public ChildViewIterable(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public Iterator<View> iterator() {
        return new ChildViewIterator(this);
    }
}
