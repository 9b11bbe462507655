/*
 * Shows a full-screen app-open ad when the process comes to the foreground. The constructor
 * registers for activity callbacks, which keep currentActivity set to the latest started or
 * resumed activity. It also registers for process lifecycle events, where ON_START shows a fresh
 * ad in that activity or else starts a load. A loaded ad is held together with its load time. The
 * FullScreenCallback attached on load keeps the static isShowingAd flag current and reloads after
 * dismissal.
 */
package com.galtevex.app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.galtevex.app.global.BfBrowserApplication;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  public final BfBrowserApplication application;
  public AppOpenAd appOpenAd = null;
  public Activity currentActivity;
  public static boolean isShowingAd = false;
  /**
   * Milliseconds since the epoch at which appOpenAd was loaded; it stays 0 until the first load
   * succeeds.
   */
  public long loadTime = 0;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;

  public AppOpenManager(BfBrowserApplication bfBrowserApplication) {
    this.application = bfBrowserApplication;
    bfBrowserApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  public void loadAd() {
    // While a fresh ad is held, no request is made; once the held ad is too old, a new load
    // replaces it in onAdLoaded.
    if (isAdAvailable()) {
      return;
    }
    this.loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd appOpenAd) {
            AppOpenManager.this.appOpenAd = appOpenAd;
            AppOpenManager.this.loadTime = new Date().getTime();
            AppOpenManager.this.appOpenAd.setFullScreenContentCallback(
                new FullScreenCallback(AppOpenManager.this));
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A failed load leaves appOpenAd as it was, so the next ON_START tries to load again.
            Log.e("onAdFailedToLoad ", loadAdError.getMessage());
          }
        };
    AppOpenAd.load(
        this.application,
        "YOUR_AD_UNIT_ID",
        new AdRequest.Builder().build(),
        1,
        this.loadCallback);
  }

  // A loaded ad is only considered usable for four hours.
  public boolean isAdAvailable() {
    // Example: for an ad loaded at time t, a check at t + 14,399,999 ms passes and a check at t +
    // 14,400,000 ms fails.
    return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    // If an ad is already on screen or none is fresh, it loads instead; loadAd returns at once
    // when a fresh ad is still held.
    if (!isShowingAd && isAdAvailable()) {
      this.appOpenAd.show(this.currentActivity);
    } else {
      loadAd();
    }
    Log.d("AppOpenManager", "onStart");
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Drops the activity reference so a destroyed activity is not kept alive by this manager.
    this.currentActivity = null;
  }

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {
    this.currentActivity = activity;
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public void onActivityStarted(Activity activity) {
    this.currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {}
}
