/*
 * Handles clicks for three cases, chosen by the kind given to the constructor, and casts the other
 * three constructor arguments to what that case needs. Kind 0 runs a dismiss callback and then
 * closes a dialog. Kind 1 closes a bottom sheet and the whole task when a shared flag is set. Any
 * other kind treats the click as choosing a server row in a ServerAdapter. That branch also holds
 * a purchase flow that either binds a premium bottom sheet with monthly and yearly prices and
 * purchase buttons, or opens the subscription activity. Each branch casts the arguments in its own
 * order, so a caller that passes them in the wrong order gets a ClassCastException.
 */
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

import androidx.viewbinding.ViewBindings

import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.adapter.ServerAdapter
import com.example.newvpnkinglets.VpnBussinessLogic.isActive
import com.example.newvpnkinglets.databinding.SheetPremiumServerSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.unblock.fast.secure.vpn.proxy.R

import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * first, second and third are untyped, and kind alone decides their types; for example, kind 1
 * expects a BooleanRef, a BottomSheetDialog and a MainActivity, in that order.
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
        // Every kind other than 0 or 1, not only 2, falls through to the server-row branch.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onDismiss = target as () -> Unit
                val context = context as Context
                val mDialog = holder as android.app.Dialog
                // The callback runs before the dismissal, and it runs even when the activity check
                // below fails, so it still sees the dialog showing.
                onDismiss.invoke()
                // The context is cast to Activity only here, so a Context that is not an Activity
                // throws ClassCastException after the callback has already run.
                if (isActive(context as Activity)) mDialog.dismiss()
            }

            1 -> {
                // The flag is read through the Ref when the click happens, so changes made after
                // the listener was built are seen.
                val isFromSplish = target as Ref.BooleanRef
                val mDialog = context as BottomSheetDialog
                val context = holder as MainActivity
                // When the flag is false, the click does nothing and the sheet stays open.
                if (isFromSplish.element) {
                    // A failed dismiss is printed and swallowed so that the flag update and the
                    // finish calls below still run.
                    try {
                        mDialog.dismiss()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    MyApp.isAppOpenAdAllowed = false
                    // finish ends this activity, and finishAffinity also ends the activities
                    // beneath it in the task that share its affinity.
                    context.finish()
                    context.finishAffinity()
                }
            }

            else -> {
                val server = target as Server
                val context = context as Context
                val adapter = holder as ServerAdapter
                // The adapter's row callback.
                val listener = adapter.callback
                if (false) {
                    // Lowercasing uses the default locale, so a type of "Premium" matches the
                    // literal.
                    if (server.type.lowercase(Locale.getDefault()) == "premium") {
                        // A new holder is made on each click, so its binding and dialog start out
                        // null and the sheet is built again every time.
                        val refs = PremiumServerSheet()
                        val activity = context as Activity
                        refs.launcher = PurchaseLauncher(activity)
                        // Use the bottom sheet when the native popup is configured and both products are loaded
                        if (RemoteConfigManager.server_paywall == "native" && (Constants.yearlyProduct != null && Constants.monthlyProduct != null)) {
                            // Initialize bottom sheet binding if not already done
                            if (refs.binding == null) {
                                // The layout is inflated without a parent, so the root's layout
                                // params take effect only once setContentView attaches it.
                                val sheetView = LayoutInflater.from(activity)
                                    .inflate(R.layout.sheet_premium_server_selection, null, false)
                                // missingId always holds the ID currently being checked, so when a
                                // lookup fails the chain stops with that ID; for example, if
                                // tvMonthlyPrice is absent, binding stays null and the exception
                                // below names R.id.tvMonthlyPrice.
                                var missingId = R.id.bgView
                                if (ViewBindings.findChildViewById<View>(sheetView, R.id.bgView) != null) {
                                    missingId = R.id.cardMonthly
                                    val cardMonthly = ViewBindings.findChildViewById<View>(sheetView, R.id.cardMonthly) as Button?
                                    if (cardMonthly != null) {
                                        missingId = R.id.ivNoAds
                                        if ((ViewBindings.findChildViewById<View>(sheetView, R.id.ivNoAds) as ImageView?) != null) {
                                            missingId = R.id.supportedView
                                            if (ViewBindings.findChildViewById<View>(sheetView, R.id.supportedView) != null) {
                                                missingId = R.id.tvAutoRenew
                                                if ((ViewBindings.findChildViewById<View>(sheetView, R.id.tvAutoRenew) as TextView?) != null) {
                                                    missingId = R.id.tvContinueAds
                                                    val tvContinueAds = ViewBindings.findChildViewById<View>(sheetView, R.id.tvContinueAds) as TextView?
                                                    if (tvContinueAds != null) {
                                                        missingId = R.id.tvMonthlyPrice
                                                        val tvMonthlyPrice = ViewBindings.findChildViewById<View>(sheetView, R.id.tvMonthlyPrice) as TextView?
                                                        if (tvMonthlyPrice != null) {
                                                            missingId = R.id.tvPurifyPlus
                                                            if ((ViewBindings.findChildViewById<View>(sheetView, R.id.tvPurifyPlus) as TextView?) != null) {
                                                                missingId = R.id.tvSubText
                                                                if ((ViewBindings.findChildViewById<View>(sheetView, R.id.tvSubText) as TextView?) != null) {
                                                                    missingId = R.id.tvTitle
                                                                    if ((ViewBindings.findChildViewById<View>(sheetView, R.id.tvTitle) as TextView?) != null) {
                                                                        missingId = R.id.tvYearlyPrice
                                                                        val tvYearlyPrice = ViewBindings.findChildViewById<View>(sheetView, R.id.tvYearlyPrice) as TextView?
                                                                        if (tvYearlyPrice != null) {
                                                                            missingId = R.id.yearlyCard
                                                                            val yearlyCard = ViewBindings.findChildViewById<View>(sheetView, R.id.yearlyCard) as MaterialButton?
                                                                            if (yearlyCard != null) {
                                                                                // bind is reached only after all twelve child
                                                                                // lookups have succeeded, so binding is non-null
                                                                                // exactly when every listed view exists.
                                                                                refs.binding = SheetPremiumServerSelectionBinding.bind(sheetView)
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
                                    // getResourceName turns the integer ID into its
                                    // package:type/name form for the message.
                                    throw NullPointerException(
                                        "Missing required view with ID: " + sheetView.resources.getResourceName(missingId)
                                    )
                                    return
                                }
                            }

                            // Ensure dialog is ready
                            if (refs.dialog == null) {
                                refs.dialog = BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme).apply {
                                    // The back button can cancel the sheet, but a tap outside it
                                    // does not.
                                    setCancelable(true)
                                    setCanceledOnTouchOutside(false)
                                    // binding was either set above or the method threw, so the
                                    // non-null assertion holds at this point.
                                    setContentView(refs.binding!!.root)
                                }
                            }

                            try {
                                // design_bottom_sheet is the Material container inside the dialog.
                                // STATE_EXPANDED with skipCollapsed opens the sheet at full
                                // height, and a downward drag hides it instead of stopping half
                                // way. Any failure is ignored, and the sheet keeps its default
                                // state.
                                refs.dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                                    BottomSheetBehavior.from(it).apply {
                                        state = BottomSheetBehavior.STATE_EXPANDED
                                        skipCollapsed = true
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            // Update UI with billing data
                            // Monthly
                            Constants.monthlyProduct?.let { x ->
                                val priceString = x.price.formatted
                                val s = x.subscriptionOptions?.firstOrNull()
                                    ?.pricingPhases?.firstOrNull()
                                val p = s?.billingPeriod
                                // The formatted store price is placed into the price_monthly
                                // string template; the yearly card below does the same with
                                // price_year.
                                refs.binding?.tvMonthlyPrice?.text =
                                    activity.getString(R.string.price_monthly, priceString)
                            }
                            // Yearly
                            Constants.yearlyProduct?.let { x ->
                                val priceString = x.price.formatted
                                val s = x.subscriptionOptions?.firstOrNull()
                                    ?.pricingPhases?.firstOrNull()
                                val p = s?.billingPeriod
                                refs.binding?.tvYearlyPrice?.text =
                                    activity.getString(R.string.price_year, priceString)
                            }

                            // Click listeners
                            refs.binding?.cardMonthly?.setOnClickListener {
                                // The chosen server is stored in shared Constants before purchase
                                // is called, and the sheet is dismissed only after the launch call
                                // returns.
                                Constants.selectedServerForPremium = server
                                refs.launcher?.purchase(Constants.monthlyProduct)
                                refs.dialog?.dismiss()
                            }

                            refs.binding?.yearlyCard?.setOnClickListener {
                                Constants.selectedServerForPremium = server
                                refs.launcher?.purchase(Constants.yearlyProduct)
                                refs.dialog?.dismiss()
                            }

                            // tvContinueAds only closes the sheet; it neither stores the server
                            // nor reports it to the adapter's callback.
                            refs.binding?.tvContinueAds?.setOnClickListener { refs.dialog?.dismiss() }
                            // Show the bottom sheet
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                // Showing a dialog for a finishing or destroyed activity throws a
                                // window error, which this check avoids; any other failure from
                                // show is printed and swallowed.
                                try {
                                    refs.dialog?.show()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            // This path is taken when the paywall setting is not "native" or
                            // either product is missing: it opens the subscription screen with
                            // extras for the screen name and the click source.
                            activity.startActivity(
                                Intent(
                                    activity,
                                    RevenueCatActivity::class.java
                                ).putExtra(
                                    "screenName",
                                    Constants.SERVER_INNER_SCREEN,
                                ).putExtra("isFromServerItemClick", true)
                            )
                            // The screen starts first, and products are requested only afterwards
                            // if one is still missing, so that screen can open before prices have
                            // loaded.
                            if (Constants.yearlyProduct == null || Constants.monthlyProduct == null) {
                                PurchaseHelper.loadSubscriptionProducts(activity)
                            }
                        }
                    } else {
                        // These are the same selection steps as the non-premium path below.
                        adapter.isAutoSelected = false
                        listener.onItemClick(server)
                        adapter.selectedIp = server.ipAddress
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // This clears auto-selection, reports the server to the callback, and then
                    // stores its IP in selectedIp. notifyDataSetChanged rebinds every row, not
                    // only the old and new selection.
                    adapter.isAutoSelected = false
                    listener.onItemClick(server)
                    adapter.selectedIp = server.ipAddress
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
