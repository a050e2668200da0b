/*
 * Serves as the application object of a VPN app. On creation it runs Hilt injection and the
 * parent's onCreate, then starts Firebase, Koin and RevenueCat, and reads saved purchase flags on
 * the IO dispatcher before remote config and billing start in an application-wide coroutine scope.
 * Companion fields such as showAds, isAppOpenAdAllowed and currentActivityRef are process-wide
 * state that other classes can read and write. As activity callbacks it switches this package's
 * screens into immersive mode on resume and asks the app-open ad manager to show an ad.
 * registerUserForFreeServers fetches an encrypted OpenVPN config once per Constants.ipa_id value,
 * decrypts it and stores it.
 */
package com.example.newvpnkinglets

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.core.content.edit
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.newvpnkinglets.Activities.InAppActivity
import com.example.newvpnkinglets.Activities.OnBoardingActivity
import com.example.newvpnkinglets.Activities.SettingsActivity
import com.example.newvpnkinglets.Activities.SplashScreen
import com.example.newvpnkinglets.Ads.AppOpenAdManager
import com.example.newvpnkinglets.Ads.Billing.BillingManager
import com.example.newvpnkinglets.Ads.Billing.CheckPurchasesCallback
import com.example.newvpnkinglets.DataClasess.OvpnConfigResponse
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteClient.RemoteConfig
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigRepository
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.api.OvpnRepositoryImpl
import com.example.newvpnkinglets.utils.decryptData
import com.example.newvpnkinglets.utils.getKeyFromUuid
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesAreCompletedBy
import com.revenuecat.purchases.PurchasesConfiguration
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import de.blinkt.openvpn.core.ICSOpenVPNApplication
import java.lang.ref.WeakReference
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import unnamed.ActivityTracker
import unnamed.AppEventBus
import unnamed.CustomerInfoUpdates
import unnamed.MyAppLambdas
import unnamed.PrefsHolder
import unnamed.MyAppComponentSupplier
import unnamed.MyAppComponent
import unnamed.WindowApiHelper

/**
 * Combines the OpenVPN application base with activity and process lifecycle callbacks, Koin lookup
 * and Hilt's component holder, so one instance owns injection, SDK startup and window and ad
 * handling for every activity.
 */
class MyApp : ICSOpenVPNApplication(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver,
    KoinComponent, GeneratedComponentManagerHolder {
    /**
     * Guards injectDependencies so the Hilt component injects this object at most once, even if
     * the method is called again.
     */
    var isInjected = false
    /**
     * Builds the Hilt application component from the supplier on first demand; generatedComponent
     * and componentManager both hand out this one manager.
     */
    private val hiltComponentManager = ApplicationComponentManager(MyAppComponentSupplier(this, 23))

    /**
     * Hilt reads the component through these two overrides, and both delegate to the same manager.
     */
    override fun generatedComponent(): Any {

        return hiltComponentManager.generatedComponent()
    }

    override fun componentManager(): GeneratedComponentManager<*> {

        return hiltComponentManager
    }

    /**
     * Injects Hilt fields on the first call only, but runs the OpenVPN base onCreate on every
     * call; onCreate calls this first, so base setup happens before Firebase, Koin and the
     * coroutines below.
     */
    fun injectDependencies() {
        if (!isInjected) {
            isInjected = true
            (hiltComponentManager.generatedComponent() as MyAppComponent).injectApplication(UnsafeCasts.unsafeCast(this))

        }

        super<ICSOpenVPNApplication>.onCreate()
    }

    companion object {
        /**
         * Holds the activity last started while no app-open ad was showing; being weak, it does
         * not keep a finished activity alive, and onActivityDestroyed clears it.
         */
        @JvmField
        var currentActivityRef: WeakReference<Activity>? = null

        /**
         * Starts false, so onStart posts no app-open ad until some other code sets it to true.
         */
        @JvmField
        var isAppOpenAdAllowed = false

        @JvmField
        var isFreeUser = true

        /**
         * Set in onCreate to the inverse of the stored isOnlyADRemovePurchased flag, so a saved
         * ad-removal purchase turns ads off at the next start.
         */
        @JvmField
        var showAds = true

        /** Consent lets ads be requested; no consent is required here. */
        @JvmField
        var canRequestAds = true

        /**
         * Volatile, so a write from one thread is visible to readers on other threads.
         */
        @Volatile
        @JvmField
        var isInitialized = false

        /**
         * One event bus for the whole process; the ad-close handler in onStart emits to it.
         */
        @JvmField
        val appEventBus = AppEventBus()
    }

    /**
     * Resolved lazily from Koin on first access, which comes after startKoin because onCreate
     * registers the lifecycle callbacks last; the code below still checks it for null.
     */
    private val appOpenAdManager: AppOpenAdManager? by inject<AppOpenAdManager>()

    // Application-wide scope for background tasks
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * These Koin lookups are lazy, so none is resolved until first use, which must come after
     * startKoin in onCreate.
     */
    private val billingManager: BillingManager by inject()
    private val remoteConfig: RemoteConfigViewModel by inject()
    private val configService: RemoteConfigRepository by inject()
    val vpnPreferences: PrefsHolder by inject()
    private val ovpnRepository: OvpnRepositoryImpl by inject()

    override fun onCreate() {
        // Must stay first, so Hilt fields and the base onCreate are ready before any SDK setup.
        injectDependencies()
        FirebaseApp.initializeApp(this)

        try {
            // Koin may already be running in this process, and starting it twice throws, so it
            // starts only when no global context exists; any exception here is swallowed and
            // startup continues.
            if (GlobalContext.getOrNull() == null) {
                startKoin(MyAppLambdas(this, 0))
            }
        } catch (e: Exception) {
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From Android P, processes cannot share one WebView data directory, so a
                // secondary process, whose name differs from the package name, gets a suffix named
                // after itself.
                val processName = Application.getProcessName()
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
        }

        try {
            CoroutineScope(Dispatchers.Main).launch {
                // Runs on the main thread; purchases are completed by RevenueCat, and a null user
                // ID makes the SDK use an anonymous one.
                val configuration = PurchasesConfiguration.Builder(this@MyApp, "YOUR_REVENUECAT_API_KEY")
                    .purchasesAreCompletedBy(PurchasesAreCompletedBy.REVENUECAT)
                    .appUserID(null)
                    .build()
                Purchases.configure(configuration)
            }
        } catch (e: Exception) {
        }

        // Reads purchase flags off the main thread; PrefsHolder may not exist yet here, so it is
        // created when missing.
        CoroutineScope(Dispatchers.IO).launch {
            val context: Context = this@MyApp
            // The singleton is created lazily on first use, backed by the private "VPN_PREF" file.
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
                PrefsHolder.preferences = context.getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
            }
            val prefsHolder = PrefsHolder.instance
            // A missing holder or preference reads as false, meaning no subscription and no
            // ad-removal purchase, so ads stay on by default.
            val activeSubscription: Boolean = prefsHolder?.isSubscribePurchased() ?: false
            val adOnly: Boolean = if (prefsHolder != null) {
                PrefsHolder.preferences?.getBoolean("isOnlyADRemovePurchased", false) ?: false
            } else {
                false
            }
            withContext(Dispatchers.Main) {
                val freeUser = !activeSubscription
                // Example: isOnlyADRemovePurchased stored as true gives showAds = false; absent
                // gives true.
                showAds = !adOnly
                // appScope's SupervisorJob keeps one failed child from cancelling the others, and
                // runCatching drops any exception, so if setting the listener fails, remote config
                // and billing are not started.
                appScope.launch {
                    runCatching {
                        Purchases.sharedInstance.updatedCustomerInfoListener = CustomerInfoUpdates(this@MyApp)
                        initializeDependencies()
                        initializeBilling()
                    }
                }
            }
        }

        // Register lifecycle callbacks
        registerActivityLifecycleCallbacks(this)
    }

    /**
     * Starts the remote config fetch; because both steps run in sequence in one coroutine,
     * initializeBilling begins only after this returns.
     */
    private suspend fun initializeDependencies() {
        val adsConfig = configService

        remoteConfig.fetchRemoteConfigAsync()

        // Process lifecycle observer registration is disabled
        if (false) {
            withContext(Dispatchers.Main) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(this@MyApp)
            }
        }
    }

    /**
     * Opens the billing connection on the IO dispatcher, passing a CheckPurchasesCallback that
     * holds the billing manager and a MyAppLambdas handler bound to this app.
     */
    private suspend fun initializeBilling() {
        withContext(Dispatchers.IO) {
            billingManager.startBillingClientConnection(CheckPurchasesCallback(billingManager, MyAppLambdas(this@MyApp, 1)))
        }
    }

    // Registers this device for free servers once per CAID and stores the decrypted OpenVPN config
    fun registerUserForFreeServers(done: () -> Unit) {
        // With a blank ipa_id nothing happens, and done is not called.
        if (Constants.ipa_id.isNotBlank()) {
            // The CAID saved after the last successful registration; an absent value reads as an
            // empty string, so a first run always differs from a non-blank ipa_id.
            val savedCaid = vpnPreferences.run { PrefsHolder.preferences?.getString("CAID", "") } ?: ""
            // Only a new or changed ipa_id starts a network registration.
            if (savedCaid != Constants.ipa_id) {
                val sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                // A per-install device ID kept in app_prefs, created once and reused by every
                // later registration.
                var deviceId = sharedPreferences.getString("APP_GUID", null)
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString()
                    sharedPreferences.edit {
                        putString("APP_GUID", deviceId)
                    }
                }
                CoroutineScope(Dispatchers.IO).launch {
                    runCatching {
                        // A fresh random UUID per request; the reply is decrypted with a key that
                        // getKeyFromUuid derives from this same string, so both steps must use
                        // this one value.
                        val key = UUID.randomUUID().toString()
                        val result = ovpnRepository.createOvpn(deviceId, key)
                        result.onSuccess { data ->
                            try {
                                // The reply carries Base64 iv, tag and ciphertext separately;
                                // decryptData takes them with the key, and its plaintext bytes
                                // must hold JSON for OvpnConfigResponse.
                                val iv = Base64.getDecoder().decode(data.iv)
                                val tag = Base64.getDecoder().decode(data.tag)
                                val encrypted = Base64.getDecoder().decode(data.data)
                                val keyBytes = getKeyFromUuid(key)
                                val decrypted = decryptData(keyBytes, iv, tag, encrypted)
                                val json = String(decrypted, Charsets.UTF_8)
                                val response = Gson().fromJson(json, OvpnConfigResponse::class.java)
                                // CAID is written only after the config is saved, so any failure
                                // leaves the old CAID and the next call tries again.
                                vpnPreferences.saveOvpnConfig(response.ovpn_config)
                                vpnPreferences.run {
                                    PrefsHolder.preferences!!.edit {
                                        putString("CAID", Constants.ipa_id)
                                    }
                                }
                            } catch (e: Exception) {
                                // A decode, decryption or parse error stores an empty config and
                                // leaves CAID unchanged.
                                vpnPreferences.saveOvpnConfig("")
                            }
                            // Both the success and failure paths call done on the IO dispatcher.
                            // If createOvpn itself throws, runCatching absorbs it and done is
                            // not called.
                            done()
                        }
                        result.onFailure {
                            // A failed request also clears the stored config and records no CAID.
                            vpnPreferences.saveOvpnConfig("")
                            done()
                        }
                    }
                }
                // Returns so that done is called only from the coroutine, not twice.
                return
            }
            // Already registered for this ipa_id: done runs at once on the caller's thread.
            done()
        }
    }

    // Activity Lifecycle Callbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Records the started activity as current only while no app-open ad is on screen; a null
     * manager records nothing.
     */
    override fun onActivityStarted(activity: Activity) {
        if (appOpenAdManager != null) {
            if (!appOpenAdManager!!.isShowing) {
                currentActivityRef = WeakReference(activity)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Only activities whose class name starts with this package prefix get the immersive
        // window setup; others keep their own.
        val activityPackage = activity.javaClass.getName()
            .startsWith("com.example.newvpnkinglets")
        if (activityPackage) {
            val window = activity.window
            // Content draws behind the system bars; together with hide() and swipe-to-show bars
            // this gives full screen, with light bar icons off.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = window.attributes
                WindowApiHelper.applyDisplayCutoutMode(attributes)
                // attributes is reassigned so the window applies the changed cutout mode.
                window.attributes = attributes
            }
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                // Before Android R the legacy visibility flags are set as well, giving the same
                // sticky immersive layout.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
        // The rest of this is skipped for the splash screen or for an activity that is finishing
        // or destroyed.
        if (activity is SplashScreen) {
            return
        }

        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // The manager decides whether to show; a null manager means no ad.
        appOpenAdManager?.showAdOnResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        val activityPackage = activity.javaClass.getName()
            .startsWith("com.example.newvpnkinglets")
        if (activityPackage) {
            val window = activity.window
            // Shows the system bars again when leaving a screen with the same package prefix; on
            // older versions only LAYOUT_STABLE is kept.
            WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
        Log.d("MyApp", "onActivityPaused" + activity.localClassName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears currentActivityRef only when the destroyed activity is the one ActivityTracker
        // reports as current; clear() empties the reference but keeps the wrapper.
        if (ActivityTracker.currentActivity() == activity) {
            currentActivityRef?.clear()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No-op
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("MyApp", "onActivityStopped" + activity.localClassName)
    }

    /**
     * True only for an active network with Wi-Fi, cellular or Ethernet transport; no active
     * network or no capabilities gives false.
     */
    private fun isValidNetworkType(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * As a process lifecycle callback this fires when the app comes to the foreground; each guard
     * returns early, so an ad is posted only when all of them pass.
     */
    override fun onStart(owner: LifecycleOwner) {
        Log.i("APP_OPEN_AD_LOG", "getCurrentActivity: ${ActivityTracker.currentActivity()}")

        val activity = ActivityTracker.currentActivity()

        // Verify activity is in a valid state for showing ads
        if (activity == null || activity.isFinishing ||
            activity.isDestroyed ||
            !activity.window.decorView.isAttachedToWindow
        ) {
            return
        }

        if (!isValidNetworkType()) return

        // Special cases to avoid showing ads
        if (activity is SplashScreen) {
            return
        } else if (activity is InAppActivity) {
            return
        } else if (activity is OnBoardingActivity) {
            return
        } else if (activity is SettingsActivity) {
            return
        } else if (!ActivityTracker.isInForeground()) {
            return
        }

        if (appOpenAdManager == null) {
            return
        }


        if (!isAppOpenAdAllowed) {
            return
        }

        // Each remote flag blocks the ad only when it is explicitly false; a null config or null
        // value lets it through. Example: appopenResumeAd true, allAd null and appopenAllAd true
        // shows the ad.
        val config: RemoteConfig? =
            remoteConfig.getRemoteConfig(activity)
        if (config?.appopenResumeAd?.value == false) {
            return
        }

        val config2: RemoteConfig? =
            remoteConfig.getRemoteConfig(activity)
        if (config2?.allAd?.value == false) {
            return
        }

        val config3: RemoteConfig? =
            remoteConfig.getRemoteConfig(activity)
        if (config3?.appopenAllAd?.value == false) {
            return
        }

        // The post runs later on the view's queue, so finishing, destruction and isShowing are
        // checked again there, since they may have changed in between.
        activity.window.decorView.post {
            if (!activity.isFinishing && !activity.isDestroyed &&
                !appOpenAdManager!!.isShowing
            ) {
                appOpenAdManager!!.showAd(
                    activity,
                    object : AdListenerM {
                        override fun onAction() {

                        }

                        override fun onNext() {

                        }

                        override fun onFailedToShow(error: String?) {

                        }

                        override fun onAdClosed2(fullActionTypeM: FullActionTypeM?) {
                            // Marks the manager as just resumed after every close, before the
                            // action type is examined.
                            appOpenAdManager!!.setJustResumed(true)
                            when (fullActionTypeM) {
                                FullActionTypeM.ACTION -> {}
                                FullActionTypeM.NEXT -> {}
                                FullActionTypeM.RETRY -> {}
                                // Only LOCATION and PAY emit a close event on appEventBus; every
                                // other type, and null, does nothing.
                                FullActionTypeM.LOCATION -> {
                                    appEventBus.emitEvent(CustomEvent("Interstitial Ads: " + "CLOSE"))
                                }

                                FullActionTypeM.PAY -> {
                                    appEventBus.emitEvent(CustomEvent("Interstitial Ads: " + "CLOSE"))
                                }

                                FullActionTypeM.CONNECT -> {}
                                FullActionTypeM.SPLASH_TO_DASHBOARD -> {}
                                FullActionTypeM.DASHBOARD_TO_SPLASH -> {}
                                FullActionTypeM.FREE -> {}
                                FullActionTypeM.CALL_FROM_ERROR_CONNECT -> {}
                                FullActionTypeM.INFO -> {}
                                FullActionTypeM.CONNECTED -> {}
                                FullActionTypeM.MANUAL_IP -> {}
                                FullActionTypeM.AUTO_IP -> {}
                                FullActionTypeM.SPEED_TEST -> {}
                                null -> {}
                            }
                        }
                    },
                    FullActionTypeM.SPLASH_TO_DASHBOARD
                )
            }
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Cancels appScope and every coroutine in it; Android calls onTerminate only in emulated
        // process environments, never on a production device.
        appScope.cancel()
    }
}
