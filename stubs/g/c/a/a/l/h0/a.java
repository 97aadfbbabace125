/*
 * Stand-in for the ChipsLayoutManager library's placer factory: a() gives the placer that adds the
 * laid-out views to the manager.
 */
package g.c.a.a.l.h0;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class a {
    private final ChipsLayoutManager lm;

    public a(ChipsLayoutManager lm) {
        this.lm = lm;
    }

    public b a() {
        return new b(lm);
    }
}
