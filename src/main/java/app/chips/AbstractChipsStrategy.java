/*
 * Shared scroll logic for a chips layout. It turns the layout manager's first and last visible
 * positions and the helper's edge values into RecyclerView's scroll extent, offset and range. It
 * also clamps a requested scroll delta before handing it to the subclass's scrollByDelta. After
 * every scroll it may clear a cached position held in the manager's E field, then lays the
 * children out again from a fresh anchor. Subclasses choose the axis, and scrollAndFill casts
 * listener to ChipsLayoutManager, so the listener passed in must be one.
 */
package app.chips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import androidx.core.view.ViewCompat;

import g.c.a.a.l.m;
import g.c.a.a.l.t;

public abstract class AbstractChipsStrategy implements ChipsStrategy {

    public ChipsLayoutManager layoutManager;
    public LayoutListener listener;
    /**
     * Copied from the manager's s field at construction; both subclasses cast it to e0 before
     * reading it.
     */
    public g.c.a.a.l.g_2 state;
    public m layoutHelper;

    public AbstractChipsStrategy(ChipsLayoutManager layoutManager, m helper, LayoutListener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
        this.layoutHelper = helper;
        this.state = layoutManager.s;
    }

    /**
     * Returns 0 when A() is zero or the state has no items, so the later division never runs on an
     * empty layout.
     */
    public final int computeScrollExtent(RecyclerView.State state) {
        if (layoutManager.A() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        int firstVisibleChild = layoutManager.d1();
        int lastVisibleChild = layoutManager.e1();

        if (!layoutManager.C) {
            // Without the C flag the value counts the visible items: first 3 and last 7 gives 5.
            return Math.abs(lastVisibleChild - firstVisibleChild) + 1;
        }

        // The visible part, capped at the laid-out space.
        return Math.min(layoutHelper.d(), getScrollableSpace());
    }

    /**
     * Without C the offset is the first visible position, with negative values counted as 0. With
     * C it estimates pixels as scrolled items times the average visible size, plus f() minus c().
     * Example: first 10, last 14 and a space of 500 give 100 per view; with f() 0 and c() 20 the
     * result is round(1000 - 20) = 980.
     */
    public final int computeScrollOffset(RecyclerView.State state) {
        if (layoutManager.A() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        int firstVisibleChild = layoutManager.d1();
        int lastVisibleChild = layoutManager.e1();

        int scrolled = Math.max(0, firstVisibleChild);

        if (!layoutManager.C) {
            return scrolled;
        }

        // Both ends are counted, so first 3 and last 7 make 5 views; the count is at least 1, so
        // the division below is never by zero.
        int viewsInCurrDirection = Math.abs(firstVisibleChild - lastVisibleChild) + 1;
        final float avgSizePerView = (float) getScrollableSpace() / viewsInCurrDirection;
        final float offset = layoutHelper.f() - layoutHelper.c();
        int scrollOffset = Math.round(scrolled * avgSizePerView + offset);
        return scrollOffset;

    }

    /**
     * Without C the range is the item count, which matches the item-unit extent and offset above;
     * with C the average visible size is scaled to every item.
     */
    public final int computeScrollRange(RecyclerView.State state) {
        if (layoutManager.A() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        if (!layoutManager.C) {
            return state.getItemCount();
        }

        int firstVisibleChild = layoutManager.d1();
        int lastVisibleChild = layoutManager.e1();

        // average size per visible view multiplied by the item count
        int viewsInCurrDirection = Math.abs(firstVisibleChild - lastVisibleChild) + 1;
        final float avgSizePerViewAtCurrDirection = (float) getScrollableSpace() / viewsInCurrDirection;
        // Example: 200 per view times 50 items gives a range of 10000.
        return (int) (avgSizePerViewAtCurrDirection * state.getItemCount());
    }

    /**
     * Pixel span from c() to g(); all three compute methods divide or cap by it.
     */
    public final int getScrollableSpace() {
        return layoutHelper.g() - layoutHelper.c();
    }

    /**
     * Clamps delta, passes the negated result to scrollByDelta, then always relays out the
     * children, even for a zero scroll. Returns the amount actually scrolled, which RecyclerView
     * compares with the request.
     */
    public final int scrollAndFill(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int needScroll = delta;
        if (layoutManager.A() != 0) {
            if (delta < 0) {
                //case when we scroll up
                AnchorViewState anchorState = layoutManager.K;
                // With no anchor view c, a backward scroll is refused outright.
                if (anchorState.c == null) {
                    needScroll = 0;
                } else {
                    // Clamping happens only when the anchor's b is 0. A dif of 0 or more replaces
                    // delta; otherwise the larger of the two is taken, e.g. top 30 against offset
                    // 50 gives dif -20, so a delta of -60 becomes -20.
                    if (anchorState.b.intValue() == 0) {
                        int topOffset = layoutHelper.f();
                        int firstViewTop = layoutHelper.h(anchorState);
                        final int dif = firstViewTop - topOffset;
                        if (dif >= 0) {
                            needScroll = dif;
                        } else {
                            needScroll = Math.max(dif, delta);
                        }
                    }
                }
            } else if (delta > 0) {//case when we scroll down

                final int childCount = layoutManager.A();
                final int itemCount = layoutManager.K();
                View lastItem = layoutManager.z(childCount - 1);
                final int lastVisibleChildPosition = layoutManager.S(lastItem);

                if (lastVisibleChildPosition >= itemCount - 1) {//we must stop scrolling content if last item is visible
                    // Example: g() 1000 and e() 960 give 40, so a delta of 100 is cut to 40 and a
                    // delta of 25 passes unchanged.
                    int bottomEdge = layoutHelper.g() - layoutHelper.e();
                    needScroll = Math.min(bottomEdge, delta);
                }
            } else {
                needScroll = 0;
            }
        } else {
            needScroll = 0;
        }
        // The subclass always receives the negated amount of the clamped scroll.
        scrollByDelta(-needScroll);

        // purge the layout cache once the top view passed the stored position, then lay out the children again
        ChipsLayoutManager chipsManager = (ChipsLayoutManager) listener;
        // Runs only when E is set and children exist; E is nulled inside, so the purge fires once
        // per stored value.
        if (chipsManager.E != null && chipsManager.A() > 0) {
            int topViewPosition = chipsManager.S(chipsManager.z(0));
            // Fires when the top view lies before E, or when E and the top view are both position
            // 0.
            if (topViewPosition < chipsManager.E.intValue()
                    || chipsManager.E.intValue() == 0 && chipsManager.E.intValue() == topViewPosition) {
                g.c.a.a.m.b.b.a("normalization",
                        "position = " + chipsManager.E + " top view position = " + topViewPosition);
                g.c.a.a.m.b.b.a("ChipsLayoutManager", "cache purged from position " + topViewPosition);
                ((g.c.a.a.j.b) chipsManager.D).c(topViewPosition);
                chipsManager.E = null;
                g.c.a.a.m.a pendingAction = new g.c.a.a.m.a(chipsManager);
                RecyclerView recyclerView = chipsManager.b_3;
                if (recyclerView != null) {
                    // The relayout action is posted for the next animation frame rather than run
                    // inside this scroll pass.
                    ViewCompat.postOnAnimation(recyclerView, pendingAction);
                }
            }
        }
        // Takes a fresh anchor, sets b to 1 on the criteria from L.k(), and fills children between
        // the two bounds the layouter gives for that anchor.
        chipsManager.K = chipsManager.N.a();
        g.c.a.a.l.g0.a criteria = chipsManager.L.k();
        criteria.b = 1;
        t layouter = chipsManager.L.i(criteria, chipsManager.P.a());
        chipsManager.b1(recycler, layouter.b(chipsManager.K), layouter.c(chipsManager.K));

        return needScroll;
    }

    /**
     * Moves content along the subclass's axis; it is called with the negated clamped delta.
     */
    public abstract void scrollByDelta(int dif);

    /**
     * Empty marker; the only use here is the cast to ChipsLayoutManager in scrollAndFill.
     */
    public interface LayoutListener {
    }
}
