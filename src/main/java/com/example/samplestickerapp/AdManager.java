/*
 * Loads and shows Google Mobile Ads for the sticker screens, each kind switched on or off by a
 * flag in AdConfig. Rewarded and interstitial requests take a callback that holds the caller's
 * next step. That callback runs at once when the flag is off or a load fails; otherwise the
 * handler classes run it on later ad events. Interstitials are spaced by
 * AdConfig.interstitialCounter, a static count shared by all managers and reset when one shows.
 * Banner and native ads go straight into the layouts passed in.
 */
package com.example.samplestickerapp;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.ui.AdInitListener;
import app.ui.BaseActivity;

import config.AdConfig;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdManager {

    public final Activity activity;
    public NativeAd nativeAd;

    public AdManager(Activity activity) {
        this.activity = activity;
        // Runs on every construction, so each screen that builds a manager starts SDK
        // initialization before asking for ads.
        MobileAds.initialize(activity, new AdInitListener());
    }


    /**
     * Static, so no manager is needed. The fallback runs when the flag is off, when the ad fails
     * to load or show, or when the user earns the reward. Once loaded, RewardedAdLoadHandler shows
     * the ad right away.
     */
    public static void loadRewardedAd(BaseActivity activity, AdFailureCallback fallbackCallback) {
        if (!AdConfig.rewardedEnabled) {
            fallbackCallback.onAdFailed();
            return;
        }
        Toast.makeText(activity, "Video ad is loading...", Toast.LENGTH_SHORT).show();

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(
                activity,
                AdConfig.rewardedAdUnitId,
                adRequest,
                new RewardedAdLoadHandler(fallbackCallback, activity));


    }

    public void showInterstitialAd(AdCompletionCallback adCompletionCallback) {
        if (!AdConfig.interstitialEnabled) { adCompletionCallback.onAdCompleted(); return; }

        // Checked by equality. With an interval of 3 and the counter at 1, the first two calls
        // only raise it to 2 and 3 and complete at once, and the third call loads an ad.
        if (AdConfig.interstitialCounter == AdConfig.interstitialInterval) {
            AdRequest adRequest = new AdRequest.Builder().build();
            String iTag = AdConfig.interstitialAdUnitId;

            com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback adLoadCallback = new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    // Shown as soon as it loads; dismissal or a failed show then runs the
                    // completion callback through InterstitialFullScreenCallback.
                    ad.show(activity);
                    ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(adCompletionCallback));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // A failed load leaves the counter at the interval, so the next call tries to
                    // load again.
                    adCompletionCallback.onAdCompleted();
                }
            };

            com.google.android.gms.ads.interstitial.InterstitialAd.load(activity,iTag, adRequest, adLoadCallback);

        } else {
            AdConfig.interstitialCounter++;
            adCompletionCallback.onAdCompleted();
        }
    }

    public void loadBannerAd(LinearLayout linearLayout, String mobile_banner) {
        // With banners off, nothing is added to the layout.
        if (!AdConfig.bannerEnabled) return;

        AdView adView = new AdView(this.activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(mobile_banner);
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.setAdListener(new BannerAdListener());

        adView.loadAd(builder.build());
        // The view joins the layout at once, while its ad is still loading.
        linearLayout.addView(adView);
    }



    public void loadNativeAd(TemplateView template, RelativeLayout RootHolder, String mobile_native) {
        if (!AdConfig.nativeEnabled) {
            return;
        }

        AdLoader.Builder builder2 = new AdLoader.Builder(RootHolder.getContext(), mobile_native);


        builder2
                .forNativeAd(nativeAd -> {
                    // Each manager keeps one native ad: the previous one is destroyed before the
                    // new one takes the field.
                    if (this.nativeAd != null) {
                        this.nativeAd.destroy();
                    }
                    Log.d("ooooooooooooooooooooo", "onNativeAdLoaded: loded");
                    this.nativeAd = nativeAd;
                    NativeTemplateStyle styles = new NativeTemplateStyle();
                    template.setStyles(styles);
                    template.setNativeAd(AdManager.this.nativeAd);
                    // The holder becomes visible only after an ad has loaded; until then it keeps
                    // the visibility its layout gave it.
                    RootHolder.setVisibility(View.VISIBLE);


                })
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();

        builder2.withNativeAdOptions(adOptions);

        AdRequest adRequest = new AdRequest.Builder().build();

        builder2.withAdListener(new NativeAdListener()).build().loadAd(adRequest);



    }

    public interface AdFailureCallback {
        void onAdFailed();
    }

    /**
     * Carries the action to run after an interstitial is skipped, fails to load, is dismissed or
     * fails to show.
     */
    public interface AdCompletionCallback {
        void onAdCompleted();
    }

}
