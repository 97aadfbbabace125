// Stand-in for the Facebook Audience Network ad SDK (no ad service here): settings are accepted and ignored.
package com.facebook.ads;

public class AdSettings {
    public enum MultiprocessSupportMode {
        MULTIPROCESS_SUPPORT_MODE_OFF
    }

    public static void setMultiprocessSupportMode(MultiprocessSupportMode mode) {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
