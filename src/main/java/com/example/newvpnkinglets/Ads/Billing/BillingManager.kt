/*
 * Connects to Google Play Billing, stores subscription prices in preferences, starts purchase
 * flows and turns completed purchases into app-wide flags. Store calls are mostly wrapped in
 * startBillingClientConnection, which runs its callback only after a successful setup and tries
 * again five seconds after a disconnect. Purchases reach handlePurchase either from the update
 * listener after a flow or from restorePurchases. handlePurchase acknowledges new purchases, then
 * sets the premium, ads-removed or extra-time state in PrefsHolder, MyApp and Constants. Toasts
 * and dialogs are posted to Dispatchers.Main so they can be raised from any callback.
 */
package com.example.newvpnkinglets.Ads.Billing

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.DialogueUtils
import de.blinkt.openvpn.utils.SharedPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PrefsHolder
import unnamed.PurchaseCheckListener

/**
 * Play Billing: connection, prices, purchase, restore and the purchase rules. The Java listeners
 * read the @JvmField members.
 */
class BillingManager(@JvmField val context: Context) {
    /**
     * Guards against starting a second connection while one is in flight. It is set before
     * startConnection and cleared in both listener callbacks. While it is true, another
     * startBillingClientConnection call returns at once and its onConnected is dropped, not
     * queued.
     */
    @JvmField
    var isConnecting = false
    /**
     * Built lazily on first use, after construction, so purchasesUpdatedListener (declared below)
     * is already initialised when it is handed to the builder. Pending purchases are enabled for
     * one-time products, which is how handlePurchase can see the PENDING state.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context).setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            ).build()
    }
    val pref: SharedPref by lazy { SharedPref(context) }
    /**
     * The !! makes construction throw if PrefsHolder.init returns null. Prices are written through
     * this instance, while handlePurchase calls PrefsHolder.init again each time.
     */
    private val sharedPrefUtils = PrefsHolder.init(context)!!
    /**
     * IO scope shared by the reconnect delay, the purchase query in checkPurchases and showToast.
     * Nothing in this class cancels it.
     */
    @JvmField
    val coroutineScope = CoroutineScope(Dispatchers.IO)


    /**
     * Receives the result of every launched billing flow. Only an OK result with a non-null list
     * passes each purchase to handlePurchase, so a cancel or an error is only logged.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null)
            for (purchase in purchases) handlePurchase(purchase)
        else logError("PurchasesUpdated: ${billingResult.debugMessage}")
    }

    /**
     * Each call not blocked by the guard starts a fresh startConnection, even on a client that is
     * already connected. A failed setup is logged and not retried, and onConnected never runs for
     * it.
     */
    fun startBillingClientConnection(onConnected: () -> Unit) {
        if (isConnecting) return
        isConnecting = true
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                isConnecting = false
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onConnected()
                else logError("BillingSetup failed: ${billingResult.debugMessage}")
            }

            override fun onBillingServiceDisconnected() {
                isConnecting = false
                // After a disconnect, waits 5000 ms and calls itself with the same onConnected, so
                // that callback runs again once the service is back. This repeats for every
                // disconnect.
                coroutineScope.launch {
                    delay(5000)
                    startBillingClientConnection(onConnected)
                }
            }
        })
    }

    /**
     * Queries all three subscription ids from string resources in one request. It does not connect
     * first, so the client must already be connected when this is called.
     */
    fun fetchSubscriptionDetails() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(context.getString(R.string.remove_ads_product_id_weekly))
                .setProductType(BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(context.getString(R.string.remove_ads_product_id_monthly))
                .setProductType(BillingClient.ProductType.SUBS).build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(context.getString(R.string.remove_ads_product_id_yearly))
                .setProductType(BillingClient.ProductType.SUBS).build()
        )
        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient.queryProductDetailsAsync(queryParams) { billingResult, productDetailsResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                handleProductDetails(productDetailsResult.productDetailsList)
            else logError("QueryProductDetails failed: ${billingResult.debugMessage}")
        }
    }

    /**
     * onResult gets the combined product ids. It never runs if setup fails or if another
     * connection attempt is already in progress.
     */
    fun checkPurchases(onResult: (List<String>) -> Unit) {
        startBillingClientConnection {
            val subscriptionQueryParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            val inAppQueryParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()

            coroutineScope.launch {
                queryActivePurchases(subscriptionQueryParams, inAppQueryParams, PurchaseCheckListener { onResult(it) })
            }
        }
    }

    /** The product ids of the active subscriptions, then of the one-time products, to [listener]. */
    fun queryActivePurchases(
        subscriptionQueryParams: QueryPurchasesParams,
        inAppQueryParams: QueryPurchasesParams,
        listener: PurchaseCheckListener
    ) {
        // Filled by the nested callbacks. The in-app query starts only after the subscription
        // query answers, so the list is delivered once, with subscription ids first. A failed
        // query adds nothing but does not stop the chain, so an error looks the same as owning
        // nothing. Ids are added as they are, with no de-duplication.
        val activeProductIds = mutableListOf<String>()

        // Check subscriptions
        billingClient.queryPurchasesAsync(subscriptionQueryParams) { subscriptionResult, subscriptionPurchases ->
            if (subscriptionResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in subscriptionPurchases) {
                    activeProductIds.addAll(purchase.products)
                }
            }

            // Check in-app purchases
            billingClient.queryPurchasesAsync(inAppQueryParams) { inAppResult, inAppPurchases ->
                if (inAppResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (purchase in inAppPurchases) {
                        activeProductIds.addAll(purchase.products)
                    }
                }

                listener.onResult(activeProductIds)
            }
        }
    }

    /**
     * Only products with at least one subscription offer get a price. The first offer's pricing
     * phases are joined with "/", so phases formatted "$0.99" then "$4.99" are stored as
     * "$0.99/$4.99".
     */
    private fun handleProductDetails(productDetailsList: List<ProductDetails>) {
        for (productDetails in productDetailsList) {
            val pricingPhases = productDetails.subscriptionOfferDetails?.firstOrNull()
            if (pricingPhases != null) {
                val formattedPrices = pricingPhases.pricingPhases.pricingPhaseList
                val priceString =
                    formattedPrices.joinToString("/") { it.formattedPrice }
                // Matches against the same string resources used in the query. The yearly price
                // also gets the per_year suffix, and any other id is ignored.
                when (productDetails.productId) {
                    context.getString(R.string.remove_ads_product_id_weekly) -> sharedPrefUtils.setWeeklyPrice(
                        priceString
                    )

                    context.getString(R.string.remove_ads_product_id_monthly) -> sharedPrefUtils.setMonthlyPrice(
                        priceString
                    )

                    context.getString(R.string.remove_ads_product_id_yearly) -> sharedPrefUtils.setYearlyPrice(
                        priceString + context.getString(R.string.per_year)
                    )
                }

            }
        }

    }

    /**
     * Connects, looks up the single product as a subscription and launches the flow. A missing
     * product or offer shows a toast, and other failures are only logged. The purchase result
     * arrives later in purchasesUpdatedListener, not here.
     */
    private fun buySubscription(activity: Activity, productId: String) {
        startBillingClientConnection {
            val productList = listOf(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS).build()
            )
            val queryParams =
                QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            billingClient.queryProductDetailsAsync(queryParams) { billingResult, productDetailsResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val productDetails =
                        productDetailsResult.productDetailsList.firstOrNull { it.productId == productId }
                    if (productDetails != null) {
                        // Subscription flows need an offer token. Only the first offer is used, so
                        // its position in the list decides what is sold.
                        val offerToken =
                            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                        if (offerToken != null) {
                            val productDetailsParams =
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails).setOfferToken(offerToken)
                                    .build()
                            val billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(listOf(productDetailsParams)).build()
                            val launchBillingResult =
                                billingClient.launchBillingFlow(activity, billingFlowParams)
                            if (launchBillingResult.responseCode != BillingClient.BillingResponseCode.OK) logError(
                                "LaunchBillingFlow failed: ${launchBillingResult.debugMessage}"
                            )
                        } else showToast(activity, "No subscription offer available")
                    } else showToast(activity, "Product details not found")
                } else logError("QueryProductDetails failed: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Follows the same lookup and launch as buySubscription, but for a one-time product that needs
     * no offer token. Unlike buySubscription, it does not connect before querying.
     */
    private fun buyInAppProduct(activity: Activity, productId: String) {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP).build()
        )
        val queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient.queryProductDetailsAsync(queryParams) { billingResult, productDetailsResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val productDetails =
                    productDetailsResult.productDetailsList.firstOrNull { it.productId == productId }
                if (productDetails != null) {
                    // Create the product details params
                    val productDetailsParams =
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()

                    // Create the billing flow params
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .build()

                    // Launch the billing flow
                    val launchBillingResult =
                        billingClient.launchBillingFlow(activity, billingFlowParams)
                    if (launchBillingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        logError("LaunchBillingFlow failed: ${launchBillingResult.debugMessage}")
                    }
                } else {
                    showToast(activity, "Product details not found")
                }
            } else {
                logError("QueryProductDetails failed: ${billingResult.debugMessage}")
            }
        }
    }


    /**
     * buySubscription runs its own connect step inside this callback, so the query waits on a
     * second setup. Every productId passed here is treated as a subscription.
     */
    fun initPurchase(activity: Activity, productId: String) {
        startBillingClientConnection {
            buySubscription(activity, productId)
        }
    }

    /**
     * Only PURCHASED purchases change state. An unacknowledged one is acknowledged first and its
     * products are applied in the callback. An acknowledged one takes the else branch further
     * down.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()

                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            Log.i("fkdjskjfdskfsd", "OK: ")
                            Constants.selectedServerForPremium?.let { server ->
                                SharedPreference(context).saveServer(server)
                            }
                            Log.i("fkdjskjfdskfsd", "purchase.products: " + purchase.products)
                            // Each product id picks one effect. "one_day_purchase" triggers extra
                            // time only when it is the sole product. "ads_free" only hides ads.
                            // Any other id sets premium and ends the loop. For example, [ads_free,
                            // weekly] sets ads-free and then premium. In [one_day_purchase,
                            // ads_free], the list has two ids, so one_day_purchase falls to the
                            // premium branch and breaks before ads_free is reached.
                            for (response in purchase.products) {
                                Log.i("fkdjskjfdskfsd", "handlePurchase: " + response)

                                if (response == "one_day_purchase" && purchase.products.size == 1) {
                                    // A new main-thread scope is used, so triggerAdditionalTime
                                    // runs on the main thread after 1000 ms.
                                    CoroutineScope(Dispatchers.Main).launch {
                                        Log.i("fkdjskjfdskfsd", "launch: ")
                                        delay(1000)
                                        Log.i("fkdjskjfdskfsd", "invoke: ")
                                        Constants.triggerAdditionalTime(true)
                                        Log.i("fkdjskjfdskfsd", "invoke: done")
                                    }
                                } else if (response == "ads_free") {
                                    PrefsHolder.init(context)?.setOnlyAdsRemovePurchased(true)
                                    MyApp.showAds = false
                                } else {
                                    PrefsHolder.init(context)?.setPremiumPurchased(true)
                                    MyApp.isFreeUser = false
                                    break
                                }

                            }
                            showToast(context, context.getString(R.string.purchase_successful))
                            // True when any product is "one_day_purchase", whatever the list size.
                            // Such purchases skip the premium dialog, including a two-product one
                            // that the loop marked premium.
                            val hasOnlyOneTimePurchase = purchase.products.any { it == "one_day_purchase" }

                            if (!hasOnlyOneTimePurchase) {
                                val context1 = context
                                // Posted to Main because the acknowledge callback is not assumed
                                // to run there. The dialog uses the manager's context.
                                CoroutineScope(Dispatchers.Main).launch {
                                    DialogueUtils.showPremiumFirstDialog(context1, true) {}
                                }
                            }

                        }


                        // Sets premium without looking at the product ids, so an ads_free or
                        // one_day_purchase item is also treated as full premium here.
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                            PrefsHolder.init(context)?.setPremiumPurchased(true)
                            MyApp.isFreeUser = false
                            showToast(context, "Item already owned")
                        }

                        else -> logError(
                            "AcknowledgePurchase failed: ${billingResult.debugMessage}"
                        )
                    }
                }
            } else {
                // No acknowledge call and no product check. Restoring an acknowledged ads_free
                // purchase therefore sets the premium flag, not the ads-only one.
                MyApp.isFreeUser = false
                PrefsHolder.init(context)?.setPremiumPurchased(true)
                showToast(context, "Purchase already processed")
            }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) showToast(
            context, "Purchase is pending. Please wait."
        )
        else showToast(
            context, "Purchase failed. Please try again."
        )
    }

    /**
     * "subs" is the value of ProductType.SUBS, so only subscriptions are queried and one-time
     * products are not restored here. The "restored" toast shows whenever the list is non-empty,
     * even if no purchase is in the PURCHASED state. A failed query shows the same toast as an
     * empty list.
     */
    fun restorePurchases() {
        startBillingClientConnection {
            val queryParams = QueryPurchasesParams.newBuilder().setProductType("subs").build()
            billingClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                    showToast(context, "Purchases restored")
                } else {
                    showToast(context, "No purchases to restore")
                }
            }
        }
    }

    /**
     * Toasts must be created on a thread with a Looper, so the call is moved from the IO scope to
     * Main.
     */
    fun showToast(context: Context, message: String) {
        coroutineScope.launch(Dispatchers.Main) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Failures passed here go only to Logcat under the BillingManager tag, and no call site in
     * this class pairs them with a toast.
     */
    fun logError(message: String) {
        Log.e("BillingManager", message)
    }
}

/** The "one_day_purchase" reward: a second after the purchase, the session gets its additional time. */
suspend fun grantAdditionalTime() {
    delay(1000)
    Constants.triggerAdditionalTime(true)
}

/** After the store disconnected: five seconds later, [manager] connects again with the same [onConnected]. */
suspend fun reconnectAfterDelay(manager: BillingManager, onConnected: () -> Unit) {
    delay(5000)
    // Goes through the isConnecting guard, so it does nothing while another connection attempt is
    // in progress.
    manager.startBillingClientConnection(onConnected)
}
