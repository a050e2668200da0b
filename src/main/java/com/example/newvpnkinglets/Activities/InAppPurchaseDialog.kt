/*
 * Builds and shows an upgrade dialog for one PurchaseContext. The price label reads that plan's
 * cached price from PrefsHolder. The upgrade button passes the plan's product id, resolved from
 * its string resource, to the Koin-provided BillingManager and then closes the dialog. The close
 * icon only dismisses it.
 */
package com.example.newvpnkinglets.Activities

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.example.newvpnkinglets.Ads.Billing.BillingManager
import com.unblock.fast.secure.vpn.proxy.R
import org.koin.android.ext.android.get
import unnamed.PrefsHolder

/**
 * The upgrade dialog: the plan's cached price and a button that starts its Play Billing purchase.
 */
class InAppPurchaseDialog(private val activity: Activity, private val purchaseContext: PurchaseContext) {

    fun showUpgradeDialog() {
        // A finishing or destroyed activity cannot host a dialog, so nothing is built in that
        // case.
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_in_app_purchase)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // init runs before preferences is read; when priceKey has no saved value, the fallback
        // price text is shown.
        PrefsHolder.init(activity)
        dialog.findViewById<TextView>(R.id.tvUpgradePrice)!!.text =
            PrefsHolder.preferences?.getString(purchaseContext.priceKey, "\$24")

        dialog.findViewById<View>(R.id.btnUpgrade)!!.setOnClickListener {
            activity.get<BillingManager>().initPurchase(activity, activity.getString(purchaseContext.productIdRes))
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.ivUpgradeClose)!!.setOnClickListener { dialog.dismiss() }

        try {
            // show can still throw here; the exception is printed and the dialog is simply not
            // shown.
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
