/*
 * Stand-in for the ChipsLayoutManager library's layouter: a(recycler) lays the items out one after
 * another from the anchor's start (the padding without an anchor), forward from the anchor item until
 * the end of the area, or backward from the item before it until the start of the area.
 */
package g.c.a.a.l;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public class a {
    private final m helper;
    private final g.c.a.a.l.h0.b placer;
    private final AnchorViewState anchor;
    private final boolean forward;

    a(m helper, g.c.a.a.l.h0.b placer, AnchorViewState anchor, boolean forward) {
        this.helper = helper;
        this.placer = placer;
        this.anchor = anchor;
        this.forward = forward;
    }

    public void a(RecyclerView.Recycler recycler) {
        int itemCount = helper.lm.K();
        int position = Math.min(Math.max(anchor.b, 0), itemCount);
        int edge = anchor.c == null ? helper.f() : helper.h(anchor);
        if (!forward) {
            position--;
        }
        while (forward ? position < itemCount && edge < helper.e() : position >= 0 && edge > helper.f()) {
            View view = recycler.getViewForPosition(position);
            placer.a(view, !forward);
            helper.lm.measureChildWithMargins(view, 0, 0);
            int size = helper.size(view);
            helper.place(view, forward ? edge : edge - size);
            edge += forward ? size : -size;
            position += forward ? 1 : -1;
        }
    }
}
