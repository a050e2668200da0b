/*
 * Loads, caches and shows Google Mobile Ads formats (interstitial, adaptive banner, native and
 * rewarded interstitial) for the app, handing the actual loading to Kotlin coroutine bodies and
 * reporting results through Kotlin function callbacks. Every loader starts a fresh coroutine
 * scope, on the main dispatcher for interstitials and on the IO dispatcher for the other formats.
 * Results and ad display are funnelled back to the UI thread through runOnMainThread, which uses
 * the main-looper handler. Ads are suppressed whenever ActivityTracker.shouldShowAds() is false:
 * the network check then reports false and showInterstitial reports false without showing
 * anything.
 */
package com.example.newvpnkinglets.Ads;

import android.view.ViewGroup;
import android.view.Gravity;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;

import com.example.newvpnkinglets.MyApp;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.unblock.fast.secure.vpn.proxy.R;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ActivityTracker;
import unnamed.InterstitialAdEventCallback;
import unnamed.PrefsHolder;

/**
 * Owns the main-thread handler, the cached ad pairs (ad and load time) and the rewarded
 * interstitial ad. The cache fields are public and read or cleared from the Kotlin parts.
 */
public final class AdManager {
    /** Only small native ads are requested from the Java entry points. */
    public enum AdType { SMALL, LARGE }

    public final Context context;
    /**
     * Bound to the main looper in the constructor, so anything posted here runs on the UI thread
     * whatever thread posts it.
     */
    public final Handler mainHandler;
    public boolean isLoading;
    /**
     * Each Pair holds the loaded ad and the time it was stored, so callers can judge how old a
     * cached ad is before reusing it.
     */
    public Pair<InterstitialAd, Long> interstitialCache;
    public Pair<AdView, Long> adaptiveBannerCache;
    public Pair<NativeAd, Long> nativeSmallCache;
    public Pair<NativeAd, Long> nativeLargeCache;
    public Pair<RewardedInterstitialAd, Long> rewardedInterstitialCache;
    public RewardedInterstitialAd rewardedInterstitialAd;

    public AdManager(Context context, PrefsHolder prefs) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds a full-screen translucent overlay using the custom_ad_animation layout, to be shown
     * while an ad loads. It is not cancelable, so the back key cannot close it, and the caller
     * must dismiss it; showInterstitial does this just before showing the ad.
     */
    public final Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.custom_ad_animation);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(false);
        return dialog;
    }

    // Delivers the result only on the first call for the given flag.
    public final void invokeOnce(AtomicBoolean delivered, Function1<? super Boolean, Unit> onResult, boolean value) {
        // compareAndSet turns the flag from false to true atomically, so when several paths race
        // to report (for example a load result and a failure) only the winner posts its value and
        // the rest are dropped silently. Each request therefore needs its own fresh AtomicBoolean.
        if (delivered.compareAndSet(false, true)) {
            runOnMainThread(() -> onResult.invoke(value));
        }
    }

    public final void showInterstitial(Activity activity, InterstitialAd interstitialAd, Function1<? super Boolean, Unit> onResult, Dialog dialog) {
        // With ads turned off, the cache is cleared, the dialog is closed and false is reported at
        // once, on the calling thread rather than through runOnMainThread.
        if (!ActivityTracker.shouldShowAds()) {
            this.interstitialCache = null;
            if (dialog != null) {
                // Dismissing can throw once the dialog's window is gone; the exception is
                // swallowed so that the result is still reported.
                try {
                    dialog.dismiss();
                } catch (Exception unused) {
                }
            }
            onResult.invoke(Boolean.FALSE);
            return;
        }
        // The event callback is attached before show is called, so no show, dismiss or failure
        // event can arrive before it is in place.
        interstitialAd.setAdEventCallback(new InterstitialAdEventCallback(this, onResult, dialog));
        runOnMainThread(() -> {
            // The shown ad leaves the cache; the result comes from the event callback.
            this.interstitialCache = null;
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception unused) {
            }
            interstitialAd.show(activity);
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns true only when ads are enabled and the active network has a Wi-Fi, cellular or
     * Ethernet transport. For example, with ads enabled and no active network it returns false,
     * and with ads disabled it returns false even on Wi-Fi.
     */
    public final boolean isNetworkAvailable() {
        if (ActivityTracker.shouldShowAds()) {
            Context context = this.context;
            Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** An inline adaptive banner as wide as the screen, at most 80 dp high. */
    public final AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Converts the pixel width to dp, truncating the result. For example, 1080 px at density
        // 2.75 gives 392.7, which becomes 392 dp.
        return AdSize.inlineAdaptiveBanner((int) (metrics.widthPixels / metrics.density), 80);
    }

    // Shows a fresh cached interstitial, or loads one behind the loading dialog and shows it.
    public final void loadAndShowInterstitial(Activity context, String adUnitId, Function1<? super Boolean, Unit> onResult) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadInterstitialBodyKt.loadAndShowInterstitialBody(this, context, adUnitId, onResult, continuation));
    }

    public final void loadAdaptiveBannerAd(AdView adView, Activity context, String adUnitId, Function1<? super AdView, Unit> onResult, Function0<Unit> onFailed) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadAdaptiveBannerAdBodyKt.loadAdaptiveBannerAdBody(this, onFailed, adUnitId, context, adView, onResult, continuation));
    }

    /**
     * Starts a rewarded interstitial load unless one is already in flight; a call that is turned
     * away returns without invoking onFailed.
     */
    public final void loadAd(Context context, OnUserEarnedRewardListener rewardListener, Function0<Unit> onFailed) {
        // The flag is static in Constants and shared by every AdManager. The rewarded flow clears
        // it when it ends.
        if (Constants.INSTANCE.isRewardedADLoading()) {
            return;
        }
        // The flag is set before the coroutine launches, so a second call made while this load is
        // running hits the early return.
        Constants.INSTANCE.setRewardedADLoading(true);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadRewardedAdBodyKt.loadRewardedAdBody(this, context, onFailed, rewardListener, continuation));
    }

    public final void loadNativeAd(String adUnitId, Function1<? super NativeAd, Unit> onResult, Function0<Unit> onFailed) {
        AdType type;
        type = AdType.SMALL;
        // The lambda only starts the Kotlin loader and returns, so the coroutine finishes straight
        // away and the loader reports through onResult or onFailed.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            AdManagerLoadNativeAdKt.loadNativeAd(this, onFailed, type, adUnitId, onResult);
            return Unit.INSTANCE;
        });
    }

    /**
     * Loads a large native ad on the IO dispatcher; the Kotlin helper fills the given TemplateView
     * inside the layout.
     */
    public final void loadNativeLarge(RelativeLayout layout, TemplateView templateView, String adUnitId) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            AdManagerLoadNativeLargeKt.loadNativeLarge(this, adUnitId, templateView, layout);
            return Unit.INSTANCE;
        });
    }

    /**
     * On the main thread the action runs synchronously, before this method returns; from any other
     * thread it is posted and runs later. Callers must not depend on either ordering.
     */
    public final void runOnMainThread(Function0<?> action) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            action.invoke();
        } else {
            this.mainHandler.post(action::invoke);
        }
    }
}
