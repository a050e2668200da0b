/*
 * Runs a speed test screen where one button starts a ping to a fixed host, then a download test
 * and then an upload test against the selected server, and finally opens SpeedTestReportActivity.
 * The private flag testStart ties these steps together: the start/stop handler sets and clears it,
 * startTest begins the ping and download, and handleTestingStatus starts the upload only if the
 * flag is still set after the download finishes. Each view model flow is collected in its own
 * lifecycle-bound coroutine, which feeds the speedometer, the provider label and the country
 * label. MyApp.showAds and three remote config flags per placement decide whether banners and
 * interstitials are loaded.
 */
package com.example.newvpnkinglets.Activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.ViewModels.SpeedTestViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.showPreparingDialogue
import com.example.newvpnkinglets.databinding.ActivitySpeedTestingBinding
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.farimarwat.speedtest.models.STProvider
import pk.farimarwat.speedtest.models.STServer
import pk.farimarwat.speedtest.models.TestingStatus

@AndroidEntryPoint
class SpeedTestingActivity : AppCompatActivity() {
    lateinit var binding: ActivitySpeedTestingBinding
    /**
     * Base URL of the selected server with its last path segment removed; startTest sets it and
     * the download-finished branch reuses it to start the upload.
     */
    lateinit var mUrl: String
    val mViewModel by viewModels<SpeedTestViewModel>()

    /**
     * Numeric copies of mSpeed taken when each phase finishes; the report screen is filled from
     * the text views, not from these fields.
     */
    private var mDownloadSpeed: Double = 0.0
    private var mUploadSpeed: Double = 0.0
    var mPing:Int=0
    var mJitter:Int=0
    /**
     * True from a start press until stop, an error or the end of the upload; the download branch
     * checks it after its pause.
     */
    private var testStart = false
    var mServer: STServer? = null
    /**
     * Set when an upload completes; after that, onBackPressed skips the back interstitial for the
     * rest of this activity's life.
     */
    private var isInterNextCalled = false
    /**
     * Comes from Koin, like adManager, while mViewModel comes from the androidx viewModels
     * delegate.
     */
    private val remoteViewModel: RemoteConfigViewModel by viewModel()
    private val adManager: AdManager by inject()

    var mProvider: STProvider? = null

    /**
     * Fades alpha from 0 to 1 over a second, then reverses without end, so the view blinks until
     * clearAnimation is called on it.
     */
    private fun animateText(view: View) {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 1000 //You can manage the time of the blink with this parameter
        animation.startOffset = 20
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }

    /**
     * Suspends because both Finished branches wait one second; Idle and Canceled change nothing,
     * and Testing only blinks the reading that matches testtype.
     */
    suspend fun handleTestingStatus(status: TestingStatus) {
        when (status) {
            is TestingStatus.Idle -> {
            }

            is TestingStatus.Testing -> {
                if (status.testing) {
                    if (status.testtype == "download") {
                        animateText(binding.tvDownloadSpeed)
                        binding.tvDownloadSpeed.text= "--"
                    } else if (status.testtype == "upload") {
                        animateText(binding.tvUploadSpeed)
                        binding.tvUploadSpeed.text= "--"
                    }
                }
            }



            is TestingStatus.Error -> {

                // Stops the test and sets the button back to start.
                mViewModel.stopTesting()
                // The speed texts keep their last values here; only the button and the blinking
                // are reset.
                binding.TVdisconect.text = getString(R.string.start_test)
                testStart = false
                binding.TVdisconect.backgroundTintList =
                    ContextCompat.getColorStateList(this, R.color.blue)
                binding.tvUploadSpeed.clearAnimation()
                binding.tvDownloadSpeed.clearAnimation()

            }

            is TestingStatus.Canceled -> {
            }

            is TestingStatus.Finished -> {
                // The download reading is frozen from the current mSpeed value before mSpeed is
                // zeroed for the upload.
                if (status.testtype == "download") {

                     mDownloadSpeed = mViewModel.mSpeed.value.toDouble()
                    binding.tvDownloadSpeed.clearAnimation()
                    binding.tvDownloadSpeed.text = "${mViewModel.mSpeed.value} mbps"
                    // Runs inside the status collector, so a status arriving during this delay
                    // is handled after this branch, including the upload start.
                    delay(1000)
                    // If stop was pressed during the one-second pause, testStart is false and the
                    // upload is never started.
                    if (!testStart) return
                    // Zeroing mSpeed first makes the speedometer and the upload reading start from
                    // 0 rather than the download figure.
                    mViewModel.mSpeed.value = 0.00
                    binding.pointerSpeedometer.speedTo(0.0f)
                    mViewModel.startUploadTest(mUrl)
                } else if (status.testtype == "upload") {

                    mUploadSpeed = mViewModel.mSpeed.value.toDouble()

                    Calendar.getInstance().time

                    // If the status holder replays its latest value to a new collector, it gives
                    // Idle instead of the finished upload, which would otherwise open the report
                    // again.
                    mViewModel.mTestingStatus.value = TestingStatus.Idle

                    binding.tvUploadSpeed.clearAnimation()
                    binding.tvUploadSpeed.text = "${mViewModel.mSpeed.value} mbps"

                    // Leaves the upload figure on the gauge for a second before the pointer resets
                    // and the screen changes.
                    delay(1000)

                    binding.pointerSpeedometer.speedTo(0.0f)
                    binding.TVdisconect.text = getString(R.string.start_test)
                    testStart = false
                    binding.TVdisconect.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.blue)
                        isInterNextCalled = true

                    if (MyApp.showAds) {

                        // All three flags must be true; if any is false or the config is null, the
                        // report opens without an interstitial.
                        if (remoteViewModel.getRemoteConfig(this)?.interSpeedTestDoneAd?.value == true && remoteViewModel.getRemoteConfig(this)?.interAllAd?.value == true && remoteViewModel.getRemoteConfig(this)?.allAd?.value == true) {
                            val adUnitId = getString(R.string.interspeedtestdonead)

                            // The trailing lambda opens the report; when it runs is up to
                            // AdManager.
                            adManager.loadAndShowInterstitial(
                                this,
                                adUnitId
                            ) {
                                    startActivity(
                                        Intent(this, SpeedTestReportActivity::class.java)
                                            .putExtra("upload", binding.tvUploadSpeed.text)
                                            .putExtra("download", binding.tvDownloadSpeed.text)
                                            .putExtra("ping", binding.TVspeedtedst.text)
                                            .putExtra("jitter", binding.TVspeedtedstr.text)
                                            .putExtra("loss", binding.TVspeedtedstrm.text)
                                    )
                            }
                            // This AdView is never added to this activity's layout.
                            adManager.loadAdaptiveBannerAd(AdView(this), this,
                                getString(R.string.adaptivespeedtestreportad),
                                SpeedTestReportBannerCallback
                            ) { }

                        }else{
                            // Same extras as the interstitial path: each is the CharSequence
                            // currently shown in the matching view.
                            startActivity(
                                Intent(this, SpeedTestReportActivity::class.java)
                                    .putExtra("upload", binding.tvUploadSpeed.text)
                                    .putExtra("download", binding.tvDownloadSpeed.text)
                                    .putExtra("ping", binding.TVspeedtedst.text)
                                    .putExtra("jitter", binding.TVspeedtedstr.text)
                                    .putExtra("loss", binding.TVspeedtedstrm.text)
                            )
                        }

                    } else {
                        startActivity(
                            Intent(this, SpeedTestReportActivity::class.java)
                                .putExtra("upload", binding.tvUploadSpeed.text)
                                .putExtra("download", binding.tvDownloadSpeed.text)
                                .putExtra("ping", binding.TVspeedtedst.text)
                                .putExtra("jitter", binding.TVspeedtedstr.text)
                                .putExtra("loss", binding.TVspeedtedstrm.text)
                        )

                    }
                }
            }
        }
    }

    private fun initViewModelObservers() {

        // Each flow gets its own coroutine because collect suspends for as long as the activity is
        // started, so a second collect in the same block would never run; repeatOnLifecycle stops
        // collection on stop and restarts it on start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                //Observe Testing Status
                CollectTestingStatus(this@SpeedTestingActivity).collect()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //Observe Ping
                CollectPing(this@SpeedTestingActivity).collect()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //Observe Jitter
                CollectJitter(this@SpeedTestingActivity).collect()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //Observe Public IP
                mViewModel.mPublicIP.collectLatest {
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //Observe Provider
                mViewModel.mProvider.collectLatest {
                    binding.region.text = it
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //Observe Country
                mViewModel.mCountry.collectLatest {
                    binding.countrystate.text = it
                }
            }
        }
    }

    private fun startTest() {
        // The ping host is fixed and does not depend on the selected server.
        mViewModel.startPing("www.google.com")
        binding.tvDownloadSpeed.text = "--"
        binding.tvUploadSpeed.text = "--"


        try{

            // mUrl is read from the selected server on every test. With no selected server an
            // exception is thrown and handled below.
            mUrl = mViewModel.mSTServerSelected.value?.url
                ?: throw IllegalStateException("No server selected")
        }catch (e: Exception){
            // Assigning an empty string keeps the lateinit mUrl initialised, so a later read does
            // not throw; the button is reset as on an error.
            mUrl=""
            binding.TVdisconect.text = getString(R.string.start_test)
            testStart = false
            binding.TVdisconect.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.blue)
            binding.tvUploadSpeed.clearAnimation()
            binding.tvDownloadSpeed.clearAnimation()
            return
        }



        // Strip the last path segment to get the server's base URL
        val path = mUrl.split("/").toTypedArray()
        val length = path.size
        mUrl = mUrl.replace(path[length - 1], "")

        mViewModel.startDownloadTest(mUrl)
    }

    override fun onBackPressed() {
        // The back interstitial is considered only before any upload has completed and while ads
        // are enabled; in every other case the activity finishes at once.
        if(!isInterNextCalled && MyApp.showAds) {
            if (remoteViewModel.getRemoteConfig(this)?.interSpeedTestBackAd?.value == true && remoteViewModel.getRemoteConfig(this)?.interAllAd?.value == true && remoteViewModel.getRemoteConfig(this)?.allAd?.value == true) {
                val adUnitId = getString(R.string.interspeedtestbackad)

                // super.onBackPressed is passed as the callback, so the activity closes only once
                // AdManager invokes it.
                adManager.loadAndShowInterstitial(
                    this,
                    adUnitId
                ) { super.onBackPressed() }
            } else{
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()

        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedTestingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Servers are requested before the collector below starts, so the list can arrive while
        // the activity is starting.
        mViewModel.loadServers()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //Observe test servers: the first one is selected
                CollectServerList(this@SpeedTestingActivity).collect()
            }
        }
        ObserveSelectedServer(this).observe()

        showPreparingDialogue()


        // The banner needs showAds plus all three remote flags; the first lambda adds the loaded
        // view to rlAd, and the trailing lambda hides the container.
        if (MyApp.showAds && remoteViewModel.getRemoteConfig(this)?.adaptiveSpeedTestingAd?.value == true && remoteViewModel.getRemoteConfig(this)?.adaptiveAllAd?.value == true && remoteViewModel.getRemoteConfig(this)?.allAd?.value == true) {

            val adUnitId = getString(R.string.adaptivespeedtestingad)
            adManager.loadAdaptiveBannerAd(AdView(this), this, adUnitId, {
                // Add ad view to the layout
                binding.rlAd.addView(it)
            }) { binding.rlAd.visibility = View.GONE }
        } else{
            binding.rlAd.visibility = View.GONE
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                //Observe progress
                mViewModel.mProgress.collectLatest {
                }
            }
        }
        // Every speed emission moves the pointer, so resetting mSpeed to zero elsewhere also
        // returns the gauge to zero.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            //Observe speed
            mViewModel.mSpeed.collectLatest {
                binding.pointerSpeedometer.withTremble = true
                binding.pointerSpeedometer.speedTo(it.toFloat())
            }
        }
    }
    // Listeners are attached before the observers start, so a tap can arrive before any status has
    // been collected.
    binding.IVbackpress.setOnClickListener(SpeedTestBackClickListener(this))
        binding.TVdisconect.setOnClickListener(SpeedTestStartStopClickListener(this))
        initViewModelObservers()

    }

    /**
     * Being inside the class, these static helpers can read and change the activity's private
     * state, such as testStart, through the activity passed in.
     */
    companion object {
        // The back arrow.
        @JvmStatic
        fun onBackClick(activity: SpeedTestingActivity, view: View) {
            activity.onBackPressed()
        }

        // The start/stop button.
        @JvmStatic
        fun onStartStopClick(activity: SpeedTestingActivity, view: View) {
            with(activity) {
                // The same button toggles: when no test is running it starts one and turns red,
                // otherwise it stops the test and turns blue again.
                if (testStart == false) {
                    testStart = true
                    binding.TVdisconect.text = getString(R.string.stop_test)
                    binding.TVdisconect.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.Red)
                    startTest()

                } else {
                    // Both readings go back to "--" here, unlike on an error, and the pointer task
                    // is posted to run one second later on the main looper.
                    mViewModel.stopTesting()

                    binding.tvDownloadSpeed.text = "--"
                    binding.tvUploadSpeed.text = "--"
                    testStart = false
                    binding.TVdisconect.text = getString(R.string.start_test)
                    binding.TVdisconect.backgroundTintList =
                        ContextCompat.getColorStateList(this, R.color.blue)
                    Handler(mainLooper).postDelayed(SpeedTestPointerResetTask(this), 1000)

                    binding.tvUploadSpeed.clearAnimation()
                    binding.tvDownloadSpeed.clearAnimation()
                }
            }
        }

        // Resets the pointer once a stopped test has settled.
        @JvmStatic
        fun resetPointer(activity: SpeedTestingActivity) {
            activity.binding.pointerSpeedometer.speedTo(0.0f)
        }
    }
}
