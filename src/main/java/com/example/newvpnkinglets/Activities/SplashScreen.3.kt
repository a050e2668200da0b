package com.example.newvpnkinglets.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.Ads.AdsInitializer
import com.example.newvpnkinglets.DataClasess.BestServer
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigFetchListener
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.utils.AdFlags
import com.google.android.gms.tasks.Task
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.unblock.fast.secure.vpn.proxy.R
import com.unblock.fast.secure.vpn.proxy.databinding.ActivitySplashScreenBinding

import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AdState
import unnamed.BaseActivity
import unnamed.ConfigFetchCompleteListener
import unnamed.ConfigFetchFailureListener
import unnamed.ConfigSettingsInit
import unnamed.DialogHolder
import unnamed.EdgeToEdgeUtils
import unnamed.FeatureFlags
import unnamed.FetchFailureListener
import unnamed.IpResolver
import unnamed.NetworkUtils
import unnamed.ObserverAdapter
import unnamed.PrefsHolder
import unnamed.RemoteConfigUpdateHandler
import unnamed.ServerDatabaseHelper
import unnamed.ServerPreferences
import unnamed.SplashHelper
import unnamed.SplashInjectInit
import unnamed.SplashInterstitialCallback
import unnamed.SplashLazyInit

@Suppress("DEPRECATION")
class SplashScreen : BaseActivity() {
    lateinit var mBinding: ActivitySplashScreenBinding

    lateinit var sharePrefs: PrefsHolder
    var helper: SplashHelper? = null
    lateinit var dbHelper: ServerDatabaseHelper
    var interstitialDisabled = false
    var hasOnboarded = false
    var configFetched = false
    var adsReady = false
    var navigated = false
    /**
     * Volatile so a write from another thread is seen by the read in showInterstitial.
     */
    @Volatile var interstitialAd: InterstitialAd? = null
    var interstitialRequested = false
    var interstitialShowing = false
    val sdkInitStarted = AtomicBoolean(false)
    val serverList by lazy { ArrayList<Server>() }
    val cachedServers = ArrayList<Server>()
    private val remoteConfigHolder = lazy(SplashLazyInit(this, 0))

    private val configHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SplashInjectInit(this, 0))

    private val adManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SplashInjectInit(this, 1))

    private val analyticsTracker = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SplashInjectInit(this, 2))

    private val locationRepository = lazy(SplashLazyInit(this, 1))


    internal fun getAdManager(): AdManager = adManager.value as AdManager

    internal fun isInterstitialAdType(): Boolean {
        // Trimmed and lowercased with Locale.ROOT so values like " Inter " match regardless of
        // device locale.
        val adType = FeatureFlags.splashAdType
            .trim()
            .lowercase(Locale.ROOT)
        return adType == "inter" || adType == "interstitial"
    }

    internal fun mergeServers(servers: List<BestServer>) {
        for (best in servers) {
            val config = DialogHolder.buildConfig(sharePrefs.getVpnConfig(), best.ip_address)
            val candidate = Server(
                best.location,
                best.country_flag,
                best.ip_address,
                best.city_name,
                "premium".takeIf { best.is_premium } ?: "free",
                "udp",
                config
            )
            // contains relies on Server equality; a candidate equal to one already listed is
            // skipped, so repeated calls add no duplicates.
            if (serverList.contains(candidate)) continue
            serverList.add(candidate)
            val currentServer = (locationRepository.value as ServerPreferences).loadServer()
            // While no server is stored (country reads "Unknown"), the auto-select entry is saved;
            // requireNonNull throws if the resolver returns null.
            if (currentServer.countryName == "Unknown") {
                (locationRepository.value as ServerPreferences).saveServer(
                    Server(
                        "autoSelect",
                        "autoSelect",
                        Objects.requireNonNull(IpResolver.resolve("autoSelect")),
                        "autoSelect",
                        "autoSelect",
                        "udp",
                        "autoSelect"
                    )
                )
            }
        }
        // The table is rewritten from the whole accumulated list, including servers added by
        // earlier calls, even when this call added none.
        dbHelper.replaceAllServers(serverList)
    }

    internal fun showInterstitial() {
        // An interstitial already on screen, or a navigation already done, must not trigger
        // another show.
        if (interstitialShowing || navigated) return

        val ad = interstitialAd
        if (ad == null) {
            // A wait is only worth it while a request is in flight and interstitials are enabled;
            // otherwise the splash moves on at once.
            if (!interstitialDisabled && interstitialRequested) {
                // The ad is still loading, wait for it
                CoroutineScope(Dispatchers.Main).launch(block = InterstitialWaitTask(this))
            } else {
                Log.d("INTER_AD_LOG", "Interstitial not ready")
                moveToHome()
            }
            return
        }

        interstitialShowing = true
        AnalyticsUtils.logEvent("splash_inter_not_null_in_runnable", null)
        Log.d("INTER_AD_LOG", "showInterstitial called")
        // App-open ads are held off while the interstitial is up; they are re-enabled on a show
        // failure and again in moveToHome.
        MyApp.isAppOpenAdAllowed = false
        ad.adEventCallback = SplashInterstitialCallback(this)
        try {
            ad.show(this)
            // The reference is cleared once shown, so a later call takes the wait-or-home path
            // instead of reusing this ad.
            interstitialAd = null
        } catch (thrown: Exception) {
            Log.e("INTER_AD_LOG", "Interstitial show threw", thrown)
            MyApp.isAppOpenAdAllowed = true
            moveToHome()
        }
    }

    val remoteConfigManager: RemoteConfigViewModel?
        get() = remoteConfigHolder.value as RemoteConfigViewModel?


    fun resolveNextIntent(): Intent {
        // Missing prefs count as a first launch.
        val isFirstTime = PrefsHolder.prefs?.getBoolean("IS_FIRST_TIME", true) ?: true
        return when {
            isFirstTime -> {
                AnalyticsUtils.logEvent("SplashScreenMoveFirstTime", null)
                Intent(this, LanguageActivityLocalization::class.java)
                    .putExtra("EXTRA_INTEGER", 8)
                    .also { PrefsHolder.prefs?.edit()?.putBoolean("IS_FIRST_TIME", false)?.apply() }
            }

            // This path leaves the onboarding flag unset; only the branch below marks it shown.
            sharePrefs.isOnboardingShown() == false && FeatureFlags.onboardingMode == 1 -> {
                AnalyticsUtils.logEvent("SplashScreenMoveFirstTime", null)
                if (AdFlags.onboardAdLoading && !AdFlags.adVisible) {
                    Intent(this, OnboardingNewActivity::class.java)
                        .putExtra("EXTRA_INTEGER", 8)
                } else {
                    Intent(this, OnBoardingActivity::class.java)
                        .putExtra("EXTRA_INTEGER", 8)
                }
            }

            sharePrefs.isOnboardingShown() == false -> {
                sharePrefs.setOnboardingShown()
                AnalyticsUtils.logEvent("SplashScreenMoveFirstSecondTime", null)
                ViewUtils.createHomeIntent(this)
            }

            else -> {
                val shouldShowServerSelection = false
                AnalyticsUtils.logEvent("SplashScreenMoveFirstSecondTime", null)
                when {
                    NetworkUtils.isOnline(this) && shouldShowServerSelection && MyApp.showAds && FeatureFlags.paywallEnabled && FeatureFlags.serverSelectionEnabled && cachedServers.isNotEmpty() -> {
                        Intent(this, ServerSelectionOnboardActivity::class.java)
                    }

                    shouldShowServerSelection && FeatureFlags.paywallEnabled -> {
                        if (NetworkUtils.isOnline(this) && FeatureFlags.paywallType != "native") {
                            Intent(this, RevenueCatActivity::class.java).putExtra("screenName", AdState.revenueCatScreenName)
                        } else if (NetworkUtils.isOnline(this) && AdState.premiumProduct != null && AdState.premiumOffering != null) {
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
    fun moveToHome() {
        // The navigated flag is set before startActivity, so re-entrant calls from ad callbacks or
        // follow-up tasks return here instead of opening a second screen.
        if (navigated || isFinishing || isDestroyed) return
        navigated = true

        MyApp.isAppOpenAdAllowed = true
        startActivity(resolveNextIntent())
        finish()
    }

    fun initializeMobileAdsSdk() {
        // getAndSet makes this run once per activity instance; any later caller returns at once,
        // so the two navigation tasks below are launched only once.
        if (sdkInitStarted.getAndSet(true)) return

        AnalyticsUtils.logEvent("SplashInitMobileAdsRequest", null)
        // Waiting for SDK init happens off the main thread; navigation is then launched back on
        // Main.
        CoroutineScope(Dispatchers.IO).launch {
            val initialized = AdsInitializer.awaitInitialized(this@SplashScreen)
            Log.d("AdMobInit", "Initialization ready=$initialized")
            withContext(Dispatchers.Main) {
                AnalyticsUtils.logEvent("SplashInitializedSDK", null)

                CoroutineScope(Dispatchers.Main).launch(block = MoveToHomeTask(this@SplashScreen))

                CoroutineScope(Dispatchers.Main).launch(block = MoveToHomeFollowUpTask(this@SplashScreen))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null discards any saved instance state, so a recreated splash always starts
        // fresh.
        super.onCreate(null)
        EdgeToEdgeUtils.apply(this)

        val window = this.window
        DialogHolder.setupWindow(window, true, this)
        mBinding = ActivitySplashScreenBinding.inflate(this.layoutInflater)
        setContentView(mBinding.root)

        // Init stuff
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
            PrefsHolder.prefs = getSharedPreferences("VPN_PREF", 0)
        }
        sharePrefs = PrefsHolder.instance!!

        val isFirstTime = PrefsHolder.prefs?.getBoolean("IS_FIRST_TIME", true) ?: true
        AnalyticsUtils.logEventWithParams("app_open", mapOf("is_first_launch" to isFirstTime.toString()))
        val onboarded = sharePrefs.hasOnboarded()
        val isOnlyADRemovePurchased = PrefsHolder.prefs?.getBoolean("isOnlyADRemovePurchased", false) ?: false

        // An ad-removal purchase turns ads off for the whole process.
        MyApp.showAds = !isOnlyADRemovePurchased
        // The default Firebase app is initialized only when none exists yet.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }

        dbHelper = ServerDatabaseHelper.getInstance(this)
        // Cached servers are loaded before any async work, so routing checks see them.
        cachedServers.addAll(dbHelper.readAllServers())

        lifecycleScope.launch(block = SplashStartupTask())
        Log.d("SplashScreen", "onCreate")
        // Remote config
        val launchAction = LaunchAction(this, 1)

        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

        val configUpdate =
            remoteConfigSettings(ConfigSettingsInit(18))

        // Settings and defaults are applied asynchronously; until the fetch activates, values come
        // from R.xml.remote_keys.
        remoteConfig.setConfigSettingsAsync(configUpdate)
        remoteConfig.setDefaultsAsync(R.xml.remote_keys)
        val task: Task<Boolean> = remoteConfig.fetchAndActivate()
        // Completion and failure are handled by separate listeners; a failed fetch reaches both.
        task.addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, this, launchAction))
        task.addOnFailureListener(FetchFailureListener(9))

        val observeRemoteConfig = false
        if (observeRemoteConfig) {
            val configManager = remoteConfigManager
            if (configManager != null) {
                val configLiveData = configManager.configLiveData
                if (configLiveData != null) {
                    val handler = RemoteConfigUpdateHandler(this, 11)
                    configLiveData.observe(this, ObserverAdapter(1, handler))
                }
            }
            lifecycleScope.launch {
                AnalyticsUtils.logEvent("SplashRemoteCall", null)
                val remoteConfigManager = this@SplashScreen.remoteConfigManager
                if (remoteConfigManager != null) {
                    val fetchTask: Task<Boolean> = remoteConfigManager.remoteConfigWrapper.remoteConfig.fetchAndActivate()
                    fetchTask.addOnCompleteListener(ConfigFetchCompleteListener(14, remoteConfigManager, this@SplashScreen))
                    fetchTask.addOnFailureListener(ConfigFetchFailureListener(remoteConfigManager, 23))
                }
            }
        } else {
            mBinding.advSplash.visibility = View.GONE
        }

        CoroutineScope(Dispatchers.Main).launch(block = SplashLaunchTask(this))
    }
}
