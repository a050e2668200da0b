/*
 * Reads a JSON document from Firebase Remote Config through the injected repository and turns it
 * into a RemoteClient.RemoteConfig with Gson. getRemoteConfig returns the cached value when there
 * is one; otherwise it calls parseRemoteConfig, stores the result and posts it to configLiveData.
 * fetchRemoteConfigAsync uses the isFetching flag to ignore overlapping calls.
 */
package com.example.newvpnkinglets.RemoteConfigFiles

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.unblock.fast.secure.vpn.proxy.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext


class RemoteConfigViewModel
    (
        application: Application,
        val remoteConfigWrapper: RemoteConfigRepository
    ) : AndroidViewModel(application) {

        private val lock = Mutex()
        private var isFetching = false
        private val logTag = "RemoteViewModel"
        // Stays null until a parse succeeds, so after a failed parse the next getRemoteConfig call
        // tries again.
        private var cachedConfig: RemoteClient.RemoteConfig? = null // Store parsed config
        val configLiveData = MutableLiveData<RemoteClient.RemoteConfig?>()

        suspend fun fetchRemoteConfigAsync() {
            if (isFetching) return
            isFetching = true
            try {
                withContext(Dispatchers.IO) {
                }
            } catch (e: Exception) {
                Log.e(logTag, "Failed to fetch remote config: ${e.message}", e)
            } finally {
                // Cleared in finally, so an exception cannot leave the flag set and make every
                // later call return at once.
                isFetching = false
            }
        }

        fun getRemoteConfig(context: Context): RemoteClient.RemoteConfig? {
            var config = cachedConfig
            if (config == null) {
                try {
                    config = parseRemoteConfig(remoteConfigWrapper.getFirebaseRemoteConfig(), context)
                    cachedConfig = config
                    // postValue is used because this method may run off the main thread, and
                    // observers are notified only on success.
                    configLiveData.postValue(config)
                } catch (e: Exception) {
                    Log.e(logTag, "Failed to parse remote config: ${e.message}", e)
                }
            }
            return config
        }

        fun parseRemoteConfig(
            rc: FirebaseRemoteConfig,
            context: Context?
        ): RemoteClient.RemoteConfig {
            // The Remote Config key is the text of the app_name1 string resource, taken from the
            // application when context is null.
            val key = (context ?: getApplication<Application>()).getString(R.string.app_name1)
            return Gson().fromJson(
                rc.getString(key),
                RemoteClient.RemoteConfig::class.java
            )
        }
    }
