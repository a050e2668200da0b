/*
 * Shows a subscription screen with three plan cards, cached prices and terms and privacy links,
 * and may show an interstitial ad when the user presses back. onCreate inflates and checks the
 * layout, then wires the link listeners, fills the prices, installs the plan handlers and reveals
 * the close button after a delay. Every step after the view setup reads binding, so that setup
 * must run first. The three plan handlers and the purchase handler share one mutable selection
 * array.
 */
package com.example.newvpnkinglets.Activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.databinding.ActivityInAppBinding
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.DialogHolder
import unnamed.InAppClickListener
import unnamed.InAppKoinProvider
import unnamed.PlanClickListener
import unnamed.PrefsHolder

class InAppActivity : BaseActivity() {

    /**
     * Assigned only in setupViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityInAppBinding

    // Lazy lookup of the remote config
    private val remoteConfigLazy: Lazy<RemoteConfigViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { InAppKoinProvider(this, 1)() as RemoteConfigViewModel }

    // Lazy injection for Ad Manager
    private val adManagerLazy: Lazy<AdManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { InAppKoinProvider(this, 0)() as AdManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupWindowInsets()
        // setupViewBinding returns true once binding is set; a missing view makes it throw, so
        // onCreate ends there with an exception.
        if (!setupViewBinding()) return
        setupClickListeners()
        fetchAdmobPrices()
        // Holds the currently selected plan
        updateMaterialCardView(arrayOf("monthly"))
        // Runs last, after binding is set and the plan handlers are in place.
        setupInitialUi()

    }

    private fun setupWindowInsets() {
        DialogHolder.configureWindow(window, false, this) // Edge-to-edge
    }

    private fun setupViewBinding(): Boolean {
        // Inflated with no parent and not attached; setContentView attaches the root later.
        val view = layoutInflater.inflate(R.layout.activity_in_app, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btnPurhaseNow
        // Each required id is checked in layout order, and the first null lookup leaves the block
        // with missingId still naming that id. For example, if ivWeeklyTick is absent, every
        // earlier lookup succeeds, missingId holds R.id.ivWeeklyTick, and the exception below
        // reports that id's resource name.
        run {
            val btnPurhaseNow = ViewBindings.findChildViewById<View>(view, R.id.btnPurhaseNow) as TextView? ?: return@run
            // missingId must be set before each lookup; otherwise a failure would report the id of
            // the previous view, which was found.
            missingId = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as ImageView? ?: return@run
            missingId = R.id.constraintLayout6
            if (ViewBindings.findChildViewById<View>(view, R.id.constraintLayout6) as ConstraintLayout? == null) return@run
            missingId = R.id.constraintLayout7
            if (ViewBindings.findChildViewById<View>(view, R.id.constraintLayout7) as ConstraintLayout? == null) return@run
            missingId = R.id.constraintLayout8
            if (ViewBindings.findChildViewById<View>(view, R.id.constraintLayout8) as ConstraintLayout? == null) return@run
            missingId = R.id.continueads
            if (ViewBindings.findChildViewById<View>(view, R.id.continueads) as TextView? == null) return@run
            missingId = R.id.imageView6
            if (ViewBindings.findChildViewById<View>(view, R.id.imageView6) as ImageView? == null) return@run
            missingId = R.id.ivMonthlyTick
            val ivMonthlyTick = ViewBindings.findChildViewById<View>(view, R.id.ivMonthlyTick) as ImageView? ?: return@run
            missingId = R.id.ivWeeklyTick
            val ivWeeklyTick = ViewBindings.findChildViewById<View>(view, R.id.ivWeeklyTick) as ImageView? ?: return@run
            missingId = R.id.ivYearlyTick
            val ivYearlyTick = ViewBindings.findChildViewById<View>(view, R.id.ivYearlyTick) as ImageView? ?: return@run
            missingId = R.id.monthly_pkg
            val monthlyPkg = ViewBindings.findChildViewById<View>(view, R.id.monthly_pkg) as ConstraintLayout? ?: return@run
            missingId = R.id.monthly_pkg_text_size
            val monthlyPkgTextSize =
                ViewBindings.findChildViewById<View>(view, R.id.monthly_pkg_text_size) as TextView? ?: return@run
            missingId = R.id.monthlytitle
            val monthlytitle = ViewBindings.findChildViewById<View>(view, R.id.monthlytitle) as TextView? ?: return@run
            missingId = R.id.textView11
            if (ViewBindings.findChildViewById<View>(view, R.id.textView11) as TextView? == null) return@run
            missingId = R.id.textView12
            if (ViewBindings.findChildViewById<View>(view, R.id.textView12) as TextView? == null) return@run
            missingId = R.id.textView13
            if (ViewBindings.findChildViewById<View>(view, R.id.textView13) as TextView? == null) return@run
            missingId = R.id.textView14
            if (ViewBindings.findChildViewById<View>(view, R.id.textView14) as TextView? == null) return@run
            missingId = R.id.textView3
            if (ViewBindings.findChildViewById<View>(view, R.id.textView3) as TextView? == null) return@run
            missingId = R.id.textView6
            if (ViewBindings.findChildViewById<View>(view, R.id.textView6) as TextView? == null) return@run
            missingId = R.id.tvPrivacyPolicy
            val tvPrivacyPolicy = ViewBindings.findChildViewById<View>(view, R.id.tvPrivacyPolicy) as TextView? ?: return@run
            missingId = R.id.tvTerms
            val tvTerms = ViewBindings.findChildViewById<View>(view, R.id.tvTerms) as TextView? ?: return@run
            missingId = R.id.view2
            if (ViewBindings.findChildViewById<View>(view, R.id.view2) == null) return@run
            missingId = R.id.weekly_pkg
            val weeklyPkg = ViewBindings.findChildViewById<View>(view, R.id.weekly_pkg) as ConstraintLayout? ?: return@run
            missingId = R.id.weekly_pkg_text_size
            val weeklyPkgTextSize =
                ViewBindings.findChildViewById<View>(view, R.id.weekly_pkg_text_size) as TextView? ?: return@run
            missingId = R.id.weeklytitle
            val weeklytitle = ViewBindings.findChildViewById<View>(view, R.id.weeklytitle) as TextView? ?: return@run
            missingId = R.id.yearly_pkg
            val yearlyPkg = ViewBindings.findChildViewById<View>(view, R.id.yearly_pkg) as ConstraintLayout? ?: return@run
            missingId = R.id.yearly_pkg_text_size
            val yearlyPkgTextSize =
                ViewBindings.findChildViewById<View>(view, R.id.yearly_pkg_text_size) as TextView? ?: return@run
            missingId = R.id.yearlytitle
            val yearlytitle = ViewBindings.findChildViewById<View>(view, R.id.yearlytitle) as TextView? ?: return@run

            // bind looks the views up again; the cast needs the inflated root to be a
            // ConstraintLayout, or it throws ClassCastException.
            binding = ActivityInAppBinding.bind(view as ConstraintLayout)
            setContentView(binding.root)
            return true
        }
        // Reached only when some lookup returned null; getResourceName gives the full
        // "package:type/name" form of missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return false
    }

    private fun setupInitialUi() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the close
        // button is not touched after that.
        lifecycleScope.launch {
            // The close button stays at its layout visibility for 2000 ms, then becomes visible.
            delay(2000)
            binding.closeButton.visibility = View.VISIBLE
        }
    }

    /**
     * Installs click handlers only and changes no styling. The monthly card passes 0, weekly 1 and
     * yearly 2 to PlanClickListener, and the purchase button uses a different constructor that
     * takes the activity first.
     */
    private fun updateMaterialCardView(selectedPlan: Array<String>) {
        // Plan card, close and purchase click handlers
        binding.monthlyPkg.setOnClickListener(PlanClickListener(selectedPlan, this, 0))
        binding.weeklyPkg.setOnClickListener(PlanClickListener(selectedPlan, this, 1))
        binding.yearlyPkg.setOnClickListener(PlanClickListener(selectedPlan, this, 2))
        binding.closeButton.setOnClickListener(InAppClickListener(this, 2))
        binding.btnPurhaseNow.setOnClickListener(PlanClickListener(this, selectedPlan))
    }

    /**
     * Styles by position only: whichever card and text pair comes first gets the filled background
     * and white text, and the other two are dimmed. The caller therefore chooses the highlighted
     * plan by argument order.
     */
    fun updatePlanStyles(
        monthlyCard: ConstraintLayout,
        monthlyText: TextView,
        monthlyPrice: TextView,
        weeklyCard: ConstraintLayout,
        weeklyText: TextView,
        weeklyPrice: TextView,
        yearlyCard: ConstraintLayout,
        yearlyText: TextView,
        yearlyPrice: TextView,
    ) {
        // Highlight the first plan and dim the other two
        monthlyCard.background = ContextCompat.getDrawable(this, R.drawable.button_bg_filled_inapp)
        monthlyText.setTextColor(getColor(R.color.white))
        monthlyPrice.setTextColor(getColor(R.color.white))

        weeklyCard.background = ContextCompat.getDrawable(this, R.drawable.button_bg2)
        weeklyText.setTextColor(getColor(R.color.light_dark))
        weeklyPrice.setTextColor(getColor(R.color.light_dark))

        yearlyCard.background = ContextCompat.getDrawable(this, R.drawable.button_bg2)
        yearlyText.setTextColor(getColor(R.color.light_dark))
        yearlyPrice.setTextColor(getColor(R.color.light_dark))

    }

    private fun setupClickListeners() {

        // Terms passes 0 and privacy passes 1 to InAppClickListener; the close button uses 2 for
        // the same class.
        binding.tvTerms.setOnClickListener(InAppClickListener(this, 0))

        binding.tvPrivacyPolicy.setOnClickListener(InAppClickListener(this, 1))
    }

    override fun onBackPressed() {
        // An ad is shown only if all three flags are true. A null config, flag or value counts as
        // false because of ?. followed by == true, and getRemoteConfig is called again for each
        // flag.
        if (remoteConfigLazy.value.getRemoteConfig(this)?.interInAppCrossAd?.value == true && remoteConfigLazy.value.getRemoteConfig(
                this
            )?.interAllAd?.value == true && remoteConfigLazy.value.getRemoteConfig(this)?.allAd?.value == true
        ) {
            // Back navigation is passed as a callback, so it happens only when AdManager invokes
            // it after the interstitial flow.
            adManagerLazy.value.loadAndShowInterstitial(
                this, getString(R.string.new_inappinterbackcross),
                { super.onBackPressed() }
            )
        } else {
            super.onBackPressed()
        }
    }

    private fun fetchAdmobPrices() {
        // Creates the shared PrefsHolder and binds the "VPN_PREF" preferences in private mode (0)
        // only on the first call; later calls reuse both.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
            PrefsHolder.preferences = getSharedPreferences("VPN_PREF", 0)
        }
        val priceStore = PrefsHolder.instance

        // Display cached prices immediately
        binding.weeklyPkgTextSize.text =
            if (priceStore != null) PrefsHolder.preferences!!.getString("WEEKLY_PRICE", "$8") else null
        // When no price is stored, the defaults "$8" weekly, "$12" monthly and "$24" yearly are
        // shown. The yearly card reads the LIFE_TIME key.
        binding.monthlyPkgTextSize.text =
            if (priceStore != null) PrefsHolder.preferences!!.getString("MONTHLY_PRICE", "$12") else null
        binding.yearlyPkgTextSize.text =
            if (priceStore != null) PrefsHolder.preferences!!.getString("LIFE_TIME", "$24") else null
    }

}
