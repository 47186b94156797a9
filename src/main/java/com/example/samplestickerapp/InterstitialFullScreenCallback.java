/*
 * Links an interstitial's full-screen events back to the waiting caller: dismissal and a failed
 * show both run the completion callback. Showing the ad resets the shared spacing counter.
 */
package com.example.samplestickerapp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import config.AdConfig;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final AdManager.AdCompletionCallback callback;

    public InterstitialFullScreenCallback(AdManager.AdCompletionCallback completionCallback) {
        callback = completionCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.callback.onAdCompleted();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.callback.onAdCompleted();
    }

    @Override
    public void onAdShowedFullScreenContent() {

        // Restarts the spacing, so showInterstitialAd loads again only once the counter climbs
        // back to the interval.
        AdConfig.interstitialCounter=1;

    }

}
