/*
 * Creates a 50dp-tall Audience Network banner in a caller-supplied container, through a static
 * method and a static field that keeps the latest banner.
 */
package com.talrilix.likevideobuddystatus.Activity;

import android.app.Activity;
import android.widget.LinearLayout;

import com.talrilix.likevideobuddystatus.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FB_Google_Banner extends Activity {
    public static AdView adView;

    /**
     * Each call builds a new AdView, adds it to the container and starts its load, overwriting the
     * static adView. Repeated calls on one container stack banners.
     */
    public static void loadBannerAd(Activity context, LinearLayout bannerAdContainer) {
        // Instantiate an AdView view
        adView = new AdView(context, context.getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        bannerAdContainer.addView(adView);
        // Request an ad
        adView.loadAd();


        // The listener is attached after loadAd, and every callback is empty, so load errors have
        // no effect.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }
}
