// Stand-in for the Facebook Audience Network ad SDK (no ad service here): what native ads share. Loads report
// no fill unless a test sets testFill, which makes them load with fixed sample texts.
package com.facebook.ads;

public class NativeAdBase implements Ad {
    public static boolean testFill;

    public enum MediaCacheFlag {
        ALL
    }
}
