/*
 * Runs the onboarding flow. When show_onboarding is 1, it inflates the layout, checks every view
 * it needs, binds it and drives a ViewPager2 of OnboardNewAdapter pages with four tab icons and a
 * next control. Otherwise it records onboarding as shown and jumps straight to the next screen.
 * The ad area is handled by onBoardingCoroutineBody in a lifecycle coroutine, which reads views
 * through getBinding, so binding must be assigned before that coroutine starts. adManager and
 * remoteConfigManager are lazy providers that the coroutine reads.
 */
package com.example.newvpnkinglets.Activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.example.newvpnkinglets.Adapters.OnboardNewAdapter
import com.example.newvpnkinglets.Ads.TemplateViewNativeSmall
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.databinding.ActivityOnboardingBinding
import com.google.android.material.tabs.TabLayout
import com.unblock.fast.secure.vpn.proxy.R
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.DialogHolder
import unnamed.PrefsHolder
import unnamed.ViewUtils

/**
 * Onboarding screen. It shows pages only when show_onboarding is 1; otherwise it marks the
 * onboarding shown in PrefsHolder and moves on at once.
 */
class OnBoardingActivity : BaseActivity() {

    private lateinit var binding: ActivityOnboardingBinding
    private var onboardingShown = false
    /**
     * It is created on first access, here from the ad coroutine; SYNCHRONIZED mode makes the first
     * initialization happen once even if several threads reach it.
     */
    val adManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdManagerProvider(this, null, null))
    private lateinit var mainPagerAdapter: OnboardNewAdapter
    /**
     * NONE mode takes no lock, so the first read must come from a single thread; here that is the
     * main-thread lifecycle coroutine.
     */
    val remoteConfigManager = lazy(LazyThreadSafetyMode.NONE, RemoteConfigViewModelProvider(this, null, null, null))
    /**
     * Throws UninitializedPropertyAccessException if binding was never set, which happens when
     * show_onboarding is not 1 or a required view was missing.
     */
    fun getBinding(): ActivityOnboardingBinding {
        return binding
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The value is read once, at creation, so a later change to show_onboarding does not
        // affect an activity that is already showing.
        if (RemoteConfigManager.show_onboarding == 1) {
            DialogHolder.configureWindow(window, false, this)

            val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
            // missingView always throws, so onCreate stops with a NullPointerException that names
            // the first missing resource, and binding stays unassigned.
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val ivGoToMain = ViewBindings.findChildViewById<View>(view, R.id.IVgotomain) as TextView?
                ?: run { missingView(R.id.IVgotomain); return }
            val adv = ViewBindings.findChildViewById<View>(view, R.id.adv) as TextView?
                ?: run { missingView(R.id.adv); return }
            val adView = ViewBindings.findChildViewById<View>(view, R.id.adview) as RelativeLayout?
                ?: run { missingView(R.id.adview); return }
            val constraintLayout18 = ViewBindings.findChildViewById<View>(view, R.id.constraintLayout18) as ConstraintLayout?
                ?: run { missingView(R.id.constraintLayout18); return }
            val tabIcon1 = ViewBindings.findChildViewById<View>(view, R.id.tabIcon1) as ImageView?
                ?: run { missingView(R.id.tabIcon1); return }
            val tabIcon2 = ViewBindings.findChildViewById<View>(view, R.id.tabIcon2) as ImageView?
                ?: run { missingView(R.id.tabIcon2); return }
            val tabIcon3 = ViewBindings.findChildViewById<View>(view, R.id.tabIcon3) as ImageView?
                ?: run { missingView(R.id.tabIcon3); return }
            // The fourth tab icon is only checked here; the page callback later reads it through
            // the binding.
            ViewBindings.findChildViewById<View>(view, R.id.tabIcon4) as ImageView?
                ?: run { missingView(R.id.tabIcon4); return }
            val tabLayout = ViewBindings.findChildViewById<View>(view, R.id.tabLayout) as TabLayout?
                ?: run { missingView(R.id.tabLayout); return }
            val template = ViewBindings.findChildViewById<View>(view, R.id.template) as TemplateViewNativeSmall?
                ?: run { missingView(R.id.template); return }
            val viewPager = ViewBindings.findChildViewById<View>(view, R.id.viewPager) as ViewPager2?
                ?: run { missingView(R.id.viewPager); return }

            binding = ActivityOnboardingBinding.bind(view)
            setContentView(binding.root)

            // Intent processing
            intent.getIntExtra("EXTRA_INTEGER", 0)
            AnalyticsUtils.logEvent("OnboardingScreenLanding", null)
            LanguageActivityLocalization.languageChosen = false
            Log.d("OnBoardingScreenLanding", "onCreate:")

            // Launched only after binding is assigned, because the coroutine reads
            // getBinding().adview.
            lifecycleScope.launch {
                onBoardingCoroutineBody()
            }

            // Next page; the last page (the consent) has its own button.
            binding.IVgotomain.setOnClickListener {
                // The button is hidden on the last page, and ViewPager2 clamps currentItem to the
                // adapter's range, so this increment does not move past the last page.
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }

            mainPagerAdapter = OnboardNewAdapter(this)
            binding.viewPager.adapter = mainPagerAdapter
            // Pages fade with their distance from the centre: position 0 is fully opaque, ±0.5 is
            // half transparent and ±1, a neighbour page fully off-centre, is invisible.
            binding.viewPager.setPageTransformer { page, position -> page.alpha = 1f - abs(position) }


            binding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // The tab icons mark the current page; the next control hides on the last page.
                    override fun onPageSelected(position: Int) {
                        // Icons are matched by index 0 to 3 against the page position; with more
                        // than four pages, pages after the fourth select no icon.
                        listOf(binding.tabIcon1, binding.tabIcon2, binding.tabIcon3, binding.tabIcon4)
                            .forEachIndexed { index, icon ->
                                icon.setImageResource(if (index == position) R.drawable.ic_selected else R.drawable.ic_un_selected)
                            }
                        // With itemCount 4, position 3 hides the control and position 2 shows it;
                        // with itemCount 0, it is hidden on every page.
                        binding.IVgotomain.visibility =
                            if (position >= mainPagerAdapter.itemCount - 1) View.GONE else View.VISIBLE
                    }
                }
            )
        } else {
            // PrefsHolder is set up the same way as when the VPN starts, on the private "VPN_PREF"
            // preferences.
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
                PrefsHolder.preferences =
                    this.getSharedPreferences("VPN_PREF", MODE_PRIVATE)
            }


            if (PrefsHolder.instance != null) {
                PrefsHolder.instance!!.setOnboardingShown()
            }

            // Calling finish removes onboarding from the back stack, so pressing back on the next
            // screen does not return here.
            startActivity(ViewUtils.nextScreenIntent(this))
            finish()
        }



    }

}
