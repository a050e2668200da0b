/*
 * One listener class serves three views, told apart by the kind fixed at construction; any kind
 * other than 0 or 1 finishes the activity.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.example.newvpnkinglets.Activities.InAppActivity

/** InAppActivity's links and close: [kind] 0 opens the terms, 1 the privacy policy, 2 closes the screen. */
class InAppClickListener(private val activity: InAppActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> openUrl("https://policies.example/terms-conditions")
            1 -> openUrl("https://policies.example/privacy-policy")
            else -> activity.finish()
        }
    }

    private fun openUrl(url: String) {
        // With no app able to view the link, startActivity throws, and the exception is only
        // logged, so the tap does nothing.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
