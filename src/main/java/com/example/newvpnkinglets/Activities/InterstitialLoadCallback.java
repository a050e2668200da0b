/*
 * Receives the result of the splash interstitial load and forwards either outcome to a
 * splash-screen helper. Each outcome runs on a new coroutine in a fresh IO-dispatched scope, so
 * the callback itself returns at once. Neither path is tied to the splash screen's lifecycle.
 */
package com.example.newvpnkinglets.Activities;

import androidx.annotation.Nullable;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class InterstitialLoadCallback implements AdLoadCallback<InterstitialAd> {
        public InterstitialLoadCallback(SplashScreen splashScreen){
            this.splashScreen = splashScreen;
        }
        public final SplashScreen splashScreen;


        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError){
            // A null error throws a NullPointerException here, before any coroutine is started.
            loadAdError.getClass();

            // A new scope is built on each call and has no owner that cancels it, so the helper
            // still runs after the splash screen is finished. Because it runs on an IO thread, any
            // UI work inside the helper has to switch to the main thread itself.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                SplashScreenOnInterstitialAdFailedToLoadKt.onInterstitialAdFailedToLoad(this.splashScreen, loadAdError);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onAdLoaded(@Nullable InterstitialAd ad){
            // The parameter is marked Nullable, but the cast and the dereference make a null ad
            // throw here.
            InterstitialAd interstitialAd = (InterstitialAd) ad;
            interstitialAd.getClass();

            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                SplashScreenOnInterstitialAdLoadedKt.onInterstitialAdLoaded(this.splashScreen, interstitialAd);
                return Unit.INSTANCE;
            });
        }
}
