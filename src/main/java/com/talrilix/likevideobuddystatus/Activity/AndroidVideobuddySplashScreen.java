package com.talrilix.likevideobuddystatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.talrilix.likevideobuddystatus.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import java.util.TimerTask;

public class AndroidVideobuddySplashScreen extends AppCompatActivity {

    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.androidvideobuddyactivity_splash_screen);

        AudienceNetworkAds.initialize(this);

        // Navigation is set up only in the app's own process, never in the ad SDK's process.
        if (!AudienceNetworkAds.isInAdsProcess(AndroidVideobuddySplashScreen.this)) {
            // After 3000 ms on this thread's looper, home opens and the splash finishes, so back
            // cannot return here.
            AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            // Timer to open Home Screen
            handler.postDelayed(new TimerTask() {
                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    // Start your app main activity
                    startActivity(new Intent(AndroidVideobuddySplashScreen.this, AndroidVideobuddyHomeActivity.class));

                    // close this activity
                    finish();
                }
            }, 3000);

        }
    }

    /**
     * A recreated splash posts its own task, so this one's is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Back is ignored, so the 3 s wait cannot be cut short.
     */
    @Override
    public void onBackPressed() {

    }

}
