/*
 * Stand-in for the ChipsLayoutManager library's state factory, one per orientation (d0: rows, which
 * scroll vertically; e: columns, which scroll horizontally). It makes the scrolling controller (a),
 * anchor factory (b), layouter factory (i), canvas (j) and finishing criteria (k), and measures the
 * area along its scrolling direction: start of the first view (c), total space (d), end after the
 * padding (e), start after the padding (f), end of the last view (g), start of the anchor (h).
 */
package g.c.a.a.l;

import android.view.View;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import app.chips.ChipsStrategy;

public abstract class m {
    protected final ChipsLayoutManager lm;

    protected m(ChipsLayoutManager lm) {
        this.lm = lm;
    }

    public abstract ChipsStrategy a();

    public com.beloo.widget.chipslayoutmanager.anchor.a b() {
        return new com.beloo.widget.chipslayoutmanager.anchor.a(lm);
    }

    public abstract int c();

    public abstract int d();

    public abstract int e();

    public abstract int f();

    public abstract int g();

    public abstract int h(AnchorViewState anchor);

    public t i(g.c.a.a.l.g0.a criteria, g.c.a.a.l.h0.b placer) {
        return new t(this, placer);
    }

    public g_2 j() {
        return new e0(lm);
    }

    public g.c.a.a.l.g0.a k() {
        return new g.c.a.a.l.g0.a();
    }

    /** size of a measured view along the scrolling direction, and laying it out from start */
    abstract int size(View view);

    abstract void place(View view, int start);
}
