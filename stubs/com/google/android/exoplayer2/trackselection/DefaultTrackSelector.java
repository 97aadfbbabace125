/*
 * Both constructors keep nothing; the factory passed in is ignored.
 */
package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer's DefaultTrackSelector: there are no tracks to select in the plain player. */
public class DefaultTrackSelector {

    public DefaultTrackSelector() {
    }

    public DefaultTrackSelector(g.g.a.a.q0.a.a_2 trackSelectionFactory) {
    }
}
