/*
 * Axis contract for the chips layout: an implementation says which direction may scroll and builds
 * the smooth scroller that moves to a given position.
 */
package app.chips;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.anchor.AnchorViewState;

public interface ChipsStrategy {

    boolean canScrollHorizontally();

    boolean canScrollVertically();

    RecyclerView.SmoothScroller createSmoothScroller(Context context, int position, int duration, AnchorViewState anchorState);
}
