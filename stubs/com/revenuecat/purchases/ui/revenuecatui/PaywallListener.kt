// Stand-in for RevenueCat paywall UI's PaywallListener: the purchase and restore callbacks that
// callers override. The stand-in paywall has no purchase or restore path, so it never calls them.
package com.revenuecat.purchases.ui.revenuecatui

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction

interface PaywallListener {
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}

    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
}
