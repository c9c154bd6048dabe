package com.facebook.ads;

/**
 * Stand-in for an ad service's interstitial: what its events name.
 */
public interface Ad {
}
