package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.unblock.fast.secure.vpn.proxy.R

import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * What first, second and third hold depends on kind. Each branch casts them to the types it
 * expects.
 */
class ClickHandler(
    first: Any,
    second: Any,
    third: Any,
    kind: Int,
) : View.OnClickListener {

    val target = first
    val context = second
    val holder = third
    val kind = kind

    @SuppressLint("SuspiciousIndentation")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val onDismiss = target as DismissAction
                val context = context as Context
                val mDialog = holder as ConfirmDialog
                // onDismiss always runs. The dialog is dismissed only while the activity is
                // active, and context must be an Activity or the cast throws.
                onDismiss.invoke()
                if (ActivityUtils.isActive(context as Activity)) mDialog.dismiss()
            }

            1 -> {
                val isFromSplish = target as Ref.BooleanRef
                val mDialog = context as SheetDialog
                val context = holder as MainActivity
                // Nothing happens unless the sheet was opened from the splash path.
                if (isFromSplish.element) {
                    try {
                        // A failed dismiss is printed and ignored, so the activity is still
                        // finished afterwards.
                        mDialog.dismiss()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // MyApp.isAppOpenAdAllowed is cleared before the activity and its affinity are
                    // finished.
                    MyApp.isAppOpenAdAllowed = false
                    context.finish()
                    context.finishAffinity()
                }
            }

            else -> {
                val server = target as Server
                val context = context as Context
                val adapter = holder as ServerAdapter
                // adapter.listener must be a ServerSelectionListener, or the click throws here.
                val listener = adapter.listener as ServerSelectionListener
                if (false) {
                    if (server.type.lowercase(Locale.getDefault()) == "premium") {
                        val refs = PremiumServerSheet()
                        val activity = context as Activity
                        refs.launcher = PurchaseLauncher(activity)
                        // Use the bottom sheet when the native popup is configured and both products are loaded
                        if (AppConfig.premiumPopupType == "native" && (BillingState.yearlyProduct != null && BillingState.monthlyProduct != null)) {
                            // Initialize bottom sheet binding if not already done
                            if (refs.binding == null) {
                                val sheetView = LayoutInflater.from(activity)
                                    .inflate(R.layout.sheet_premium_server_selection, null, false)
                                var missingId = R.id.bgView
                                if (BindingViews.findChild(R.id.bgView, sheetView) != null) {
                                    missingId = R.id.cardMonthly
                                    val cardMonthly = BindingViews.findChild(R.id.cardMonthly, sheetView) as Button?
                                    if (cardMonthly != null) {
                                        missingId = R.id.ivNoAds
                                        if ((BindingViews.findChild(R.id.ivNoAds, sheetView) as ImageView?) != null) {
                                            missingId = R.id.supportedView
                                            if (BindingViews.findChild(R.id.supportedView, sheetView) != null) {
                                                missingId = R.id.tvAutoRenew
                                                if ((BindingViews.findChild(R.id.tvAutoRenew, sheetView) as TextView?) != null) {
                                                    missingId = R.id.tvContinueAds
                                                    val tvContinueAds = BindingViews.findChild(R.id.tvContinueAds, sheetView) as TextView?
                                                    if (tvContinueAds != null) {
                                                        missingId = R.id.tvMonthlyPrice
                                                        val tvMonthlyPrice = BindingViews.findChild(R.id.tvMonthlyPrice, sheetView) as TextView?
                                                        if (tvMonthlyPrice != null) {
                                                            missingId = R.id.tvPurifyPlus
                                                            if ((BindingViews.findChild(R.id.tvPurifyPlus, sheetView) as TextView?) != null) {
                                                                missingId = R.id.tvSubText
                                                                if ((BindingViews.findChild(R.id.tvSubText, sheetView) as TextView?) != null) {
                                                                    missingId = R.id.tvTitle
                                                                    if ((BindingViews.findChild(R.id.tvTitle, sheetView) as TextView?) != null) {
                                                                        missingId = R.id.tvYearlyPrice
                                                                        val tvYearlyPrice = BindingViews.findChild(R.id.tvYearlyPrice, sheetView) as TextView?
                                                                        if (tvYearlyPrice != null) {
                                                                            missingId = R.id.yearlyCard
                                                                            val yearlyCard = BindingViews.findChild(R.id.yearlyCard, sheetView) as MaterialButton?
                                                                            if (yearlyCard != null) {
                                                                                refs.binding = SheetPremiumServerSelectionBinding(
                                                                                    sheetView as ConstraintLayout,
                                                                                    cardMonthly,
                                                                                    tvContinueAds,
                                                                                    tvMonthlyPrice,
                                                                                    tvYearlyPrice,
                                                                                    yearlyCard
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (refs.binding == null) {
                                    ViewErrors.missingView(
                                        "Missing required view with ID: " + sheetView.resources.getResourceName(missingId)
                                    )
                                    return
                                }
                            }

                            // Ensure dialog is ready
                            if (refs.dialog == null) {
                                refs.dialog = SheetDialog(activity, R.style.CustomBottomSheetDialogTheme).apply {
                                    setCancelable(true)
                                    setCanceledOnTouchOutside(false)
                                    setContentView(refs.binding!!.root)
                                }
                            }

                            try {
                                refs.dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
                                    BottomSheetBehavior.from(it).apply {
                                        K(BottomSheetBehavior.STATE_EXPANDED)
                                        J = true
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            // Update UI with billing data
                            // Monthly
                            BillingState.monthlyProduct?.let { x ->
                                val priceString = x.price.formatted
                                val s = x.subscriptionOptions?.firstOrNull()
                                    ?.pricingPhases?.firstOrNull()
                                val p = s?.billingPeriod
                                refs.binding?.tvMonthlyPrice?.text =
                                    activity.getString(R.string.price_monthly, priceString)
                            }
                            // Yearly
                            BillingState.yearlyProduct?.let { x ->
                                val priceString = x.price.formatted
                                val s = x.subscriptionOptions?.firstOrNull()
                                    ?.pricingPhases?.firstOrNull()
                                val p = s?.billingPeriod
                                refs.binding?.tvYearlyPrice?.text =
                                    activity.getString(R.string.price_year, priceString)
                            }

                            // Click listeners
                            refs.binding?.cardMonthly?.setOnClickListener(PlanClickListener(refs, activity, server, 0))

                            refs.binding?.yearlyCard?.setOnClickListener(PlanClickListener(refs, activity, server, 1))

                            refs.binding?.tvContinueAds?.setOnClickListener(SheetClickListener(refs, 10))
                            // Show the bottom sheet
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                try {
                                    refs.dialog?.show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    RevenueCatActivity::class.java
                                ).putExtra(
                                    "screenName",
                                    BillingState.screenName,
                                ).putExtra("isFromServerItemClick", true)
                            )
                            if (BillingState.yearlyProduct == null || BillingState.monthlyProduct == null) {
                                PurchaseHelper.loadProducts(activity)
                            }
                        }
                    } else {
                        adapter.isDefaultSelection = false
                        listener.onServerSelected(server)
                        adapter.selectedIp = server.ipAddress
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // isDefaultSelection is cleared and selectedIp is updated before
                    // notifyDataSetChanged, so every row rebinds against the new selection.
                    adapter.isDefaultSelection = false
                    listener.onServerSelected(server)
                    adapter.selectedIp = server.ipAddress
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
