// Stand-in for Firebase Remote Config's Kotlin extensions: Firebase.remoteConfig and
// remoteConfigSettings { ... }.
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

/** The process-wide FirebaseRemoteConfig. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

/** Builds settings by running [init] on a new builder. */
fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings {
    val builder = FirebaseRemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
