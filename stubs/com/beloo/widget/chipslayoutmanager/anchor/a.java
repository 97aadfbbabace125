/*
 * Stand-in for the ChipsLayoutManager library's anchor factory: a() finds the anchor, the child of
 * lowest position that shows inside the paddings.
 */
package com.beloo.widget.chipslayoutmanager.anchor;

import android.graphics.Rect;
import android.view.View;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class a {
    private final ChipsLayoutManager lm;

    public a(ChipsLayoutManager lm) {
        this.lm = lm;
    }

    public AnchorViewState a() {
        AnchorViewState anchor = new AnchorViewState();
        Rect area = new Rect(lm.P(), lm.R(), lm.getWidth() - lm.Q(), lm.getHeight() - lm.O());
        for (View view : lm.u) {
            Rect rect = new Rect(lm.E(view), lm.I(view), lm.H(view), lm.D(view));
            int position = lm.S(view);
            if (Rect.intersects(area, rect) && (anchor.c == null || position < anchor.b)) {
                anchor.b = position;
                anchor.c = rect;
            }
        }
        return anchor;
    }
}
