/*
 * Shows a fixed onboarding page with no listeners or logic; the view binding exists only from
 * onCreateView until onDestroyView, where it is cleared so the destroyed view is not retained.
 */
package com.example.newvpnkinglets.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.newvpnkinglets.databinding.FragmentOnboard2Binding

class OnboardFragment2 : Fragment() {

    private var _binding: FragmentOnboard2Binding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboard2Binding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
