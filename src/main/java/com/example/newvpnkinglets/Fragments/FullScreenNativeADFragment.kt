/*
 * Shows the native ad held in FullScreenAD.nativeAd as a full-screen page, with a back button that
 * runs the companion's fullScreenAdBackPressed callback. The companion fields are shared state
 * that other code can read or set. isFullScreenAdOpened turns true once the view is created and
 * false again in onDestroyView and onDestroy. The ad view is built on each onViewCreated, so the
 * ad must already be loaded into FullScreenAD by then; with no ad, the view is still added, with
 * an empty headline and the CTA hidden.
 */
package com.example.newvpnkinglets.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.databinding.FragmentFullScreenNativeADBinding
import com.example.newvpnkinglets.utils.FullScreenAD
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

class FullScreenNativeADFragment : Fragment() {
    companion object{
        var isFullScreenAdClicked = false

        var isFullScreenAdOpened = false

        /**
         * Defaults to a no-op, so the back button does nothing until other code assigns a handler.
         */
        var fullScreenAdBackPressed :()->Unit = {}
    }
    private var _binding: FragmentFullScreenNativeADBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?)
        : View {
        _binding = FragmentFullScreenNativeADBinding.inflate(layoutInflater)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFullScreenAdOpened = true
        binding.ivBack.setOnClickListener {
            fullScreenAdBackPressed.invoke()
        }
        populateHomeNativeAd()
    }

    fun populateHomeNativeAd(){
        // Inflated with no parent, so the layout's root must be a NativeAdView or the cast throws.
        val adsView = LayoutInflater.from(context).inflate(R.layout.native_section_full_screen ,null) as NativeAdView
        val headTv = adsView.findViewById<TextView>(R.id.ad_headline)
        headTv?.let {
            headTv.text = FullScreenAD.nativeAd?.headline
            adsView.headlineView = headTv
        }

        adsView.findViewById<View>(R.id.btnAdCta)?.let {
            adsView.callToActionView = it
            // The button is also hidden when FullScreenAD.nativeAd is null.
            if(FullScreenAD.nativeAd?.callToAction == null){
                it.visibility = View.GONE
            }
            else{
                if(it is TextView){
                    it.text = FullScreenAD.nativeAd?.callToAction
                }
                it.visibility = View.VISIBLE
            }
        }
        var mediaView: MediaView? = adsView.findViewById(R.id.media_view)
        // Attribution label consumes clicks without action
        adsView.findViewById<View>(R.id.tvAdAttribution)?.apply {
            setOnClickListener {
            }
        }

        // Registering ties the ad to the headline and CTA views assigned above, so they must be
        // set first; with no ad, nothing is registered.
        FullScreenAD.nativeAd?.let {
            adsView.registerNativeAd(it, mediaView)
        }
        adsView.isClickable = false
        adsView.isFocusable = false
        // Clearing first keeps a single ad view in the container if this method runs again.
        binding.nativeAdContainer.removeAllViews()
        binding.nativeAdContainer.addView(adsView)
    }

    override fun onDestroy() {
        super.onDestroy()
        isFullScreenAdOpened = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFullScreenAdOpened = false
        _binding = null
    }


}
