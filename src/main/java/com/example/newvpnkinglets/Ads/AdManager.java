package com.example.newvpnkinglets.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;

import com.example.newvpnkinglets.MyApp;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.unblock.fast.secure.vpn.proxy.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import unnamed.ActivityTracker;
import unnamed.AdSessionCallback;
import unnamed.AdState;
import unnamed.CallbackInvoker;
import unnamed.InterstitialAdEventCallback;
import unnamed.InterstitialShowAction;
import unnamed.MainThreadRunnable;
import unnamed.OmidAdSession;
import unnamed.PriceStore;
import unnamed.bi2;
import unnamed.ce4;
import unnamed.cf1;
import unnamed.co0;
import unnamed.ef1;
import unnamed.fn0;
import unnamed.fw1;
import unnamed.gw1;
import unnamed.vs0;

/**
 * Owns the main-thread handler, the pending ad pairs and the rewarded interstitial ad. The pending
 * fields are public and read or cleared from other classes.
 */
public final class AdManager {
    public final Context context;
    public final Handler mainHandler;
    public boolean isLoading;
    public Pair pendingAd;
    public Pair pendingBanner;
    public Pair pendingNative;
    public Pair pendingInterstitial;
    public AdSessionCallback sessionCallback;
    public RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * prefs is accepted but not stored, so this class keeps no preference state of its own.
     */
    public AdManager(Context context, PriceStore prefs) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds a translucent full-screen dialog for use while an ad loads. 17 is Gravity.CENTER and
     * -1 is MATCH_PARENT for both sides. getWindow() may return null, so each use is checked.
     */
    public static final Dialog createLoadingDialog(AdManager adManager, Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.custom_ad_animation);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(17);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setLayout(-1, -1);
        }
        // The dialog cannot be cancelled, so back press never closes it; whoever shows it must
        // dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    // Delivers the result only on the first call for the given flag.
    public static final void invokeOnce(AtomicBoolean atomicBoolean, AdManager adManager, ef1 onResult) {
        // compareAndSet lets only one caller through, even when several threads race on the same
        // flag.
        if (atomicBoolean.compareAndSet(false, true)) {
            adManager.runOnMainThread(new CallbackInvoker(0, onResult));
        }
    }

    /**
     * When ads are off, onResult(false) runs at once on the calling thread. Otherwise the result
     * comes from the event callback or the show action.
     */
    public static final void showInterstitial(ef1 onResult, Activity activity, Dialog dialog, AdManager adManager, InterstitialAd interstitialAd) {
        WeakReference weakReference = MyApp.currentActivityRef;
        if (!ActivityTracker.shouldShowAds()) {
            adManager.pendingAd = null;
            if (dialog != null) {
                // Exceptions from dismiss are swallowed so that onResult is still delivered.
                try {
                    dialog.dismiss();
                } catch (Exception unused) {
                }
            }
            onResult.invoke(Boolean.FALSE);
            return;
        }
        // The event callback is attached before showing starts, so no show event is missed.
        interstitialAd.setAdEventCallback(new InterstitialAdEventCallback(adManager, onResult, dialog));
        adManager.runOnMainThread(new InterstitialShowAction(onResult, activity, dialog, adManager, interstitialAd));
    }

    public static final void loadRewardedInterstitial(AdManager adManager, Context context, String str, boolean z, OnUserEarnedRewardListener onUserEarnedRewardListener, cf1 pendingCallback) {
        // str must be non-null, because concat throws on a null argument.
        Log.d("REWARDED_AD_LOG", "Rewarded ad load called id: ".concat(str));
        RewardedInterstitialAd.Companion companion = RewardedInterstitialAd.Companion_2;
        AdRequest build = new AdRequest.Builder(str).build();
        OmidAdSession adLoadCallback = new OmidAdSession();
        adLoadCallback.adManager = adManager;
        adLoadCallback.pendingCallback = pendingCallback;
        adLoadCallback.creativeType = context;
        adLoadCallback.rewardListener = onUserEarnedRewardListener;
        adLoadCallback.started = z;
        companion.load(build, adLoadCallback);
    }

    /**
     * Returns false whenever ads are off, even with a live network. Only Wi-Fi (1), cellular (0)
     * and Ethernet (3) transports count.
     */
    public static final boolean isNetworkAvailable(AdManager adManager) {
        WeakReference weakReference = MyApp.currentActivityRef;
        if (ActivityTracker.shouldShowAds()) {
            Context context = adManager.context;
            Object systemService = context.getSystemService("connectivity");
            // The cast assumes the connectivity service exists and is not null.
            ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                    return true;
                }
            }
        }
        return false;
    }

    // The bits of the mask select the default values of the optional flags.
    public static void loadAndShowInterstitial$default(AdManager adManager, Activity context, String adUnitId, ef1 onResult, int i2) {
        boolean z2;
        boolean z4 = (i2 & 2) != 0;
        boolean z5 = (i2 & 4) != 0;
        if ((i2 & 16) == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        co0 defaultDispatcher = vs0.a;
        fw1.M(ce4.F(bi2.a), null, new AdManager$loadAndShowInterstitial$1(adManager, onResult, z2, z4, z5, context, adUnitId, null), 3);
    }

    public final void loadAdaptiveBannerAd(AdView adView, Activity context, String adUnitId, ef1 onResult, cf1 cf2) {
        co0 defaultDispatcher = vs0.a;
        fw1.M(ce4.F(fn0.c), null, new AdManager$loadAdaptiveBannerAd$1(this, cf2, adUnitId, context, adView, onResult, null), 3);
    }

    public final void loadAd(Context context, OnUserEarnedRewardListener rewardListener, cf1 addFail) {
        // The flag is static in AdState and shared by every AdManager. Nothing here resets it, so
        // later calls do nothing until it is cleared elsewhere.
        if (AdState.isRewardedAdLoading) {
            return;
        }
        AdState.isRewardedAdLoading = true;
        co0 defaultDispatcher = vs0.a;
        fw1.M(ce4.F(fn0.c), null, new AdManager$loadAd$1(context, this, rewardListener, addFail, null), 3);
    }

    public final void loadNativeAd(String adUnitId, ef1 onResult, cf1 cf2) {
        AdManager$AdType type;
        // The type is always SMALL, whatever the caller wants.
        type = AdManager$AdType.SMALL;
        co0 defaultDispatcher = vs0.a;
        fw1.M(ce4.F(fn0.c), null, new AdManager$loadNativeAd$1(this, cf2, type, adUnitId, onResult, null), 3);
    }

    public final void loadNativeLarge(RelativeLayout layout, TemplateView templateView, String str) {
        co0 defaultDispatcher = vs0.a;
        fw1.M(ce4.F(fn0.c), null, new AdManager$loadNativeLarge$1(this, str, templateView, layout, null), 3);
    }

    /**
     * Runs inline on the main thread to keep the caller's ordering. From other threads it posts to
     * the main looper instead.
     */
    public final void runOnMainThread(cf1 action) {
        if (gw1.n(Looper.myLooper(), Looper.getMainLooper())) {
            action.invoke();
        } else {
            this.mainHandler.post(new MainThreadRunnable(0, action));
        }
    }
}
