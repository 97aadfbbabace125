// Stand-in for the Facebook Audience Network ad SDK (no ad service here): a plain view where the ad choices icon would show.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    /**
     * nativeAd and nativeAdLayout are ignored.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
