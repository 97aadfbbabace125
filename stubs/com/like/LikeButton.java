/*
 * Has no liked state, unlike the library's button.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the LikeButton library's view: a plain view with no like animation. The layouts
 * lay the button's word over it; the code only sets its click listener and visibility.
 */
public class LikeButton extends FrameLayout {

    public LikeButton(Context context) {
        super(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
