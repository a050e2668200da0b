// Stand-in for RevenueCat paywall UI's PaywallActivityLauncher. No paywall screen is built: a
// needed paywall answers as a user who leaves without buying (PaywallResult.Cancelled).
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

class PaywallActivityLauncher(
    private val activity: ComponentActivity,
    private val resultHandler: PaywallResultHandler,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The paywall is needed unless the cached CustomerInfo of the configured Purchases instance
     * has [requiredEntitlementIdentifier] active. Only the cache is read, so no network call delays
     * the answer; with nothing cached the user has no entitlement. A needed paywall reports
     * Cancelled through the main looper; an unneeded one reports nothing. [offering] would only
     * pick the paywall's content.
     */
    @Suppress("UNUSED_PARAMETER")
    fun launchIfNeeded(requiredEntitlementIdentifier: String, offering: Offering? = null) {
        if (!Purchases.isConfigured) {
            deliverCancelled()
            return
        }
        Purchases.sharedInstance.getCustomerInfo(
            CacheFetchPolicy.CACHE_ONLY,
            object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) {
                    if (!customerInfo.entitlements.active.containsKey(requiredEntitlementIdentifier)) {
                        deliverCancelled()
                    }
                }

                override fun onError(error: PurchasesError) {
                    deliverCancelled()
                }
            },
        )
    }

    // Like an activity result, nothing reaches an activity that has been destroyed.
    private fun deliverCancelled() {
        mainHandler.post {
            if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                resultHandler.onActivityResult(PaywallResult.Cancelled)
            }
        }
    }
}
