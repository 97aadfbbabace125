/*
 * Stand-in for the ChipsLayoutManager library's placer: a(view, atStart) adds a view to the manager,
 * before its children or after them.
 */
package g.c.a.a.l.h0;

import android.view.View;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class b {
    private final ChipsLayoutManager lm;

    b(ChipsLayoutManager lm) {
        this.lm = lm;
    }

    public void a(View view, boolean atStart) {
        if (atStart) {
            lm.addView(view, 0);
        } else {
            lm.addView(view);
        }
    }
}
