/*
 * Full-screen ad callback that keeps the AppOpenManager's shared showing flag up to date: it sets
 * the flag when the ad appears, and on dismissal it clears the flag, drops the used ad and loads
 * the next one.
 */
package app.ui;

import com.example.samplestickerapp.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    public final void onAdDismissedFullScreenContent() {
        this.manager.appOpenAd = null;
        // isShowingAd is static, so every manager instance shares it.
        AppOpenManager.isShowingAd = false;
        this.manager.loadAd();
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
