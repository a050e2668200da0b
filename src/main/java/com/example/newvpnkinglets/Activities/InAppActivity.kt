package com.example.newvpnkinglets.Activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityInAppBinding
import unnamed.BaseActivity
import unnamed.DialogHolder
import unnamed.ErrorLogger
import unnamed.InAppClickListener
import unnamed.KoinViewModelFactory
import unnamed.PlanClickListener
import unnamed.PriceStore
import unnamed.SerialDescriptors
import unnamed.ViewLookup

class InAppActivity : BaseActivity() {

    lateinit var binding: ActivityInAppBinding

    // Lazy lookup of the remote config
    private val remoteConfigLazy: Lazy<RemoteConfigViewModel> =
        lazy(LazyThreadSafetyMode.NONE, KoinViewModelFactory(this, 1))

    // Lazy injection for Ad Manager
    private val adManagerLazy: Lazy<AdManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinViewModelFactory(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupWindowInsets()
        // binding is lateinit and assigned only on success, so every later step would throw if it
        // ran after a failed lookup.
        if (!setupViewBinding()) return
        setupClickListeners()
        fetchAdmobPrices()
        // Holds the currently selected plan
        updateMaterialCardView(arrayOf("monthly"))
        setupInitialUi()

    }

    private fun setupWindowInsets() {
        DialogHolder.setFitsSystemWindows(window, false, this) // Edge-to-edge
    }

    private fun setupViewBinding(): Boolean {
        // Inflated without a parent; setContentView attaches the root later.
        val view = layoutInflater.inflate(R.layout.activity_in_app, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.btnPurhaseNow
        // A missing view leaves the block through return@run and reaches the error log; only a
        // full set of views gets past it.
        run {
            val btnPurhaseNow = ViewLookup.findView(R.id.btnPurhaseNow, view) as TextView? ?: return@run
            missingId = R.id.closeButton
            val closeButton = ViewLookup.findView(R.id.closeButton, view) as ImageView? ?: return@run
            missingId = R.id.constraintLayout6
            // These views are only checked for presence; no reference to them is kept in the
            // binding.
            if (ViewLookup.findView(R.id.constraintLayout6, view) as ConstraintLayout? == null) return@run
            missingId = R.id.constraintLayout7
            if (ViewLookup.findView(R.id.constraintLayout7, view) as ConstraintLayout? == null) return@run
            missingId = R.id.constraintLayout8
            if (ViewLookup.findView(R.id.constraintLayout8, view) as ConstraintLayout? == null) return@run
            missingId = R.id.continueads
            if (ViewLookup.findView(R.id.continueads, view) as TextView? == null) return@run
            missingId = R.id.imageView6
            if (ViewLookup.findView(R.id.imageView6, view) as ImageView? == null) return@run
            missingId = R.id.ivMonthlyTick
            val ivMonthlyTick = ViewLookup.findView(R.id.ivMonthlyTick, view) as ImageView? ?: return@run
            missingId = R.id.ivWeeklyTick
            val ivWeeklyTick = ViewLookup.findView(R.id.ivWeeklyTick, view) as ImageView? ?: return@run
            missingId = R.id.ivYearlyTick
            val ivYearlyTick = ViewLookup.findView(R.id.ivYearlyTick, view) as ImageView? ?: return@run
            missingId = R.id.monthly_pkg
            val monthlyPkg = ViewLookup.findView(R.id.monthly_pkg, view) as ConstraintLayout? ?: return@run
            missingId = R.id.monthly_pkg_text_size
            val monthlyPkgTextSize =
                ViewLookup.findView(R.id.monthly_pkg_text_size, view) as TextView? ?: return@run
            missingId = R.id.monthlytitle
            val monthlytitle = ViewLookup.findView(R.id.monthlytitle, view) as TextView? ?: return@run
            missingId = R.id.textView11
            if (ViewLookup.findView(R.id.textView11, view) as TextView? == null) return@run
            missingId = R.id.textView12
            if (ViewLookup.findView(R.id.textView12, view) as TextView? == null) return@run
            missingId = R.id.textView13
            if (ViewLookup.findView(R.id.textView13, view) as TextView? == null) return@run
            missingId = R.id.textView14
            if (ViewLookup.findView(R.id.textView14, view) as TextView? == null) return@run
            missingId = R.id.textView3
            if (ViewLookup.findView(R.id.textView3, view) as TextView? == null) return@run
            missingId = R.id.textView6
            if (ViewLookup.findView(R.id.textView6, view) as TextView? == null) return@run
            missingId = R.id.tvPrivacyPolicy
            val tvPrivacyPolicy = ViewLookup.findView(R.id.tvPrivacyPolicy, view) as TextView? ?: return@run
            missingId = R.id.tvTerms
            val tvTerms = ViewLookup.findView(R.id.tvTerms, view) as TextView? ?: return@run
            missingId = R.id.view2
            if (ViewLookup.findView(R.id.view2, view) == null) return@run
            missingId = R.id.weekly_pkg
            val weeklyPkg = ViewLookup.findView(R.id.weekly_pkg, view) as ConstraintLayout? ?: return@run
            missingId = R.id.weekly_pkg_text_size
            val weeklyPkgTextSize =
                ViewLookup.findView(R.id.weekly_pkg_text_size, view) as TextView? ?: return@run
            missingId = R.id.weeklytitle
            val weeklytitle = ViewLookup.findView(R.id.weeklytitle, view) as TextView? ?: return@run
            missingId = R.id.yearly_pkg
            val yearlyPkg = ViewLookup.findView(R.id.yearly_pkg, view) as ConstraintLayout? ?: return@run
            missingId = R.id.yearly_pkg_text_size
            val yearlyPkgTextSize =
                ViewLookup.findView(R.id.yearly_pkg_text_size, view) as TextView? ?: return@run
            missingId = R.id.yearlytitle
            val yearlytitle = ViewLookup.findView(R.id.yearlytitle, view) as TextView? ?: return@run

            // The root must be a ConstraintLayout, or this cast throws.
            binding = ActivityInAppBinding(
                view as ConstraintLayout, btnPurhaseNow, closeButton, ivMonthlyTick, ivWeeklyTick,
                ivYearlyTick, monthlyPkg, monthlyPkgTextSize, monthlytitle, tvPrivacyPolicy, tvTerms,
                weeklyPkg, weeklyPkgTextSize, weeklytitle, yearlyPkg, yearlyPkgTextSize, yearlytitle
            )
            setContentView(binding.root)
            return true
        }
        ErrorLogger.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return false
    }

    private fun setupInitialUi() {
        lifecycleScope.launch {
            // The close button appears after 2000 ms; lifecycleScope cancels the wait if the
            // activity is destroyed first.
            delay(2000)
            binding.closeButton.visibility = View.VISIBLE
        }
    }

    private fun updateMaterialCardView(selectedPlan: Array<String>) {
        // Plan card, close and purchase click handlers
        binding.monthlyPkg.setOnClickListener(PlanClickListener(selectedPlan, this, 0))
        // Indices 0, 1 and 2 go with the monthly, weekly and yearly cards.
        binding.weeklyPkg.setOnClickListener(PlanClickListener(selectedPlan, this, 1))
        binding.yearlyPkg.setOnClickListener(PlanClickListener(selectedPlan, this, 2))
        // InAppClickListener index 2 is the close button; 0 and 1 are terms and privacy policy.
        binding.closeButton.setOnClickListener(InAppClickListener(this, 2))
        binding.btnPurhaseNow.setOnClickListener(PlanClickListener(this, selectedPlan))
    }

    /**
     * Styling depends only on argument position: the first card, title and price get the filled
     * look and white text, the other two get the dimmed look.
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
        monthlyCard.background = SerialDescriptors.getDrawable(this, R.drawable.button_bg_filled_inapp)
        monthlyText.setTextColor(getColor(R.color.white))
        monthlyPrice.setTextColor(getColor(R.color.white))

        weeklyCard.background = SerialDescriptors.getDrawable(this, R.drawable.button_bg2)
        weeklyText.setTextColor(getColor(R.color.light_dark))
        weeklyPrice.setTextColor(getColor(R.color.light_dark))

        yearlyCard.background = SerialDescriptors.getDrawable(this, R.drawable.button_bg2)
        yearlyText.setTextColor(getColor(R.color.light_dark))
        yearlyPrice.setTextColor(getColor(R.color.light_dark))

    }

    private fun setupClickListeners() {

        binding.tvTerms.setOnClickListener(InAppClickListener(this, 0))

        binding.tvPrivacyPolicy.setOnClickListener(InAppClickListener(this, 1))
    }

    override fun onBackPressed() {
        // The ad shows only when all three flags are true; a null config or null flag takes the
        // plain back path.
        if (remoteConfigLazy.value.getRemoteConfig(this)?.interInAppCrossAd?.value == true && remoteConfigLazy.value.getRemoteConfig(
                this
            )?.interAllAd?.value == true && remoteConfigLazy.value.getRemoteConfig(this)?.allAd?.value == true
        ) {
            // Going back is passed as the callback, so it happens only when the ad manager invokes
            // it.
            adManagerLazy.value.loadAndShowInterstitial(
                this, getString(R.string.new_inappinterbackcross),
                { super.onBackPressed() }
            )
        } else {
            super.onBackPressed()
        }
    }

    private fun fetchAdmobPrices() {
        // prefs is assigned only when this call creates the instance, with mode 0, which is
        // MODE_PRIVATE.
        if (PriceStore.instance == null) {
            PriceStore.instance = PriceStore()
            PriceStore.prefs = getSharedPreferences("VPN_PREF", 0)
        }
        val priceStore = PriceStore.instance

        // Display cached prices immediately
        binding.weeklyPkgTextSize.text =
            if (priceStore != null) PriceStore.prefs!!.getString("WEEKLY_PRICE", "$8") else null
        binding.monthlyPkgTextSize.text =
            if (priceStore != null) PriceStore.prefs!!.getString("MONTHLY_PRICE", "$12") else null
        binding.yearlyPkgTextSize.text =
            if (priceStore != null) PriceStore.prefs!!.getString("LIFE_TIME", "$24") else null
    }

}
