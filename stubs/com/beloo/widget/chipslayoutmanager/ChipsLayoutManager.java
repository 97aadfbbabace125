/*
 * Stand-in for the ChipsLayoutManager library's layout manager (com.beloo.widget.chipslayoutmanager),
 * with only the members the app calls, under the names it calls them. The short-named methods hand on
 * to androidx RecyclerView.LayoutManager's own ones; q and r are its width and height as of the last
 * layout, b_3 the RecyclerView it is attached to. Items are laid out one per row (or column), from the
 * anchor (the first item on screen), through the state factory L.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

import app.chips.AbstractChipsStrategy;
import app.chips.ChildViewIterable;
import app.chips.ChipsStrategy;
import app.chips.SnapshotTag;

public class ChipsLayoutManager extends RecyclerView.LayoutManager implements AbstractChipsStrategy.LayoutListener {

    /** child gravity resolver */
    public g.c.a.a.k.k w;
    /** scrolling enabled */
    public boolean x;
    /** orientation and row strategy */
    public int A;
    public int B;
    /** smooth scrollbar enabled */
    public boolean C;
    /** view cache and the position from which it is purged on the next scroll */
    public g.c.a.a.j.b D = new g.c.a.a.j.b();
    public Integer E;
    public AnchorViewState K;
    /** state factory, anchor factory, scrolling controller, placer factory */
    public g.c.a.a.l.m L;
    public com.beloo.widget.chipslayoutmanager.anchor.a N;
    public ChipsStrategy O;
    public g.c.a.a.l.h0.a P = new g.c.a.a.l.h0.a(this);
    /** canvas, disappearing views, child views */
    public g.c.a.a.l.g_2 s;
    public SnapshotTag t;
    public ChildViewIterable u = new ChildViewIterable(this);
    public int q;
    public int r;
    public RecyclerView b_3;

    public ChipsLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        b_3 = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        b_3 = null;
    }

    /**
     * The state argument is never read, so pre-layout passes lay out like any other, whereas the
     * library's layout manager checks state.isPreLayout() to handle disappearing views during item
     * animations.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        q = getWidth();
        r = getHeight();
        K = N.a();
        g.c.a.a.l.t layouter = L.i(L.k(), P.a());
        b1(recycler, layouter.b(K), layouter.c(K));
    }

    /** fill: lays the items out again, backward and forward from the anchor */
    public void b1(RecyclerView.Recycler recycler, g.c.a.a.l.a backward, g.c.a.a.l.a forward) {
        removeAndRecycleAllViews(recycler);
        backward.a(recycler);
        forward.a(recycler);
        ((g.c.a.a.l.e0) s).e();
    }

    /** first and last visible item positions */
    public int d1() {
        return A() == 0 ? RecyclerView.NO_POSITION : ((g.c.a.a.l.e0) s).g;
    }

    public int e1() {
        return A() == 0 ? RecyclerView.NO_POSITION : ((g.c.a.a.l.e0) s).h;
    }

    public int A() {
        return getChildCount();
    }

    public View z(int index) {
        return getChildAt(index);
    }

    public int K() {
        return getItemCount();
    }

    public int S(View view) {
        return getPosition(view);
    }

    public int D(View view) {
        return getDecoratedBottom(view);
    }

    public int E(View view) {
        return getDecoratedLeft(view);
    }

    public int H(View view) {
        return getDecoratedRight(view);
    }

    public int I(View view) {
        return getDecoratedTop(view);
    }

    public int O() {
        return getPaddingBottom();
    }

    public int P() {
        return getPaddingLeft();
    }

    public int Q() {
        return getPaddingRight();
    }

    public int R() {
        return getPaddingTop();
    }

    public void d0(int dx) {
        offsetChildrenHorizontal(dx);
    }

    public void e0(int dy) {
        offsetChildrenVertical(dy);
    }
}
