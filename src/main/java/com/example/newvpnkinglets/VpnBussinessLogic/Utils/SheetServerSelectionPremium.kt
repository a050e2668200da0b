package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.VpnBussinessLogic.decrytion.Crypto
import com.example.newvpnkinglets.databinding.SheetPremiumServerSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.revenuecat.purchases.models.StoreProduct

/**
 * Bottom sheet a free user gets on tapping a premium server: the monthly and yearly plans. The
 * tapped server is kept (decrypted) in Constants.selectedServerForPremium, which a completed
 * purchase saves as the chosen server.
 */
class SheetServerSelectionPremium {

    private var dialog: BottomSheetDialog? = null
    private var binding: SheetPremiumServerSelectionBinding? = null

    fun showLoadingDialog(activity: Activity, server: Server) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        Constants.selectedServerForPremium = Server(
            server.countryName,
            server.flag,
            Crypto.Decrypt(server.ipAddress),
            server.cityName,
            server.type,
            server.protocol,
            Crypto.Decrypt(server.serverContent)
        )
        // The plans are loaded once per process; until they arrive a plan opens the paywall.
        if (Constants.monthlyProduct == null || Constants.yearlyProduct == null) {
            getMonthlyAndYearlyProducts(activity)
        }

        val sheet = SheetPremiumServerSelectionBinding.inflate(LayoutInflater.from(activity))
        binding = sheet
        dialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            setContentView(sheet.root)
        }

        sheet.tvTitle.text = activity.getString(R.string.premium_server_title, server.countryName)
        sheet.tvMonthlyPrice.text = Constants.monthlyProduct?.let {
            activity.getString(R.string.price_monthly, it.price.formatted)
        } ?: ""
        sheet.tvYearlyPrice.text = Constants.yearlyProduct?.let {
            activity.getString(R.string.price_year, it.price.formatted)
        } ?: ""

        sheet.cardMonthly.setOnClickListener { buy(activity, Constants.monthlyProduct) }
        sheet.yearlyCard.setOnClickListener { buy(activity, Constants.yearlyProduct) }
        sheet.tvContinueAds.setOnClickListener { dialog?.dismiss() }

        // Open fully expanded and skip the collapsed state.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        try {
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // A loaded plan goes to the store's purchase flow; without one the paywall screen opens.
    private fun buy(activity: Activity, product: StoreProduct?) {
        if (product != null) {
            launchPurchaseFlow(activity, product)
        } else {
            activity.startActivity(
                Intent(activity, RevenueCatActivity::class.java)
                    .putExtra("screenName", Constants.SERVER_INNER_SCREEN)
                    .putExtra("isFromServerItemClick", true)
            )
        }
        dialog?.dismiss()
    }
}
