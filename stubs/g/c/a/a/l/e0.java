/*
 * Stand-in for the ChipsLayoutManager library's canvas: e() finds the border views among the
 * children (top c, bottom d, left e, right f) and their lowest and highest positions (g, h;
 * RecyclerView.NO_POSITION without children).
 */
package g.c.a.a.l;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

public class e0 implements g_2 {
    private final ChipsLayoutManager lm;
    public View c;
    public View d;
    public View e;
    public View f;
    public int g = RecyclerView.NO_POSITION;
    public int h = RecyclerView.NO_POSITION;

    public e0(ChipsLayoutManager lm) {
        this.lm = lm;
    }

    public void e() {
        c = d = e = f = null;
        g = h = RecyclerView.NO_POSITION;
        for (View view : lm.u) {
            int position = lm.S(view);
            if (c == null || lm.I(view) < lm.I(c)) c = view;
            if (d == null || lm.D(view) > lm.D(d)) d = view;
            if (e == null || lm.E(view) < lm.E(e)) e = view;
            if (f == null || lm.H(view) > lm.H(f)) f = view;
            if (g == RecyclerView.NO_POSITION || position < g) g = position;
            if (h == RecyclerView.NO_POSITION || position > h) h = position;
        }
    }
}
