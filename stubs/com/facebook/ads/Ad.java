// Stand-in for the Facebook Audience Network ad SDK (no ad service here): an ad that a listener hears about.
package com.facebook.ads;

/**
 * Declares no methods, while the SDK's Ad interface declares destroy and getPlacementId.
 */
public interface Ad {
}
