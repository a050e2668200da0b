/*
 * Shows a RevenueCat paywall picked by the "screenName" extra, then sends the user on once the
 * paywall ends. onCreate sets up the shared preferences. It then either embeds a PaywallView for
 * the re-engagement screen or starts a separate paywall activity through PaywallActivityLauncher,
 * whose outcome comes back to onActivityResult. Purchases and restores go through
 * finishPurchaseFlow. Cancels and errors go through showReEngagementOffer, which can show a
 * confirm sheet, reopen this activity on the re-engagement screen, or move on. goToNextScreen
 * picks the destination from the connection-report and premium extras.
 */
package com.example.newvpnkinglets.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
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
import org.koin.android.ext.android.get
import unnamed.BaseActivity
import unnamed.DialogHolder
import unnamed.PrefsHolder
import unnamed.PurchaseSync

class RevenueCatActivity : BaseActivity(), PaywallResultHandler {
    var hasShownPaywall = false
    /**
     * These three values are read from the launching intent once, on first access. A missing
     * boolean extra counts as false.
     */
    private val currentScreenName by lazy { intent.getStringExtra("screenName") }
    private val premiumState by lazy { intent.getBooleanExtra("premiumState", false) }
    private val isConnectionReport by lazy { intent.getBooleanExtra("isConnectionReport", false) }
    /**
     * Assigned only on the standard-paywall path in onCreate. The embedded re-engagement path and
     * the unconfigured-SDK path leave it uninitialised.
     */
    lateinit var paywallActivityLauncher: PaywallActivityLauncher
    /**
     * Built lazily, so no AdManager exists unless something reads this property.
     */
    private val adManager: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdManager(this, PrefsHolder.init(this)) }
    private val remoteConfigManager: RemoteConfigViewModel? by lazy { RemoteConfigViewModel(application, get()) }
    /**
     * Holds the confirm sheet so a second call while it is showing returns early instead of
     * stacking another sheet.
     */
    var reEngageDialog: BottomSheetDialog? = null
    /**
     * Assigned in onCreate before any exit path runs. Both showReEngagementOffer and
     * finishPurchaseFlow write through it.
     */
    lateinit var sharePrefs: PrefsHolder

    fun getScreenName(): String? {
        return currentScreenName
    }

    /**
     * isBeforeLaunch is true after a paywall cancel or error and false when the SDK is not
     * configured. So the confirm sheet can only appear after a paywall actually closed.
     */
    fun showReEngagementOffer(isBeforeLaunch: Boolean) {
        if (isBeforeLaunch && getScreenName() == Constants.RE_ENGAGEMENT_PAYWALL_SCREEN && RemoteConfigManager.show_reengagement_confirm_sheet && !isPremium()) {
            // Showing a dialog on a finishing or destroyed activity would fail, so the whole offer
            // is dropped.
            if (isFinishing || isDestroyed) return
            if (reEngageDialog?.isShowing == true) return

            val view = LayoutInflater.from(this).inflate(R.layout.sheet_reengagement_confirm, null)
            val dialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
            dialog.setContentView(view)
            // With both cancel paths disabled, the sheet closes only through one of its two
            // buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            reEngageDialog = dialog

            // Any failure while forcing the sheet expanded and fixed is ignored; the sheet still
            // shows with default behaviour.
            try {
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isDraggable = false
                }
            } catch (e: Exception) { }

            // Dismisses only the sheet; the activity is neither finished nor moved on.
            view.findViewById<View>(R.id.btnKeepOffer)!!.setOnClickListener {
                dialog.dismiss()
            }

            // Finishes straight away, skipping goToNextScreen, so no follow-up screen is started.
            view.findViewById<View>(R.id.tvLoseOffer)!!.setOnClickListener {
                dialog.dismiss()
                finish()
            }

            // If the sheet cannot be shown, the user is routed onward as if there were no offer.
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
                goToNextScreen()
            }
            return
        }

        // This is a one-time redirect, guarded by the "IS_RE_ENGAGEMENT_OPENED_BEFORE" flag and a
        // loaded re-engagement offering. For example, a cancel on START_SCREEN with the flag unset
        // starts a new RevenueCatActivity for RE_ENGAGEMENT_PAYWALL_SCREEN, marks the flag, and
        // finishes this one. HOME_SCREEN is not an offer screen, so it falls through to finish().
        if (!PrefsHolder.preferences!!.getBoolean("IS_RE_ENGAGEMENT_OPENED_BEFORE", false) && Constants.reEngagementPremiumRCOffering != null && !isPremium()) {
            // Used as the default when the current intent has no EXTRA_INTEGER.
            val reEngageActions = 0
            if (getScreenName() != Constants.RE_ENGAGEMENT_PAYWALL_SCREEN && isOfferScreen()) {
                val screenName = Constants.RE_ENGAGEMENT_PAYWALL_SCREEN
                // Only EXTRA_INTEGER and screenName are passed on, so the new instance reads
                // premiumState and isConnectionReport as false.
                startActivity(
                    Intent(this, com.example.newvpnkinglets.Activities.RevenueCatActivity::class.java)
                        .putExtra("EXTRA_INTEGER", intent.getIntExtra("EXTRA_INTEGER", reEngageActions))
                        .putExtra("screenName", screenName)
                )
                sharePrefs.markReEngagementOpened()
                finish()
                return

            }
        }

        // Offer screens continue the flow for non-premium users; every other case simply closes
        // the paywall.
        if (isOfferScreen() && !isPremium()) {
            goToNextScreen()
        } else {
            finish()
        }
    }

    /**
     * The connection-report flow takes precedence and always continues to the report, whatever the
     * screen.
     */
    fun finishPurchaseFlow() {
        if (isConnectionReport) {
            sharePrefs.markReEngagementOpened()
            goToNextScreen()
            return
        }

        // isPremium reflects the launch extra, not the purchase that just finished. A user who was
        // not premium at launch on an offer screen therefore still goes to the next screen.
        if (isOfferScreen() && !isPremium()) {
            sharePrefs.markReEngagementOpened()
            goToNextScreen()
        } else {
            finish()
        }
    }

    /**
     * Returns only the caller-supplied flag; no live entitlement check is made here.
     */
    fun isPremium(): Boolean {
        return premiumState
    }

    /**
     * Only these four screens belong to a flow that must continue after the paywall; all others
     * just close.
     */
    fun isOfferScreen(): Boolean {
        return getScreenName() == Constants.START_SCREEN || getScreenName() == Constants.SERVER_ONBOARD_SCREEN || getScreenName() == Constants.ONBOARD_CARD_PAYWALL_SCREEN || getScreenName() == Constants.RE_ENGAGEMENT_PAYWALL_SCREEN
    }

    /**
     * The report branch forwards the report extras unchanged. A missing "isADShown" is passed as
     * true.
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

        // Premium users get no new MainActivity; finishing returns them to whatever screen lies
        // beneath.
        if (!isPremium()) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                putExtra("EXTRA_INTEGER", intent.getIntExtra("EXTRA_INTEGER", 0))
            })
        }
        finish()
    }

    /**
     * Receives the outcome of the paywall started by paywallActivityLauncher. Purchase and restore
     * share the same sync and exit path.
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
                // Errors are logged rather than sent to analytics, then handled exactly like a
                // cancel.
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
        enableEdgeToEdge()

        DialogHolder.configureWindow(window, true, this)

        setContentView(R.layout.activity_revenue_cat)
        // Creates the shared holder and its preferences on first use. The non-null assertion on
        // the next line relies on this.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
            PrefsHolder.preferences = getSharedPreferences("VPN_PREF", MODE_PRIVATE)
        }
        sharePrefs = PrefsHolder.instance!!

        if (getScreenName() == Constants.START_SCREEN) {
            CoroutineScope(Dispatchers.Main).launch {
                if (false && MyApp.showAds && RemoteConfigManager.home_ad_variant == 1) {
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

        // Without a configured SDK no paywall can open. The exit logic runs with isBeforeLaunch
        // false, so the confirm sheet is skipped.
        if (!Purchases.isConfigured) {
            Log.e("RevenueCat", "Purchases not configured!")
            showReEngagementOffer(false)
            return
        }

        // The re-engagement screen renders its paywall inline instead of in a separate activity,
        // so onActivityResult is never used on this path.
        if (getScreenName() == Constants.RE_ENGAGEMENT_PAYWALL_SCREEN) {
            AnalyticsUtils.logEvent("RCPaywallOpenForReEngage", null)
            val paywallView = findViewById<PaywallView>(R.id.paywallView)!!
            paywallView.visibility = View.VISIBLE
            // A null identifier is passed when the re-engagement offering has not been loaded.
            paywallView.setOfferingId(Constants.reEngagementPremiumRCOffering?.identifier)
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
            // Dismissing and pressing back both finish directly, bypassing goToNextScreen and the
            // re-engagement logic.
            paywallView.setDismissHandler { finish() }

            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
            // Returning here keeps the embedded path from also creating the launcher and starting
            // a second paywall.
            return
        }

        // Handle standard paywalls
        paywallActivityLauncher = PaywallActivityLauncher(this, this)

        // Maps the screen to a pair of remote-config paywall name and loaded offering. For
        // example, HOME_SCREEN yields home_paywall with homePremiumRCOffering. An unknown screen
        // yields start_paywall with a null offering, which forces the no-offering launch below.
        val (offeringName, offering) = when (getScreenName()) {
            Constants.START_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromStartScreen", null)
                // When EXTRA_INTEGER equals 8, an extra event is logged on the start screen
                // alongside the usual one.
                if (intent.getIntExtra("EXTRA_INTEGER", 0) == 8) {
                    AnalyticsUtils.logEventWithParams(
                        "premium_screen_view",
                        mapOf("source" to "onboarding_flow")
                    )
                }
                RemoteConfigManager.start_paywall to Constants.startPremiumRCOffering
            }
            Constants.HOME_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromHomeScreen", null)
                RemoteConfigManager.home_paywall to Constants.homePremiumRCOffering
            }
            Constants.SERVER_INNER_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromServerScreen", null)
                RemoteConfigManager.server_paywall to Constants.serverPremiumRCOffering
            }
            Constants.SERVER_ONBOARD_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromOnboardServer", null)
                RemoteConfigManager.server_paywall to Constants.serverPremiumRCOffering
            }
            Constants.SPECIAL_PAYWALL_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromSpecialOffer", null)
                RemoteConfigManager.special_paywall to Constants.specialOfferPremiumRCOffering
            }

            Constants.CONNECTED_PAYWALL_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenFromConnectedVPN", null)
                RemoteConfigManager.connected_paywall to Constants.connectionPremiumRCOffering
            }
            Constants.RE_ENGAGEMENT_PAYWALL_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForReEngage", null)
                RemoteConfigManager.re_engagement_premium to Constants.reEngagementPremiumRCOffering
            }
            Constants.SERVER_CARD_PAYWALL_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForServerCard", null)
                RemoteConfigManager.servers_card_paywall to Constants.serverCardPremiumRCOffering
            }
            Constants.HOME_CARD_PAYWALL_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForHomeCard", null)
                RemoteConfigManager.home_servers_card_paywall to Constants.homeCardPremiumRCOffering
            }
            Constants.ONBOARD_CARD_PAYWALL_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForOnboardCard", null)
                RemoteConfigManager.onBoarding_servers_card_paywall to Constants.onboardCardPremiumRCOffering
            }
            Constants.HOME_CONNECTED_CARD_PAYWALL_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallOpenForConnectedCard", null)
                RemoteConfigManager.servers_connected_card_paywall to Constants.serverConnectedCardPremiumRCOffering
            }
            Constants.TIMER_SHEET_PAYWALL_SCREEN -> {
                AnalyticsUtils.logEvent("RCPaywallTimerSheet", null)
                RemoteConfigManager.timer_sheet_paywall to Constants.timerSheetPremiumRCOffering
            }
            else -> {
                RemoteConfigManager.start_paywall to null
            }
        }

        // A blank or "default" name, or an offering that is not loaded, launches without an
        // explicit offering. Otherwise the mapped offering is shown. In both cases launchIfNeeded
        // opens the paywall only if the customer lacks the given entitlement.
        if (offeringName.isBlank() || offeringName == "default" || offering == null) {
            paywallActivityLauncher.launchIfNeeded("entl72b6712c89")
        } else {
            paywallActivityLauncher.launchIfNeeded("entl72b6712c89", offering)

        }
    }
}
