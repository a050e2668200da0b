package com.example.newvpnkinglets.ViewModels

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.example.newvpnkinglets.R

import kotlin.math.roundToInt

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import pk.farimarwat.speedtest.SpeedTestClient
import pk.farimarwat.speedtest.models.STProvider
import pk.farimarwat.speedtest.models.STServer
import pk.farimarwat.speedtest.models.TestingStatus
import pk.farimarwat.speedtest.network.ApiStatus

/**
 * The speed test's state: the test servers, the caller's provider, and the running test (ping,
 * then download, then upload, each started by the screen). Speeds are in Mbps with two decimals,
 * ping and jitter in milliseconds. Made with the Application by the default factory.
 */
class SpeedTestViewModel(mContext: Application) : AndroidViewModel(mContext) {

    private val client = SpeedTestClient(mContext.getString(R.string.api_base_url))

    val mTestingStatus = MutableStateFlow<TestingStatus>(TestingStatus.Idle)
    val mSpeed = MutableStateFlow(0.0)
    val mPing = MutableStateFlow(0)
    val mJitter = MutableStateFlow(0)
    val mProgress = MutableStateFlow(0f)
    val mPublicIP = MutableStateFlow("")
    val mProvider = MutableStateFlow("")
    val mCountry = MutableStateFlow("")

    val mListSTServer = MutableStateFlow<ApiStatus>(ApiStatus.Loading)
    val mSTProvider = MutableStateFlow<STProvider?>(null)
    val mSTServerSelected = MutableLiveData<STServer?>()

    private var mServers: MutableList<STServer> = ArrayList()
    private var pingJob: Job? = null
    private var testJob: Job? = null

    /** Fetches the test servers and the caller's provider; the list arrives in mListSTServer. */
    fun loadServers() {
        mListSTServer.value = ApiStatus.Loading
        viewModelScope.launch {
            // The provider comes first, so it is known when the list's Success is handled.
            try {
                val provider = client.fetchProvider()
                mSTProvider.value = provider
                mPublicIP.value = provider.ip
                mProvider.value = provider.isp
                mCountry.value = provider.country
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "provider lookup failed: ${e.message}")
            }
            mListSTServer.value = client.fetchServers()
        }
    }

    fun setMServers(servers: MutableList<STServer>) {
        mServers = servers
    }

    /**
     * Measures ping and jitter against the selected test server (the one the download and upload
     * use), or against [host] while none is selected. A failed ping leaves both figures at 0 and
     * does not touch the test status.
     */
    fun startPing(host: String) {
        pingJob?.cancel()
        val target = mSTServerSelected.value?.url?.let { baseUrlOf(it) + "ping" } ?: host
        pingJob = viewModelScope.launch {
            try {
                val result = client.ping(target)
                mPing.value = result.ping
                mJitter.value = result.jitter
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "ping to $target failed: ${e.message}")
                mPing.value = 0
                mJitter.value = 0
            }
        }
    }

    /** [url] is the test server's base URL (its upload URL less the last segment). */
    fun startDownloadTest(url: String) {
        runTest("download", url)
    }

    fun startUploadTest(url: String) {
        runTest("upload", url)
    }

    /** Stops a running test, which then reads Canceled. */
    fun stopTesting() {
        pingJob?.cancel()
        testJob?.cancel()
        if (mTestingStatus.value is TestingStatus.Testing) {
            mTestingStatus.value = TestingStatus.Canceled
        }
    }

    private fun runTest(type: String, url: String) {
        testJob?.cancel()
        mProgress.value = 0f
        mTestingStatus.value = TestingStatus.Testing(true, type)
        testJob = viewModelScope.launch {
            val listener = SpeedTestClient.ProgressListener { progress, mbps ->
                mProgress.value = progress
                mSpeed.value = round2(mbps)
            }
            try {
                val mbps = if (type == "download") {
                    client.download(url, listener = listener)
                } else {
                    client.upload(url, listener = listener)
                }
                mSpeed.value = round2(mbps)
                mTestingStatus.value = TestingStatus.Finished(type)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "$type test failed: ${e.message}")
                mTestingStatus.value = TestingStatus.Error(e.message ?: e.toString())
            }
        }
    }

    private fun baseUrlOf(url: String): String = url.substring(0, url.lastIndexOf('/') + 1)

    private fun round2(value: Double): Double = (value * 100).roundToInt() / 100.0

    private companion object {
        const val TAG = "SpeedTest"
    }
}
