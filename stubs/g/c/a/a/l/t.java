/*
 * Stand-in for the ChipsLayoutManager library's layouter factory: the layouters that fill backward
 * (b) and forward (c) from an anchor. Layouters stop at the paddings, so the finishing criteria's
 * extra length is not used.
 */
package g.c.a.a.l;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public class t {
    private final m helper;
    private final g.c.a.a.l.h0.b placer;

    t(m helper, g.c.a.a.l.h0.b placer) {
        this.helper = helper;
        this.placer = placer;
    }

    public a b(AnchorViewState anchor) {
        return new a(helper, placer, anchor, false);
    }

    public a c(AnchorViewState anchor) {
        return new a(helper, placer, anchor, true);
    }
}
