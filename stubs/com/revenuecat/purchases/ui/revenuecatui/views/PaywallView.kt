// Stand-in for RevenueCat paywall UI's PaywallView: a plain placeholder that reads "Paywall",
// names the requested offering, and has a close control. It offers nothing to buy.
package com.revenuecat.purchases.ui.revenuecatui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener

class PaywallView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val offeringText = TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    private val closeButton = Button(context).apply {
        text = "Close"
        visibility = View.GONE
        setOnClickListener { dismissHandler?.invoke() }
    }

    private var dismissHandler: (() -> Unit)? = null

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        column.addView(TextView(context).apply {
            text = "Paywall"
            textSize = 24f
            gravity = Gravity.CENTER
        })
        column.addView(offeringText)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    /** Names the offering under the title; null shows none. */
    fun setOfferingId(offeringId: String?) {
        offeringText.text = offeringId?.let { "Offering: $it" }
        offeringText.visibility = if (offeringId == null) View.GONE else View.VISIBLE
    }

    /** The close control shows only when this is true. */
    fun setDisplayDismissButton(shouldDisplayDismissButton: Boolean) {
        closeButton.visibility = if (shouldDisplayDismissButton) View.VISIBLE else View.GONE
    }

    /** Accepted for the caller; no purchase or restore can complete here, so it is never called. */
    @Suppress("UNUSED_PARAMETER")
    fun setPaywallListener(listener: PaywallListener?) {
    }

    /** Runs when the user taps the close control. */
    fun setDismissHandler(dismissHandler: (() -> Unit)?) {
        this.dismissHandler = dismissHandler
    }
}
