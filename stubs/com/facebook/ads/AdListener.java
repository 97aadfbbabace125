// Stand-in for the Facebook Audience Network ad SDK (no ad service here): callbacks of a banner or any other ad.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
