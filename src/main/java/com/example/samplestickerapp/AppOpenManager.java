/*
 * Loads an app-open ad and shows it whenever the whole app returns to the foreground. The
 * constructor hooks the instance into two lifecycles: per-activity callbacks keep currentActivity
 * pointing at the latest started or resumed activity, and the process-level ON_START event calls
 * onStart. onStart shows a cached ad if it is fresh and none is showing; otherwise it asks loadAd
 * for one. The load callback stores the ad and its load time, which isAdAvailable later checks.
 */
package com.example.samplestickerapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.AdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.AdConfig;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final String adUnitId;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0L;
    public final StickerApplication application;
    public com.google.android.gms.ads.appopen.AppOpenAd appOpenAd = null;
    /**
     * Static, so the check in onStart applies across all instances.
     */
    public static boolean isShowingAd;
    public Activity currentActivity;

   static {
      isShowingAd = false;
      adUnitId = AdConfig.appOpenAdUnitId;
   }

    /**
     * Constructor.
     */
    public AppOpenManager(StickerApplication myApplication) {
        this.application = myApplication;
        // Activities started before this registration are never seen, so currentActivity stays
        // null until the next start or resume.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     */
    public final void loadAd() {
        // Skips the request while a cached ad is still fresh, so an unshown ad is not replaced.
        if (isAdAvailable()) {
            return;
        }
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
               // A failed load leaves appOpenAd and loadTime as they were, and onStart tries
               // loadAd again on the next foreground.
               AppOpenManager.this.appOpenAd = ad;
               AppOpenManager.this.loadTime = System.currentTimeMillis();
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
            }
         };
        AdRequest request = (new AdRequest.Builder()).build();
        com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback callback = this.loadCallback;
        com.google.android.gms.ads.appopen.AppOpenAd.load(this.application, adUnitId, request, 1, callback);
    }

   /** Check if ad exists and can be shown. */
   public final boolean isAdAvailable() {
      // A loaded ad is considered stale after four hours
      if (this.appOpenAd != null && System.currentTimeMillis() - this.loadTime < 4 * DateUtils.HOUR_IN_MILLIS) {
         // Example: an ad loaded at 10,000 ms stays available until just before 14,410,000 ms,
         // since four hours is 14,400,000 ms.
         return true;
      } else {
         return false;
      }
   }

    /**
     * Shows the ad if one isn't already showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show the ad (if available) when the app moves to foreground.
        if (!isShowingAd && this.isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AdCallback callback = new AdCallback(this);
            this.appOpenAd.setFullScreenContentCallback(callback);
            // Shows on the activity last recorded by the lifecycle callbacks below.
            this.appOpenAd.show(this.currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            this.loadAd();
        }

        Log.d("AppOpenManager", "onStart");
    }

   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   public final void onActivityDestroyed(Activity activity) {
      this.currentActivity = null;
   }

   public final void onActivityPaused(Activity activity) {
   }

   public final void onActivityResumed(Activity activity) {
      this.currentActivity = activity;
   }

   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   public final void onActivityStarted(Activity activity) {
      this.currentActivity = activity;
   }

   public final void onActivityStopped(Activity activity) {
   }
}
