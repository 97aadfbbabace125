/*
 * Stand-in for the ChipsLayoutManager library's columns state factory (see m): one item per column,
 * from the left; scrolls horizontally.
 */
package g.c.a.a.l;

import android.view.View;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import app.chips.ChipsStrategy;
import app.chips.HorizontalChipsStrategy;

/**
 * Each item is placed alone at the top padding, unlike the library, which stacks several chips
 * into each column.
 */
public class e extends m {

    public e(ChipsLayoutManager lm) {
        super(lm);
    }

    @Override
    public ChipsStrategy a() {
        return new HorizontalChipsStrategy(lm, this, lm);
    }

    @Override
    public int c() {
        return lm.E(((e0) lm.s).e);
    }

    @Override
    public int d() {
        return lm.getWidth() - lm.P() - lm.Q();
    }

    @Override
    public int e() {
        return lm.getWidth() - lm.Q();
    }

    @Override
    public int f() {
        return lm.P();
    }

    @Override
    public int g() {
        return lm.H(((e0) lm.s).f);
    }

    @Override
    public int h(AnchorViewState anchor) {
        return anchor.c.left;
    }

    @Override
    int size(View view) {
        return lm.getDecoratedMeasuredWidth(view);
    }

    @Override
    void place(View view, int start) {
        lm.layoutDecorated(view, start, lm.R(), start + size(view), lm.R() + lm.getDecoratedMeasuredHeight(view));
    }
}
