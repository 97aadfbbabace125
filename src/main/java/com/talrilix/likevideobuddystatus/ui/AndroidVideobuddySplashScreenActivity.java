/*
 * Splash screen that initializes Audience Network ads. Outside the ads process it also turns
 * multiprocess support off, registers a test device, shows a spinner and, after a delay, moves on
 * to AndroidVideobuddyHomeActivity. The delayed task and onDestroy share one Handler, so
 * destroying the screen cancels a pending move.
 */
package com.talrilix.likevideobuddystatus.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrilix.likevideobuddystatus.Activity.AndroidVideobuddyHomeActivity;
import com.talrilix.likevideobuddystatus.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import java.util.TimerTask;

public class AndroidVideobuddySplashScreenActivity extends Activity
{

	public ProgressBar spinner;
	/**
	 * Created with no argument on the main thread, so it posts to that thread's looper.
	 */
	public Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.androidvideobuddyactivity_splash_screen);

		AudienceNetworkAds.initialize(this);

		// In the ads process the method stops here, so neither the spinner nor the timed
		// navigation is set up.
		if(AudienceNetworkAds.isInAdsProcess(this)){
			return;
		}
		AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
		AdSettings.addTestDevice("TEST_DEVICE_ID_HASH");

		spinner = (ProgressBar) findViewById(R.id.progressBarLarge);

		ImageView iconView =  (ImageView) findViewById(R.id.iv_app_logo);

		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_app_details);
		TextView nativeAdTitle = (TextView) findViewById(R.id.app_title);
		TextView nativeAdBody = (TextView) findViewById(R.id.app_desc);
		Button nativeAdCallToAction = (Button) findViewById(R.id.btn_install);

		spinner.setVisibility(View.VISIBLE);

		// TimerTask serves only as a Runnable here. After 3000 ms it opens the home screen, and
		// finish removes the splash from the back stack.
		handler.postDelayed(new TimerTask()
		{
			@Override
			public void run()
			{
				Intent i = new Intent(AndroidVideobuddySplashScreenActivity.this, AndroidVideobuddyHomeActivity.class);

				startActivity(i);
				finish();
			}
		}, 3000);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// A recreated splash posts its own task, so this one's is dropped.
		handler.removeCallbacksAndMessages(null);
	}

}
