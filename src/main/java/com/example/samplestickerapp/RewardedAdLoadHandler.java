/*
 * Receives the rewarded-ad load result. A failed load logs the error and runs the fallback at
 * once. A loaded ad is shown on the stored activity with a content callback and a reward listener,
 * and both read this handler's fallback.
 */
package com.example.samplestickerapp;

import android.app.Activity;
import android.util.Log;

import app.ui.BaseActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadHandler extends RewardedAdLoadCallback
{
    public final AdManager.AdFailureCallback fallback;
    public final Activity activity;

    public RewardedAdLoadHandler(AdManager.AdFailureCallback callback, BaseActivity hostActivity)
    {
        fallback = callback;
        activity = hostActivity;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        Log.d("TAG", loadAdError.toString());
        this.fallback.onAdFailed();
    }
    @Override
    public void onAdLoaded(RewardedAd rewardedAd)
    {
        // Set before show, so a failed show reaches the fallback.
        rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(this));
        RewardEarnedListener earnedListener = new RewardEarnedListener(this);
        rewardedAd.show(this.activity,  earnedListener);
    }
}
