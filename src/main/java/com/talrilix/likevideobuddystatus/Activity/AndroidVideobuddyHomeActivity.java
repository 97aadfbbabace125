/*
 * Runs the home screen: it shows a blocking dialog while the device is offline, loads two native
 * ads and drives the exit dialog shown on back press. When the device is offline at creation, the
 * static noInternetDialog and NetworkChangeReceiver cooperate: the receiver dismisses the dialog
 * once a network becomes connected. Both ads in onCreate use the same placement string, but only
 * the second is put on screen; the first is replaced by a fresh load each time the exit dialog
 * opens on a connected device. Start shows an interstitial through FB_Google_Intertitial and polls
 * its static flags before opening the select screen.
 */
package com.talrilix.likevideobuddystatus.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.likevideobuddystatus.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ui.home.views.HomeVideosFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AndroidVideobuddyHomeActivity extends AppCompatActivity {
    /**
     * Set true by the receiver's first broadcast and false once a connected network is seen;
     * shared by every instance because it is static.
     */
    public static boolean internetMissing;
    public Context context;
    public NativeAd exitNativeAd;
    public NativeAdLayout exitAdLayout;
    public LinearLayout exitAdContainer;
    public LinearLayout dialogAdContainer;
    public LinearLayout bannerLayout;
    public NativeAd secondNativeAd;
    public NativeAdLayout secondAdLayout;

    /**
     * Static so the static receiver can reach it; it is created only when onCreate finds no
     * network, and stays null otherwise.
     */
    public static Dialog noInternetDialog;
    public static NetworkChangeReceiver networkReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(R.layout.androidvideobuddyactivity_home);


        // Offline at creation: build a dialog that the user cannot cancel, so it leaves only
        // through the receiver's dismiss or its own views.
        if (!isNetworkAvailable(this)) {

            noInternetDialog = new Dialog(this, R.style.UserDialog);
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noInternetDialog.setCancelable(false);
            noInternetDialog.setContentView(R.layout.androidvideobuddydialog_internet);

            if (!isNetworkAvailable(this)) {
                try {

                    // Listens for Wi-Fi state and connectivity broadcasts; any exception from
                    // registering is caught and ignored, so creation continues with the dialog
                    // still up.
                    networkReceiver = new NetworkChangeReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    registerReceiver(networkReceiver, intentFilter);
                } catch (Exception e) {
                }
            }
            noInternetDialog.findViewById(R.id.img_views).setOnClickListener(new HomeVideosFragment(this));
            if (!isNetworkAvailable(this)) {
                noInternetDialog.show();
            }
            // The transparent background is applied after show(), to the same window the dialog
            // already uses.
            noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        //main exit
        exitNativeAd = new NativeAd(this, getString(R.string.Fb_Native));

        // Only logs events, and it never inflates this ad into a view.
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
                // Ignores callbacks for any ad other than the current exitNativeAd, for example
                // after onBackPressed has replaced that field with a new ad.
                if (exitNativeAd == null || exitNativeAd != ad) {
                    return;
                }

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
        exitNativeAd.setAdListener(nativeAdListener);
        exitNativeAd.loadAd();


        //second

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
                // Same identity guard; on a match, the loaded ad is drawn into the home layout by
                // inflateAd1.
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

    /**
     * Click handler taking a View. If FB_Google_Intertitial shows a loaded interstitial, adShown
     * becomes true and the timer waits for adDismissed. Otherwise showInterstitialAd only starts a
     * load, adShown stays false, and the first tick opens the select screen at once.
     */
    public void Start(View view) {

        FB_Google_Intertitial.showInterstitialAd(AndroidVideobuddyHomeActivity.this);


        final Timer timer = new Timer();
        // First run is immediate, then every 3 milliseconds on the Timer's own background thread,
        // so the run body and startActivity run off the main thread.
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                if (FB_Google_Intertitial.adShown) {
                    if (FB_Google_Intertitial.adDismissed) {

                        Log.d("jjjjjjjjjjjj", "" + FB_Google_Intertitial.adDismissed);
                        // Both flags are cleared before navigating so that the next
                        // showInterstitialAd caller starts from a clean state.
                        FB_Google_Intertitial.adDismissed = false;
                        FB_Google_Intertitial.adShown = false;
                        // Cancelled before startActivity so that no later tick can open a second
                        // copy of the select screen.
                        timer.cancel();
                        startActivity(new Intent(AndroidVideobuddyHomeActivity.this, AndroidVideobuddySelectActivity.class));

                    } else {
                        Log.d("jjjjjjjjjjjjjjj", "" + FB_Google_Intertitial.adDismissed);
                    }
                } else {
                    FB_Google_Intertitial.adDismissed = false;
                    FB_Google_Intertitial.adShown = false;
                    timer.cancel();
                    startActivity(new Intent(AndroidVideobuddyHomeActivity.this, AndroidVideobuddySelectActivity.class));

                }
            }
        }, 0, 3);

    }

    /**
     * Despite its name, it opens the fixed privacy-policy page through an ACTION_VIEW intent.
     */
    public void Share(View view) {


        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://privacy.example/privacy-policy.html"));
        startActivity(intent);
    }
    /**
     * "connectivity" is the Context.CONNECTIVITY_SERVICE name. It returns false when there is no
     * active network, and true only when that network is connected, not merely connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return (networkInfo != null) && (networkInfo.isConnected());
    }

    /**
     * Static nested receiver; it reads and writes only the outer class's static fields.
     */
    public static class NetworkChangeReceiver
            extends BroadcastReceiver {
        /**
         * Per receiver instance; it marks internetMissing on the first broadcast, which can arrive
         * right at registration because the connectivity broadcast is sticky.
         */
        public boolean isFirstCheck = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFirstCheck) {
                isFirstCheck = false;
                internetMissing = true;
            }
            ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService("connectivity");
            // Types 1 and 0 are ConnectivityManager TYPE_WIFI and TYPE_MOBILE.
            NetworkInfo networkinfo = connectivitymanager.getNetworkInfo(1);
            NetworkInfo networkinfo2 = connectivitymanager.getNetworkInfo(0);
            // Devices without Wi-Fi or mobile radio return null for that type
            if ((networkinfo != null && networkinfo.isAvailable()) || (networkinfo2 != null && networkinfo2.isAvailable())) {
                // An available radio is not enough: the dialog closes only when the active network
                // is actually connected.
                boolean flag = AndroidVideobuddyHomeActivity.isNetworkAvailable(context);
                if (flag) {
                    internetMissing = false;
                    // noInternetDialog was assigned in onCreate before this receiver was
                    // registered, so it is non-null here.
                    noInternetDialog.dismiss();
                }
            }
        }
    }

    /**
     * Builds a new exit dialog on every back press instead of finishing the activity. When a
     * network is connected or connecting, it also loads a new exitNativeAd and inflates it into
     * the dialog when it arrives.
     */
    @Override
    public void onBackPressed() {

        Dialog v;
        Context context = this;
        // v and dialog name the same Dialog; the button listeners below use v.
        Dialog dialog = v = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.androidvideobuddycustom_dialoghotstar);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogAdContainer = dialog.findViewById(R.id.native_ad_container);
        final LinearLayout adsLoad= dialog.findViewById(R.id.ads_load);
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        boolean isConnected = false;
        // isConnectedOrConnecting is looser than isNetworkAvailable, so a network that is still
        // connecting already shows the ad container and starts a load.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isConnected = true;
            dialogAdContainer.setVisibility(View.VISIBLE);
        }else {
            dialogAdContainer.setVisibility(View.GONE);

        }
        if(isConnected){
            // Overwrites the exitNativeAd from onCreate or from an earlier back press, so older
            // listeners fail their identity check.
            exitNativeAd = new NativeAd(this, getResources().getString(R.string.Fb_Native));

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
                    // If back is pressed twice before a load finishes, only the latest ad passes
                    // this check and gets inflated.
                    if (exitNativeAd == null || exitNativeAd != ad) {
                        return;
                    }
                    // Hides the ads_load placeholder and shows the container only once real ad
                    // content is ready.
                    adsLoad.setVisibility(View.GONE);
                    dialogAdContainer.setVisibility(View.VISIBLE);


                    // Inflate Native Ad into Container
                    inflateAd(exitNativeAd, dialog);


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
            exitNativeAd.setAdListener(nativeAdListener);
            exitNativeAd.loadAd();
        }

        ((Button) v.findViewById(R.id.btn_exit)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Finishes this activity and every activity below it in the same task with the
                // same affinity.
                finishAffinity();
            }
        });



        ((Button) v.findViewById(R.id.home)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                v.dismiss();

            }
        });

        ((Button) v.findViewById(R.id.btn_rate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Uri uri;
                        Intent intent;
                        // -1 is DialogInterface.BUTTON_POSITIVE; Cancel (-2) falls to default and
                        // only lets the AlertDialog close.
                        switch (which) {
                            default:
                                return;
                            case -1:
                                // Tries the market: scheme first and falls back to the Play Store
                                // web URL when no app handles it. It then finishes the home
                                // activity.
                                uri = Uri.parse("market://details?id=" + AndroidVideobuddyHomeActivity.this.getPackageName());
                                intent = new Intent("android.intent.action.VIEW", uri);
                                try {
                                    AndroidVideobuddyHomeActivity.this.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    AndroidVideobuddyHomeActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + AndroidVideobuddyHomeActivity.this.getPackageName())));
                                }
                                AndroidVideobuddyHomeActivity.this.finish();
                                return;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(AndroidVideobuddyHomeActivity.this);
                builder.setMessage("Are you sure want to Rate App").setPositiveButton("Yes", dialogClickListener).setNegativeButton("Cancel", dialogClickListener).show();

            }

        });
        dialog.show();

    }
    /**
     * Same market-then-web fallback as the exit dialog's Rate button, but with no confirmation,
     * and this activity is not finished.
     */
    public void rate(View view) {

        try {
            String str = getPackageName();
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
            return;
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
            return;

    }
    /**
     * Draws a loaded ad into the exit dialog's dialogAdContainer. unregisterView first detaches
     * the ad from any view it was bound to earlier. Each call adds one more ad layout; a new
     * dialog per back press keeps each container to one.
     */
    private void inflateAd(NativeAd nativeAd,Dialog dialog) {

        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false, so the parent argument only supplies layout params, and addView
        // does the actual attaching.
        exitAdLayout = (NativeAdLayout) inflater.inflate(R.layout.fb_native_ad_unit2, exitAdContainer, false);
        dialogAdContainer.addView(exitAdLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = exitAdLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, exitAdLayout);
        // Clearing before adding at index 0 keeps exactly one AdOptionsView in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = exitAdLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = exitAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = exitAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = exitAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = exitAdLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = exitAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                exitAdLayout,
                nativeAdMedia,
                exitAdLayout.findViewById(R.id.native_ad_icon),
                clickableViews
        );


        ((ImageView) dialog.findViewById(R.id.close_native)).setOnClickListener(new View.OnClickListener() {
            // The close icon only hides the container; the ad stays registered to its views.
            public void onClick(View view) {
                dialogAdContainer.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Same steps as inflateAd, but it uses the fb_native_ad_unit layout in the home screen's
     * native_custom_ad_container and has no close button.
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
