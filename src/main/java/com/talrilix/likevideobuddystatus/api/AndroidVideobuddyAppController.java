/*
 * Application subclass whose startup does nothing beyond the framework's default onCreate.
 */
package com.talrilix.likevideobuddystatus.api;

import android.app.Application;

public class AndroidVideobuddyAppController extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
	}

}
