package com.example.samplestickerapp;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for a shown rewarded ad. Only a failure to show continues to the fallback;
 * showing, dismissing and clicking just log.
 */
public final class RewardedAdCallback extends FullScreenContentCallback {
    public final RewardedAdLoadHandler loader;
    public RewardedAdCallback(RewardedAdLoadHandler loadHandler)
    {
        loader = loadHandler;
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.e("TAG", "Ad failed to show fullscreen content.");
        // Runs the same fallback as a load failure, so the pending action still goes ahead when
        // the ad cannot show.
        this.loader.fallback.onAdFailed();
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d("TAG", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d("TAG", "Ad showed fullscreen content.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "Ad dismissed fullscreen content.");
    }
    @Override
    public void onAdClicked() {
        // Called when the ad is clicked.
        Log.d("TAG", "Ad was clicked.");
    }

}
