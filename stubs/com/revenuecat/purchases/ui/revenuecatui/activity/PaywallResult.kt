// Stand-in for RevenueCat paywall UI's PaywallResult: the outcomes a paywall launch reports.
// The stand-in launcher only ever reports Cancelled.
package com.revenuecat.purchases.ui.revenuecatui.activity

import com.revenuecat.purchases.PurchasesError

sealed class PaywallResult {
    object Cancelled : PaywallResult()

    class Purchased : PaywallResult()

    class Restored : PaywallResult()

    class Error(val error: PurchasesError) : PaywallResult()
}
