/*
 * Inflates a static onboarding page and, as its view is built, records in the shared FullScreenAD
 * object that the third onboarding page has been opened.
 */
package com.example.newvpnkinglets.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.newvpnkinglets.databinding.FragmentOnboard3Binding
import com.example.newvpnkinglets.utils.FullScreenAD

class OnboardFragment3 : Fragment() {

    private var _binding: FragmentOnboard3Binding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboard3Binding.inflate(inflater, container, false)
        // Set on every view creation, including re-creation, and nothing here sets it back to
        // false.
        FullScreenAD.isThirdOnboardOpened = true
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
