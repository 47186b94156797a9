/*
 * Click listener on the pack details screen that asks AdManager to load a rewarded ad for that
 * activity, with a RewardedAdCallback bound to the same activity.
 */
package app.ui;

import android.view.View;

import com.example.samplestickerapp.AdManager;
import com.example.samplestickerapp.StickerPackDetailsActivity;

public final class PackDetailsClickListener implements View.OnClickListener {
    public final StickerPackDetailsActivity activity;

    public PackDetailsClickListener(StickerPackDetailsActivity stickerPackDetailsActivity) {
        this.activity = stickerPackDetailsActivity;
    }

    public final void onClick(View view) {
        AdManager.loadRewardedAd(this.activity, new StickerPackDetailsActivity.RewardedAdCallback(this.activity));
    }
}
