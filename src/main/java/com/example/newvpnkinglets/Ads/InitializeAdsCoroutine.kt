/*
 * Starts the mobile ads SDK for the given app id with the application context and ignores the
 * completion callback.
 */
package com.example.newvpnkinglets.Ads

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig

fun Context.initializeAds(appId: String) {
    val appContext = applicationContext
    MobileAds.initialize(appContext, InitializationConfig.Builder(appId).build()) {}
}
