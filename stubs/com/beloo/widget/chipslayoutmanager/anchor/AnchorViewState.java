/*
 * Stand-in for the ChipsLayoutManager library's anchor: the position of the first item on screen
 * (b, RecyclerView.NO_POSITION while none is found) and its rectangle (c, null while none is found).
 */
package com.beloo.widget.chipslayoutmanager.anchor;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class AnchorViewState {
    public Integer b = RecyclerView.NO_POSITION;
    public Rect c;
}
