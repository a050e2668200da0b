/*
 * Reports an interstitial as not completed by calling onComplete with false at once.
 */
package com.example.newvpnkinglets.Ads

suspend fun interstitialCompleteFalseOne(onComplete: (Boolean) -> Unit) = onComplete(false)
