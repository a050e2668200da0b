package com.example.newvpnkinglets.Activities

import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.newvpnkinglets.Ads.NativeAdLoader
import com.example.newvpnkinglets.DataClasess.BestServer
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigRepository
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsLogger
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigFetchListener
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideApp
import com.example.newvpnkinglets.api.ServerApiClient
import com.google.firebase.Firebase
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.revenuecat.purchases.models.StoreProduct
import com.unblock.fast.secure.vpn.proxy.R

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock

import kotlin.LazyThreadSafetyMode

import unnamed.ActivityEventHandler
import unnamed.ActivityHelper
import unnamed.ActivityLazyProvider
import unnamed.ActivityObserverCallback
import unnamed.AppConfig
import unnamed.BaseActivity
import unnamed.DatabaseHelper
import unnamed.FailureLogger
import unnamed.FormatUtils
import unnamed.LockGuard
import unnamed.ObserverAdapter
import unnamed.ProductUtils
import unnamed.PurchaseData
import unnamed.RemoteSettingsInit
import unnamed.ServerAdapter
import unnamed.ServerComparator
import unnamed.ServerEventData
import unnamed.ServerPreference
import unnamed.ServerSelectionAction
import unnamed.ServerSelectionBinding
import unnamed.ServerSelectionCallback
import unnamed.ServerSelectionClickListener
import unnamed.ServerSelectionRunnable
import unnamed.StateTracker
import unnamed.TransitionUtils
import unnamed.ValueProvider
import unnamed.VpnPrefs

class ServerSelectionOnboardActivity : BaseActivity() {
    private lateinit var binding: ServerSelectionBinding
    private lateinit var sharedPreference: ServerPreference
    private lateinit var serverAdapter: ServerAdapter
    private lateinit var dbHelper: DatabaseHelper
    private lateinit var sharePrefs: VpnPrefs


    /**
     * NONE skips locking, so this lazy must only be read from one thread (the main thread here);
     * the other two use SYNCHRONIZED.
     */
    private val lazyApiClient by lazy(LazyThreadSafetyMode.NONE, ActivityLazyProvider(this, 2))
    private val lazyAdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityLazyProvider(this, 0))
    private val servers = ArrayList<Server>()


    private val lazyRemoteConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityLazyProvider(this, 1))

    companion object {
        // Companion scope means one instance per process, shared by every instance of this
        // activity and kept when the activity is recreated.
        val lazyRemoteConfigState by lazy(ValueProvider(2))
    }

    private val lazyServerList by lazy {
        ArrayList<Server>()
    }

    /**
     * Given to ServerAdapter as its second argument; it is not registered with the back-press
     * dispatcher here.
     */
    private val onBackPressedCallback = ActivityEventHandler(this, 25)

    init {
        LockGuard(ReentrantLock())
        StateTracker()
        lazy(ValueProvider(4))
    }

    fun getBinding(): ServerSelectionBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before any view below is touched; every
        // later step reads views through it.
        binding = ServerSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.autoSelectLayout.visibility = View.VISIBLE
        FirebaseDatabase.getInstance().getReference("api_data")

        // The preferences singleton is created lazily, and its backing preferences are set only on
        // first creation, so the later non-null assertion cannot fail.
        if (VpnPrefs.instance == null) {
            VpnPrefs.instance = VpnPrefs()
            VpnPrefs.preferences = getSharedPreferences("VPN_PREF", 0)
        }
        sharePrefs = VpnPrefs.instance!!

        binding.backButton.visibility = View.GONE
        binding.titleText.text = getString(R.string.select_server)
        binding.headerIcon.visibility = View.GONE
        binding.continueButton.visibility = View.VISIBLE

        ActivityHelper.attach(this, ValueProvider(5))

        (binding.unlockLocationLayout.subtitleText as TextView).isSelected = true
        (binding.unlockLocationLayout.unlockTitle as TextView).text = getString(R.string.unlockLocation)

        if (false) {
            when {
                AppConfig.unlockLocationType == "0" -> {
                    (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.GONE
                    binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke)
                }

                AppConfig.unlockLocationType == "native" -> {
                    val product: StoreProduct? = PurchaseData.unlockLocationProduct

                    when {
                        product != null -> {

                            (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.VISIBLE
                            val jiuSilver = product.price
                            val data = FormatUtils.splitPrice(jiuSilver?.formatted)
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

                PurchaseData.unlockLocationOffer != null -> {
                    (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.VISIBLE
                    val (product, label) = ProductUtils.resolveProduct(
                        PurchaseData.unlockLocationOffer
                    )
                    val jiuSilver = product

                    val data =
                        FormatUtils.splitPrice(jiuSilver?.price?.formatted)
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

        // Any type other than "0" shows the unlock row with three flag images; "0" hides it and
        // switches the auto-select row to the standalone stroke background.
        if (AppConfig.unlockLocationType != "0") {
            (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.VISIBLE

            GlideApp.with(binding.flagFirst)
                .`as`(PictureDrawable::class.java)
                .load("https://hatscripts.github.io/circle-flags/flags/us.svg")
                .transition(TransitionUtils.fade())
                .into(binding.flagFirst)
            // Load the second SVG
            GlideApp.with(binding.flagSecond)
                .`as`(PictureDrawable::class.java)
                .load("https://hatscripts.github.io/circle-flags/flags/nl.svg")
                .transition(TransitionUtils.fade())
                .into(binding.flagSecond)
            // Load the third SVG
            GlideApp.with(binding.flagThird)
                .`as`(PictureDrawable::class.java)
                .load("https://hatscripts.github.io/circle-flags/flags/ch.svg")
                .transition(TransitionUtils.fade())
                .into(binding.flagThird)




            binding.flagFirst.visibility = View.VISIBLE // Show the ImageView
            binding.flagSecond.visibility = View.VISIBLE // Show the ImageView
            binding.flagThird.visibility = View.VISIBLE // Show the ImageView

        } else {
            (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.GONE
            binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke)
        }

        LockGuard(ReentrantLock())
        StateTracker()
        // Both helpers must be assigned before the saved-server read and the database load just
        // below.
        dbHelper = DatabaseHelper.getInstance(this)
        sharedPreference = ServerPreference(this)

        val connectedServer = sharedPreference.getServer()
        // The city name "autoSelect" marks auto-select mode instead of a concrete server, and the
        // radio icon mirrors it.
        if (connectedServer.cityName == "autoSelect") {
            binding.autoSelectRadio.setImageResource(R.drawable.ic_selected)
        } else {
            binding.autoSelectRadio.setImageResource(R.drawable.radiolanguage)
        }

        // The list is filled from the database before the adapter is built, so the first render
        // already has the stored servers.
        val dbServerList = dbHelper.getAllServers()
        servers.addAll(dbServerList)

        AnalyticsLogger.logEvent("ServerListScreenLanding", null)

        var connectedServerX: Server
        // Read once and captured by the deferred callback below, so a server saved later in this
        // screen is not seen by that callback.
        connectedServerX = sharedPreference.getServer()

        if (servers.isNotEmpty() && false && MyApp.isAdsInitialized) {
            if (false && MyApp.isAdsInitialized
                && (lazyApiClient as RemoteConfigRepository).getRemoteConfig(this)?.allAd?.value == true
            ) {
                binding.nativeAdContainer.visibility = View.VISIBLE
                (lazyAdManager as NativeAdLoader).loadNativeAd(
                    getString(R.string.new_nov_25_server_onboarding_native),
                    ServerSelectionCallback(this, 0),
                    ServerSelectionAction(this, 0)
                )
            } else {
                runOnUiThread(ServerSelectionRunnable(this, 0))
            }
        }

        // With a non-empty server list config, the default is chosen at once; otherwise it waits
        // until remote config fetch-and-activate finishes and RemoteConfigFetchListener runs the
        // callback.
        if (AppConfig.serverListConfig.length > 0) {
            selectDefaultServer(connectedServerX)
        } else {
            val ss = { selectDefaultServer(connectedServerX) }
            val remoteConfig = Firebase.remoteConfig.also { remoteConfig ->
                val configSettings = remoteConfigSettings(RemoteSettingsInit(18))
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.setDefaultsAsync(R.xml.remote_keys)
            }
            val fetchTask = remoteConfig.fetchAndActivate()
            fetchTask.b(
                RemoteConfigFetchListener(
                    remoteConfig,
                    this,
                    ss
                )
            )
            fetchTask.d(FailureLogger(9))
        }

        // The adapter gets the connected server's IP and the auto-select flag, so it can mark the
        // current choice.
        serverAdapter = ServerAdapter(
            servers,
            onBackPressedCallback,
            connectedServerX.ipAddress,
            sharedPreference.getServer().cityName == "autoSelect"
        )
        binding.serverRecycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = serverAdapter
        }


        try {
            // Sorting is skipped for zero or one entry; a comparator exception leaves the database
            // order and does not abort onCreate.
            if (servers.size > 1) {
                servers.sortWith(ServerComparator(16))
            }
        } catch (e: Exception) {
        }

        if (servers.isNotEmpty()) {
            servers.firstOrNull { it.protocol == "udp" }
        }

        // Pushed after sorting so the adapter shows the sorted order.
        serverAdapter.setServers(servers)

        val listener = ServerSelectionCallback(this, 3)
        // Tied to this activity's lifecycle, so updates stop once it is destroyed.
        MyApp.serverStateData.observe(this, ObserverAdapter(1, listener))

        binding.continueButton.setOnClickListener(ServerSelectionClickListener(this, 0))
        binding.autoSelectLayout.setOnClickListener(ServerSelectionClickListener(this, 1))
        (binding.unlockLocationLayout.root as ConstraintLayout).setOnClickListener(ServerSelectionClickListener(this, 2))
        (lazyRemoteConfigState as ServerEventData).observe(
            this,
            ObserverAdapter(1, ActivityObserverCallback(this, 9))
        )
    }

    override fun onResume() {
        super.onResume()
        if (false) {
            if (VpnPrefs.instance == null) {
                VpnPrefs.instance = VpnPrefs()
                VpnPrefs.preferences = getSharedPreferences("VPN_PREF", 0)
            }
            val prefs = VpnPrefs.instance
            if (prefs == null || !prefs.isPurchased()) {
                return
            }
        }
        // Runs on every resume, hiding the ad container and unlock row again each time the screen
        // returns.
        updateViews()
    }

    fun updateViews() {
        binding.nativeAdContainer.visibility = View.GONE
        (binding.unlockLocationLayout.root as ConstraintLayout).visibility = View.GONE
        binding.autoSelectLayout.setBackgroundResource(R.drawable.btnbg_ipdetail_main_stroke)
        // updateViews is public and may run before onCreate assigns the adapter; the check avoids
        // an uninitialized-property exception.
        if (::serverAdapter.isInitialized) {
            serverAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An empty list triggers loading: with no stored VPN config the app loads it first, otherwise
     * servers are fetched from the API, and results come back through callbacks.
     */
    fun selectDefaultServer(connectedServer: Server) {
        if (servers.isEmpty()) {
            val encryptedString = sharePrefs.getVpnConfig()
            if (encryptedString.isEmpty()) {
                (applicationContext as MyApp).loadVpnConfig(ServerSelectionAction(this, 1))
            } else {
                (lazyRemoteConfig as ServerApiClient).fetchServers(ServerSelectionCallback(this, 1))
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
     * Each element is cast to BestServer, so any other type throws ClassCastException. Each
     * server's config is the stored VPN config joined with its IP.
     */
    fun addBestServers(listServer: List<*>) {
        for (i in listServer) {
            val j = i as BestServer
            val vpnFile: String =
                FormatUtils.joinValues(sharePrefs.getVpnConfig(), j.ip_address)

            val serverNew = (Server(
                j.location, j.country_flag,
                j.ip_address,
                j.city_name,
                if (j.is_premium)
                    "premium"
                else "free",
                "udp", vpnFile
            ))
            // Duplicates are detected through Server.equals, so only entries that are not already
            // equal to a stored one are added.
            if (!lazyServerList.contains(serverNew)) {
                lazyServerList.add(serverNew)
            }
        }
        // lazyServerList lives as long as the activity, so each call passes every server gathered
        // so far, not just this batch; an empty input still calls insertServers with the gathered
        // list.
        dbHelper.insertServers(lazyServerList)
    }

}
