/*
 * Hosts the landing layout through view binding. The binding field is assigned only in
 * onCreateView, so it must not be read before the view exists.
 */
package com.example.newvpnkinglets.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.newvpnkinglets.databinding.FragmentLanding1Binding

class StreamingFragment : Fragment() {
    lateinit var binding:FragmentLanding1Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the parent to the fragment manager.
        binding=FragmentLanding1Binding.inflate(inflater,container,false)
        return binding.root
    }
}
