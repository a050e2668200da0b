/*
 * Shows the consent step of onboarding: a notice with tappable Privacy Policy and Terms &
 * Conditions links, and an agree button that stays disabled until the checkbox is ticked. The
 * button's click listener leads into agreeAndContinue, which saves the consent flag and may show
 * an interstitial. The interstitial needs a free user, ads switched on and three remote config
 * flags all true. It then routes to a paywall or to MainActivity and finishes the host activity.
 * The routing is written twice, in the ad callback and in the no-ad path, so a change to one must
 * be copied to the other.
 */
package com.example.newvpnkinglets.Fragments

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.PremiumActivity
import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.VpnBussinessLogic.privacy_link
import com.example.newvpnkinglets.VpnBussinessLogic.term_link
import com.example.newvpnkinglets.databinding.ActivityAgreeBinding

import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import unnamed.PrefsHolder

/**
 * Needed because the remoteViewModel lookup calls Koin's resolveViewModel directly, which is
 * marked with KoinInternalApi.
 */
@OptIn(KoinInternalApi::class)
class LandingFragment4 : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws a NullPointerException if
     * read outside that window.
     */
    private var _binding: ActivityAgreeBinding? = null
    private val binding get() = _binding!!
    /**
     * Resolved once, on first read, from this fragment's own ViewModelStore. If Koin throws, the
     * error is swallowed and lazy keeps the null, so every remote config check in agreeAndContinue
     * is false and the no-ad path runs.
     */
    private val remoteViewModel: RemoteConfigViewModel? by lazy {
        try {
            val owner: ViewModelStoreOwner = this@LandingFragment4
            resolveViewModel(
                RemoteConfigViewModel::class,
                owner.viewModelStore,
                extras = defaultViewModelCreationExtras,
                qualifier = null,
                scope = getKoinScope(),
                parameters = null
            )
        } catch (e: IllegalStateException) {
            Log.e("SplashScreen", "Koin not started yet", e)
            null
        } catch (e: Exception) {
            null
        }
    }
    /**
     * Injected lazily by Koin, so it is first resolved when the interstitial path uses it.
     */
    private val adManager: AdManager by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityAgreeBinding.inflate(inflater, container, false)
        val view = binding.root

        // Starts disabled; the checkbox listener below is the only place that enables it again.
        binding.btnagree.isEnabled = false

        // Each label passed to makeLink must appear verbatim in this text, because its position is
        // found by search.
        val fullText =
            "For more information, please read our Privacy Policy and Terms & Conditions."
        val spannable = SpannableString(fullText)

        // Puts clickable, underline and blue spans over the first occurrence of text; for example
        // Privacy Policy spans 38 to 52 and Terms & Conditions spans 57 to 75. A label that is not
        // found gives start -1, which setSpan rejects.
        fun makeLink(text: String, onClick: () -> Unit) {
            val start = fullText.indexOf(text)
            val end = start + text.length

            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick()
                }
            }

            spannable.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The color is resolved once, while onCreateView runs and the fragment is attached.
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(), R.color.blue
                    )
                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Context is checked at tap time, so a tap after the fragment detaches does nothing.
        makeLink("Privacy Policy") {
            context?.let { it.privacy_link() }
        }

        makeLink("Terms & Conditions") {
            context?.let { it.term_link() }
        }

        binding.TVprivacy.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan
        // handlers.
        binding.TVprivacy.movementMethod = LinkMovementMethod.getInstance()

        // Checked gives an enabled blue button with white text; unchecked gives a disabled light
        // gray button with black1 text. The colors before the first change come from the layout.
        binding.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            binding.btnagree.isEnabled = isChecked

            if (isChecked) {
                binding.btnagree.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.blue)
                binding.btnagree.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                binding.btnagree.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.light_gray)
                binding.btnagree.setTextColor(ContextCompat.getColor(requireContext(), R.color.black1))
            }
        }

        // Logs the acceptance, then runs agreeAndContinue on the view lifecycle's scope: tied to
        // the view lifecycle, so destroying the view cancels the block.
        binding.btnagree.setOnClickListener(ConsentAcceptListener(this))



        return view
    }

    /**
     * The consent button's work (ConsentAcceptListener runs it): saves the consent, may show an
     * interstitial, then opens the paywall or home and finishes the host activity.
     */
    suspend fun agreeAndContinue() {
        // With no context nothing runs, not even the consent save. Otherwise consent is written
        // first, so it is kept even if a later step returns early.
        context?.let { ctx ->
            PrefsHolder.init(ctx)!!.setFormAgreed(true)

            // Show the interstitial only when remote config enables all ad flags
            if (MyApp.isFreeUser && MyApp.showAds && 
                remoteViewModel?.getRemoteConfig(ctx)?.interOnBoardingAd?.value == true && 
                remoteViewModel?.getRemoteConfig(ctx)?.interAllAd?.value == true && 
                remoteViewModel?.getRemoteConfig(ctx)?.allAd?.value == true) {
                // A null activity returns from the method without navigating or finishing. The
                // callback never reads status, so the route after the ad is the same whatever the
                // ad outcome.
                adManager.loadAndShowInterstitial(
                    activity ?: return,
                    getString(R.string.new_interonboardinggetstartedad),
                    { status ->
                        if (!isAdded) return@loadAndShowInterstitial
                        // The callback has already left if the fragment is no longer added, since
                        // startActivity on a detached fragment throws.
                        KotlinUtils.logEvent("OnboardingScreenGetStarted", null)
                        if (activity != null) {
                            // A free user with show_revenue_cat_screen goes to RevenueCatActivity
                            // unless start_paywall is "native". With "native", PremiumActivity
                            // opens only when both products are non-null; for example a null
                            // lifeTimeProduct opens MainActivity. Everyone else goes to
                            // MainActivity.
                            if (MyApp.isFreeUser && RemoteConfigManager.show_revenue_cat_screen) {
                                if (RemoteConfigManager.start_paywall != "native") {
                                    startActivity(
                                        Intent(
                                            ctx, RevenueCatActivity::class.java
                                        ).putExtra("EXTRA_INTEGER", 8)
                                            .putExtra("screenName", Constants.START_SCREEN)
                                    )
                                } else {
                                    if (Constants.weeklyTrialProduct != null && Constants.lifeTimeProduct != null) {
                                        startActivity(
                                            Intent(
                                                ctx, PremiumActivity::class.java
                                            ).putExtra("EXTRA_INTEGER", 8)
                                        )
                                    } else {
                                        startActivity(
                                            Intent(
                                                ctx, MainActivity::class.java
                                            ).putExtra("EXTRA_INTEGER", 8)
                                        )
                                    }
                                }
                            } else {
                                startActivity(
                                    Intent(
                                        ctx, MainActivity::class.java
                                    ).putExtra("EXTRA_INTEGER", 8)
                                )
                            }
                        }
                        // Runs even when no activity was started; the safe call makes it do
                        // nothing once activity is gone.
                        activity?.finish()

                    })

            } else {
                // No-ad path: the same event and routing as the ad callback, run at once and
                // without the isAdded check.
                KotlinUtils.logEvent("OnboardingScreenGetStarted", null)

                if (activity != null) {

                    if (MyApp.isFreeUser && RemoteConfigManager.show_revenue_cat_screen) {

                        if (RemoteConfigManager.start_paywall != "native") {
                            startActivity(
                                Intent(
                                    ctx, RevenueCatActivity::class.java
                                ).putExtra("EXTRA_INTEGER", 8)
                                    .putExtra("screenName", Constants.START_SCREEN)
                            )
                        } else {
                            if (Constants.weeklyTrialProduct != null && Constants.lifeTimeProduct != null) {
                                startActivity(
                                    Intent(
                                        ctx, PremiumActivity::class.java
                                    ).putExtra("EXTRA_INTEGER", 8)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        ctx, MainActivity::class.java
                                    ).putExtra("EXTRA_INTEGER", 8)
                                )
                            }
                        }
                    } else {
                        startActivity(
                            Intent(
                                ctx, MainActivity::class.java
                            ).putExtra("EXTRA_INTEGER", 8)
                        )
                    }
                }
                activity?.finish()

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the old view
        // hierarchy.
        _binding = null
    }
}
