/*
 * Displays a static onboarding page: onCreateView inflates its layout binding and onDestroyView
 * drops it. The page holds no listeners or state, so binding is usable only between those two
 * calls.
 */
package com.example.newvpnkinglets.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.newvpnkinglets.databinding.FragmentOnboard1Binding

class OnboardFragment1 : Fragment() {

    private var _binding: FragmentOnboard1Binding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboard1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
