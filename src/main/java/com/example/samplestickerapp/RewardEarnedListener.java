/*
 * Runs when the user earns a rewarded ad's reward and calls the fallback held by the load handler.
 * That is the same callback a failed ad runs, so the gated action goes ahead.
 */
package com.example.samplestickerapp;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final RewardedAdLoadHandler loader;

    public RewardEarnedListener(RewardedAdLoadHandler loadHandler)
    {
        loader = loadHandler;
    }
    @Override
    public void onUserEarnedReward(RewardItem rewardItem)
    {
        Log.d("TAG", "The user earned the reward.");
        int rewardAmount = rewardItem.getAmount();
        String rewardType = rewardItem.getType();
        this.loader.fallback.onAdFailed();
    }

}
