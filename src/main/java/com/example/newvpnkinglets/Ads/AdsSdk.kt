package com.example.newvpnkinglets.Ads

import android.content.Context
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.unblock.fast.secure.vpn.proxy.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Centralized Google Mobile Ads SDK initialization.
 *
 * Initialization runs on [Dispatchers.IO], and concurrent callers are serialized
 * with a [Mutex] so the SDK is only initialized once.
 */
object AdsSdk {
    private const val TAG = "AdsSdk"
    private val mutex = Mutex()

    /**
     * Any exception from the status check is logged and counted as not initialized, so callers
     * never see it thrown.
     */
    fun isInitialized(): Boolean =
        try {
            MobileAds.isInitialized
        } catch (e: Exception) {
            Log.w(TAG, "isInitialized check failed: ${e.message}")
            false
        }

    /**
     * Ensures Mobile Ads SDK is initialized on a background dispatcher.
     * Returns whether the SDK reports itself as initialized afterwards.
     */
    suspend fun awaitInitialized(context: Context): Boolean {
        // Fast path: once initialized, callers return without touching the mutex.
        if (isInitialized()) return true
        return try {
            mutex.withLock {
                // Checked again under the lock because another caller may have finished
                // initialization while this one waited, so initialize runs at most once per
                // success.
                if (isInitialized()) return true
                val appContext = context.applicationContext
                val appId = appContext.getString(R.string.adsmob_app_id)
                Log.d(TAG, "Initializing Mobile Ads SDK")
                withContext(Dispatchers.IO) {
                    MobileAds.initialize(appContext, InitializationConfig.Builder(appId).build()) {}
                }
                // Returns the SDK's own status after the call rather than assuming success.
                isInitialized()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Initialization failed", e)
            false
        }
    }
}
