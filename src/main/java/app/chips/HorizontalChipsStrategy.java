/*
 * Horizontal variant of the chips scroll strategy. It reports horizontal-only scrolling, moves
 * content through the manager's d0, and builds a linear smooth scroller that travels along x.
 * Scrolling is refused when g is 0, h is the last item, and the outer views lie within P() and q -
 * Q(). Otherwise the manager's x flag decides.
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

public class HorizontalChipsStrategy extends AbstractChipsStrategy implements ChipsStrategy {

    public ChipsLayoutManager manager;

    public HorizontalChipsStrategy(ChipsLayoutManager layoutManager, m helper, LayoutListener listener) {
        super(layoutManager, helper, listener);
        this.manager = layoutManager;
    }

    @Override
    public boolean canScrollHorizontally() {
        // s.e() runs before any field of s is read, so the checks use the values left after that
        // call.
        e0 s = (e0) state;
        s.e();
        if (manager.A() <= 0) {
            return false;
        }
        int topViewPos = manager.E(s.e);
        int bottomViewPos = manager.H(s.f);

        // no scrolling when all items already fit between the paddings
        if (s.g == 0 && s.h == manager.K() - 1 //is last
                && topViewPos >= manager.P()
                && bottomViewPos <= manager.q - manager.Q()) {
            return false;
        } else {
            // Example: g 0, h equal to K() - 1 and both edges inside the bounds return false; if
            // either edge lies outside, x is returned.
            return manager.x;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return false;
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
                return new PointF(direction, 0);
            }

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                super.onTargetFound(targetView, state, action);
                int topOffset = manager.P();

                // Pixels from the target's E() edge to P(); e.g. an edge of 340 with P() 16 gives
                // 324, covered over the given duration at constant speed.
                int distance = manager.E(targetView) - topOffset;

                action.update(distance, 0, duration, new LinearInterpolator());
            }
        };
    }

    @Override
    public void scrollByDelta(int delta) {
        // Receives the negated clamped delta from scrollAndFill and hands it to d0 unchanged.
        manager.d0(delta);
    }
}
