// Stand-in for the Facebook Audience Network ad SDK (no ad service here): initialize does nothing, and the app never runs in an ad process.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
