/*
 * Shows the third landing page with the shared landing layout, setting its icon, title and body to
 * camera translation content.
 */
package com.example.newvpnkinglets.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.databinding.FragmentLanding1Binding

class LandingFragment3 : Fragment() {

    lateinit var binding: FragmentLanding1Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLanding1Binding.inflate(inflater,container,false)
        binding.IVicon.setImageResource(R.drawable.ic_htu_screen3)
        // Text comes through getString, so it follows the string resources for the device's
        // current locale.
        binding.TVtitlelanding.text = getString(R.string.camera_translation)
        binding.TVbody.text = getString(R.string.a_handy_dictonarybody)
        return binding.root
    }

}
