// Stand-in for the Facebook Audience Network ad SDK (no ad service here): the error a load reports; by default every load reports NO_FILL.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    /**
     * Holds no error code; the SDK's AdError also offers getErrorCode.
     */
    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // Load results reach their listener later on the main looper, as the SDK's do.
    static void deliver(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
