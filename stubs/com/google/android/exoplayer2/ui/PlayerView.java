/*
 * setPlayer only stores the player and attaches no video surface.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for ExoPlayer's PlayerView: a plain view that holds its player and draws no video. */
public class PlayerView extends FrameLayout {
    public g.g.a.a.z player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(g.g.a.a.z player) {
        this.player = player;
    }
}
