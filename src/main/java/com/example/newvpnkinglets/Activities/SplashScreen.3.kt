/*
 * Runs the app's launch screen: it prepares shared preferences, loads cached servers from the
 * local database and starts a Firebase Remote Config fetch whose completion is handed to
 * RemoteConfigFetchListener. When onRemoteConfigReady runs, best servers are fetched and merged
 * into the database, splash ads are requested and the Mobile Ads SDK is initialized once. After
 * that, two coroutines race toward navigation, one waiting for config and one on an eight-second
 * timer, and the navigated flag lets only the first moveToHome call take effect. sharePrefs and
 * dbHelper are lateinit and set in onCreate, so server merging must not run before it.
 */
package com.example.newvpnkinglets.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope
import com.example.newvpnkinglets.Ads.AppOpenAdManager

import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.Ads.AdsSdk
import com.example.newvpnkinglets.DataClasess.BestServer
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigFetchListener
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper
import com.example.newvpnkinglets.api.OvpnViewModel
import com.example.newvpnkinglets.utils.FullScreenAD
import com.google.android.gms.tasks.Task
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.unblock.fast.secure.vpn.proxy.R
import com.unblock.fast.secure.vpn.proxy.databinding.ActivitySplashScreenBinding

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.ActivityTracker
import unnamed.BaseActivity
import unnamed.DialogHolder
import unnamed.GoogleMobileAdsConsentManager
import unnamed.NetworkUtils
import unnamed.PrefsHolder
import unnamed.SplashInterstitialCallback
import unnamed.ViewUtils

/**
 * Holds the flags shared between the launch callbacks and the coroutines declared at the bottom of
 * the file; only the interstitial reference and the SDK gate are built for access from more than
 * one thread.
 */
@Suppress("DEPRECATION")
class SplashScreen : BaseActivity() {
    lateinit var mBinding: ActivitySplashScreenBinding

    /**
     * Assigned in onCreate from the PrefsHolder singleton; reading it earlier throws
     * UninitializedPropertyAccessException, and fetchServers reads it first thing.
     */
    lateinit var sharePrefs: PrefsHolder
    /**
     * Assigned in onCreate; it supplies cachedServers there and receives the whole merged list in
     * mergeServers.
     */
    lateinit var dbHelper: DbHelper
    /**
     * Together with interstitialRequested it decides, in showInterstitial, whether a missing ad is
     * worth waiting for: only a requested ad that is not disabled triggers the wait.
     */
    var interstitialDisabled = false
    var useInterstitialSplash = false
    /**
     * Polled every 100 ms by waitForConfigThenShowAppOpen; if it is still false after five
     * seconds, the splash ad type is read from isInterstitialAdType instead.
     */
    var configFetched = false
    var adsReady = false
    /**
     * Set once by moveToHome and not cleared in this class, so later navigation attempts from the
     * timeout or the interstitial path return early.
     */
    var navigated = false
    /**
     * Volatile so a value written on another thread is seen by the polling loop in
     * showInterstitialWhenReady and by showInterstitial.
     */
    @Volatile var interstitialAd: InterstitialAd? = null
    var interstitialRequested = false
    /**
     * Set just before show so that a second showInterstitial call returns at once instead of
     * showing the same ad again.
     */
    var interstitialShowing = false
    /**
     * Gate for initializeMobileAdsSdk: getAndSet(true) returns false only for the first caller, so
     * the SDK wait and its two follow-up coroutines start only once even when several paths call
     * it.
     */
    val sdkInitStarted = AtomicBoolean(false)
    /**
     * Grows across mergeServers calls and is saved whole each time, so a repeated fetch adds only
     * servers that are not already present.
     */
    val serverList by lazy { ArrayList<Server>() }
    /**
     * Filled from the database in onCreate, before any network fetch has returned.
     */
    val cachedServers = ArrayList<Server>()
    private val remoteConfigHolder by viewModel<RemoteConfigViewModel>()

    /**
     * Resolved from Koin on first use and reused afterwards; the synchronized mode gives
     * concurrent first callers the same instance.
     */
    private val adManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AdManager>() }

    /**
     * Internal rather than private because the top-level SplashScreen extensions in this file
     * cannot see private members of the class.
     */
    internal val lazyAppOpenAdManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppOpenAdManager>() }

    /**
     * Created on first access with this Activity as its context, then reused for every read and
     * save of the selected server.
     */
    private val locationRepository = lazy { SharedPreference(this) }
    private val ovpnViewModel: OvpnViewModel by viewModel()
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager


    internal fun getAdManager(): AdManager = adManager.value

    /**
     * The remote value is trimmed and lower-cased with the root locale before comparison, so "
     * Inter " becomes "inter" and matches, while a value such as "appopen" does not.
     */
    internal fun isInterstitialAdType(): Boolean {
        val adType = RemoteConfigManager.splash_ad_type
            .trim()
            .lowercase(Locale.ROOT)
        return adType == "inter" || adType == "interstitial"
    }

    /**
     * Each fetched BestServer is turned into a Server, appended to serverList unless an equal
     * entry already exists, and the whole list is written to the database after the loop.
     */
    internal fun mergeServers(servers: List<BestServer>) {
        for (best in servers) {
            // The stored VPN config is rebuilt per server IP, so every entry carries its own
            // connection config.
            val config = DialogHolder.buildConfig(sharePrefs.getVpnConfig(), best.ip_address)
            // The tier field reads "premium" when is_premium is true and "free" otherwise; the
            // protocol is always "udp".
            val candidate = Server(
                best.location,
                best.country_flag,
                best.ip_address,
                best.city_name,
                "premium".takeIf { best.is_premium } ?: "free",
                "udp",
                config
            )
            // Duplicates are detected through Server equality, so a second fetch that returns the
            // same servers adds nothing. For example, if three servers arrive and one is already
            // listed, the list grows by two.
            if (serverList.contains(candidate)) continue
            serverList.add(candidate)
            // The stored server is checked after every newly added server, not once per call, and
            // nothing is checked for skipped duplicates.
            val currentServer = locationRepository.value.getServer()
            // While no server is stored (country reads "Unknown"), the auto-select entry is saved.
            if (currentServer.countryName == "Unknown") {
                locationRepository.value.saveServer(
                    Server(
                        "autoSelect",
                        "autoSelect",
                        "autoSelect",
                        "autoSelect",
                        "autoSelect",
                        "udp",
                        "autoSelect"
                    )
                )
            }
        }
        // The save runs even when no new server was added, so an empty input still rewrites the
        // existing list.
        dbHelper.save(serverList)
    }

    /**
     * Shows the preloaded splash interstitial, waits for one that is still loading, or navigates
     * on; the navigated and showing guards make repeat calls harmless.
     */
    internal fun showInterstitial() {
        if (interstitialShowing || navigated) return

        val ad = interstitialAd
        if (ad == null) {
            // A null ad that was requested and not disabled is assumed to still be loading, so a
            // polling coroutine takes over; any other null case goes straight home.
            if (!interstitialDisabled && interstitialRequested) {
                // The ad is still loading, wait for it
                CoroutineScope(Dispatchers.Main).launch { showInterstitialWhenReady() }
            } else {
                Log.d("INTER_AD_LOG", "Interstitial not ready")
                moveToHome()
            }
            return
        }

        // Marked before show so that a callback or the polling coroutine calling back in during
        // display returns early.
        interstitialShowing = true
        AnalyticsUtils.logEvent("splash_inter_not_null_in_runnable", null)
        Log.d("INTER_AD_LOG", "showInterstitial called")
        // App-open ads are blocked while the interstitial is on screen; moveToHome and the failure
        // branch turn them back on.
        MyApp.isAppOpenAdAllowed = false
        ad.adEventCallback = SplashInterstitialCallback(this)
        try {
            ad.show(this)
            // The reference is dropped after show so the same ad object cannot be shown a second
            // time.
            interstitialAd = null
        } catch (thrown: Exception) {
            Log.e("INTER_AD_LOG", "Interstitial show threw", thrown)
            MyApp.isAppOpenAdAllowed = true
            moveToHome()
        }
    }

    val remoteConfigViewModel: RemoteConfigViewModel?
        get() = remoteConfigHolder


    /**
     * Picks the next screen in priority order: language selection on first launch, then
     * onboarding, then a home intent for the first launch after onboarding, otherwise the main
     * screen.
     */
    fun resolveNextIntent(): Intent {
        // A missing preferences object counts as a first launch, the same as a missing key.
        val isFirstTime = PrefsHolder.preferences?.getBoolean("IS_FIRST_TIME", true) ?: true
        return when {
            isFirstTime -> {
                AnalyticsUtils.logEvent("SplashScreenMoveFirstTime", null)
                // Building this intent also writes IS_FIRST_TIME as false, so calling
                // resolveNextIntent twice routes the second call differently; moveToHome's
                // navigated flag keeps it to one call.
                Intent(this, LanguageActivityLocalization::class.java)
                    .putExtra("EXTRA_INTEGER", 8)
                    .also { PrefsHolder.preferences?.edit()?.putBoolean("IS_FIRST_TIME", false)?.apply() }
            }

            // Both onboarding checks compare with false, so if isOnboardingShown returns null
            // neither matches and routing falls to the last branch.
            sharePrefs.isOnboardingShown() == false && RemoteConfigManager.show_onboarding == 1 -> {
                AnalyticsUtils.logEvent("SplashScreenMoveFirstTime", null)
                // The new onboarding screen is chosen only while the onboarding full-screen ad is
                // still loading and not yet visible; otherwise the older onboarding screen is
                // used.
                if (FullScreenAD.onboardAdLoading && !FullScreenAD.adVisible) {
                    Intent(this, OnboardingNewActivity::class.java)
                        .putExtra("EXTRA_INTEGER", 8)
                } else {
                    Intent(this, OnBoardingActivity::class.java)
                        .putExtra("EXTRA_INTEGER", 8)
                }
            }

            // This branch marks onboarding as shown, so the branch above does not match on the
            // next launch; the remote-config onboarding branch leaves the flag unchanged.
            sharePrefs.isOnboardingShown() == false -> {
                sharePrefs.setOnboardingShown()
                AnalyticsUtils.logEvent("SplashScreenMoveFirstSecondTime", null)
                ViewUtils.createHomeIntent(this)
            }

            else -> {
                val shouldShowServerSelection = false
                AnalyticsUtils.logEvent("SplashScreenMoveFirstSecondTime", null)
                when {
                    NetworkUtils.isOnline(this) && shouldShowServerSelection && MyApp.showAds && RemoteConfigManager.show_revenue_cat_screen && RemoteConfigManager.show_server_selection_onboard && cachedServers.isNotEmpty() -> {
                        Intent(this, ServerSelectionOnboardActivity::class.java)
                    }

                    shouldShowServerSelection && RemoteConfigManager.show_revenue_cat_screen -> {
                        if (NetworkUtils.isOnline(this) && RemoteConfigManager.start_paywall != "native") {
                            Intent(this, RevenueCatActivity::class.java).putExtra("screenName", Constants.START_SCREEN)
                        } else if (NetworkUtils.isOnline(this) && Constants.weeklyTrialProduct != null && Constants.startPremiumRCOffering != null) {
                            Intent(this, PremiumActivity::class.java)
                        } else {
                            Intent(this, MainActivity::class.java)
                        }
                    }

                    else -> Intent(this, MainActivity::class.java)
                }
            }
        }
    }
    /**
     * Only the first call that arrives while the activity is alive navigates; calls after that, or
     * on a finishing or destroyed activity, return at once.
     */
    fun moveToHome() {
        if (navigated || isFinishing || isDestroyed) return
        navigated = true

        // App-open ads are allowed again before leaving, since showInterstitial turns them off.
        MyApp.isAppOpenAdAllowed = true
        startActivity(resolveNextIntent())
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    // The server data step: once a VPN config is saved, the best servers are fetched and merged
    // into the database and the selected server.
    fun fetchServers() {
        // No request is made until a VPN config has been saved, because every merged server's
        // config is built from it.
        if (sharePrefs.getVpnConfig().isNotEmpty()) {
            ovpnViewModel.getBestServer { servers -> mergeServers(servers) }
        }
    }

    // Runs once remote config is applied and the device registration has finished.
    suspend fun onRemoteConfigReady() {
        // Server fetching and splash ad setup run on the main thread because they touch views and
        // lifecycle-bound scopes.
        withContext(Dispatchers.Main) {
            fetchServers()
            loadSplashAds()
        }
        // The full-screen ad load and SDK initialization then run in the caller's context, after
        // both main-thread steps have been started.
        loadSplashFullScreenAd()
        initializeMobileAdsSdk()
    }

    // The splash ad loads (banners, small native, language native), each behind its remote
    // switches.
    private fun loadSplashAds(){
        // Tied to the activity lifecycle, so the delays below are cancelled if the splash is
        // destroyed first.
        lifecycleScope.launch {
            Log.i("INTER_AD_LOG","loadSplashAds: ")
            AnalyticsUtils.logEvent("SplashMoveToHomeCall",null)
            if (false && MyApp.canRequestAds) {
                loadSplashFullScreenAd()
                delay(2000.milliseconds)

                if (remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.adaptiveSplashAdTop?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.adaptiveAllAd?.value == true
                    && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.allAd?.value == true
                ) {
                    mBinding.splashBannerTop.visibility = View.VISIBLE
                    getAdManager().loadAdaptiveBannerAd(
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
                    getAdManager().loadAdaptiveBannerAd(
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
                    getAdManager().loadAdaptiveBannerAd(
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
                    getAdManager().loadNativeAd(
                        getString(R.string.new_nativesmallhomesplashad),
                        {},
                        { mBinding.nativeSmallContainer.visibility = View.GONE }
                    )
                } else {
                    mBinding.nativeSmallContainer.visibility = View.GONE
                }
                delay(2500.milliseconds)

                if (PrefsHolder.preferences?.getBoolean("IS_FIRST_TIME", true) ?: true) {
                    if (RemoteConfigManager.language_native_small) {
                        Constants.isSmallLanguageNativeLoadCalled = true
                        getAdManager().loadNativeAd(getString(R.string.new_languagesmallnativeid), {}, {})
                    } else {
                        Constants.isSmallLanguageNativeLoadCalled = false
                        if (remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.nativeLargeLanguagesAd?.value == true
                            && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.nativeLargeAllAd?.value == true
                            && remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.allAd?.value == true
                        ) {
                            getAdManager().loadNativeAd(getString(R.string.new_nativelargelanguagesad), {}, {})
                        }
                    }
                } else if (RemoteConfigManager.server_onboarding_native && MyApp.canRequestAds && false) {
                    if (sharePrefs.isOnboardingShown() == true) {
                        if (remoteConfigViewModel?.getRemoteConfig(this@SplashScreen)?.allAd?.value == true) {
                            getAdManager().loadNativeAd(getString(R.string.new_nov_25_server_onboarding_native), {}, {})
                        }
                    }
                }
            }
            // Four seconds after this coroutine starts, readiness to show the interstitial is
            // logged.
            delay(4000.milliseconds)
            AnalyticsUtils.logEvent("Splash_ReadyToShowInter",null)
            Log.d("INTER_AD_LOG","readyToShowInter")

            if (RemoteConfigManager.onboard_full_ad_splash == 1) {
                if(RemoteConfigManager.onboard_full_ad_enabled)
                    if (sharePrefs.isOnboardingShown() == false && false && MyApp.canRequestAds) {
                        if (!(PrefsHolder.preferences?.getBoolean("IS_FIRST_TIME", true) ?: true)) {
                                AnalyticsUtils.logEvent("onboardFullAdCalledOnSplash",null)
                                FullScreenAD.loadFullScreenADForOnboard(this@SplashScreen)
                        }
                    }

            }
        }

        // Runs independently of the block above: ten seconds on, it logs the splash ad flags.
        lifecycleScope.launch {
            delay(10000.milliseconds)
            Log.d("INTER_AD_LOG","splash_ad_type: ${RemoteConfigManager.splash_ad_type} " +
                    "-- inter_splash_ad: ${RemoteConfigManager.inter_splash_ad} "+"-- isInterAdFailed: ${interstitialDisabled}")
        }
    }

    /**
     * Waits for the ads SDK off the main thread, then starts the two competing navigation
     * coroutines.
     */
    fun initializeMobileAdsSdk() {
        if (sdkInitStarted.getAndSet(true)) return

        AnalyticsUtils.logEvent("SplashInitMobileAdsRequest", null)
        // The IO dispatcher keeps the blocking wait for SDK readiness off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val initialized = AdsSdk.awaitInitialized(this@SplashScreen)
            Log.d("AdMobInit", "Initialization ready=$initialized")
            // The analytics event is logged whether or not initialization reported ready.
            withContext(Dispatchers.Main) {
                AnalyticsUtils.logEvent("SplashInitializedSDK", null)

                // This coroutine and the timeout below run in parallel; whichever reaches
                // moveToHome first navigates and the other's call is ignored.
                CoroutineScope(Dispatchers.Main).launch { waitForConfigThenShowAppOpen() }

                CoroutineScope(Dispatchers.Main).launch { moveToHomeAfterTimeout() }
            }
        }
    }

    /**
     * Sets up the window and layout, shared preferences, the database cache and the remote config
     * fetch, then starts a server fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val window = this.window
        // The window is configured before the layout is inflated and set.
        DialogHolder.configureWindow(window, true, this)
        mBinding = ActivitySplashScreenBinding.inflate(this.layoutInflater)
        setContentView(mBinding.root)

        // Init stuff
        if (PrefsHolder.instance == null) {
            // Only the first launch in a process creates the holder and binds it to the VPN_PREF
            // file; later launches reuse both.
            PrefsHolder.instance = PrefsHolder()
            PrefsHolder.preferences = getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
        }
        // instance is non-null here because the branch above assigns it when it is missing.
        sharePrefs = PrefsHolder.instance!!

        val isFirstTime = PrefsHolder.preferences?.getBoolean("IS_FIRST_TIME", true) ?: true
        AnalyticsUtils.logEventWithParams("app_open", mapOf("is_first_launch" to isFirstTime.toString()))
        val onboarded = sharePrefs.isOnboardingShown()
        val isOnlyADRemovePurchased = PrefsHolder.preferences?.getBoolean("isOnlyADRemovePurchased", false) ?: false

        // Buying the remove-ads option turns ads off for the whole app through this shared flag.
        MyApp.showAds = !isOnlyADRemovePurchased
        // Firebase is initialized only when no app instance exists yet, so a second launch does
        // not initialize it again.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }

        dbHelper = DbHelper.getInstance(this)
        // The cache is read synchronously on the main thread before any network result arrives.
        cachedServers.addAll(dbHelper.getAll())

        lifecycleScope.launch(Dispatchers.IO) { AnalyticsUtils.logEvent("SplashScreenLanding", null) }
        Log.d("SplashScreen", "onCreate")
        // Remote config
        val launchAction = LaunchAction(this, 1)

        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

        // With a 10-second minimum interval, a relaunch more than ten seconds after the last fetch
        // goes to the network instead of using cached values.
        val configUpdate =
            remoteConfigSettings { minimumFetchIntervalInSeconds = 10 }

        remoteConfig.setConfigSettingsAsync(configUpdate)
        // Defaults from the XML resource give every key a value before the first fetch completes.
        remoteConfig.setDefaultsAsync(R.xml.remote_keys)
        val task: Task<Boolean> = remoteConfig.fetchAndActivate()
        // Task completion listeners fire on both success and failure, so RemoteConfigFetchListener
        // is invoked either way.
        task.addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, this, launchAction))
        // A failed fetch is only logged here.
        task.addOnFailureListener { Log.e("SplashScreen", "Remote config fetch failed", it) }

        val observeRemoteConfig = false
        if (observeRemoteConfig) {
            val configManager = remoteConfigViewModel
            if (configManager != null) {
                val configLiveData = configManager.configLiveData
                if (configLiveData != null) {
                    configLiveData.observe(this) { configFetched = true }
                }
            }
            lifecycleScope.launch {
                AnalyticsUtils.logEvent("SplashRemoteCall", null)
                val remoteConfigViewModel = this@SplashScreen.remoteConfigViewModel
                if (remoteConfigViewModel != null) {
                    val fetchTask: Task<Boolean> = remoteConfigViewModel.remoteConfigWrapper.getFirebaseRemoteConfig().fetchAndActivate()
                    fetchTask.addOnCompleteListener { configFetched = true }
                    fetchTask.addOnFailureListener { Log.e("SplashScreen", "Remote config fetch failed", it) }
                }
            }
        } else {
            mBinding.advSplash.visibility = View.GONE
        }

        // This fetch runs before remote config is ready; onRemoteConfigReady calls fetchServers
        // again, and the contains check in mergeServers keeps the second result from adding
        // duplicates.
        CoroutineScope(Dispatchers.Main).launch { fetchServers() }
    }
}

/**
 * Half a second after the call it starts the splash animation and progress bar, then chooses the
 * destination based on ActivityTracker.shouldShowAds.
 */
private suspend fun SplashScreen.onCreateDelayedNavigation() {
    delay(500.milliseconds)
    mBinding.animationView.playAnimation()
    mBinding.progressBar.setVisibility(View.VISIBLE)
    val intent = Intent()
    if (!ActivityTracker.shouldShowAds()) {
        if (false) {
            if (RemoteConfigManager.start_paywall == "native") {
                if (Constants.weeklyTrialProduct != null && Constants.startPremiumRCOffering != null) {
                    intent.setClass(this, PremiumActivity::class.java)
                } else {
                    intent.setClass(this, MainActivity::class.java)
                }
            } else {
                intent.setClass(this, RevenueCatActivity::class.java)
                    .putExtra("screenName", Constants.START_SCREEN)
            }
            startActivity(intent)
        } else {
            // When ads should not be shown, the main screen opens at once and the splash finishes.
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    } else if (NetworkUtils.isOnline(this) && false && MyApp.showAds) {
        mBinding.animationView.playAnimation()
        mBinding.progressBar.setVisibility(View.VISIBLE)
        AnalyticsUtils.logEvent("SplashConsentCall", null)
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
            val onConsentGatheringComplete = { initializeMobileAdsSdk() }
            val debugSettings = ConsentDebugSettings.Builder(this@onCreateDelayedNavigation).build()
            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()
            googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
                this@onCreateDelayedNavigation,
                params,
                { onConsentGatheringComplete() },
                { onConsentGatheringComplete() }
            )
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                Log.i("INTER_AD_LOG", "canRequestAds 2: ")
                AnalyticsUtils.logEvent("SplashConsentGranted", null)
                initializeMobileAdsSdk()
            }
        }
    } else if (NetworkUtils.isOnline(this).not() && false && MyApp.showAds) {
        startActivity(resolveNextIntent())
        finish()
    } else {
        Log.d("SplashScreenPremium", "onCreate")
        // Otherwise the main screen opens after a further 1.5 seconds, about two seconds after the
        // call in total.
        lifecycleScope.launch {
            delay(1500.milliseconds)
            startActivity(Intent(this@onCreateDelayedNavigation, MainActivity::class.java))
            finish()
        }
    }
}

/**
 * Polls every 250 ms for up to 8000 ms, which is at most 32 checks, and stops early once the ad
 * arrives, loading is disabled or the activity is finishing.
 */
private suspend fun SplashScreen.showInterstitialWhenReady() {
    var waited = 0
    while (interstitialAd == null && !interstitialDisabled && waited < 8000 && !isFinishing) {
        delay(250.milliseconds)
        waited += 250
    }

    // A ready ad goes back through showInterstitial, whose guards still apply; a timeout or
    // failure goes home.
    if (interstitialAd != null) {
        showInterstitial()
    } else {
        moveToHome()
    }
}

/**
 * Polls configFetched every 100 ms for up to five seconds, about 50 checks, before deciding how to
 * leave the splash.
 */
private suspend fun SplashScreen.waitForConfigThenShowAppOpen() {
    val startTime = System.currentTimeMillis()
    val timeoutMs = 5000L

    while (!configFetched && (System.currentTimeMillis() - startTime) < timeoutMs) {
        delay(100.milliseconds)
    }

    if (!configFetched) {
        // When config has not arrived in time, the interstitial choice comes from the
        // splash_ad_type value already held by RemoteConfigManager.
        useInterstitialSplash = isInterstitialAdType()
    }

    if (false && MyApp.showAds) {
        if (useInterstitialSplash) {
            AnalyticsUtils.logEvent("coroutineShowInterCall", null)
            showInterstitial()
        } else {
            AnalyticsUtils.logEvent("coroutineShowAppOpenCall", null)
            if (adsReady != true) {
                adsReady = true
                AnalyticsUtils.logEvent("AppOpenAdShowCalled", null)
                if(remoteConfigViewModel?.getRemoteConfig(
                        this
                    )?.appopenSplashAd?.value == true && remoteConfigViewModel?.getRemoteConfig(
                        this
                    )?.appopenAllAd?.value == true && remoteConfigViewModel?.getRemoteConfig(
                        this
                    )?.allAd?.value == true){
                    Log.i("INTER_AD_LOG", "splash app open show call: ")
                    val appOpenAdManager = lazyAppOpenAdManager.value
                    if (appOpenAdManager != null) {
                        appOpenAdManager.showAdIfAvailable(true, this) { moveToHome() }
                    } else {
                        moveToHome()
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        moveToHomeAfterTimeout()
                    }
                }
                else{
                    Log.i("INTER_AD_LOG", "splash app open show call else: ")
                    moveToHome()
                }

            }
        }
    } else {
        // Navigation here relies on moveToHome's own guard, so a later call from the timeout
        // coroutine does nothing.
        moveToHome()
    }
}

/**
 * Fallback that navigates eight seconds after it starts unless navigation already happened.
 */
private suspend fun SplashScreen.moveToHomeAfterTimeout() {
    delay(8000.milliseconds)

    // Fall back to home unless navigation already happened or the app open ad is showing
    if (!navigated && lazyAppOpenAdManager.value?.isShowing != true) {
        moveToHome()
    }
}
