/*
 * Holds the FirebaseRemoteConfig passed to its constructor and returns that same instance whenever
 * asked.
 */
package com.example.newvpnkinglets.RemoteConfigFiles

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigRepository(
    private val remoteData: FirebaseRemoteConfig,
) {
    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig {
        return remoteData
    }
}
