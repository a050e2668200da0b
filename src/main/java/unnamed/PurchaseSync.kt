package unnamed

import android.content.Context
import android.util.Log
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * After a paywall reports a purchase or a restore, RevenueCat's customer info decides: the user
 * becomes premium only while the app's entitlement is active.
 */
object PurchaseSync {

    @JvmStatic
    fun onPurchased(context: Context) {
        if (!Purchases.isConfigured) return
        val appContext = context.applicationContext
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                if (customerInfo.entitlements[Constants.ENTITLEMENT_ID]?.isActive == true) {
                    ActivityTracker.activatePremium(appContext)
                }
            }

            override fun onError(error: PurchasesError) {
                Log.e("PurchaseSync", "Customer info: ${error.message}")
            }
        })
    }
}
