/*
 * Inflates the second onboarding layout and confirms that four required child views exist before
 * returning its root. missingId follows the view being checked, so the exception names the first
 * one that is absent.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.unblock.fast.secure.vpn.proxy.R

class OnboardTwoFragment : androidx.fragment.app.Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_onboard2, container, false)
        // Each nested check moves missingId forward before testing it. If ivGradient and ivMain
        // exist but tvDesc does not, the message names tvDesc.
        var missingId = R.id.ivGradient
        if ((ViewBindings.findChildViewById<View>(rootView, R.id.ivGradient) as ImageView?) != null) {
            missingId = R.id.ivMain
            if ((ViewBindings.findChildViewById<View>(rootView, R.id.ivMain) as ImageView?) != null) {
                missingId = R.id.tvDesc
                if ((ViewBindings.findChildViewById<View>(rootView, R.id.tvDesc) as TextView?) != null) {
                    missingId = R.id.tvTitle
                    if ((ViewBindings.findChildViewById<View>(rootView, R.id.tvTitle) as TextView?) != null) {
                        // The cast throws ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return rootView as ConstraintLayout
                    }
                }
            }
        }
        // A missing view is reported as the generated bindings report it.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
    }
}
