/*
 * Wraps RevenueCat for the app's premium features: setting up the shared Purchases instance,
 * fetching products and offerings into Constants, turning an offering into a per-week price, and
 * starting purchases. Each public entry point configures Purchases first if it isn't configured
 * yet. Configuring also starts an offerings fetch, and storePaywallOfferings files the results by
 * remote-config name. Product fetches use callback objects that write the matching StoreProducts
 * into Constants fields. A completed premium purchase is saved through PrefsHolder and clears
 * MyApp.isFreeUser.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.toast
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesAreCompletedBy
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.googleProduct
import java.util.Locale
import unnamed.PrefsHolder

/**
 * Fetches the five add-free and time products and caches them in Constants via
 * addFreeProductsCallback, then passes the received list to callback; on a fetch error callback is
 * not called.
 */
fun setUpAddFreeRevenueCat(
    context: Context,
    callback: (List<StoreProduct>) -> Unit = {}
) {    // Set up RevenueCat purchases


    // Configuring here also issues the offerings fetch in configRevenueCat, so calling this once
    // is enough to fill both products and paywall offerings.
    if (!Purchases.isConfigured) {
        try {
            configRevenueCat(context)
        } catch (e: Exception) {

        }
    }


    // The ids are Google product ids; addFreeProductsCallback looks each one up by exactly these
    // strings, so a renamed id must change in both places.
    Purchases.sharedInstance.getProducts(
        arrayListOf(
            "ads_free",
            "lifetime",
            "privify_weekly",
            "weekly_plan",
            "one_day_purchase",
        ),
        addFreeProductsCallback(callback)
    )
}

/** Stores the products that setUpAddFreeRevenueCat asks for, then hands the whole list to [callback]. */
fun addFreeProductsCallback(callback: (List<StoreProduct>) -> Unit = {}): GetStoreProductsCallback =
    object : GetStoreProductsCallback {
        override fun onError(error: PurchasesError) {

        }

        // Every field is reassigned on each call, so an id missing from storeProducts sets its
        // field back to null rather than keeping an older product.
        override fun onReceived(storeProducts: List<StoreProduct>) {
            // find keeps the first match; products without a googleProduct give a null productId
            // and never match.
            Constants.storeProduct = storeProducts.find {
                it.googleProduct?.productId == "ads_free"
            }
            Constants.lifeTimeProduct = storeProducts.find {
                it.googleProduct?.productId == "lifetime"
            }
            Constants.weeklyTrialProduct = storeProducts.find {
                it.googleProduct?.productId == "privify_weekly"
            }
            Constants.weeklyWithoutTrialProduct = storeProducts.find {
                it.googleProduct?.productId == "weekly_plan"
            }
            Constants.additional24HourTimeStoreProduct = storeProducts.find {
                it.googleProduct?.productId == "one_day_purchase"
            }
            callback(storeProducts)
        }
    }

/**
 * Runs asynchronously; results arrive in storePaywallOfferings, errors are only logged under the
 * "RC" tag.
 */
fun getHomeRevenueCatOffering(context: Context) {
    try {
        Purchases.sharedInstance.getOfferingsWith(
            onError = { error ->
                Log.e("RC", "Error: $error")
            },
            onSuccess = { offerings -> storePaywallOfferings(offerings) }
        )


    } catch (e: Exception) {

        // A throw from the offerings call leads to configuring, and configuring itself calls this
        // function again to fetch offerings.
        try {
            configRevenueCat(context)
        } catch (e: Exception) {

        }

    }

}

/** Keeps the offering that remote config names for each paywall screen. */
fun storePaywallOfferings(offerings: Offerings) {
    // The first five paywall keys are skipped when empty, "native" or "default", and a skipped key
    // leaves its Constants field at its previous value. A name with no matching offering stores
    // null, since getOffering returns null for an unknown id.
    if (RemoteConfigManager.home_paywall.isNotEmpty() && RemoteConfigManager.home_paywall != "native" && RemoteConfigManager.home_paywall != "default") {
        Constants.homePremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.home_paywall)
    }

    if (RemoteConfigManager.start_paywall.isNotEmpty() && RemoteConfigManager.start_paywall != "native" && RemoteConfigManager.start_paywall != "default") {
        Constants.startPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.start_paywall)
    }

    if (RemoteConfigManager.server_paywall.isNotEmpty() && RemoteConfigManager.server_paywall != "native" && RemoteConfigManager.server_paywall != "default") {
        Constants.serverPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.server_paywall)
    }


    if (RemoteConfigManager.special_paywall.isNotEmpty() && RemoteConfigManager.special_paywall != "native" && RemoteConfigManager.special_paywall != "default") {
        Constants.specialOfferPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.special_paywall)
    }


    if (RemoteConfigManager.connected_paywall.isNotEmpty() && RemoteConfigManager.connected_paywall != "native" && RemoteConfigManager.connected_paywall != "default") {
        Constants.connectionPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.connected_paywall)
    }

    // From here on only an empty key is skipped; "native" or "default" would be looked up as
    // offering ids.
    if (RemoteConfigManager.re_engagement_premium.isNotEmpty()) {
        Constants.reEngagementPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.re_engagement_premium)
    }

    if (RemoteConfigManager.servers_card_paywall.isNotEmpty()) {
        Constants.serverCardPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.servers_card_paywall)
    }
    if (RemoteConfigManager.onBoarding_servers_card_paywall.isNotEmpty()) {
        Constants.onboardCardPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.onBoarding_servers_card_paywall)
    }

    if (RemoteConfigManager.home_servers_card_paywall.isNotEmpty()) {
        Constants.homeCardPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.home_servers_card_paywall)
    }


    if (RemoteConfigManager.servers_connected_card_paywall.isNotEmpty()) {
        Constants.serverConnectedCardPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.servers_connected_card_paywall)
    }

    if (RemoteConfigManager.timer_sheet_paywall.isNotEmpty()) {
        Constants.timerSheetPremiumRCOffering =
            offerings.getOffering(RemoteConfigManager.timer_sheet_paywall)
    }

}

/**
 * Uses an anonymous app user id (appUserID null) and lets RevenueCat finish purchases. After
 * configure it starts the offerings fetch and then calls callback at once, before offerings
 * arrive; if configure throws, callback is not called.
 */
private fun configRevenueCat(context: Context, callback: () -> Unit = {}) {
    try {
        val configuration =
            PurchasesConfiguration.Builder(context, "goog_REVENUECAT_API_KEY")
                .purchasesAreCompletedBy(PurchasesAreCompletedBy.REVENUECAT)
                .appUserID(null)
                .build()
        Purchases.configure(configuration)
        getHomeRevenueCatOffering(context)
        callback()
    } catch (e: Exception) {

    }


}

fun getMonthlyAndYearlyProducts(context: Context) {

    // Same lazy configuration as setUpAddFreeRevenueCat, including the offerings fetch it
    // triggers.
    if (!Purchases.isConfigured) {
        try {
            configRevenueCat(context) {
            }
        } catch (e: Exception) {

        }
    }

    Purchases.sharedInstance.getProducts(
        arrayListOf(
            "monthly_plan",
            "yearly_plan"
        ),
        monthlyAndYearlyProductsCallback()
    )
}

/** Stores the monthly and yearly base plans. */
fun monthlyAndYearlyProductsCallback(): GetStoreProductsCallback =
    object : GetStoreProductsCallback {
        override fun onError(error: PurchasesError) {

        }

        // Matches on StoreProduct.id, which for Google subscriptions joins product id and base
        // plan id with a colon, so only these two exact base plans are kept.
        override fun onReceived(storeProducts: List<StoreProduct>) {
            for (storeProduct in storeProducts) {
                // Other base plans are ignored, and a plan absent from the result leaves its field
                // unchanged instead of clearing it.
                when (storeProduct.id) {
                    "monthly_plan:monthly-base" -> {
                        Constants.monthlyProduct = storeProduct
                    }

                    "yearly_plan:base-yearly" -> {
                        Constants.yearlyProduct = storeProduct
                    }

                }
            }
        }
    }

/**
 * Returns the offering's product and its price per week as a one-decimal string, preferring a
 * weekly product, then yearly, then monthly. A null offering or one with no products of these
 * periods gives Pair(null, null).
 */
fun getWeeklyProductInfo(offering: Offering?): Pair<StoreProduct?, String?> {
    // Locale.US keeps a dot as the decimal separator whatever the device locale, e.g. 2.2992
    // becomes "2.3".
    fun Double.formatOneDecimal(): String {
        return String.format(Locale.US, "%.1f", this)
    }

    // Uses the first pricing phase of the first subscription option when one exists, otherwise the
    // product's base price.
    fun StoreProduct.getRealPriceMicros(): Long {
        // Price of the first pricing phase of the first subscription option, if any
        val phase = this.subscriptionOptions?.firstOrNull()?.pricingPhases?.firstOrNull()
        if (phase != null) {
            return phase.price.amountMicros
        }

        // Otherwise, return the main product price
        return this.price.amountMicros
    }

    // amountMicros counts millionths of the currency unit, so 4,990,000 becomes 4.99.
    fun Long.microsToDouble(): Double = this / 1_000_000.0

    val products: List<StoreProduct>? = offering?.availablePackages?.map { it.product }

    // An offering whose packages are all of other periods gets past this check and falls through
    // to the final Pair(null, null).
    products ?: return Pair(null, null)

    // First check for weekly subscription
    val weekly = products.find { it.period?.unit == Period.Unit.WEEK }
    if (weekly != null) {
        // Weekly needs no division: 4,990,000 micros gives 4.99, shown as "5.0".
        val perWeek = weekly.getRealPriceMicros().microsToDouble()
        return Pair(weekly, perWeek.formatOneDecimal())
    }

    // Then check for yearly subscription
    val yearly = products.find { it.period?.unit == Period.Unit.YEAR }
    if (yearly != null) {
        // A year is taken as 52 weeks: 52,000,000 micros gives 52.0 / 52 = 1.0, shown as "1.0".
        val perWeek = yearly.getRealPriceMicros().microsToDouble() / 52.0
        return Pair(yearly, perWeek.formatOneDecimal())
    }

    // Finally check for monthly subscription
    val monthly = products.find { it.period?.unit == Period.Unit.MONTH }
    if (monthly != null) {
        // 4.345 is used as weeks per month: 9,990,000 micros gives 9.99 / 4.345 ≈ 2.299, shown as
        // "2.3".
        val perWeek = monthly.getRealPriceMicros().microsToDouble() / 4.345
        return Pair(monthly, perWeek.formatOneDecimal())
    }

    // If no matching period is found, return an empty pair
    return Pair(null, null)
}

/**
 * Starts the store purchase for product from activity; results go to premiumPurchaseCallback,
 * which marks the user premium on success.
 */
fun launchPurchaseFlow(activity: Activity, product: StoreProduct) {
    if (!Purchases.isConfigured) {
        try {
            configRevenueCat(activity) {
            }
        } catch (e: Exception) {

        }
    }

    Purchases.sharedInstance.purchaseProduct(
        activity,
        product,
        premiumPurchaseCallback(activity)
    )
}

/** A completed purchase makes the user premium; a failure or cancel is shown in a toast. */
fun premiumPurchaseCallback(activity: Activity): PurchaseCallback =
    object : PurchaseCallback {
        override fun onCompleted(
            storeTransaction: StoreTransaction,
            customerInfo: CustomerInfo
        ) {
            Log.d("RevenueCat", "onCompleted")
            // The safe call means the preference is only saved when init returns non-null, while
            // isFreeUser below is cleared either way.
            PrefsHolder.init(activity)?.setPremiumPurchased(true)
            // This in-memory flag is what the running app sees at once; PrefsHolder keeps the
            // purchase for later launches.
            MyApp.isFreeUser = false
        }

        override fun onError(error: PurchasesError, userCancelled: Boolean) {
            // userCancelled separates a user backing out of the store sheet from a real failure,
            // so each gets its own log level and toast text.
            if (userCancelled) {
                Log.d("RevenueCat", "User cancelled purchase")
                activity.toast("Purchase cancelled")
            } else {
                Log.e("RevenueCat", "Purchase error: ${error.message}")
                activity.toast("Error: ${error.message}")
            }
        }
    }

/**
 * Buys product with the same lazy configuration as launchPurchaseFlow, but with its own callback
 * that does not call premiumPurchaseCallback, so PrefsHolder and MyApp.isFreeUser are left as they
 * are.
 */
fun launchPurchaseForAdditionalTime(activity: Activity, product: StoreProduct) {
    if (!Purchases.isConfigured) {
        try {
            configRevenueCat(activity) {
            }
        } catch (e: Exception) {

        }
    }

    Purchases.sharedInstance.purchaseProduct(
        activity,
        product,
        object : PurchaseCallback {
            override fun onCompleted(
                storeTransaction: StoreTransaction,
                customerInfo: CustomerInfo
            ) {
            }

            // Error handling matches premiumPurchaseCallback: a cancel shows "Purchase cancelled",
            // any other error shows the store's message.
            override fun onError(error: PurchasesError, userCancelled: Boolean) {
                if (userCancelled) {
                    Log.d("RevenueCat", "User cancelled purchase")
                    activity.toast("Purchase cancelled")
                } else {
                    Log.e("RevenueCat", "Purchase error: ${error.message}")
                    activity.toast("Error: ${error.message}")
                }
            }
        }
    )
}
