/*
 * Shows the server picker: a pager of server lists, an auto-select row on top, premium entries for
 * free users and a small native ad gated by remote config. Picking auto-select saves a placeholder
 * Server, returns it as RESULT_OK under "serverextra" and finishes. Every back press, from the
 * system or the back icon, goes through leaveWithBackAd, which may show an interstitial before
 * finishing. The visibility of the progress bar and placeholder follows the stored list, the
 * network state and mutableLiveDataServerList. A reload swaps in a new pager adapter.
 */
package com.example.newvpnkinglets.Activities

import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.newvpnkinglets.Adapters.ViewPagerAdapter
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper
import com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideApp
import com.example.newvpnkinglets.databinding.ActivityServerBinding

import unnamed.BaseActivity
import unnamed.NetworkUtils
import unnamed.ServerKoinProvider

/**
 * The server list (also the settings screen's location row). The list itself is AllFragment in the
 * pager; a chosen server comes back to the caller as RESULT_OK with "serverextra". The row on top
 * is auto-select (the fastest server at connect time).
 */
class ServerActivity : BaseActivity() {
    lateinit var binding: ActivityServerBinding
    lateinit var sharedPreference: SharedPreference

    /**
     * Both lazies come from ServerKoinProvider with different indices, and their values are cast
     * where used. Index 0 must therefore yield an AdManager and index 2 a RemoteConfigViewModel,
     * or those casts throw.
     */
    private val lazyAdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServerKoinProvider(this, 0))
    private val lazyRemoteConfig by lazy(LazyThreadSafetyMode.NONE, ServerKoinProvider(this, 2))

    private lateinit var viewPager: ViewPager2

    companion object {
        // AllFragment posts true when a server list has arrived from the API.
        val mutableLiveDataServerList = MutableLiveData<Boolean>()

        /**
         * %s takes a flag code through String.format in loadFlag, e.g. "us" for the first premium
         * flag.
         */
        private const val FLAG_URL = "https://hatscripts.github.io/circle-flags/flags/%s.svg"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreference = SharedPreference(this)
        AnalyticsUtils.logEvent("ServerListScreenOpen", null)

        binding.tvServer.text = getString(R.string.select_server)
        // The icon dispatches a back press, so it goes through the callback below and its ad, like
        // the system back.
        binding.IVbackpress.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                leaveWithBackAd()
            }
        })

        showSelectedServer()
        // Every field but the protocol is "autoSelect". That lets showSelectedServer recognise it
        // by cityName and MainActivity by serverContent. It is saved before the result is set, so
        // the stored and returned choices match.
        binding.autoSelect.setOnClickListener {
            val auto = Server("autoSelect", "autoSelect", "autoSelect", "autoSelect", "autoSelect", "udp", "autoSelect")
            sharedPreference.saveServer(auto)
            binding.serverFlagExtend.setImageResource(R.drawable.ic_selected)
            setResult(RESULT_OK, Intent().putExtra("serverextra", auto))
            finish()
        }

        setUpPremiumEntries()

        // viewPager is set here, before reloadServers can run from a click.
        viewPager = findViewById(R.id.viewPager)
        viewPager.adapter = ViewPagerAdapter(this)

        // The progress shows while there is no stored list to show; the placeholder when the
        // list cannot be fetched for want of a network.
        val hasStoredServers = DbHelper.getInstance(this).getAll().isNotEmpty()
        // With no stored servers, the progress bar shows. The placeholder shows too when offline,
        // so empty and offline shows both, while empty and online shows only the progress bar.
        binding.progressbar.visibility = if (hasStoredServers) View.GONE else View.VISIBLE
        binding.groupPlaceholder.visibility =
            if (hasStoredServers || NetworkUtils.isOnline(this)) View.GONE else View.VISIBLE
        // The LiveData lives in the companion, so a true posted earlier is delivered on observe
        // and hides both views at once. False or null changes nothing.
        mutableLiveDataServerList.observe(this) { loaded ->
            if (loaded == true) {
                binding.progressbar.visibility = View.GONE
                binding.groupPlaceholder.visibility = View.GONE
            }
        }
        binding.btnLoadServer.setOnClickListener { reloadServers() }
        binding.ivReload.setOnClickListener { reloadServers() }

        loadNativeAd()
    }

    // A new page means a new AllFragment, which reads the stored list and fetches when it is empty.
    private fun reloadServers() {
        // Progress always shows until the new pager's list posts true; the placeholder shows only
        // when offline.
        binding.groupPlaceholder.visibility =
            if (NetworkUtils.isOnline(this)) View.GONE else View.VISIBLE
        binding.progressbar.visibility = View.VISIBLE
        viewPager.adapter = ViewPagerAdapter(this)
    }

    // The auto-select row reads as auto-select; its tick shows when that is the saved choice.
    private fun showSelectedServer() {
        val server = sharedPreference.getServer()
        // The row texts are always the auto-select ones; only the tick depends on the saved
        // server.
        binding.tvCountryName.text = getString(R.string.auto_select_server)
        binding.tvCity.text = getString(R.string.auto_select_server_sub)
        binding.serverFlagImage.setImageResource(R.drawable.placeholder_image)
        binding.serverFlagExtend.setImageResource(
            if (server.cityName == "autoSelect") R.drawable.ic_selected else R.drawable.ic_un_selected
        )
    }

    private fun loadFlag(view: ImageView, flag: String) {
        GlideApp.with(this)
            .`as`(PictureDrawable::class.java)
            .load(String.format(FLAG_URL, flag))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

    // Free users see the premium card and the unlock row; both open the paywall.
    private fun setUpPremiumEntries() {
        // Premium users get both entries hidden and no click listeners attached.
        if (!MyApp.isFreeUser) {
            binding.premiumCard.root.visibility = View.GONE
            binding.constraintLayoutd.visibility = View.GONE
            return
        }
        binding.premiumCard.root.visibility = View.VISIBLE
        // Until the weekly product has loaded, the card keeps its layout's price text.
        Constants.weeklyWithoutTrialProduct?.let {
            binding.premiumCard.tvPrice.text = it.price.formatted
        }
        binding.premiumCard.root.setOnClickListener {
            startActivity(
                Intent(this, RevenueCatActivity::class.java)
                    .putExtra("screenName", Constants.SERVER_CARD_PAYWALL_SCREEN)
            )
        }
        binding.constraintLayoutd.visibility = View.VISIBLE
        loadFlag(binding.ivFlag1, "us")
        loadFlag(binding.ivFlag2, "nl")
        loadFlag(binding.ivFlag3, "ch")
        binding.constraintLayoutd.setOnClickListener {
            startActivity(
                Intent(this, RevenueCatActivity::class.java)
                    .putExtra("screenName", Constants.SERVER_INNER_SCREEN)
            )
        }
    }

    private fun loadNativeAd() {
        // A null config makes the safe call false, so the ad stays hidden. Past that check, config
        // is known to be non-null for the other two flags.
        val config = (lazyRemoteConfig as RemoteConfigViewModel).getRemoteConfig(this)
        if (MyApp.showAds && config?.nativeSmallLocationAd?.value == true &&
            config.nativeSmallAllAd.value && config.allAd.value
        ) {
            // The container shows before loading; the failure callback hides it again.
            binding.rlAd.visibility = View.VISIBLE
            (lazyAdManager as AdManager).loadNativeAd(
                getString(R.string.nativesmall_location_ad),
                { ad ->
                    binding.templateSmall.setNativeAd(ad)
                    binding.templateSmall.visibility = View.VISIBLE
                },
                { binding.rlAd.visibility = View.GONE }
            )
        } else {
            binding.rlAd.visibility = View.GONE
        }
    }

    // Leaving without a choice: the back interstitial when allowed, then the screen closes.
    private fun leaveWithBackAd() {
        // The gating matches loadNativeAd but uses the back-interstitial flags. On that path,
        // finish runs only from the ad call's callback.
        val config = (lazyRemoteConfig as RemoteConfigViewModel).getRemoteConfig(this)
        if (MyApp.showAds && config?.interLocationBackAd?.value == true &&
            config.interAllAd.value && config.allAd.value
        ) {
            (lazyAdManager as AdManager).loadAndShowInterstitial(
                this,
                getString(R.string.inter_location_back_ad)
            ) { finish() }
        } else {
            finish()
        }
    }
}
