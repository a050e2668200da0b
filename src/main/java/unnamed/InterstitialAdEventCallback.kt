/*
 * Turns the ads SDK's interstitial events into the caller's result and toggles MyApp's app-open
 * permission. The permission is lowered while the interstitial is on screen and raised again on
 * dismissal or failure, so an app-open ad cannot open over it. On both paths the result callback
 * runs through the manager's main-thread helper.
 */
package unnamed

import android.app.Dialog
import android.util.Log
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback as SdkInterstitialCallback

/**
 * Events of a shown interstitial: the result is true once it is dismissed, false when it fails to
 * show. The dismissal time restarts the ad capping interval.
 */
class InterstitialAdEventCallback(
    private val adManager: AdManager,
    private val onResult: (Boolean) -> Unit,
    private val dialog: Dialog?
) : SdkInterstitialCallback {

    override fun onAdShowedFullScreenContent() {
        MyApp.isAppOpenAdAllowed = false
    }

    override fun onAdImpression() {
        adManager.runOnMainThread { KotlinUtils.incrementAndTrack() }
    }

    override fun onAdDismissedFullScreenContent() {
        Constants.interElapsedTime = System.currentTimeMillis()
        MyApp.isAppOpenAdAllowed = true
        adManager.runOnMainThread { onResult(true) }
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        Log.e("INTER_AD_LOG", "Interstitial failed to show: ${fullScreenContentError.message}")
        MyApp.isAppOpenAdAllowed = true
        try {
            // Only the failure path closes the given dialog; errors from dismissing are dropped so
            // the false result still reaches the caller.
            dialog?.dismiss()
        } catch (e: Exception) {
        }
        adManager.runOnMainThread { onResult(false) }
    }
}
