/*
 * Runs the selection screen that sits between home and the content screens. Each of its two
 * tappable layouts asks FB_Google_Intertitial to show an interstitial. A Timer then polls the
 * shared static flags and opens either the main activity from the ui package or the
 * download-status screen with extras. Two native ads with the same placement string load in
 * parallel: the first replaces a loading placeholder in native_ad_container, and the second fills
 * native_custom_ad_container.
 */
package com.talrilix.likevideobuddystatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.likevideobuddystatus.R;
import com.talrilix.likevideobuddystatus.ui.AndroidVideobuddyMainActivity;
import com.talrilix.likevideobuddystatus.ui.fragement.AndroidVideobuddyDownloadVideoStatus;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AndroidVideobuddySelectActivity extends AppCompatActivity {

    public LinearLayout videoFolderLayout, downloadLayout;
    /**
     * Reassigned on each download navigation; it holds only the latest intent built.
     */
    public Intent intent;
    /**
     * Assigned "type" and "1" just before being put into the download intent.
     */
    public String typeKey, typeValue;
    public NativeAd nativeAd;
    public NativeAdLayout adLayout;
    public LinearLayout statusLayout;
    /**
     * This class never assigns it, so ori_type carries an empty string unless other code sets this
     * public field.
     */
    public String originType = "";
    public NativeAd secondNativeAd;
    public NativeAdLayout secondAdLayout;
    public LinearLayout bannerLayout;

    /**
     * Finishes without any ad or dialog, unlike the home screen's back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidvideobuddyactivity_select);

        videoFolderLayout = findViewById(R.id.vfolau);
        downloadLayout= findViewById(R.id.download);

        videoFolderLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If no loaded interstitial exists, this call only starts a load and
                        // leaves adShown false, so the first timer tick navigates at once.
                        FB_Google_Intertitial.showInterstitialAd(AndroidVideobuddySelectActivity.this);


                        final Timer timer = new Timer();
                        // Runs immediately and then every 3 milliseconds on a background thread
                        // until one branch cancels it.
                        timer.scheduleAtFixedRate(new TimerTask() {

                            @Override
                            public void run() {
                                // adShown true means an interstitial is on screen, so the timer
                                // keeps polling until onInterstitialDismissed sets adDismissed.
                                if (FB_Google_Intertitial.adShown) {
                                    if (FB_Google_Intertitial.adDismissed) {
                                        Log.d("jjjjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.adDismissed);
                                        FB_Google_Intertitial.adDismissed = false;
                                        FB_Google_Intertitial.adShown = false;
                                        // Cancel before starting the activity so that a later tick
                                        // cannot launch it again.
                                        timer.cancel();
                                        startActivity(new Intent(AndroidVideobuddySelectActivity.this, AndroidVideobuddyMainActivity.class));


                                    } else {
                                        Log.d("jjjjjjjjj", "" + FB_Google_Intertitial.adDismissed);
                                    }
                                } else {
                                    FB_Google_Intertitial.adDismissed = false;
                                    FB_Google_Intertitial.adShown = false;
                                    timer.cancel();
                                    startActivity(new Intent(AndroidVideobuddySelectActivity.this, AndroidVideobuddyMainActivity.class));

                                }
                            }
                        }, 0, 3);
                    }
                }

        );

        downloadLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        FB_Google_Intertitial.showInterstitialAd(AndroidVideobuddySelectActivity.this);


                        final Timer timer = new Timer();
                        timer.scheduleAtFixedRate(new TimerTask() {

                            @Override
                            public void run() {
                                if (FB_Google_Intertitial.adShown) {
                                    if (FB_Google_Intertitial.adDismissed) {
                                        Log.d("jjjjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.adDismissed);
                                        FB_Google_Intertitial.adDismissed = false;
                                        FB_Google_Intertitial.adShown = false;
                                        timer.cancel();
                                        // The download screen receives from="1", type="1" and
                                        // ori_type=originType, the same in both branches.
                                        intent = new Intent(AndroidVideobuddySelectActivity.this, AndroidVideobuddyDownloadVideoStatus.class);
                                        intent.putExtra("from", "1");
                                        typeKey = "type";
                                        typeValue = "1";
                                        intent.putExtra(typeKey, typeValue);
                                        intent.putExtra("ori_type", originType);
                                        startActivity(intent);

                                    } else {
                                        Log.d("jjjjjjjjj", "" + FB_Google_Intertitial.adDismissed);
                                    }
                                } else {
                                    FB_Google_Intertitial.adDismissed = false;
                                    FB_Google_Intertitial.adShown = false;
                                    timer.cancel();
                                    intent = new Intent(AndroidVideobuddySelectActivity.this, AndroidVideobuddyDownloadVideoStatus.class);
                                    intent.putExtra("from", "1");
                                    typeKey = "type";
                                    typeValue = "1";
                                    intent.putExtra(typeKey, typeValue);
                                    intent.putExtra("ori_type", originType);
                                    startActivity(intent);
                                }
                            }
                        }, 0, 3);
                    }
                }
        );
        nativeAd = new NativeAd(this, getString(R.string.Fb_Native));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("onMediaDownloaded", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("Failed", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips callbacks for any ad object other than the current nativeAd.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                findViewById(R.id.loadingAds).setVisibility(View.GONE);
                findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

                inflateAd(nativeAd);

                Log.d("hhhhhhhh", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.e("onAdClicked", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.e("onLoggingImpression", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();

        // second ads
        secondNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));

        NativeAdListener secondadlistener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("onMediaDownloaded", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("Failed", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Same identity guard for the second ad; this listener has no placeholder to hide.
                if (secondNativeAd == null || secondNativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container

                inflateAd1(secondNativeAd);

                Log.d("hhhhhhhh", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.e("onAdClicked", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.e("onLoggingImpression", "Native ad impression logged!");
            }
        };

        // Request an ad
        secondNativeAd.setAdListener(secondadlistener);
        secondNativeAd.loadAd();

    }
    // native ads
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();


        LayoutInflater inflater = LayoutInflater.from(this);
        // The parent is passed only for layout params; addView on the next line does the
        // attaching.
        adLayout = (NativeAdLayout) inflater.inflate(R.layout.fb_native_ad_unit2, findViewById(R.id.native_ad_container), false);
        ((LinearLayout)findViewById(R.id.native_ad_container)).addView(adLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                adLayout.findViewById(R.id.native_ad_icon),
                clickableViews
        );

    }
    /**
     * Same steps as inflateAd, but it uses the fb_native_ad_unit layout in
     * native_custom_ad_container.
     */
    private void inflateAd1(NativeAd nativeAd) {

        nativeAd.unregisterView();


        LayoutInflater inflater = LayoutInflater.from(this);
        secondAdLayout = (NativeAdLayout) inflater.inflate(R.layout.fb_native_ad_unit, findViewById(R.id.native_custom_ad_container), false);
        ((LinearLayout)findViewById(R.id.native_custom_ad_container)).addView(secondAdLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = secondAdLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, secondAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = secondAdLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = secondAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = secondAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = secondAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = secondAdLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = secondAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                secondAdLayout,
                nativeAdMedia,
                secondAdLayout.findViewById(R.id.native_ad_icon),
                clickableViews
        );

    }

}
