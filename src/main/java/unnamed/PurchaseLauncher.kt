package unnamed

import android.app.Activity
import com.revenuecat.purchases.models.StoreProduct

/** Starts the store purchase of a plan from [activity]; a plan not loaded yet does nothing. */
class PurchaseLauncher(private val activity: Activity) {
    fun purchase(product: StoreProduct?) {
        if (product != null) PurchaseHelper.purchase(activity, product)
    }
}
