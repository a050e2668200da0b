/*
 * Shows a bottom sheet that offers a one-off remove-ads purchase through RevenueCat and records
 * the result. showLoadingDialog checks a stored purchase flag and the MyApp ad and free-user
 * switches. It builds the dialog and binding once per SheetTiredAds instance and wires the
 * buttons. A tap hands the product to launchPurchaseFlow, which sets isRemoveAdsPurchasing and
 * passes removeAdsPurchaseCallback to Purchases. A completed purchase writes the flag that
 * showLoadingDialog checks first, so the sheet stops appearing.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants.isRemoveAdsPurchasing
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants.storeProduct
import com.example.newvpnkinglets.VpnBussinessLogic.toast
import com.example.newvpnkinglets.databinding.SheetPremiumLifeBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import unnamed.PrefsHolder

// How many times the remove-ads sheet has been shown in this process
var onlyAdsFreePremiumCount = 0

class SheetTiredAds {

    private var dialog: BottomSheetDialog? = null
    private var binding: SheetPremiumLifeBinding? = null

    fun showLoadingDialog(activity: Activity) {
        val sharePref = PrefsHolder.init(activity)
        if (sharePref?.isOnlyAdsRemovePurchased == true) {
            return
        }

        // The counter is checked before it is raised below. Starting from 0, the gate passes on
        // two calls (count 0 and 1) and blocks from the third call on, for the life of the
        // process.
        if (MyApp.showAds && MyApp.isFreeUser && (onlyAdsFreePremiumCount <= 1) && RemoteConfigManager.show_only_remove_ads_sheet) {

            activity?.let { act ->
                if (binding == null) {
                    binding = SheetPremiumLifeBinding.inflate(LayoutInflater.from(act))
                }
                if (dialog == null) {
                    dialog =
                        BottomSheetDialog(act, R.style.CustomBottomSheetDialogTheme).apply {
                            setCancelable(true)
                            setCanceledOnTouchOutside(false)
                            setContentView(binding!!.root)
                        }
                }

                // The counter is raised before the product check, so a call that returns because
                // storeProduct is null still uses up one of the two passes.
                onlyAdsFreePremiumCount += 1



                // The callback passed here refreshes the price text from storeProduct; both tap
                // handlers below pass the same callback when no product is loaded yet.
                setUpAddFreeRevenueCat(act){
                    binding?.tvPrice?.text = storeProduct?.price?.formatted ?: ""
                }

                // With no product loaded, the sheet is not shown on this call, but the dialog and
                // binding built above are kept for the next call.
                if (storeProduct == null) return



                // Opens the sheet fully expanded, and skipCollapsed makes a downward drag hide it
                // instead of stopping at the collapsed height. Any failure here is ignored and the
                // sheet is still shown.
                try {
                    val bottomSheet =
                        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        val behavior = BottomSheetBehavior.from(it)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.skipCollapsed = true
                    }
                } catch (e: Exception) {
                }

                binding?.tvPrice?.text = storeProduct?.price?.formatted ?: ""

                // The main button dismisses the sheet whether or not a purchase starts; the card
                // behind it starts the same flow but leaves the sheet open.
                binding?.btnRemoveAds?.setOnClickListener {
                    if (storeProduct != null){
                        launchPurchaseFlow(act, storeProduct!!)
                    } else {
                        setUpAddFreeRevenueCat(act){
                            binding?.tvPrice?.text = storeProduct?.price?.formatted ?: ""
                        }
                    }
                    dialog?.dismiss()

                }

                binding?.bgCard?.setOnClickListener {
                    if (storeProduct != null){
                        launchPurchaseFlow(act, storeProduct!!)
                    } else {
                        setUpAddFreeRevenueCat(act){
                            binding?.tvPrice?.text = storeProduct?.price?.formatted ?: ""
                        }
                    }
                }

                binding?.tvContinueAds?.setOnClickListener {
                    dialog?.dismiss()
                }

                // The dialog is not shown on a finishing or destroyed activity, and any exception
                // from show is only printed.
                if (!act.isFinishing && !act.isDestroyed) {
                    try {
                        dialog?.show()
                    } catch (e: Exception) { e.printStackTrace() }
                }
            }
        }
    }

    private fun launchPurchaseFlow(activity: Activity, product: StoreProduct) {
        // Set before the purchase starts; removeAdsPurchaseCallback clears it only on error, so
        // after a completed purchase it stays true.
        isRemoveAdsPurchasing = true
        Log.i("fdskjhenciererdfg", "Tired isRemoveAdsPurchasing: ${isRemoveAdsPurchasing}")
        // Despite its name, this is the shared RevenueCat Purchases instance, and purchaseProduct
        // on it runs the purchase from the given activity.
        val purchaseParams = Purchases.sharedInstance

        purchaseParams.purchaseProduct(
            activity,
            product,
            removeAdsPurchaseCallback(activity)
        )
    }
}

/**
 * The remove-ads purchase result: completed saves the ad-removal purchase and turns ads off;
 * an error clears isRemoveAdsPurchasing and shows a toast.
 */
fun removeAdsPurchaseCallback(activity: Activity): PurchaseCallback =
    object : PurchaseCallback {
        override fun onCompleted(
            storeTransaction: StoreTransaction,
            customerInfo: CustomerInfo
        ) {
            Log.i("fdskjhenciererdfg", "isRemoveAdsPurchasing: ${isRemoveAdsPurchasing}")

            // The stored flag makes showLoadingDialog return at once on later calls, and showAds
            // set to false closes its gate as well.
            PrefsHolder.init(activity)?.setOnlyAdsRemovePurchased(true)
            MyApp.showAds = false
        }

        override fun onError(error: PurchasesError, userCancelled: Boolean) {
            Log.i("fdskjhenciererdfg", "onError: ${isRemoveAdsPurchasing}")
            isRemoveAdsPurchasing = false
            if (userCancelled) {
                Log.d("RevenueCat", "User cancelled purchase")
                activity.toast("Purchase cancelled")
            } else {
                Log.e("RevenueCat", "Purchase error: ${error.message}")
                activity.toast("Error: ${error.message}")
            }
        }
    }
