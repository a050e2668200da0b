package com.example.newvpnkinglets.Activities

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.PictureDrawable
import android.net.VpnService
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.DataClasess.BestServer
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideApp
import com.example.newvpnkinglets.VpnBussinessLogic.rateUs
import com.example.newvpnkinglets.VpnBussinessLogic.showDialogue
import com.example.newvpnkinglets.api.OvpnViewModel
import com.example.newvpnkinglets.databinding.ActivityMainBinding
import com.example.newvpnkinglets.databinding.DialogAddTimeBinding
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.unblock.fast.secure.vpn.proxy.R
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.utils.SharedPref
import de.blinkt.openvpn.utils.VpnTimerService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityResultHandler
import unnamed.BaseActivity
import unnamed.DialogHolder
import unnamed.MainMenuClickListener
import unnamed.PrefsHolder

/**
 * The home screen: the chosen server, connect and disconnect, the session time left, add time,
 * the menu buttons and the exit sheets. The engine's state arrives as the local broadcast
 * "connectionState".
 */
class MainActivity : BaseActivity(), OnUserEarnedRewardListener {

    lateinit var mbinding: ActivityMainBinding
    lateinit var txViewConnectionStatus: TextView
    lateinit var lottieConnection: LottieAnimationView
    lateinit var sharePrefs: PrefsHolder

    val remoteConfig: RemoteConfigViewModel by viewModel()
    val adManager: AdManager by inject()
    val lazyConfig: Lazy<OvpnViewModel> = inject()
    val sharedPreference: SharedPreference by lazy { SharedPreference(this) }
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    // A plain instance: the engine runs the real timer; stopSelf() on it only releases nothing.
    val timerService = VpnTimerService()

    /** Engine settings: the free time left in seconds. */
    @JvmField
    var sharedPref: SharedPref? = null

    /** The chosen server (the auto-select entry included); null until one is saved. */
    @JvmField
    var selectedServer: Server? = null

    @JvmField
    var vpnConnected = false

    @JvmField
    var isConnecting = false

    /** Set while a disconnect asked for by the user is being carried out. */
    @JvmField
    var userDisconnecting = false

    @JvmField
    var flagLoaded = false

    @JvmField
    var serverSelected = false

    /** Set while the connected native ad is in place. */
    var connectedNativeAdShown = false

    /** The engine state as text; the "Disconnected" notification shows it. */
    var connectionState = ""

    /** The last session's length, for the connection report. */
    var formattedTime = "00:00:00"

    /** Waits for the connection; it shows the not-connected dialog unless cancelled in time. */
    var vpnJob: Job? = null

    /** Server list: its result is the chosen server under "serverextra". */
    @JvmField
    val serverListLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /** The in-app update flow. */
    @JvmField
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultHandler(this, 0))

    private val vpnPermissionResult = VpnPermissionResultListener(this)

    private val vpnPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), vpnPermissionResult)

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onEngineState(intent?.getStringExtra(OpenVPNService.EXTRA_STATE))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mbinding.root)
        txViewConnectionStatus = mbinding.TVconnect
        lottieConnection = mbinding.IVletsconnect
        sharedPref = SharedPref(this)
        sharePrefs = PrefsHolder.init(this)!!

        mbinding.CLinapp.setOnClickListener(MainMenuClickListener(this, 0))
        mbinding.ivGift.setOnClickListener(MainMenuClickListener(this, 1))
        mbinding.premiumCard.root.setOnClickListener(MainMenuClickListener(this, 2))
        mbinding.premiumCardBottom.root.setOnClickListener(MainMenuClickListener(this, 2))
        mbinding.CLconect.setOnClickListener(MainMenuClickListener(this, 3))
        mbinding.IVdrawer.setOnClickListener(MainMenuClickListener(this, 5))
        mbinding.tvAdd.setOnClickListener(MainMenuClickListener(this, 6))
        mbinding.constraintAutoSelect.setOnClickListener(MainActivityClickListener(this, 0))
        mbinding.constraintLayout10.setOnClickListener(MainActivityClickListener(this, 1))
        mbinding.TVdisconect.setOnClickListener(MainActivityClickListener(this, 2))

        showSavedServer(OpenVPNService.getStatus() == OpenVPNService.STATE_CONNECTED)
        showPremiumCards()
        refreshTimerDisplay()
        observeTimer()

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(stateReceiver, IntentFilter(OpenVPNService.ACTION_CONNECTION_STATE))
        // A session that is already up (the screen was re-created) shows as connected.
        if (OpenVPNService.getStatus() == OpenVPNService.STATE_CONNECTED) {
            vpnConnected = true
            connectionState = "Connected"
            updateConnectionUi(true)
            lifecycleScope.launch { HomeAdLoader(this@MainActivity).run() }
        } else {
            updateConnectionUi(false)
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Connected: the short back-press sheet; otherwise the exit sheet with the rating.
                if (vpnConnected) showBackPressDialog() else showExitDialog()
            }
        })

        LaunchAction(this, 0).invoke()
    }

    override fun onResume() {
        super.onResume()
        // Back in front while not connected: a server saved meanwhile (settings' location row) is used.
        if (!vpnConnected && !isConnecting) showSavedServer()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver)
        super.onDestroy()
    }

    /** Connect: asks for the VPN permission first; its result starts the connection. */
    fun toggleConnection() {
        val permission = VpnService.prepare(this)
        if (permission != null) {
            vpnPermissionLauncher.launch(permission)
        } else {
            vpnPermissionResult.onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        }
    }

    /** Hands [config] to the engine; the not-connected dialog follows unless it connects in time. */
    fun startVpnWithConfig(config: String, countryName: String) {
        Constants.connectedServerName = countryName
        connectedServer = selectedServer
        runOnUiThread {
            isConnecting = true
            connectionState = "Connecting"
            txViewConnectionStatus.text = getString(R.string.connecting)
            lottieConnection.playAnimation()
        }
        vpnJob?.cancel()
        vpnJob = lifecycleScope.launch { showNotConnectedDialog() }
        OpenVpnApi.startVpn(this, config)
    }

    /** The auto-select entry connects to the first of the best servers (a free one for a free user). */
    fun onBestServers(servers: List<BestServer>) {
        val best = servers.firstOrNull { !it.is_premium || !MyApp.isFreeUser }
        val config = if (best != null) DialogHolder.buildConfig(sharePrefs.getVpnConfig(), best.ip_address) else ""
        if (best != null) {
            Constants.connectedServerName = best.location
            Constants.connectedServerIcon = "https://hatscripts.github.io/circle-flags/flags/${best.country_flag}.svg"
            // The IP line and the report show the server picked; its content keeps it auto-select.
            selectedServer = Server(best.location, best.country_flag, best.ip_address, best.city_name,
                if (best.is_premium) "premium" else "free", "udp", "autoSelect")
        }
        startVpnWithConfig(config, best?.location ?: (selectedServer?.countryName ?: ""))
    }

    /** Disconnect: the engine ends the session and reports NOPROCESS, which opens the report. */
    fun disconnect() {
        userDisconnecting = true
        vpnJob?.cancel()
        OpenVpnApi.stopVpn(this)
    }

    private fun onEngineState(state: String?) {
        when (state) {
            OpenVPNService.STATE_WAIT, OpenVPNService.STATE_AUTH -> {
                connectionState = "Connecting"
                txViewConnectionStatus.text = getString(R.string.connecting)
            }

            OpenVPNService.STATE_CONNECTED -> {
                isConnecting = false
                connectionState = "Connected"
                updateConnectionUi(true)
                lifecycleScope.launch { onConnectionDone() }
            }

            OpenVPNService.STATE_NOPROCESS -> {
                isConnecting = false
                connectionState = "Disconnected"
                if (vpnConnected || userDisconnecting) {
                    vpnConnected = false
                    formattedTime = AppConstants.formatDuration(VpnTimerService.getSessionSeconds())
                    updateConnectionUi(false)
                    lifecycleScope.launch {
                        DisconnectDoneTask(this@MainActivity).run()
                        afterDisconnect()
                        userDisconnecting = false
                    }
                } else {
                    // A failed start: the not-connected dialog follows when vpnJob times out.
                    updateConnectionUi(false)
                }
            }
        }
    }

    /** Shows the connected panel or the connect button. */
    fun updateConnectionUi(connected: Boolean) {
        mbinding.CLConectedstate.visibility = if (connected) View.VISIBLE else View.GONE
        mbinding.CLconect.visibility = if (connected) View.GONE else View.VISIBLE
        mbinding.TVdisconect.visibility = if (connected) View.VISIBLE else View.GONE
        if (connected) {
            txViewConnectionStatus.text = getString(R.string.connected)
            txViewConnectionStatus.setTextColor(getColor(R.color.colorAccent))
            mbinding.tvIP.text = selectedServer?.ipAddress ?: ""
            lottieConnection.pauseAnimation()
            lottieConnection.progress = 1f
        } else {
            txViewConnectionStatus.text = getString(R.string.disconnected)
            txViewConnectionStatus.setTextColor(getColor(R.color.gray_color2))
            lottieConnection.pauseAnimation()
            lottieConnection.progress = 0f
        }
    }

    /** The auto-select entry shows the fastest-server label; a chosen server its own name. */
    fun setAutoSelectMode(auto: Boolean) {
        mbinding.tvFastestServer.visibility = if (auto) View.VISIBLE else View.GONE
        if (auto) mbinding.tvAutoSelected.text = getString(R.string.auto_select)
    }

    /** The free time left, from the engine settings. */
    fun refreshTimerDisplay() {
        val left = sharedPref?.lastTimerValue ?: 0L
        runOnUiThread { mbinding.tvTime.text = AppConstants.formatDuration(left) }
    }

    /** Adds [minutes] of free time. */
    fun applyReward(minutes: Int) {
        val pref = sharedPref ?: SharedPref(this).also { sharedPref = it }
        pref.lastTimerValue = pref.lastTimerValue + minutes * 60L
        refreshTimerDisplay()
    }

    fun openRatingActivity() {
        rateUs()
    }

    /** The add-time sheet: time for a rewarded ad, or unlimited time with premium. */
    fun showAddTimeDialog() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetTheme)
        val binding = DialogAddTimeBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        binding.btnAddTime.setOnClickListener(AddTimeDialogClickListener(dialog, this))
        binding.btnPremium.setOnClickListener {
            dialog.dismiss()
            MainMenuClickListener(this, 4).onClick(it)
        }
        if (!isFinishing && !isDestroyed) dialog.show()
    }

    /** The rewarded ad's reward: free time and a confirmation. */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Only a positive amount grants time.
        if (rewardItem.amount > 0) {
            applyReward(60)
            showDialogue(
                getString(R.string.congratulations),
                getString(R.string._60_minutes_added_successfully),
                true,
                false
            ) {}
        }
    }

    /** An update found by AppUpdateCheck: the flexible flow through updateLauncher. */
    fun onAppUpdateInfo(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    ActivityResultHandler(this, 0),
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                    UPDATE_REQUEST_CODE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The saved server; with [inSession] (re-created during a session) the one the session is on. */
    private fun showSavedServer(inSession: Boolean = false) {
        if (!sharedPreference.isPrefsHasServer()) return
        val server = connectedServer.takeIf { inSession } ?: sharedPreference.getServer()
        selectedServer = server
        if (server.serverContent == "autoSelect") {
            setAutoSelectMode(true)
        } else {
            setAutoSelectMode(false)
            mbinding.tvAutoSelected.text = server.countryName
            GlideApp.with(this)
                .`as`(PictureDrawable::class.java)
                .load("https://hatscripts.github.io/circle-flags/flags/${server.flag}.svg")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(mbinding.ivAutoSelect)
        }
        flagLoaded = true
    }

    // Premium users see no premium cards; the weekly price shows once the product has loaded.
    private fun showPremiumCards() {
        val visibility = if (MyApp.isFreeUser) View.VISIBLE else View.GONE
        mbinding.premiumCard.root.visibility = visibility
        mbinding.premiumCardBottom.root.visibility = visibility
        Constants.weeklyWithoutTrialProduct?.let {
            mbinding.premiumCard.tvPrice.text = getString(R.string.perWeek, it.price.formatted)
            mbinding.premiumCardBottom.tvPrice.text = getString(R.string.perWeek, it.price.formatted)
        }
    }

    companion object {
        private const val UPDATE_REQUEST_CODE = 1001
        const val DEFAULT_INT = 0

        /** The server of the session last started; it outlives the home that started it. */
        var connectedServer: Server? = null
    }
}
