/*
 * The one-element selectedPlan array works as a mutable cell: a card click writes its plan name
 * and the purchase click reads it, so card and purchase listeners agree only when built on the
 * same array. After a card click, the three ticks are reset from the stored name.
 */
package unnamed

import android.view.View
import com.example.newvpnkinglets.Activities.InAppActivity
import com.example.newvpnkinglets.Ads.Billing.BillingManager
import com.unblock.fast.secure.vpn.proxy.R
import org.koin.android.ext.android.get

/**
 * InAppActivity's plan clicks. A plan card ([index] 0 monthly, 1 weekly, 2 yearly) becomes the
 * selected plan: its tick shows and it gets the highlighted style. The purchase button starts the
 * Play Billing purchase of the selected plan's product.
 */
class PlanClickListener(
    private val selectedPlan: Array<String>,
    private val activity: InAppActivity,
    private val index: Int
) : View.OnClickListener {

    /**
     * Builds the purchase-button listener: index PURCHASE falls to the else branch.
     */
    constructor(activity: InAppActivity, selectedPlan: Array<String>) : this(selectedPlan, activity, PURCHASE)

    override fun onClick(view: View?) {
        val binding = activity.binding
        when (index) {
            0 -> {
                selectedPlan[0] = "monthly"
                // The chosen card's views are passed first, then the other two plans.
                activity.updatePlanStyles(
                    binding.monthlyPkg, binding.monthlytitle, binding.monthlyPkgTextSize,
                    binding.weeklyPkg, binding.weeklytitle, binding.weeklyPkgTextSize,
                    binding.yearlyPkg, binding.yearlytitle, binding.yearlyPkgTextSize
                )
            }

            1 -> {
                selectedPlan[0] = "weekly"
                activity.updatePlanStyles(
                    binding.weeklyPkg, binding.weeklytitle, binding.weeklyPkgTextSize,
                    binding.monthlyPkg, binding.monthlytitle, binding.monthlyPkgTextSize,
                    binding.yearlyPkg, binding.yearlytitle, binding.yearlyPkgTextSize
                )
            }

            2 -> {
                selectedPlan[0] = "yearly"
                activity.updatePlanStyles(
                    binding.yearlyPkg, binding.yearlytitle, binding.yearlyPkgTextSize,
                    binding.monthlyPkg, binding.monthlytitle, binding.monthlyPkgTextSize,
                    binding.weeklyPkg, binding.weeklytitle, binding.weeklyPkgTextSize
                )
            }

            else -> {
                // Any value other than weekly or yearly, including one no card has written, buys
                // the monthly product.
                val productId = when (selectedPlan[0]) {
                    "weekly" -> activity.getString(R.string.remove_ads_product_id_weekly)
                    "yearly" -> activity.getString(R.string.remove_ads_product_id_yearly)
                    else -> activity.getString(R.string.remove_ads_product_id_monthly)
                }
                // Returning here skips the tick updates, because a purchase click leaves the
                // selection unchanged.
                activity.get<BillingManager>().initPurchase(activity, productId)
                return
            }
        }
        // INVISIBLE rather than GONE keeps each tick's space, so the cards do not shift when the
        // selection moves.
        binding.ivMonthlyTick.visibility = if (selectedPlan[0] == "monthly") View.VISIBLE else View.INVISIBLE
        binding.ivWeeklyTick.visibility = if (selectedPlan[0] == "weekly") View.VISIBLE else View.INVISIBLE
        binding.ivYearlyTick.visibility = if (selectedPlan[0] == "yearly") View.VISIBLE else View.INVISIBLE
    }

    private companion object {
        /**
         * -1 lies outside the card indexes 0 to 2.
         */
        const val PURCHASE = -1
    }
}
