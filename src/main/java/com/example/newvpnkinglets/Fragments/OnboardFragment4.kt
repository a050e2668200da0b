/*
 * Inflates the last onboarding page and, once its view exists, logs one analytics event describing
 * the full-screen native ad state held in the shared FullScreenAD object.
 */
package com.example.newvpnkinglets.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.example.newvpnkinglets.databinding.FragmentOnboard4Binding
import com.example.newvpnkinglets.utils.FullScreenAD

class OnboardFragment4 : Fragment() {

    private var _binding: FragmentOnboard4Binding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboard4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Track ad status
        if (FullScreenAD.nativeAd != null) {
            // A loaded ad wins, even if the failure flag is also set.
            KotlinUtils.logEvent("onboardFullAdLoadedLastScreen",null)

        } else if (FullScreenAD.isFullScreenNativeFailed == true) {
            // Only a value of exactly true counts as failed; anything else falls through to the
            // loading event.
            KotlinUtils.logEvent("onboardFullAdFailLastScreen",null)

        } else {
            // No ad and no recorded failure count as still loading. The check runs on every view
            // creation, so returning to this page logs again.
            KotlinUtils.logEvent("onboardFullAdLoadingLastScreen",null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
