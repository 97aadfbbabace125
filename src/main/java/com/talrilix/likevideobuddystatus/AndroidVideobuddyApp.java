/*
 * Sets up the process: it stores itself as a static singleton, initializes Audience Network,
 * installs MultiDex, and lazily creates one Volley request queue for the app.
 */
package com.talrilix.likevideobuddystatus;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;

public class AndroidVideobuddyApp extends Application {

    public RequestQueue requestQueue;

    /**
     * Assigned in onCreate; getInstance returns null before that runs.
     */
    public static AndroidVideobuddyApp instance;
    public static final String TAG = AndroidVideobuddyApp.class.getSimpleName();

    public static synchronized AndroidVideobuddyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AudienceNetworkAds.initialize(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that secondary dex files are installed before onCreate.
        MultiDex.install(this);
    }
    public RequestQueue getRequestQueue() {
        // Created on first use and reused afterward; the application context keeps it from holding
        // any activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Tags every request with the class's simple name so that all queued requests can be
        // cancelled together by that tag.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

}
