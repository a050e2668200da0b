package com.example.newvpnkinglets.Activities

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.example.newvpnkinglets.Ads.TemplateViewNativeSmall
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.google.android.material.tabs.TabLayout
import com.unblock.fast.secure.vpn.proxy.R
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.DialogHolder
import unnamed.FeatureFlags
import unnamed.Logger
import unnamed.MainPagerAdapter
import unnamed.OnBoardingProvider
import unnamed.OnboardingBinding
import unnamed.PagerCallback
import unnamed.PagerTransformer
import unnamed.PriceStore
import unnamed.ViewClickListener
import unnamed.ViewFinder
import unnamed.ViewUtils

/**
 * Onboarding screen. It shows pages only when onboardingMode is 1; otherwise it saves PriceStore
 * and moves on at once.
 */
class OnBoardingActivity : BaseActivity() {

    private lateinit var binding: OnboardingBinding
    private var onboardingShown = false
    val adManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED, OnBoardingProvider(this, 0))
    private lateinit var mainPagerAdapter: MainPagerAdapter
    /**
     * NONE does no locking, so remoteConfigManager must be first read from a single thread, unlike
     * the synchronized adManager.
     */
    val remoteConfigManager = lazy(LazyThreadSafetyMode.NONE, OnBoardingProvider(this, 1))
    /**
     * Throws UninitializedPropertyAccessException if binding was never set, which happens when
     * onboardingMode is not 1 or a required view was missing.
     */
    fun getBinding(): OnboardingBinding {
        return binding
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (FeatureFlags.onboardingMode == 1) {
            DialogHolder.applyEdgeToEdge(window, false, this)

            val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
            fun missingView(id: Int) =
                Logger.fail("Missing required view with ID: " + view.resources.getResourceName(id))

            // Each lookup returns from onCreate when its view is missing, leaving binding unset
            // and no content view.
            val ivGoToMain = ViewFinder.findView(R.id.IVgotomain, view) as TextView?
                ?: run { missingView(R.id.IVgotomain); return }
            val adv = ViewFinder.findView(R.id.adv, view) as TextView?
                ?: run { missingView(R.id.adv); return }
            val adView = ViewFinder.findView(R.id.adview, view) as RelativeLayout?
                ?: run { missingView(R.id.adview); return }
            val constraintLayout18 = ViewFinder.findView(R.id.constraintLayout18, view) as ConstraintLayout?
                ?: run { missingView(R.id.constraintLayout18); return }
            val tabIcon1 = ViewFinder.findView(R.id.tabIcon1, view) as ImageView?
                ?: run { missingView(R.id.tabIcon1); return }
            val tabIcon2 = ViewFinder.findView(R.id.tabIcon2, view) as ImageView?
                ?: run { missingView(R.id.tabIcon2); return }
            val tabIcon3 = ViewFinder.findView(R.id.tabIcon3, view) as ImageView?
                ?: run { missingView(R.id.tabIcon3); return }
            // tabIcon4 must exist in the layout even though it is not kept in the binding.
            ViewFinder.findView(R.id.tabIcon4, view) as ImageView?
                ?: run { missingView(R.id.tabIcon4); return }
            val tabLayout = ViewFinder.findView(R.id.tabLayout, view) as TabLayout?
                ?: run { missingView(R.id.tabLayout); return }
            val template = ViewFinder.findView(R.id.template, view) as TemplateViewNativeSmall?
                ?: run { missingView(R.id.template); return }
            val viewPager = ViewFinder.findView(R.id.viewPager, view) as ViewPager2?
                ?: run { missingView(R.id.viewPager); return }

            binding = OnboardingBinding(
                view as ConstraintLayout, ivGoToMain, adv, adView, constraintLayout18,
                tabIcon1, tabIcon2, tabIcon3, tabLayout, template, viewPager
            )
            setContentView(binding.root)

            // Intent processing
            intent.getIntExtra("EXTRA_INTEGER", 0)
            AnalyticsUtils.logEvent("OnboardingScreenLanding", null)
            LanguageActivityLocalization.fromSettings = false
            Log.d("OnBoardingScreenLanding", "onCreate:")

            // Launched only after binding is assigned, because the coroutine reads
            // getBinding().adView.
            lifecycleScope.launch {
                onBoardingCoroutineBody()
            }

            binding.ivGoToMain.setOnClickListener(ViewClickListener(this, 6))

            mainPagerAdapter = MainPagerAdapter(this)
            binding.viewPager.adapter = mainPagerAdapter
            binding.viewPager.setPageTransformer(PagerTransformer(29))


            binding.viewPager.registerOnPageChangeCallback(
                PagerCallback(this, 2)
            )
        } else {
            // PriceStore is set up the same way as when the VPN starts, on the private "VPN_PREF"
            // preferences.
            if (PriceStore.instance == null) {
                PriceStore.instance = PriceStore()
                PriceStore.prefs =
                    this.getSharedPreferences("VPN_PREF", MODE_PRIVATE)
            }


            if (PriceStore.instance != null) {
                PriceStore.save()
            }

            startActivity(ViewUtils.nextScreenIntent(this))
            // Finishing keeps Back from returning to onboarding.
            finish()
        }



    }

}
