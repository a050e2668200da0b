/*
 * Shows the results of a finished speed test, which arrive as intent string extras, next to the
 * device's IP address. onCreate inflates the binding and creates the SharedPreference before it
 * calls getIpDetails, because the background coroutine reads both of them. A banner ad is
 * requested only when the app-wide ad flag and three remote config flags are all true. Otherwise
 * the ad container is hidden. The back icon simply finishes the activity.
 */
package com.example.newvpnkinglets.Activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.databinding.ActivitySpeedTestReportBinding
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import de.blinkt.openvpn.core.OpenVPNService
import java.net.HttpURLConnection
import java.net.URL
import java.util.Scanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpeedTestReportActivity : AppCompatActivity() {
    lateinit var binding: ActivitySpeedTestReportBinding
    lateinit var sharedPreference: SharedPreference
    private val remoteViewModel: RemoteConfigViewModel by viewModel()
    private val adManager: AdManager by inject()

    // Shows the saved server's IP while connected, otherwise the public IP looked up online
    private fun getIpDetails() {
        CoroutineScope(Dispatchers.IO).launch {
            // When the tunnel is connected and a server is saved, the saved address is shown and
            // no network lookup is made. A connected tunnel with no saved server falls through to
            // the lookup.
            if (OpenVPNService.getStatus() != null && OpenVPNService.getStatus() == OpenVPNService.STATE_CONNECTED) {
                if (sharedPreference.isPrefsHasServer()) {
                    withContext(Dispatchers.Main) { binding.tvIp.text = sharedPreference.getServer().ipAddress }
                    return@launch
                }
            }
            try {
                // The request URL is the api_base_url string resource with "ip" appended, and the
                // whole response body becomes the displayed text.
                val url = URL(getString(R.string.api_base_url) + "ip")
                val httpURLConnection = url.openConnection() as HttpURLConnection
                try {
                    httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0")
                    // The "\\A" delimiter makes next() return the entire stream as a single token.
                    // The text view is only written on the main thread.
                    Scanner(
                        httpURLConnection.inputStream, "UTF-8"
                    ).useDelimiter("\\A").use { s ->
                        withContext(Dispatchers.Main) { binding.tvIp.text = s.next() }
                    }
                } finally {
                    // Runs whether reading succeeds or throws, so the connection is released in
                    // both cases.
                    httpURLConnection.disconnect()
                }
            } catch (ex: Exception) {
                // Any failure, including an empty body where next() throws, leaves tvIp unchanged
                // and only logs the stack trace.
                ex.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedTestReportBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        sharedPreference = SharedPreference(this@SpeedTestReportActivity)

        // If getRemoteConfig returns null, every safe call yields null, the comparisons fail and
        // the ad container is hidden.
        if (MyApp.showAds && remoteViewModel.getRemoteConfig(this@SpeedTestReportActivity)?.adaptiveSplitTunnelingAd?.value == true && remoteViewModel.getRemoteConfig(this@SpeedTestReportActivity)?.adaptiveAllAd?.value == true && remoteViewModel.getRemoteConfig(this@SpeedTestReportActivity)?.allAd?.value == true) {
            val adView =AdView(this@SpeedTestReportActivity)
            // The first lambda adds the delivered ad view to rlAd, and the trailing lambda hides
            // rlAd instead.
            adManager.loadAdaptiveBannerAd(
                adView,
                this@SpeedTestReportActivity,
                getString(R.string.adaptivespeedtestreportad),
                { ad->
                binding.rlAd.addView(ad)
            }) { binding.rlAd.visibility = View.GONE }
        } else {
            binding.rlAd.visibility = View.GONE
        }
        getIpDetails()

        // A missing extra gives null, and setting null text leaves the matching view empty.
        val uPload = intent.getStringExtra("upload")
        val downLoad = intent.getStringExtra("download")
        val ping = intent.getStringExtra("ping")
        val jitter = intent.getStringExtra("jitter")
        val loss = intent.getStringExtra("loss")

        binding.tvUpload.text = uPload
        binding.tvDownload.text = downLoad
        binding.tvPing.text = ping
        binding.tvJitter.text = jitter
        binding.tvLoss.text = loss

        binding.IVbackpress.setOnClickListener {
            finish()
        }

    }
}
