package com.google.android.gms.ads;

/**
 * Stand-in for an ad service's interstitial: a request carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
