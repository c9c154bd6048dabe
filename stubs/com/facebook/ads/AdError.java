package com.facebook.ads;

/**
 * Stand-in for an ad service's interstitial: why a load failed.
 */
public class AdError {

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
