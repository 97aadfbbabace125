/*
 * Vertical variant of the chips scroll strategy. It reports vertical-only scrolling, moves content
 * through the manager's e0, and builds a linear smooth scroller that travels along y. Scrolling is
 * refused when g is 0, h is the last item, and the outer views lie within R() and r - O().
 * Otherwise the manager's x flag decides.
 */
package app.chips;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import androidx.recyclerview.widget.LinearSmoothScroller;

import g.c.a.a.l.e0;
import g.c.a.a.l.m;

public class VerticalChipsStrategy extends AbstractChipsStrategy implements ChipsStrategy {

    public ChipsLayoutManager manager;

    public VerticalChipsStrategy(ChipsLayoutManager layoutManager, m helper, LayoutListener listener) {
        super(layoutManager, helper, listener);
        this.manager = layoutManager;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        // s.e() runs before any field of s is read, so the checks use the values left after that
        // call.
        e0 s = (e0) state;
        s.e();

        if (manager.A() <= 0) {
            return false;
        }
        int topViewPos = manager.I(s.c);
        int bottomViewPos = manager.D(s.d);

        // no scrolling when all items already fit between the paddings
        if (s.g == 0 && s.h == manager.K() - 1 //is last
                && topViewPos >= manager.R()
                && bottomViewPos <= manager.r - manager.O()) {
            return false;
        } else {
            // Example: g 0, h equal to K() - 1 and both edges inside the bounds return false; if
            // either edge lies outside, x is returned.
            return manager.x;
        }
    }

    @Override
    public RecyclerView.SmoothScroller createSmoothScroller(final Context context, final int position, final int duration, final AnchorViewState anchorState) {

        return new LinearSmoothScroller(context) {

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Only the search direction is set: +1 when the target comes after anchor b, -1
                // otherwise, including when they are equal.
                int firstVisibleChild = anchorState.b;
                final int direction = position > firstVisibleChild ? 1 : -1;
                return new PointF(0, direction);
            }

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                super.onTargetFound(targetView, state, action);
                int topOffset = manager.R();

                // Pixels from the target's I() edge to R(); e.g. an edge of 500 with R() 20 gives
                // 480, covered over the given duration at constant speed.
                int distance = manager.I(targetView) - topOffset;

                action.update(0, distance, duration, new LinearInterpolator());
            }
        };
    }

    @Override
    public void scrollByDelta(int delta) {
        // Receives the negated clamped delta from scrollAndFill and hands it to e0 unchanged.
        manager.e0(delta);
    }
}
