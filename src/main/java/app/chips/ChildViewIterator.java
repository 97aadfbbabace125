package app.chips;

import android.view.View;

import java.util.Iterator;

/**
 * Walks views through z(i). The bound is reread from A() on every hasNext call.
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
        return i < iterable.layoutManager.A();
    }

    @Override
    public Object next() {
        View v = iterable.layoutManager.z(i);
        i++;
        return v;
    }
}
