// Stand-in for the Facebook Audience Network ad SDK (no ad service here): renders a native ad as a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    /**
     * The ad, type and attributes are ignored.
     */
    public static View render(Context context, NativeAd nativeAd, Type type, NativeAdViewAttributes attributes) {
        return new NativeAdLayout(context);
    }
}
