// Stand-in for RevenueCat paywall UI's PaywallResultHandler: receives a paywall launch's result.
package com.revenuecat.purchases.ui.revenuecatui.activity

import androidx.activity.result.ActivityResultCallback

interface PaywallResultHandler : ActivityResultCallback<PaywallResult>
