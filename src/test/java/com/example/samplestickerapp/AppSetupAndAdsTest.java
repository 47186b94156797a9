/*
 * Checks application setup and the ad flows, driving them through static state in AdConfig and
 * AppOpenManager and through the callbacks the ad SDK would call. ShownAd replaces a loaded
 * app-open ad so that showing needs no network. Process lifecycle events play the app going to the
 * background and coming back.
 */
package com.example.samplestickerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.arabic.Stickers.WAStickerApps.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ui.AdCallback;

import config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSetupAndAdsTest {

    /** An app-open ad that shows at once, as a loaded one would. */
    static final class ShownAd extends AppOpenAd {
        /**
         * The manager sets this before showing; show() calls it immediately, so show() relies on
         * it having been set first.
         */
        FullScreenContentCallback callback;
        /**
         * The activity the ad was shown over; it stays null if the ad is never shown.
         */
        Activity shownOver;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shownOver = activity;
            callback.onAdShowedFullScreenContent();
        }
    }

    @Test
    public void applicationSetsUpImagesRequestsAndTheAppOpenManager() {
        StickerApplication app = (StickerApplication) AppRun.context();
        // Inflating a layout whose view is a SimpleDraweeView only works once Fresco setup has
        // run, so this checks application startup.
        assertTrue(LayoutInflater.from(app).inflate(R.layout.sticker_packs_list_image_item, null) instanceof SimpleDraweeView);
        // The sample request took the queue's first sequence number.
        assertEquals(2, app.requestQueue.getSequenceNumber());
        assertNotNull(app.appOpenManager);
    }

    @Test
    public void comingToTheForegroundShowsAFreshAdOrAsksForOne() throws Exception {
        // Starting the list first gives the manager a current activity to show the ad over.
        StickerPackListActivity list = AppRun.startList();
        AppOpenManager manager = ((StickerApplication) AppRun.context()).appOpenManager;
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Stopping the process first makes the following ON_START count as a return to the
        // foreground; the static showing flag is cleared so state left by an earlier test can't
        // block showing.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        AppOpenManager.isShowingAd = false;

        ShownAd fresh = new ShownAd();
        manager.appOpenAd = fresh;
        // Loaded four hours less one minute ago, the ad is still fresh, so ON_START shows it.
        manager.loadTime = System.currentTimeMillis() - 4 * 3600000L + 60000L;
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertSame(list, fresh.shownOver);
        assertTrue(fresh.callback instanceof AdCallback);
        assertTrue(AppOpenManager.isShowingAd);

        // Dismissal clears the ad and asks for the next one.
        AppOpenAd.AppOpenAdLoadCallback before = manager.loadCallback;
        fresh.callback.onAdDismissedFullScreenContent();
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        // A different load callback shows that a new load request was made after dismissal.
        assertNotSame(before, manager.loadCallback);

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ShownAd stale = new ShownAd();
        manager.appOpenAd = stale;
        // An ad exactly four hours old counts as stale: it is not shown, and a new load starts
        // instead.
        manager.loadTime = System.currentTimeMillis() - 4 * 3600000L;
        before = manager.loadCallback;
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertNull(stale.shownOver);
        assertNotSame(before, manager.loadCallback);
    }

    /** Counting below and at the interval runs through a row click in DetailsAndInfoTest. */
    @Test
    public void shownInterstitialRestartsTheCountAndDismissalContinues() {
        int[] completed = {0};
        // Starting at the interval, a shown ad resets the count to 1.
        AdConfig.interstitialCounter = AdConfig.interstitialInterval;
        InterstitialFullScreenCallback shown = new InterstitialFullScreenCallback(() -> completed[0]++);
        shown.onAdShowedFullScreenContent();
        assertEquals(1, AdConfig.interstitialCounter);
        // Dismissal runs the continuation passed in, exactly once.
        shown.onAdDismissedFullScreenContent();
        assertEquals(1, completed[0]);
    }

    @Test
    public void rewardedStepRunsTheFallbackWhenOffOnFailureAndOnReward() throws Exception {
        StickerPackListActivity list = AppRun.startList();
        int[] fallbacks = {0};
        AdManager.AdFailureCallback fallback = () -> fallbacks[0]++;
        // With rewarded ads turned off, the fallback runs before the call returns; the finally
        // block restores the static flag so later tests are not affected.
        AdConfig.rewardedEnabled = false;
        try {
            AdManager.loadRewardedAd(list, fallback);
        } finally {
            AdConfig.rewardedEnabled = true;
        }
        assertEquals(1, fallbacks[0]);
        // Turned back on, loading still ends in the fallback before the call returns in this test
        // environment.
        AdManager.loadRewardedAd(list, fallback);
        assertEquals(2, fallbacks[0]);

        RewardedAdLoadHandler handler = new RewardedAdLoadHandler(fallback, list);
        // A failed show runs the fallback, a plain dismissal does not, and an earned reward does;
        // all three callbacks share one handler.
        new RewardedAdCallback(handler).onAdFailedToShowFullScreenContent(new AdError(0, "internal"));
        assertEquals(3, fallbacks[0]);
        new RewardedAdCallback(handler).onAdDismissedFullScreenContent();
        assertEquals(3, fallbacks[0]);
        new RewardEarnedListener(handler).onUserEarnedReward(new RewardItem() {
            public int getAmount() { return 1; }
            public String getType() { return "coins"; }
        });
        assertEquals(4, fallbacks[0]);
    }
}
