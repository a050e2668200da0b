package unnamed

import android.view.View
import android.widget.CompoundButton
import com.example.newvpnkinglets.Activities.PremiumActivity

/**
 * PremiumActivity's free-trial switch ([kind] 2): on selects the weekly plan with its trial and
 * shows the no-payment note, off goes back to the lifetime plan.
 */
class PremiumCheckedListener(private val activity: PremiumActivity, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        PremiumClickListener.selectPlan(activity, weekly = isChecked)
        activity.binding.tvNoPayment.visibility =
            if (isChecked && activity.hasFreeTrial) View.VISIBLE else View.GONE
    }
}
