package com.example.newvpnkinglets.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import com.revenuecat.purchases.ui.revenuecatui.views.PaywallView
import com.unblock.fast.secure.vpn.proxy.R
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdState
import unnamed.BaseActivity
import unnamed.FeatureFlags
import unnamed.PrefsHolder
import unnamed.PurchaseSync
import unnamed.ScreenSetup
import unnamed.SheetDialog
import unnamed.WindowStyler

/**
 * Paywall host screen. Screen name, premium state and the connection-report flag come from launch
 * extras. Every exit either finishes or starts the next screen and then finishes.
 */
class RevenueCatActivity : BaseActivity(), PaywallResultHandler {
    var hasShownPaywall = false
    private val currentScreenName by lazy { intent.getStringExtra("screenName") }
    private val premiumState by lazy { intent.getBooleanExtra("premiumState", false) }
    private val isConnectionReport by lazy { intent.getBooleanExtra("isConnectionReport", false) }
    lateinit var paywallActivityLauncher: PaywallActivityLauncher
    private val adManager: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager(this) }
    private val remoteConfigManager: RemoteConfigViewModel? by lazy { RemoteConfigViewModel(this) }
    var reEngageDialog: SheetDialog? = null
    lateinit var sharePrefs: PrefsHolder

    fun getScreenName(): String? {
        return currentScreenName
    }

    /**
     * isBeforeLaunch is true only for paywall results, so the confirm sheet never appears when
     * onCreate bails out early.
     */
    fun showReEngagementOffer(isBeforeLaunch: Boolean) {
        if (isBeforeLaunch && getScreenName() == AdState.reEngageScreen && FeatureFlags.reEngageConfirmEnabled && !isPremium()) {
            // Showing a dialog on a finishing or destroyed activity throws, and a repeated result
            // must not stack a second sheet.
            if (isFinishing || isDestroyed) return
            if (reEngageDialog?.isShowing == true) return

            val view = LayoutInflater.from(this).inflate(R.layout.sheet_reengagement_confirm, null)
            val dialog = SheetDialog(this, R.style.CustomBottomSheetDialogTheme)
            dialog.setContentView(view)
            // The sheet can only be left through its two buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            reEngageDialog = dialog

            try {
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.K(3)
                    behavior.J = true
                    behavior.K = false
                }
            } catch (e: Exception) { }

            // Keeping the offer closes only the sheet and leaves the embedded paywall on screen.
            view.findViewById<View>(R.id.btnKeepOffer).setOnClickListener {
                dialog.dismiss()
            }

            // Losing the offer closes this screen without moving to the next one.
            view.findViewById<View>(R.id.tvLoseOffer).setOnClickListener {
                dialog.dismiss()
                finish()
            }

            // If the sheet cannot be shown, the user moves on rather than staying on a paywall
            // they already left.
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
                goToNextScreen()
            }
            // Without this return, the redirect and fallback branches below would also run while
            // the sheet is up.
            return
        }

        // This relies on onCreate having set PrefsHolder.preferences; a null value here throws.
        if (!PrefsHolder.preferences!!.getBoolean("IS_RE_ENGAGEMENT_OPENED_BEFORE", false) && AdState.reEngageOffering != null && !isPremium()) {
            val reEngageActions = 0
            // Only offer screens other than the re-engagement screen redirect, so the relaunched
            // activity cannot redirect again.
            if (getScreenName() != AdState.reEngageScreen && isOfferScreen()) {
                val screenName = AdState.reEngageScreen
                // The relaunch carries EXTRA_INTEGER over (0 when absent) but not premiumState, so
                // the new instance always treats the user as non-premium.
                startActivity(
                    Intent(this, com.example.newvpnkinglets.Activities.RevenueCatActivity::class.java)
                        .putExtra("EXTRA_INTEGER", intent.getIntExtra("EXTRA_INTEGER", reEngageActions))
                        .putExtra("screenName", screenName)
                )
                // Marking the offer as opened makes the redirect happen at most once per stored
                // preferences.
                sharePrefs.markReEngagementOpened()
                finish()
                return

            }
        }

        if (isOfferScreen() && !isPremium()) {
            goToNextScreen()
        } else {
            finish()
        }
    }

    /**
     * Connection-report launches always go to the report, whatever the screen or premium state.
     */
    fun finishPurchaseFlow() {
        if (isConnectionReport) {
            sharePrefs.markReEngagementOpened()
            goToNextScreen()
            return
        }

        if (isOfferScreen() && !isPremium()) {
            sharePrefs.markReEngagementOpened()
            goToNextScreen()
        } else {
            finish()
        }
    }

    /**
     * This only reflects the "premiumState" launch extra, default false; a purchase made on this
     * screen does not change it.
     */
    fun isPremium(): Boolean {
        return premiumState
    }

    fun isOfferScreen(): Boolean {
        return getScreenName() == AdState.startScreen || getScreenName() == AdState.onboardServerScreen || getScreenName() == AdState.onboardCardScreen || getScreenName() == AdState.reEngageScreen
    }

    /**
     * Report extras are forwarded unchanged, and "isADShown" defaults to true when absent.
     */
    fun goToNextScreen() {
        if (isConnectionReport) {
            startActivity(
                Intent(this, ConnectionReportActivity::class.java)
                    .putExtra("country", intent.getStringExtra("country"))
                    .putExtra("ip", intent.getStringExtra("ip"))
                    .putExtra("totalTimeSpent", intent.getStringExtra("totalTimeSpent"))
                    .putExtra("flag", intent.getStringExtra("flag"))
                    .putExtra("isADShown", intent.getBooleanExtra("isADShown", true))
            )
            finish()
            return
        }

        // Premium users only return to the previous screen.
        if (!isPremium()) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtra("EXTRA_INTEGER", intent.getIntExtra("EXTRA_INTEGER", 0))
            })
        }
        finish()
    }

    /**
     * Purchased and Restored are handled the same way. Cancelled and Error both go through the
     * re-engagement path.
     */
    override fun onActivityResult(result: PaywallResult) {
        when (result) {
            is PaywallResult.Purchased -> {
                AnalyticsUtils.logEvent("RCPurchaseSuccess", null)
                PurchaseSync.onPurchased(this)
                finishPurchaseFlow()
            }

            is PaywallResult.Cancelled -> {
                AnalyticsUtils.logEvent("RCPurchaseCancelled", null)
                showReEngagementOffer(true)
            }

            is PaywallResult.Error -> {
                Log.e("Paywall", "Error during paywall: ${result.error.message}")
                showReEngagementOffer(true)
            }

            is PaywallResult.Restored -> {
                AnalyticsUtils.logEvent("RCPurchaseRestored", null)
                PurchaseSync.onPurchased(this)
                finishPurchaseFlow()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenSetup.apply(this)

        WindowStyler.style(window, true, this)

        setContentView(R.layout.activity_revenue_cat)
        // This must run before any use of sharePrefs or PrefsHolder.preferences, including the
        // early exit at 217.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
            PrefsHolder.preferences = getSharedPreferences("VPN_PREF", MODE_PRIVATE)
        }
        sharePrefs = PrefsHolder.instance!!

        if (getScreenName() == AdState.startScreen) {
            CoroutineScope(Dispatchers.Main).launch {
                if (false && MyApp.showAds && FeatureFlags.homeNativeAdFlag == 1) {
                    val configLiveData = remoteConfigManager?.getRemoteConfig(this@RevenueCatActivity)
                    configLiveData?.let { config ->
                        val allAdData = config.allAd

                        if (allAdData != null && allAdData.value) {
                            val nativeAd = getString(R.string.new_nov_25_home_native)
                            adManager.loadNativeAd(nativeAd, { }, { })
                        }
                    }
                }
            }
        }

        // Without a configured Purchases instance no paywall can open, so the fallback runs with
        // the confirm sheet disabled.
        if (!Purchases.isConfigured) {
            Log.e("RevenueCat", "Purchases not configured!")
            showReEngagementOffer(false)
            return
        }

        // The re-engagement screen embeds the paywall instead of using the launcher and returns
        // early. On this path paywallActivityLauncher stays uninitialised.
        if (getScreenName() == AdState.reEngageScreen) {
            AnalyticsUtils.logEvent("RCPaywallOpenForReEngage", null)
            val paywallView = findViewById<PaywallView>(R.id.paywallView)
            paywallView.visibility = View.VISIBLE
            paywallView.setOfferingId(AdState.reEngageOffering?.identifier)
            paywallView.setDisplayDismissButton(true)
            paywallView.setPaywallListener(object : PaywallListener {
                override fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {
                    PurchaseSync.onPurchased(this@RevenueCatActivity)
                    finishPurchaseFlow()
                }

                override fun onRestoreCompleted(customerInfo: CustomerInfo) {
                    PurchaseSync.onPurchased(this@RevenueCatActivity)
                    finishPurchaseFlow()
                }
            })
            // Dismissing and pressing back both just finish, without going to the next screen.
            paywallView.setDismissHandler { finish() }

            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
            return
        }

        // Handle standard paywalls
        paywallActivityLauncher = PaywallActivityLauncher(this, this)

        // Each screen maps to a remote paywall name and a cached offering. Unknown screens get a
        // null offering, which forces the plain launch below.
        val (offeringName, offering) = when (getScreenName()) {
            AdState.startScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromStartScreen", null)
                if (intent.getIntExtra("EXTRA_INTEGER", 0) == 8) {
                    AnalyticsUtils.log(
                        "premium_screen_view",
                        mapOf("source" to "onboarding_flow")
                    )
                }
                FeatureFlags.startPaywallName to AdState.startOffering
            }
            AdState.homeScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromHomeScreen", null)
                FeatureFlags.homePaywallName to AdState.homeOffering
            }
            AdState.serverScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromServerScreen", null)
                FeatureFlags.serverPaywallName to AdState.serverOffering
            }
            AdState.onboardServerScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromOnboardServer", null)
                FeatureFlags.serverPaywallName to AdState.serverOffering
            }
            AdState.specialOfferScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromSpecialOffer", null)
                FeatureFlags.specialOfferPaywallName to AdState.specialOfferOffering
            }

            AdState.connectedVpnScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromConnectedVPN", null)
                FeatureFlags.connectedVpnPaywallName to AdState.connectedVpnOffering
            }
            AdState.reEngageScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForReEngage", null)
                FeatureFlags.reEngagePaywallName to AdState.reEngageOffering
            }
            AdState.serverCardScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForServerCard", null)
                FeatureFlags.serverCardPaywallName to AdState.serverCardOffering
            }
            AdState.homeCardScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForHomeCard", null)
                FeatureFlags.homeCardPaywallName to AdState.homeCardOffering
            }
            AdState.onboardCardScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForOnboardCard", null)
                FeatureFlags.onboardCardPaywallName to AdState.onboardCardOffering
            }
            AdState.connectedCardScreen -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForConnectedCard", null)
                FeatureFlags.connectedCardPaywallName to AdState.connectedCardOffering
            }
            AdState.timerSheetScreen -> {
                AnalyticsUtils.logEvent("RCPaywallTimerSheet", null)
                FeatureFlags.timerSheetPaywallName to AdState.timerSheetOffering
            }
            else -> {
                FeatureFlags.startPaywallName to null
            }
        }

        // A blank or "default" name, or a missing offering, launches with only the entitlement id.
        // launchIfNeeded opens the paywall only when that entitlement is not active.
        if (offeringName.isBlank() || offeringName == "default" || offering == null) {
            paywallActivityLauncher.launchIfNeeded("entl72b6712c89")
        } else {
            paywallActivityLauncher.launchIfNeeded("entl72b6712c89", offering)

        }
    }
}
