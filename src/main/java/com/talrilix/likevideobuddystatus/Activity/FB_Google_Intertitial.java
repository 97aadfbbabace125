/*
 * Shows a loaded interstitial, or else starts loading one for a later call, and publishes adShown
 * and adDismissed for callers that poll them from a timer.
 */
package com.talrilix.likevideobuddystatus.Activity;

import android.app.Activity;

import com.talrilix.likevideobuddystatus.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FB_Google_Intertitial extends Activity {
    public static InterstitialAd interstitialAd;

    public static boolean adDismissed, adShown;

    /**
     * adShown is reset first, so after the call it is true only if an ad was actually shown.
     */
    public static void showInterstitialAd(final Activity activity) {
        adShown = false;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();

            adShown = true;
            // Clears any leftover dismissal so that pollers wait for this ad's own dismissal.
            adDismissed = false;

            // The listener is attached right after show(). On dismissal it sets adDismissed and
            // starts loading a replacement ad for the next call.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    adDismissed = true;
                    interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_inertial_1));
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
        } else {
            // Nothing is shown on this path; the very first call in a process only starts a load.
            interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_inertial_1));
            interstitialAd.loadAd();
        }
    }
}
