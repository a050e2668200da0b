/*
 * Manages one app-open ad: it loads the ad through a coroutine body, keeps it usable for four
 * hours and shows it through event and show-task helpers. The flags isLoading and isShowing keep
 * loads and shows from overlapping. showAdIfAvailable is the central gate: it checks for a live
 * activity, whether ads are enabled, the time since the last interstitial against
 * RemoteConfigManager.adCapping, any ad already showing, and whether an ad is ready. A request
 * that arrives during a load is parked in pendingCallback. Callers report completion through
 * AdCallback.onComplete, and showAdOnResume and showAd are thin entry points into that gate.
 */
package com.example.newvpnkinglets.Ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.newvpnkinglets.Activities.SplashScreen;
import com.example.newvpnkinglets.AdListenerM;
import com.example.newvpnkinglets.FullActionTypeM;
import com.example.newvpnkinglets.MyApp;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ActivityTracker;
import unnamed.AdCallback;
import unnamed.AppOpenAdEventCallback;
import unnamed.AppOpenAdShowTask;
import unnamed.PrefsHolder;

public final class AppOpenAdManager {
    public final Context context;
    public final Handler mainHandler;
    public boolean isLoading;
    public boolean isShowing;
    /**
     * Time of the last load in epoch milliseconds, compared against the current Date in
     * isAdAvailable.
     */
    public long loadTime;
    public boolean isPendingShow;
    /**
     * Read by showAdOnResume: a resumed activity gets an ad only while this flag is true.
     */
    public boolean isAppInForeground;
    public AppOpenAd appOpenAd;
    /**
     * Holds a caller waiting for a load that is still in progress; a new request made during the
     * same load replaces it.
     */
    public AdCallback pendingCallback;
    public boolean justResumed;

    public AppOpenAdManager(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Lazily creates the shared PrefsHolder backed by private "VPN_PREF" preferences.
        // AcknowledgePurchaseListener uses the same file name.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = new PrefsHolder();
            PrefsHolder.preferences = context.getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE);
        }
    }

    /**
     * Returns null for a null, finishing or destroyed activity, so callers need only a null check
     * before using the result.
     */
    public static Activity validActivity(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }
        return null;
    }

    /**
     * Prefers the context itself when it is an Activity and otherwise falls back to the tracked
     * current activity. Either way it returns null unless the activity is still alive.
     */
    public static Activity findActivity(Context context) {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity == null) {
            activity = ActivityTracker.currentActivity();
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }
        return null;
    }

    // A loaded ad is usable for four hours.
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 3600 × 1000. An ad loaded at time t is still usable at t plus 3 h 59
        // min and expires at t plus 4 h.
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000) {
            return true;
        }
        return false;
    }

    /**
     * Silently ignores the request, without invoking the callback, when a load is running or a
     * fresh ad is already held. isLoading is set before the launch, so repeated calls cannot start
     * parallel loads.
     */
    public final void loadAd(Context context, boolean showOnLoad, AdCallback callback) {
        if (this.isLoading) {
            return;
        }
        if (isAdAvailable()) {
            return;
        }
        this.isLoading = true;
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadAppOpenAdBodyKt.loadAppOpenAdBody(this, callback, showOnLoad, context, continuation));
    }

    public final void runOnMainThread(Function0<?> action) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            action.invoke();
        } else {
            this.mainHandler.post(action::invoke);
        }
    }

    public final void showAdIfAvailable(boolean showOnLoad, Activity activity, AdCallback callback) {
        Log.d("APP_OPEN_AD_LOG", "isShowAdsFull: " + false);
        Log.d("APP_OPEN_AD_LOG", "shouldShowAds: " + MyApp.showAds);
        Log.d("APP_OPEN_AD_LOG", "adCapping: " + RemoteConfigManager.adCapping);
        Log.d("APP_OPEN_AD_LOG", "interElapsedTime: " + Constants.INSTANCE.getInterElapsedTime());
        Log.d("APP_OPEN_AD_LOG", "adTimeDifference: " + (Constants.INSTANCE.adTimeDifference(Constants.INSTANCE.getInterElapsedTime()) < RemoteConfigManager.adCapping));
        if (activity.isFinishing() || activity.isDestroyed()) {
            // Fall back to another live activity when the given one is gone.
            if (showOnLoad && isAdAvailable()) {
                Activity currentActivity = validActivity(ActivityTracker.currentActivity());
                if (currentActivity == null || currentActivity.equals(activity)) {
                    currentActivity = null;
                }
                if (currentActivity != null) {
                    showAdIfAvailable(true, currentActivity, callback);
                    return;
                }
            }
            callback.onComplete();
            return;
        }
        // Shows nothing when ads are off or when too little time has passed since the last
        // interstitial. For example, with a difference of 20 and a cap of 30, the request
        // completes at once.
        if (!ActivityTracker.shouldShowAds() || Constants.INSTANCE.adTimeDifference(Constants.INSTANCE.getInterElapsedTime()) < RemoteConfigManager.adCapping) {
            callback.onComplete();
            return;
        }
        // A second request made while an ad is on screen completes at once when showOnLoad is set;
        // otherwise its callback is never invoked.
        if (this.isShowing) {
            Log.d("APP_OPEN_AD_LOG", "The app open ad is already showing.");
            if (showOnLoad) {
                callback.onComplete();
                return;
            }
            return;
        }
        if (!isAdAvailable()) {
            Log.d("APP_OPEN_AD_LOG", "The app open ad is not ready yet.");
            if (showOnLoad) {
                // When a load is running, the callback is parked instead of completed, so the
                // caller waits for that load to finish.
                if (this.isLoading) {
                    this.pendingCallback = callback;
                    return;
                } else {
                    callback.onComplete();
                    return;
                }
            }
            // When the caller did not ask to show on load, this only starts a background load for
            // later; loadAd ignores it if a load is already running.
            this.isPendingShow = false;
            loadAd(activity, false, callback);
            return;
        }
        Log.d("APP_OPEN_AD_LOG", "Will show ad.");
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.setAdEventCallback(new AppOpenAdEventCallback(this, callback, showOnLoad));
        }
        // isShowing is set before the show task is posted, so any call arriving before the ad
        // appears takes the already-showing branch.
        this.isShowing = true;
        runOnMainThread(new AppOpenAdShowTask(activity, this, showOnLoad, callback));
    }

    public final void showAdOnResume(Activity activity) {
        Activity resumedActivity = validActivity(activity);
        // Skips the splash screen, a backgrounded app, an ad already on screen and a missing or
        // expired ad. It then repeats the ads-enabled and capping checks and passes an empty
        // callback, because no caller waits on a resume-triggered show.
        if (resumedActivity != null && !(resumedActivity instanceof SplashScreen) && this.isAppInForeground && !this.isShowing && isAdAvailable()) {
            if (ActivityTracker.shouldShowAds() && Constants.INSTANCE.adTimeDifference(Constants.INSTANCE.getInterElapsedTime()) >= RemoteConfigManager.adCapping) {
                showAdIfAvailable(true, resumedActivity, () -> {});
            }
        }
    }

    /** Shows the ad for an action; the listener hears of the close with that action's type. */
    public final void showAd(Activity activity, AdListenerM listener, FullActionTypeM type) {
        showAdIfAvailable(true, activity, () -> listener.onAdClosed2(type));
    }

    public final void setJustResumed(boolean justResumed) {
        this.justResumed = justResumed;
    }
}
