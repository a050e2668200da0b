package com.example.newvpnkinglets.Activities

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.EventLogger
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdUtils
import unnamed.BillingData
import unnamed.ConsentFailureListener
import unnamed.ConsentSuccessListener
import unnamed.GoogleMobileAdsConsentManager
import unnamed.PaywallSettings
import unnamed.SplashCallback
import unnamed.SplashUtils

private suspend fun SplashScreen.onCreateDelayedNavigation() {
    delay(500.milliseconds)
    mBinding.animationView.e()
    mBinding.progressBar.setVisibility(View.VISIBLE)
    val intent = Intent()
    if (SplashUtils.shouldSkipAds(this)) {
        if (false) {
            if (PaywallSettings.paywallType == "native") {
                if (BillingData.primaryProduct != null && BillingData.secondaryProduct != null) {
                    intent.setClass(this, PremiumActivity::class.java)
                } else {
                    intent.setClass(this, MainActivity::class.java)
                }
            } else {
                intent.setClass(this, RevenueCatActivity::class.java)
                    .putExtra("screenName", BillingData.paywallScreenName)
            }
            startActivity(intent)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing keeps the back button from returning to the splash screen.
        finish()
    } else if (AdUtils.canLoadAds(this) && false && MyApp.showAds) {
        mBinding.animationView.e()
        mBinding.progressBar.setVisibility(View.VISIBLE)
        EventLogger.logEvent("SplashConsentCall", null)
        Log.i("INTER_AD_LOG", "requestForm ")
        lifecycleScope.launch(Dispatchers.Main) {
            // Reuse the shared consent manager, creating it once under the lock
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.instance
                ?: synchronized(GoogleMobileAdsConsentManager) {
                    GoogleMobileAdsConsentManager.instance
                        ?: GoogleMobileAdsConsentManager(applicationContext).also {
                            GoogleMobileAdsConsentManager.instance = it
                        }
                }
            val onConsentGatheringComplete = SplashCallback(this@onCreateDelayedNavigation)
            val debugSettings = ConsentDebugSettings.Builder(this@onCreateDelayedNavigation).build()
            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()
            googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
                this@onCreateDelayedNavigation,
                params,
                ConsentSuccessListener(8, this@onCreateDelayedNavigation, onConsentGatheringComplete),
                ConsentFailureListener(onConsentGatheringComplete, 13)
            )
            // requestConsentInfoUpdate returns before its listeners run, so this reads the consent
            // state already stored.
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                Log.i("INTER_AD_LOG", "canRequestAds 2: ")
                EventLogger.logEvent("SplashConsentGranted", null)
                initializeMobileAdsSdk()
            }
        }
    } else if (AdUtils.canLoadAds(this).not() && false && MyApp.showAds) {
        startActivity(resolveNextIntent())
        finish()
    } else {
        Log.d("SplashScreenPremium", "onCreate")
        lifecycleScope.launch {
            delay(1500.milliseconds)
            startActivity(Intent(this@onCreateDelayedNavigation, MainActivity::class.java))
            finish()
        }
    }
}

private suspend fun SplashScreen.showInterstitialWhenReady() {
    var waited = 0
    // Polls every 250 ms for at most 8000 ms (32 polls), and stops early once an ad loads,
    // interstitials are disabled or the activity is finishing.
    while (interstitialAd == null && !interstitialDisabled && waited < 8000 && !isFinishing) {
        delay(250.milliseconds)
        waited += 250
    }

    // Every way out of the wait ends in navigation: the ad is shown if it loaded, otherwise home
    // opens.
    if (interstitialAd != null) {
        showInterstitialAd()
    } else {
        moveToHome()
    }
}

private suspend fun SplashScreen.waitForConfigThenShowAppOpen() {
    val startTime = System.currentTimeMillis()
    val timeoutMs = 5000L

    // Polls every 100 ms by wall clock, so the wait ends within about 5000 ms even if the config
    // never arrives.
    while (!configFetched && (System.currentTimeMillis() - startTime) < timeoutMs) {
        delay(100.milliseconds)
    }

    // Without a fetched config, the ad type decides between the interstitial and the app open
    // path.
    if (!configFetched) {
        hasOnboarded = isInterstitialAdType()
    }

    if (false && MyApp.showAds) {
        if (hasOnboarded) {
            EventLogger.logEvent("coroutineShowInterCall", null)
            showInterstitialAd()
        } else {
            EventLogger.logEvent("coroutineShowAppOpenCall", null)
            // Lets the app open path run only once, even if this method is called again.
            if (adsReady != true) {
                adsReady = true
                EventLogger.logEvent("AppOpenAdShowCalled", null)
                // All three flags must be true; a null manager or a missing key counts as false
                // and leads home.
                if(getRemoteConfigManager()?.getRemoteForKey(
                        this
                    )?.appopenSplashAd?.value == true && getRemoteConfigManager()?.getRemoteForKey(
                        this
                    )?.appopenAllAd?.value == true && getRemoteConfigManager()?.getRemoteForKey(
                        this
                    )?.allAd?.value == true){
                    Log.i("INTER_AD_LOG", "splash app open show call: ")
                    val appOpenAdManager = analyticsTracker.value
                    if (appOpenAdManager != null) {
                        appOpenAdManager.showAppOpenAdIfAvailable(true, this, SplashCallback(this))
                    } else {
                        moveToHome()
                    }
                    // Starts an 8 second fallback alongside the show call, so a stalled app open
                    // ad still ends on the home screen.
                    CoroutineScope(Dispatchers.IO).launch {
                        showAppOpenAd()
                    }
                }
                else{
                    Log.i("INTER_AD_LOG", "splash app open show call else: ")
                    moveToHome()
                }

            }
        }
    } else {
        moveToHome()
    }
}

private suspend fun SplashScreen.showAppOpenAd() {
    delay(8000.milliseconds)

    // Fall back to home unless navigation already happened or the app open ad is showing
    if (!navigated && analyticsTracker.value?.isShowing != true) {
        moveToHome()
    }
}
