/*
 * Shows the first landing page with FragmentLanding1Binding's layout as it is inflated, changing
 * no text or image; LandingFragment2 and LandingFragment3 reuse this same layout and fill it in.
 */
package com.example.newvpnkinglets.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.newvpnkinglets.databinding.FragmentLanding1Binding

class LandingFragment1 : Fragment() {

    lateinit var binding:FragmentLanding1Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanding1Binding.inflate(inflater,container,false)
        return binding.root
    }

}
