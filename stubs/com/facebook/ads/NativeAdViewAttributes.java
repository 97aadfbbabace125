// Stand-in for the Facebook Audience Network ad SDK (no ad service here): looks of a rendered native ad.
package com.facebook.ads;

public class NativeAdViewAttributes {
}
