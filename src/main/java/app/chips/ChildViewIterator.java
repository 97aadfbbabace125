package app.chips;

import android.view.View;

import java.util.Iterator;

/**
 * Walks views through getChildAt(i). The bound is reread from getChildCount() on every hasNext call.
 */
public class ChildViewIterator implements Iterator {

    public final ChildViewIterable iterable;
    public int i;

    public ChildViewIterator(ChildViewIterable iterable) {
        this.iterable = iterable;
        i = 0;
    }

    @Override
    public boolean hasNext() {
        return i < iterable.layoutManager.getChildCount();
    }

    @Override
    public Object next() {
        View v = iterable.layoutManager.getChildAt(i);
        i++;
        return v;
    }
}
