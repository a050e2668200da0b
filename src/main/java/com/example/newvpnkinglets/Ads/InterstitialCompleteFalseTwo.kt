/*
 * Calls onComplete with false right away, without suspending or loading anything.
 */
package com.example.newvpnkinglets.Ads

suspend fun interstitialCompleteFalseTwo(onComplete: (Boolean) -> Unit) = onComplete(false)
