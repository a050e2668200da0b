package unnamed

import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

/** Keeps the premium state in step with RevenueCat: an active entitlement makes the user premium. */
class CustomerInfoUpdates(private val app: MyApp) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        val premium = customerInfo.entitlements[Constants.ENTITLEMENT_ID]?.isActive == true
        MyApp.isFreeUser = !premium
        PrefsHolder.init(app)?.setPremiumPurchased(premium)
    }
}
