/*
 * Loads an interstitial behind an optional loading dialog and races the load against a 15-second
 * timeout on the main looper. The caller supplies the shared refs and the completed flag, which
 * InterstitialLoadCallback also sees. The timeout sets isTimeout, closes the dialog and reports
 * false, while a load that arrives first cancels the timeout.
 */
package com.example.newvpnkinglets.Ads

import android.app.Activity
import android.app.Dialog
import android.util.Log
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

suspend fun loadInterstitialBody(
    showLoading: Boolean,
    dialog: Ref.ObjectRef<Dialog?>,
    manager: AdManager,
    activity: Activity,
    idName: String,
    isTimeout: Ref.BooleanRef,
    completed: AtomicBoolean,
    onComplete: (Boolean) -> Unit,
    showsNow: Boolean
) {
    if (showLoading) {
        dialog.element = manager.createLoadingDialog(activity).also {
            it.show()
        }
    }

    val timeoutHandler = android.os.Handler(android.os.Looper.getMainLooper())
    // If this fires first, onComplete(false) goes out through the same completed flag that the
    // failure path uses, and an ad arriving later is only cached.
    timeoutHandler.postDelayed({
        isTimeout.element = true
        // Dismissing the dialog of a finishing activity is skipped, and any exception from dismiss
        // is only printed.
        if (!activity.isFinishing) {
            try { dialog.element?.dismiss() } catch (e: Exception) { e.printStackTrace() }
        }
        manager.invokeOnce(completed, onComplete, false)
    }, 15_000)

    Log.i("INTER_AD_LOG", "load called ad ID: $idName")
    InterstitialAd.load(
        AdRequest.Builder(idName).build(),
        InterstitialLoadCallback(
            timeoutHandler = timeoutHandler,
            manager = manager,
            isTimeout = isTimeout,
            showsNow = showsNow,
            activity = activity,
            onComplete = onComplete,
            dialog = dialog,
            completed = completed
        )
    )
}

// The body of AdManager.loadAndShowInterstitial: a cached interstitial under 30 minutes old is
// shown after the short loading dialog; otherwise one is loaded behind the dialog and shown.
suspend fun loadAndShowInterstitialBody(
    manager: AdManager,
    activity: Activity,
    idName: String,
    onComplete: (Boolean) -> Unit
) {
    // Cache entries pair an ad with its load time. An ad loaded 20 minutes ago gives 1,200,000 ms,
    // which is under the 1,800,000 ms limit, so it is reused.
    val cached = manager.interstitialCache?.takeIf { System.currentTimeMillis() - it.second < 30 * 60 * 1000 }
    if (cached != null) {
        manager.interstitialCache = null
        loadAndShowInterstitialDelay(manager, activity, cached.first, onComplete)
        return
    }
    loadInterstitialBody(
        showLoading = true,
        dialog = Ref.ObjectRef(),
        manager = manager,
        activity = activity,
        idName = idName,
        isTimeout = Ref.BooleanRef(),
        completed = AtomicBoolean(false),
        onComplete = onComplete,
        showsNow = true
    )
}
