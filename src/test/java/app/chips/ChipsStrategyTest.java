/*
 * Robolectric tests of AbstractChipsStrategy taken from a ChipsLayoutManager subclass. laidOut
 * sets the manager's fields by hand, attaches it to a 300 x 300 RecyclerView whose items are 100 x
 * 100, and lays it out once; Manager keeps the recycler and state of that layout, so the tests can
 * call scrollAndFill and the scrollbar methods outside a layout pass. Each test builds its own
 * managers, so no state carries between tests.
 */
package app.chips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import g.c.a.a.l.d0;
import g.c.a.a.l.e;

/**
 * The scrolling strategies on the stand-in manager, attached to a 300x300 RecyclerView whose items
 * are 100x100: one per row (vertical) or per column (horizontal).
 */
@RunWith(RobolectricTestRunner.class)
public class ChipsStrategyTest {

    static class Manager extends ChipsLayoutManager {
        /**
         * Null until the first onLayoutChildren; scroll and assertScrollbar need laidOut to have
         * laid the view out.
         */
        RecyclerView.Recycler recycler;
        RecyclerView.State state;

        Manager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            this.recycler = recycler;
            this.state = state;
            super.onLayoutChildren(recycler, state);
        }

        AbstractChipsStrategy strategy() {
            // Casts the field O, which laidOut assigns from L.a() before the first layout.
            return (AbstractChipsStrategy) O;
        }

        int scroll(int delta) {
            // Returns the pixels actually scrolled, which can be less than delta at either end.
            return strategy().scrollAndFill(delta, recycler, state);
        }
    }

    /** Wired as the single-video screen wires it, then laid out with the given number of items. */
    private static Manager laidOut(boolean vertical, int items) {
        Context context = RuntimeEnvironment.getApplication();
        Manager lm = new Manager(context);
        lm.x = true;
        // The vertical flag chooses between d0 and e; the rest of the wiring reads from whichever
        // one is picked.
        lm.L = vertical ? new d0(lm) : new e(lm);
        lm.s = lm.L.j();
        lm.N = lm.L.b();
        lm.O = lm.L.a();
        lm.K = new AnchorViewState();
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        // EXACTLY 300 on both sides, so the view is 300 px whatever its parent, and three items
        // fill one side exactly.
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        recyclerView.measure(spec, spec);
        // layout runs onLayoutChildren, which stores the recycler and state that scroll uses.
        recyclerView.layout(0, 0, 300, 300);
        return lm;
    }

    /** range, offset and extent without and with the smooth scrollbar */
    private static void assertScrollbar(Manager lm, int[] items, int[] smooth) {
        AbstractChipsStrategy strategy = lm.strategy();
        // The expected values are item counts with C false and pixels with C true; both read the
        // same laid-out state.
        lm.C = false;
        assertEquals(items[0], strategy.computeScrollRange(lm.state));
        assertEquals(items[1], strategy.computeScrollOffset(lm.state));
        assertEquals(items[2], strategy.computeScrollExtent(lm.state));
        lm.C = true;
        assertEquals(smooth[0], strategy.computeScrollRange(lm.state));
        assertEquals(smooth[1], strategy.computeScrollOffset(lm.state));
        assertEquals(smooth[2], strategy.computeScrollExtent(lm.state));
    }

    @Test
    public void scrollbarFollowsTheVisibleItems() {
        Manager lm = laidOut(true, 10);
        // items 0-2 show: 3 visible of 10, 300 px laid out; the range is all items, the extent the visible part
        assertScrollbar(lm, new int[]{10, 0, 3}, new int[]{1000, 0, 300});
        // Scrolling 150 px moves item 1 to -50..50 and item 4 to 250..350, so items 1 to 4 are
        // partly visible.
        assertEquals(150, lm.scroll(150));
        // items 1-4 show, the first one half: 150 px scrolled, 400 px laid out over 4 items
        assertScrollbar(lm, new int[]{10, 1, 4}, new int[]{1000, 150, 300});
        // no items: all zero
        assertScrollbar(laidOut(true, 0), new int[]{0, 0, 0}, new int[]{0, 0, 0});
    }

    @Test
    public void scrollsStopAtTheFirstAndLastItem() {
        // Five 100 px items make 500 px of content in a 300 px view, so at most 200 px can be
        // scrolled.
        Manager lm = laidOut(true, 5);
        assertEquals(0, lm.scroll(-100));
        assertEquals(0, lm.scroll(0));
        assertEquals(50, lm.scroll(50));
        // Only 50 px back to the top are left, so 50 of the 100 are applied, with the sign kept.
        assertEquals(-50, lm.scroll(-100));
        assertEquals(0, lm.I(lm.z(0)));
        assertEquals(0, lm.scroll(-100));

        // 150 of the 200 px are used; the next 100 can move only the remaining 50.
        assertEquals(150, lm.scroll(150));
        // the last item shows, 50 px below the bottom edge
        assertEquals(4, lm.S(lm.z(lm.A() - 1)));
        assertEquals(50, lm.scroll(100));
        assertEquals(300, lm.D(lm.z(lm.A() - 1)));
        assertEquals(0, lm.scroll(100));
    }

    @Test
    public void cachePurgeRunsOnceTheTopItemPassedTheStoredPosition() {
        Manager lm = laidOut(true, 10);
        // After 100 px item 1 spans 0..100 and is the top item; the 10 px scrolls that follow keep
        // it there.
        lm.scroll(100);
        // item 1 on top: a stored position 1 stays, 2 is purged
        lm.E = 1;
        lm.scroll(10);
        assertEquals(Integer.valueOf(1), lm.E);
        lm.E = 2;
        lm.scroll(10);
        assertNull(lm.E);
    }

    @Test
    public void eachOrientationScrollsAlongItsOwnAxis() throws Exception {
        Manager vertical = laidOut(true, 10);
        Manager horizontal = laidOut(false, 10);
        assertTrue(vertical.strategy().canScrollVertically());
        assertFalse(vertical.strategy().canScrollHorizontally());
        assertTrue(horizontal.strategy().canScrollHorizontally());
        assertFalse(horizontal.strategy().canScrollVertically());
        // the manager's own flag, and items that all fit, turn scrolling off
        vertical.x = false;
        assertFalse(vertical.strategy().canScrollVertically());
        // Three 100 px items fill the 300 px height exactly and two leave 100 px spare, so neither
        // can scroll.
        assertFalse(laidOut(true, 3).strategy().canScrollVertically());
        assertFalse(laidOut(false, 2).strategy().canScrollHorizontally());

        // Item 0 starts at 0 and is 100 wide, so a 120 px scroll moves it to -120..-20 and the
        // full amount is applied.
        assertEquals(120, horizontal.scroll(120));
        assertEquals(-20, horizontal.E(horizontal.z(0)));
        assertEquals(0, horizontal.I(horizontal.z(0)));

        // smooth scrollers: towards the target past the anchor (position 1), back otherwise
        AnchorViewState anchor = new AnchorViewState();
        anchor.b = 1;
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(new PointF(0, 1), vertical.strategy().createSmoothScroller(context, 5, 200, anchor).computeScrollVectorForPosition(5));
        // Position 1 equals the anchor and still gets the backward vector.
        assertEquals(new PointF(0, -1), vertical.strategy().createSmoothScroller(context, 1, 200, anchor).computeScrollVectorForPosition(1));
        assertEquals(new PointF(1, 0), horizontal.strategy().createSmoothScroller(context, 5, 200, anchor).computeScrollVectorForPosition(5));
        assertEquals(new PointF(-1, 0), horizontal.strategy().createSmoothScroller(context, 0, 200, anchor).computeScrollVectorForPosition(0));
        // once the target shows, it moves its edge onto the padding over the duration
        assertTargetFound(vertical, 0, 100);
        assertTargetFound(horizontal, 80, 0);
    }

    private static void assertTargetFound(Manager lm, int dx, int dy) throws Exception {
        // Uses the anchor K that laidOut created, with target position 2 and a duration of 200.
        RecyclerView.SmoothScroller scroller = lm.strategy().createSmoothScroller(RuntimeEnvironment.getApplication(), 2, 200, lm.K);
        // A zero action, so dx, dy and duration afterwards are only what onTargetFound set.
        RecyclerView.SmoothScroller.Action action = new RecyclerView.SmoothScroller.Action(0, 0);
        // getMethod sees only public methods, so this expects the scroller to declare
        // onTargetFound public; setAccessible still lets the call through when the scroller's
        // class is not public.
        Method onTargetFound = scroller.getClass().getMethod("onTargetFound", View.class, RecyclerView.State.class, RecyclerView.SmoothScroller.Action.class);
        onTargetFound.setAccessible(true);
        onTargetFound.invoke(scroller, lm.z(1), lm.state, action);
        assertEquals(dx, action.getDx());
        assertEquals(dy, action.getDy());
        assertEquals(200, action.getDuration());
    }
}
