// Stand-in for the Facebook Audience Network ad SDK (no ad service here): banner sizes.
package com.facebook.ads;

/**
 * An enum here; the SDK's AdSize is a class.
 */
public enum AdSize {
    BANNER_HEIGHT_50
}
