package unnamed

import android.view.View
import com.example.newvpnkinglets.Activities.PremiumActivity
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.launchPurchaseFlow
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.setUpAddFreeRevenueCat

/**
 * PremiumActivity's clicks: [kind] 0 closes to the home screen, 1 selects the lifetime plan, 2 the
 * weekly plan, 3 buys the selected plan through RevenueCat (with no product loaded yet, the
 * products are requested again).
 */
class PremiumClickListener(private val activity: PremiumActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.startActivity(
                    ViewUtils.createHomeIntent(activity)
                        .putExtra("EXTRA_INTEGER", activity.intent.getIntExtra("EXTRA_INTEGER", 0))
                )
                activity.finish()
            }

            1 -> selectPlan(activity, weekly = false)
            2 -> selectPlan(activity, weekly = true)
            else -> {
                val product = activity.selectedProduct
                if (product != null) {
                    launchPurchaseFlow(activity, product)
                } else {
                    setUpAddFreeRevenueCat(activity)
                }
            }
        }
    }

    companion object {
        /** Marks the weekly (trial) or the lifetime plan as the one the subscribe button buys. */
        @JvmStatic
        fun selectPlan(activity: PremiumActivity, weekly: Boolean) {
            activity.selectedProduct =
                if (weekly) Constants.weeklyTrialProduct else Constants.lifeTimeProduct
            val binding = activity.binding
            binding.ivWeekTick.visibility = if (weekly) View.VISIBLE else View.INVISIBLE
            binding.ivLifeTimeTick.visibility = if (weekly) View.INVISIBLE else View.VISIBLE
        }
    }
}
