/*
 * Stand-in for the ChipsLayoutManager library's rows state factory (see m): one item per row, from
 * the top; scrolls vertically.
 */
package g.c.a.a.l;

import android.view.View;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import app.chips.ChipsStrategy;
import app.chips.VerticalChipsStrategy;

/**
 * Each item is placed alone at the left padding, unlike the library, which wraps several chips
 * into each row.
 */
public class d0 extends m {

    public d0(ChipsLayoutManager lm) {
        super(lm);
    }

    @Override
    public ChipsStrategy a() {
        return new VerticalChipsStrategy(lm, this, lm);
    }

    @Override
    public int c() {
        return lm.I(((e0) lm.s).c);
    }

    @Override
    public int d() {
        return lm.getHeight() - lm.R() - lm.O();
    }

    @Override
    public int e() {
        return lm.getHeight() - lm.O();
    }

    @Override
    public int f() {
        return lm.R();
    }

    @Override
    public int g() {
        return lm.D(((e0) lm.s).d);
    }

    @Override
    public int h(AnchorViewState anchor) {
        return anchor.c.top;
    }

    @Override
    int size(View view) {
        return lm.getDecoratedMeasuredHeight(view);
    }

    @Override
    void place(View view, int start) {
        lm.layoutDecorated(view, lm.P(), start, lm.P() + lm.getDecoratedMeasuredWidth(view), start + size(view));
    }
}
