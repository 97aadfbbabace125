// Stand-in for the Facebook Audience Network ad SDK (no ad service here): loads a set of native ads; reports no
// fill unless a test set NativeAdBase.testFill.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final Context context;
    private final String placementId;
    private Listener listener;
    private boolean loaded;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAdBase.MediaCacheFlag mediaCacheFlag) {
        final boolean fill = NativeAdBase.testFill;
        AdError.deliver(new Runnable() {
            @Override
            public void run() {
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdsLoaded();
                } else {
                    listener.onAdError(AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * A new NativeAd each call, without limit as numAdsRequested is ignored; the SDK hands out the
     * ads it loaded.
     */
    public NativeAd nextNativeAd() {
        return loaded ? new NativeAd(context, placementId) : null;
    }
}
