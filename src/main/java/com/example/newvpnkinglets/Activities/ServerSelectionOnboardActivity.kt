/*
 * Runs the onboarding server picker: servers are read from the local database, listed UDP-first
 * through ServerAdapter, and a row tap or the auto-select row saves the choice through
 * SharedPreference. When the database gives no servers, selectDefaultServer fetches best servers
 * from the API, registering the device first if no VPN config is stored. addBestServers then
 * builds each server's config and saves every server gathered so far, and showServers refreshes
 * the list. selectDefaultServer runs at once when RemoteConfigManager.appMarker2 is non-empty, or
 * otherwise after a Remote Config fetch completes. Continue opens a paywall or the next screen and
 * closes this one, and back presses do nothing.
 */
package com.example.newvpnkinglets.Activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.Ads.AdsSdk
import com.example.newvpnkinglets.DataClasess.BestServer
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigFetchListener
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.getWeeklyProductInfo
import com.example.newvpnkinglets.VpnBussinessLogic.adapter.ServerAdapter
import com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper
import com.example.newvpnkinglets.VpnBussinessLogic.decrytion.Crypto
import com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideApp
import com.example.newvpnkinglets.VpnBussinessLogic.parsePriceString
import com.example.newvpnkinglets.api.OvpnViewModel
import com.example.newvpnkinglets.databinding.NativeSectionBtnTopBinding
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.firebase.Firebase
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.revenuecat.purchases.models.StoreProduct
import com.unblock.fast.secure.vpn.proxy.R

import java.util.ArrayList
import java.util.Locale

import kotlin.LazyThreadSafetyMode

import unnamed.BaseActivity
import unnamed.DialogHolder
import unnamed.ServerSelectionOnboardKoinProvider
import unnamed.PrefsHolder
import unnamed.ServerSelectionBinding
import unnamed.ViewUtils

/**
 * binding and sharedPreference are lateinit and set in onCreate; the click callbacks, getBinding
 * and updateViews all read them, so none of them may run before onCreate.
 */
class ServerSelectionOnboardActivity : BaseActivity() {
    private lateinit var binding: ServerSelectionBinding
    private lateinit var sharedPreference: SharedPreference
    private lateinit var serverAdapter: ServerAdapter
    private lateinit var dbHelper: DbHelper
    /**
     * The process-wide PrefsHolder, set in onCreate; selectDefaultServer and addBestServers read
     * the stored VPN config from it.
     */
    private lateinit var sharePrefs: PrefsHolder


    /**
     * Resolved on first read and cast to RemoteConfigViewModel where used; NONE skips locking on
     * that first access, unlike the two SYNCHRONIZED lazies.
     */
    private val lazyRemoteConfig by lazy(LazyThreadSafetyMode.NONE, ServerSelectionOnboardKoinProvider(this, 2))
    private val lazyAdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServerSelectionOnboardKoinProvider(this, 0))
    /**
     * The rows the adapter shows: filled from the database in onCreate, then replaced by
     * showServers, and kept with UDP servers first.
     */
    private val servers = ArrayList<Server>()


    private val lazyOvpnViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServerSelectionOnboardKoinProvider(this, 1))

    companion object {
        // This lives in the companion, so it is shared by every instance of the activity; each
        // value it gets triggers updateViews in whichever instance is observing, whatever the
        // Boolean is.
        val lazyRemoteConfigState by lazy { MutableLiveData<Boolean>() }
    }

    /**
     * Gathers best servers across every addBestServers call for this activity; a server already
     * present (by Server.equals) is not added twice.
     */
    private val lazyServerList by lazy {
        ArrayList<Server>()
    }

    /**
     * Given to ServerAdapter as its second argument; it is not registered with the back-press
     * dispatcher here. A tapped row becomes the saved server (address and config decrypted, as
     * the server list saves them) and the list's tick moves to it.
     */
    private val serverClickCallback = object : ServerAdapter.ServerClickCallback {
        override fun onItemClick(server: Server) {
            // The saved copy holds the decrypted address and config that a connection needs, while
            // the row keeps its encrypted fields.
            sharedPreference.saveServer(
                Server(
                    server.countryName,
                    server.flag,
                    Crypto.Decrypt(server.ipAddress),
                    server.cityName,
                    server.type,
                    server.protocol,
                    Crypto.Decrypt(server.serverContent)
                )
            )
            AnalyticsUtils.logEvent("ServerListScreenSelectedServer${server.countryName}", null)
            binding.autoSelectRadio.setImageResource(R.drawable.radiolanguage)
            // The tick follows the row's own stored address, not the decrypted one that was just
            // saved.
            serverAdapter.selectedIp = server.ipAddress
            serverAdapter.isAutoSelected = false
            // A full redraw, because the row losing the tick and the row gaining it both change.
            serverAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException, because binding is
     * lateinit.
     */
    fun getBinding(): ServerSelectionBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated first, because every later step in onCreate reads binding.
        binding = ServerSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.autoSelectLayout.visibility = View.VISIBLE
        FirebaseDatabase.getInstance().getReference("api_data")

        // The first activity to get here creates the shared PrefsHolder and its VPN_PREF
        // preferences; later activities reuse them.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = PrefsHolder()
            PrefsHolder.preferences = getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
        }
        // The assertion holds because the block above fills instance whenever it is empty.
        sharePrefs = PrefsHolder.instance!!

        binding.backButton.visibility = View.GONE
        binding.titleText.text = getString(R.string.select_server)
        binding.headerIcon.visibility = View.GONE
        binding.continueButton.visibility = View.VISIBLE

        // Back is swallowed on this onboarding step (the callback captures nothing).
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

        (binding.unlockLocationLayout.subtitleText as TextView).isSelected = true
        (binding.unlockLocationLayout.unlockTitle as TextView).text = getString(R.string.unlockLocation)

        if (false) {
            when {
                RemoteConfigManager.unlock_location_type == "0" -> {
                    (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.GONE
                    binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke)
                }

                RemoteConfigManager.unlock_location_type == "native" -> {
                    val product: StoreProduct? = Constants.unlockLocationProduct

                    when {
                        product != null -> {

                            (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.VISIBLE
                            val jiuSilver = product.price
                            val data = parsePriceString(jiuSilver?.formatted)
                            val amount = data.first
                            val discountedAmount = data.second
                            (binding.unlockLocationLayout.discountText as TextView).text = discountedAmount
                            (binding.unlockLocationLayout.priceText as TextView).text = getString(R.string.just, amount)
                            binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke_top)
                        }

                        else -> {
                            (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.GONE
                            binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke)
                        }
                    }

                }

                Constants.unlockLocationOffer != null -> {
                    (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.VISIBLE
                    val (product, label) = getWeeklyProductInfo(
                        Constants.unlockLocationOffer
                    )
                    val jiuSilver = product

                    val data =
                        parsePriceString(jiuSilver?.price?.formatted)
                    val amount = data.first
                    (binding.unlockLocationLayout.discountText as TextView).text = label
                    (binding.unlockLocationLayout.priceText as TextView).text =
                        getString(R.string.just, amount)
                    binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke_top)
                }

                else -> {
                    (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.GONE
                    binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke)
                }
            }
        } else {
            (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.GONE
            binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke)
        }

        binding.autoSelectLayout.visibility = View.VISIBLE

        // This overrides the visibility set above: any unlock_location_type other than "0" shows
        // the unlock row and its three flag images, and "0" hides the row.
        if (RemoteConfigManager.unlock_location_type != "0") {
            (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.VISIBLE

            GlideApp.with(binding.flagFirst)
                .`as`(PictureDrawable::class.java)
                .load("https://hatscripts.github.io/circle-flags/flags/us.svg")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.flagFirst)
            // Load the second SVG
            GlideApp.with(binding.flagSecond)
                .`as`(PictureDrawable::class.java)
                .load("https://hatscripts.github.io/circle-flags/flags/nl.svg")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.flagSecond)
            // Load the third SVG
            GlideApp.with(binding.flagThird)
                .`as`(PictureDrawable::class.java)
                .load("https://hatscripts.github.io/circle-flags/flags/ch.svg")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.flagThird)




            binding.flagFirst.visibility = View.VISIBLE // Show the ImageView
            binding.flagSecond.visibility = View.VISIBLE // Show the ImageView
            binding.flagThird.visibility = View.VISIBLE // Show the ImageView

        } else {
            (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.GONE
            binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke)
        }

        // Created after the layout setup; serverClickCallback and the auto-select listener use
        // sharedPreference, and taps cannot reach them before onCreate ends.
        dbHelper = DbHelper.getInstance(this)
        sharedPreference = SharedPreference(this)

        val connectedServer = sharedPreference.getServer()
        // The cityName "autoSelect" marks the auto choice; it is the value the auto-select row
        // saves below.
        if (connectedServer.cityName == "autoSelect") {
            binding.autoSelectRadio.setImageResource(R.drawable.ic_selected)
        } else {
            binding.autoSelectRadio.setImageResource(R.drawable.radiolanguage)
        }

        // The database list is copied into servers before the adapter is built, so the first draw
        // already has rows.
        val dbServerList = dbHelper.getAll()
        servers.addAll(dbServerList)

        AnalyticsUtils.logEvent("ServerListScreenLanding", null)

        var connectedServerX: Server
        connectedServerX = sharedPreference.getServer()

        if (servers.isNotEmpty() && false && AdsSdk.isInitialized()) {
            if (false && AdsSdk.isInitialized()
                && (lazyRemoteConfig as RemoteConfigViewModel).getRemoteConfig(this)?.allAd?.value == true
            ) {
                binding.nativeAdContainer.visibility = View.VISIBLE
                (lazyAdManager as AdManager).loadNativeAd(
                    getString(R.string.new_nov_25_server_onboarding_native),
                    { ad ->
                        // The loaded ad is shown in the small native layout.
                        val adBinding = NativeSectionBtnTopBinding.inflate(layoutInflater)
                        adBinding.primary.text = (ad as NativeAd).headline
                        adBinding.body.text = ad.body
                        adBinding.cta.text = ad.callToAction
                        adBinding.nativeAdView.headlineView = adBinding.primary
                        adBinding.nativeAdView.setBodyView(adBinding.body)
                        adBinding.nativeAdView.callToActionView = adBinding.cta
                        adBinding.nativeAdView.registerNativeAd(ad, null)
                        binding.nativeAdContainer.removeAllViews()
                        binding.nativeAdContainer.addView(adBinding.root)
                    },
                    { binding.nativeAdContainer.visibility = View.GONE }
                )
            } else {
                runOnUiThread { binding.nativeAdContainer.visibility = View.GONE }
            }
        }

        // A non-empty appMarker2 lets selectDefaultServer run at once; otherwise a fetch is
        // started, and RemoteConfigFetchListener is handed ss with the config and this activity.
        if (RemoteConfigManager.appMarker2.length > 0) {
            selectDefaultServer(connectedServerX)
        } else {
            val ss = { selectDefaultServer(connectedServerX) }
            val remoteConfig = Firebase.remoteConfig.also { remoteConfig ->
                // The same settings as RemoteConfigManager.init.
                val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 10 }
                remoteConfig.setConfigSettingsAsync(configSettings)
                // Values from R.xml.remote_keys apply to any key the fetch does not supply; with
                // the 10-second interval, a fetch soon after the last one uses the cached values.
                remoteConfig.setDefaultsAsync(R.xml.remote_keys)
            }
            val fetchTask = remoteConfig.fetchAndActivate()
            fetchTask.addOnCompleteListener(
                RemoteConfigFetchListener(
                    remoteConfig,
                    this,
                    ss
                )
            )
            // This only logs; the completion listener above is a Task completion listener, so it
            // also fires when the fetch fails.
            fetchTask.addOnFailureListener { Log.e("ServerSelectionOnboard", "Remote config fetch failed", it) }
        }

        // The initial tick is the saved server's address, and the auto flag comes from the same
        // "autoSelect" cityName check as the radio icon above.
        serverAdapter = ServerAdapter(
            servers,
            serverClickCallback,
            connectedServerX.ipAddress,
            sharedPreference.getServer().cityName == "autoSelect"
        )
        binding.serverRecycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = serverAdapter
        }


        // sortWith is stable, so each group keeps its database order, and true sorts first under
        // compareByDescending: [tcp A, udp B, tcp C, udp D] becomes [udp B, udp D, tcp A, tcp C].
        try {
            if (servers.size > 1) {
                // UDP servers first, as in the server list.
                servers.sortWith(compareByDescending { it.protocol == "udp" })
            }
        } catch (e: Exception) {
        }

        if (servers.isNotEmpty()) {
            servers.firstOrNull { it.protocol == "udp" }
        }

        // The second argument says whether at least one UDP server exists; with the order above,
        // that is true exactly when the first row is UDP.
        serverAdapter.setServerList(servers, servers.any { it.protocol == "udp" })

        // Tied to this activity's lifecycle, so updates stop once it is destroyed. A finished
        // server-list load shows the servers now in the database.
        ServerActivity.mutableLiveDataServerList.observe(this, Observer { showServers(dbHelper.getAll()) })

        // Continue: the start paywall named for this screen, or the screen after the onboarding.
        binding.continueButton.setOnClickListener {
            AnalyticsUtils.logEvent("ServerListScreenContinue", null)
            // The paywall opens only when all three hold: a free user, show_revenue_cat_screen on,
            // and start_paywall anything but "native". If any one fails, the next onboarding
            // screen opens instead.
            if (MyApp.isFreeUser && RemoteConfigManager.show_revenue_cat_screen && RemoteConfigManager.start_paywall != "native") {
                startActivity(
                    Intent(this, RevenueCatActivity::class.java)
                        .putExtra("screenName", Constants.SERVER_ONBOARD_SCREEN)
                )
            } else {
                startActivity(ViewUtils.nextScreenIntent(this))
            }
            // Both paths finish this activity, so it leaves the back stack whichever screen comes
            // next.
            finish()
        }
        // Auto select: the "autoSelect" entry is saved and the list's tick is cleared.
        binding.autoSelectLayout.setOnClickListener {
            // Every field is "autoSelect" except protocol "udp"; the "autoSelect" cityName is what
            // onCreate checks to set the radio icon.
            sharedPreference.saveServer(
                Server("autoSelect", "autoSelect", "autoSelect", "autoSelect", "autoSelect", "udp", "autoSelect")
            )
            binding.autoSelectRadio.setImageResource(R.drawable.ic_selected)
            serverAdapter.isAutoSelected = true
            serverAdapter.notifyDataSetChanged()
        }
        // The unlock row opens the paywall for this screen.
        (binding.unlockLocationLayout.root as ConstraintLayout).setOnClickListener {
            // This does not finish the activity, so closing the paywall returns here and onResume
            // runs updateViews again.
            startActivity(
                Intent(this, RevenueCatActivity::class.java)
                    .putExtra("screenName", Constants.SERVER_ONBOARD_SCREEN)
            )
        }
        // Bound to this activity's lifecycle; LiveData also gives an already-set value to the
        // observer once it becomes active.
        lazyRemoteConfigState.observe(
            this,
            Observer { updateViews() }
        )
    }

    override fun onResume() {
        super.onResume()
        if (false) {
            if (PrefsHolder.instance == null) {
                PrefsHolder.instance = PrefsHolder()
                PrefsHolder.preferences = getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
            }
            val prefs = PrefsHolder.instance
            if (prefs == null || !prefs.isSubscribePurchased()) {
                return
            }
        }
        // This runs on every resume, including the first one after onCreate, so the native ad
        // container and the unlock row end up hidden whatever onCreate set.
        updateViews()
    }

    fun updateViews() {
        binding.nativeAdContainer.visibility = View.GONE
        (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.GONE
        binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke)
        // updateViews is public and is also called from the LiveData observer, so this guard
        // covers any call made before the adapter exists.
        if (::serverAdapter.isInitialized) {
            serverAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Starts a fetch only when servers is empty, meaning the database gave nothing; a non-empty
     * list leaves the current rows as they are.
     */
    fun selectDefaultServer(connectedServer: Server) {
        if (servers.isEmpty()) {
            val encryptedString = sharePrefs.getVpnConfig()
            if (encryptedString.isEmpty()) {
                // The device is registered first; its config is what each server's config is
                // built from.
                (applicationContext as MyApp).registerUserForFreeServers { fetchBestServers() }
            } else {
                fetchBestServers()
            }
        }
        if ((connectedServer.type.lowercase(Locale.getDefault())) == ("premium")) {
            if (false) {
                sharedPreference.saveServer(
                    servers.firstOrNull { it.type.lowercase(Locale.getDefault()) != ("premium") }
                        ?: servers.first()
                )
                return
            }
        }
    }

    /**
     * Each element is cast to BestServer, so any other element type throws ClassCastException.
     * Each server's config comes from DialogHolder.buildConfig, built from the stored VPN config
     * and that server's ip_address.
     */
    fun addBestServers(listServer: List<*>) {
        for (i in listServer) {
            val j = i as BestServer
            val vpnFile: String =
                DialogHolder.buildConfig(sharePrefs.getVpnConfig(), j.ip_address)

            // The type is "premium" when is_premium is true and "free" otherwise; the protocol is
            // always "udp", so best servers sort among the UDP rows.
            val serverNew = (Server(
                j.location, j.country_flag,
                j.ip_address,
                j.city_name,
                if (j.is_premium)
                    "premium"
                else "free",
                "udp", vpnFile
            ))
            if (!lazyServerList.contains(serverNew)) {
                lazyServerList.add(serverNew)
            }
        }
        // lazyServerList lives as long as the activity, so each call passes every server gathered
        // so far, not just this batch; an empty input still saves the gathered list.
        dbHelper.save(lazyServerList)
    }

    /** Best servers from the API: stored, then shown. */
    private fun fetchBestServers() {
        (lazyOvpnViewModel as OvpnViewModel).getBestServer { fetched ->
            addBestServers(fetched)
            // lazyServerList now holds every server gathered by this activity, not just this
            // batch.
            showServers(lazyServerList)
        }
    }

    /** Replaces the listed servers, UDP first. */
    private fun showServers(list: List<Server>) {
        // The list is replaced in place rather than reassigned, so the servers reference given to
        // ServerAdapter's constructor stays the same object.
        servers.clear()
        servers.addAll(list)
        servers.sortWith(compareByDescending { it.protocol == "udp" })
        // When appMarker2 is set, selectDefaultServer runs before serverAdapter is built. A result
        // arriving then only refills servers, and the adapter receives that list when onCreate
        // builds it.
        if (::serverAdapter.isInitialized) {
            serverAdapter.setServerList(servers, servers.any { it.protocol == "udp" })
        }
    }

}
