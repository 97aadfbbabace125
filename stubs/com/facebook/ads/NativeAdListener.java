// Stand-in for the Facebook Audience Network ad SDK (no ad service here): callbacks of a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
