/*
 * Groups a state object, the child views and a layout helper under the SnapshotTag marker;
 * position is a public field that starts at 0.
 */
package app.chips;

import g.c.a.a.l.m;

public class ChipsSnapshot implements SnapshotTag {
    public g.c.a.a.l.g_2 state;
    public ChildViewIterable children;
    public m layoutHelper;
    public int position;

    public ChipsSnapshot(g.c.a.a.l.g_2 state, ChildViewIterable children, m layoutHelper) {
        this.state = state;
        this.children = children;
        this.layoutHelper = layoutHelper;
    }
}
