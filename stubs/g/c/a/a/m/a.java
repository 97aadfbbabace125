/*
 * Stand-in for the ChipsLayoutManager library's posted layout request: running it requests a new
 * layout of the manager.
 */
package g.c.a.a.m;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class a implements Runnable {
    private final ChipsLayoutManager lm;

    public a(ChipsLayoutManager lm) {
        this.lm = lm;
    }

    @Override
    public void run() {
        lm.requestLayout();
    }
}
