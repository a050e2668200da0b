package com.example.newvpnkinglets.Activities;

import androidx.annotation.Nullable;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import unnamed.BaseDispatcher;
import unnamed.CoroutineContexts;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherProvider;
import unnamed.ViewUtils;

/**
 * Load callback for the splash interstitial. Both outcomes hand the splash screen to a coroutine
 * in an IO-based scope, and that coroutine keeps a reference to it.
 */
public final class InterstitialLoadCallback implements AdLoadCallback {
        public InterstitialLoadCallback(SplashScreen splashScreen){
            this.splashScreen = splashScreen;
        }
        public final SplashScreen splashScreen;


        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError){
            // getClass() only forces a NullPointerException on a null error.
            loadAdError.getClass();

            BaseDispatcher context = DispatcherProvider.Main;

            CoroutineLauncher.launch(ViewUtils.scopeOf(CoroutineContexts.IO),null,new SplashScreen$loadInterstitial$1$onAdFailedToLoad$1(this.splashScreen, loadAdError, null),3);
        }

        @Override
        public void onAdLoaded(@Nullable Object ad){
            // A non-InterstitialAd object fails this cast. A null ad fails at the getClass() call
            // below.
            InterstitialAd interstitialAd = (InterstitialAd) ad;
            interstitialAd.getClass();

            BaseDispatcher context = DispatcherProvider.Main;

            CoroutineLauncher.launch(ViewUtils.scopeOf(CoroutineContexts.IO),null,new SplashScreen$loadInterstitial$1$onAdLoaded$1(this.splashScreen, interstitialAd, null),3);
        }
}
