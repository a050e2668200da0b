/*
 * Shows the splash layout, records analytics events and waits for startup data before calling
 * moveToHome as the completion step. onCreate picks a data source: when SharePrefs holds no saved
 * data the application object fetches it, otherwise OvpnViewModel requests the server list, and
 * either one calls moveToHome when finished. moveToHome starts two coroutines tied to the activity
 * lifecycle that run side by side. One logs readiness after four seconds and checks the onboarding
 * full-screen flags. The other logs the ad flags after ten seconds and then calls
 * showSplashFullScreenAd. The binding, SharePrefs and the remote-config view model are set up in
 * onCreate before any of this reads them.
 */
package com.example.newvpnkinglets.Activities

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.api.OvpnViewModel
import com.example.newvpnkinglets.utils.FullScreenAdUtils
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.milliseconds
import unnamed.ActivitySplashBinding
import unnamed.LanguageAdConfig
import unnamed.RemoteFlags
import unnamed.SharePrefs

/**
 * Activity that stays on screen while startup data loads, with timing driven by coroutine delays
 * rather than by user input.
 */
class SplashScreen : AppCompatActivity() {

    // variables
   private lateinit var mBinding: ActivitySplashBinding
   /**
    * lateinit, so it has to be assigned in onCreate before the fetch branch calls getSavedData or
    * moveToHome calls getOnboardingFlag, or Kotlin throws on access.
    */
   private lateinit var sharePrefs: SharePrefs
   /**
    * Starts false and is printed in the ten-second log line in moveToHome.
    */
   private var interstitialDisabled = false
   /**
    * Nullable and assigned in onCreate, and every read uses safe calls. While it is null, each
    * comparison with true is false and its branch is skipped.
    */
   private var remoteConfigViewModel: RemoteConfigViewModel? = null
   /**
    * lazy builds the AdManager on first use, with this activity as its context, so no manager
    * exists unless an ad path touches it.
    */
   private val adManager: AdManager by lazy { AdManager(this) }
   /**
    * viewModels() scopes the instance to this activity, so it survives configuration changes and
    * is cleared when the activity finishes.
    */
   private val ovpnViewModel: OvpnViewModel by viewModels()

    // variables --End

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must come before the coroutine below, which reads the saved data through this object.
        sharePrefs = SharePrefs(this)
        // ViewModelProvider returns the same instance on recreation, so repeated onCreate calls
        // reuse the same remote-config holder.
        remoteConfigViewModel = ViewModelProvider(this)[RemoteConfigViewModel::class.java]

        // Fire-and-forget scope that is not tied to the lifecycle, so this event is logged even if
        // the activity closes right away.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsUtils.logEvent("SplashScreenLanding",null)
        }

        // The work hops straight to the main thread, so both fetch calls and their callbacks are
        // started from Main.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                // no saved data yet: let the app fetch it, otherwise go through the server list request
                if (sharePrefs.getSavedData().length == 0) {
                    (applicationContext as MyApp).fetchData { moveToHome() }
                } else {
                    // moveToHome runs only when the fetch calls this lambda. If it is never
                    // called, no timers start, and if it is called twice, two sets of timers run.
                    ovpnViewModel.fetchServers { moveToHome() }
                }
            }
        }
    }

    private fun loadSplashFullScreenAd() {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    private fun showSplashFullScreenAd() {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    /**
     * Starts the post-load timers and returns at once, because each step happens inside a launched
     * coroutine.
     */
    private fun moveToHome(){
        // lifecycleScope cancels this coroutine and its delays when the activity is destroyed, so
        // leaving the splash stops the later steps.
        lifecycleScope.launch {
            Log.i("INTER_AD_LOG","moveToHome: ")
            // Logged on the main thread, since lifecycleScope.launch defaults to the main
            // dispatcher.
            AnalyticsUtils.logEvent("SplashMoveToHomeCall",null)
            if (false && MyApp.canRequestAds) {
                loadSplashFullScreenAd()
                delay(2000.milliseconds)

                if (remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.adaptiveSplashAdTop?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.adaptiveAllAd?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.allAd?.value == true
                ) {
                    mBinding.splashBannerTop.visibility = View.VISIBLE
                    adManager.loadBannerAd(
                        AdView(this@SplashScreen),
                        this@SplashScreen,
                        getString(R.string.new_nov_25_splash_banner),
                        {},
                        { mBinding.splashBannerTop.visibility = View.GONE }
                    )
                } else if (remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.adaptiveSplashAdBottom?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.adaptiveAllAd?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.allAd?.value == true
                ) {
                    mBinding.splashBannerBottom.visibility = View.VISIBLE
                    adManager.loadBannerAd(
                        AdView(this@SplashScreen),
                        this@SplashScreen,
                        getString(R.string.new_nov_25_splash_banner),
                        {},
                        { mBinding.splashBannerBottom.visibility = View.GONE }
                    )
                } else if (remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.adaptiveSplashAdCenter?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.adaptiveAllAd?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.allAd?.value == true
                ) {
                    mBinding.splashBannerCenter.visibility = View.VISIBLE
                    adManager.loadBannerAd(
                        AdView(this@SplashScreen),
                        this@SplashScreen,
                        getString(R.string.new_nov_25_splash_banner),
                        {},
                        { mBinding.splashBannerCenter.visibility = View.GONE }
                    )
                }

                if (remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.nativesmall_home_splash_ad?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.nativeSmallAllAd?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.allAd?.value == true
                ) {
                    mBinding.nativeSmallContainer.visibility = View.VISIBLE
                    adManager.loadNativeAd(
                        getString(R.string.new_nativesmallhomesplashad),
                        {},
                        { mBinding.nativeSmallContainer.visibility = View.GONE }
                    )
                } else {
                    mBinding.nativeSmallContainer.visibility = View.GONE
                }
                delay(2500.milliseconds)

                if (SharePrefs.preferences?.getBoolean("IS_FIRST_TIME", true) ?: true) {
                    if (RemoteFlags.languageNativeSmall) {
                        LanguageAdConfig.isSmallNative = true
                        adManager.loadNativeAd(getString(R.string.new_languagesmallnativeid), {}, {})
                    } else {
                        LanguageAdConfig.isSmallNative = false
                        if (remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.nativeLargeLanguagesAd?.value == true
                            && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.nativeLargeAllAd?.value == true
                            && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.allAd?.value == true
                        ) {
                            adManager.loadNativeAd(getString(R.string.new_nativelargelanguagesad), {}, {})
                        }
                    }
                } else if (RemoteFlags.serverOnboardingNative && MyApp.canRequestAds && false) {
                    if (sharePrefs.getOnboardingFlag() == true) {
                        if (remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.allAd?.value == true) {
                            adManager.loadNativeAd(getString(R.string.new_nov_25_server_onboarding_native), {}, {})
                        }
                    }
                }
            }
            // Four seconds counted from the moment moveToHome is called, for example a callback at
            // 1.2 s logs readiness at about 5.2 s.
            delay(4000.milliseconds)
            AnalyticsUtils.logEvent("Splash_ReadyToShowInter",null)
            Log.d("INTER_AD_LOG","readyToShowInter")

            // The value must equal 1 exactly. Any other number skips the onboarding check
            // completely.
            if (RemoteFlags.onboardFullAdSplash == 1) {
                // This if has no braces, so it guards only the single if statement that follows.
                if(RemoteFlags.onboardFullAdEnabled)
                    if (sharePrefs.getOnboardingFlag() == false && false && MyApp.canRequestAds) {
                        if (!(SharePrefs.preferences?.getBoolean("IS_FIRST_TIME", true) ?: true)) {
                                AnalyticsUtils.logEvent("onboardFullAdCalledOnSplash",null)
                                FullScreenAdUtils.loadFullScreenAdForOnboard(this@SplashScreen)
                        }
                    }

            }
        }

        // Launched right after the first coroutine without waiting for it, so both timers start
        // together: readiness is logged at about 4 s and the show call comes at about 10 s after
        // moveToHome.
        lifecycleScope.launch {
            delay(10000.milliseconds)
            // Prints the current splash ad type, the inter-splash flag and interstitialDisabled,
            // read at the moment the ten-second delay ends.
            Log.d("INTER_AD_LOG","splash_ad_type: ${RemoteFlags.splashAdType} " +
                    "-- inter_splash_ad: ${RemoteFlags.interSplashAd} "+"-- isInterAdFailed: ${interstitialDisabled}")
            showSplashFullScreenAd()
        }
    }

}
