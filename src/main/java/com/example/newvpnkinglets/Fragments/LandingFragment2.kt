/*
 * Shows the second landing page by reusing the first page's layout and swapping its icon, title
 * and body for voice translator content.
 */
package com.example.newvpnkinglets.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.databinding.FragmentLanding1Binding

class LandingFragment2 : Fragment() {
    lateinit var binding: FragmentLanding1Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to
        // container itself.
        binding = FragmentLanding1Binding.inflate(inflater,container,false)

        binding.IVicon.setImageResource(R.drawable.ic_htu_screen2)
        binding.TVtitlelanding.text = getString(R.string.voice_translator)
        binding.TVbody.text = getString(R.string.conversationbody)
        return binding.root
    }
}
