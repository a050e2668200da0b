/*
 * Holds process-wide mutable state in one singleton: ad-loading flags, purchased-plan RevenueCat
 * store products, an Offering slot per paywall placement, connected-server details and screen
 * identifier strings. Any class can read or assign these fields directly. The one derived value is
 * adTimeDifference, which turns a stored millisecond timestamp into elapsed seconds.
 * Additional-time events go through a private MutableLiveData that observers see only as read-only
 * LiveData.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.models.StoreProduct

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Kotlin object, so one instance exists per process and every field resets when the process
 * restarts.
 */
object Constants {
    const val GOOGLE_API_KEY = "YOUR_REVENUECAT_GOOGLE_API_KEY"
    const val ENTITLEMENT_ID = "entl72b6712c89"
    var isReportBannerCalledOnMainScreen = false
    var ipa_id = ""
    var run_profile = ""
    var namak = ""
    var isSmallLanguageNativeLoadCalled = false
    var connectionReportBannerCallback: () -> Unit = {}
    var interElapsedTime: Long = 0
    var isFirstStartToShowReEngagement = false
    var isRewardedADLoading: Boolean = false

    // Seconds elapsed since the given timestamp in milliseconds
    fun adTimeDifference(timeMillis: Long): Int {
        val currentTime = Calendar.getInstance().timeInMillis
        val timeDifference = currentTime - timeMillis
        val min =
            TimeUnit.MILLISECONDS.toSeconds(timeDifference).toInt()
        return min

    }

    var isRemoveAdsPurchasing = false

    /**
     * Every product slot starts null, so readers must handle null until something assigns it.
     */
    var monthlyProduct: StoreProduct? = null
    var yearlyProduct: StoreProduct? = null
    var lifeTimeProduct: StoreProduct? = null
    var weeklyWithoutTrialProduct: StoreProduct? = null
    var weeklyTrialProduct: StoreProduct? = null
    var additional24HourTimeStoreProduct: StoreProduct? = null
    var hasCheckedUpdate = false
    var connectedServerName: String? = null
    var connectedServerIcon: String? = null

    var selectedServerForPremium: Server? = null
    /**
     * postValue can be called from any thread and delivers on the main thread; several posts
     * before delivery leave observers with only the last value.
     */
    private val _additionalTimeAdded = MutableLiveData<Boolean>()
    /**
     * Exposed as LiveData so only triggerAdditionalTime can change the value.
     */
    val additionalTimeAdded: LiveData<Boolean> = _additionalTimeAdded

    fun triggerAdditionalTime(isTrigger: Boolean) {
        _additionalTimeAdded.postValue(isTrigger)
    }

    /**
     * Offerings start null, as the products do, until assigned.
     */
    var startPremiumRCOffering: Offering? = null
    var serverPremiumRCOffering: Offering? = null
    var homePremiumRCOffering: Offering? = null
    var connectionPremiumRCOffering: Offering? = null
    var storeProduct: StoreProduct? = null
    /**
     * Identifier strings, one per screen or paywall placement.
     */
    var START_SCREEN = "startScreen"
    var HOME_SCREEN = "homeScreen"
    var SERVER_ONBOARD_SCREEN = "serverOnboardScreen"
    var SERVER_INNER_SCREEN = "serverInnerScreen"
    var SPECIAL_PAYWALL_SCREEN = "specialPaywallScreen"
    var CONNECTED_PAYWALL_SCREEN = "connectedPaywallScreen"
    var RE_ENGAGEMENT_PAYWALL_SCREEN = "reEngagementPaywallScreen"
    var SERVER_CARD_PAYWALL_SCREEN = "serverCardPaywallScreen"
    var HOME_CARD_PAYWALL_SCREEN = "homeCardPaywallScreen"
    var HOME_CONNECTED_CARD_PAYWALL_SCREEN = "homeConnectedCardPaywallScreen"
    var TIMER_SHEET_PAYWALL_SCREEN = "timerSheetPaywallScreen"
    var ONBOARD_CARD_PAYWALL_SCREEN = "onboardCardPaywallScreen"

    var specialOfferPremiumRCOffering: Offering? = null
    var serverConnectedCardPremiumRCOffering: Offering? = null
    var reEngagementPremiumRCOffering: Offering? = null
    var serverCardPremiumRCOffering: Offering? = null
    var homeCardPremiumRCOffering: Offering? = null
    var timerSheetPremiumRCOffering: Offering? = null
    var onboardCardPremiumRCOffering: Offering? = null

    // The unlock-location product and offering that the onboarding server pick prices its unlock
    // row with (RemoteConfigManager.unlock_location_type "native" uses the product).
    var unlockLocationProduct: StoreProduct? = null
    var unlockLocationOffer: Offering? = null
}
