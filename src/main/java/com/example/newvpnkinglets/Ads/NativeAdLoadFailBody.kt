package com.example.newvpnkinglets.Ads

/**
 * Reports a failed native ad load.
 */
suspend fun nativeAdLoadFailBody(onLoadFail: () -> Unit) {
    // Only forwards to onLoadFail; no cache or state changes.
    onLoadFail()
}
