package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for an ad service's interstitial; no ad is fetched or drawn. A load with an ad unit id
 * reports the ad loaded, one without reports a failure; show reports the ad opened.
 */
public class InterstitialAd {

    /** The ad that show() opened last; a test may make it leave the app. */
    public static InterstitialAd shown;

    private String adUnitId = "";
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                // 1: an invalid request.
                listener.onAdFailedToLoad(1);
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            shown = this;
            listener.onAdOpened();
        }
    }

    public void leaveApplication() {
        listener.onAdLeftApplication();
    }
}
