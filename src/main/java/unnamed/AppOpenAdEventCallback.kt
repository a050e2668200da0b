package unnamed

import android.util.Log
import com.example.newvpnkinglets.Ads.AppOpenAdManager
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.DialogueUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback as SdkAppOpenAdEventCallback
import java.util.Calendar

/**
 * Events of a shown app-open ad. An app-open ad shows once: on close or failure it is dropped,
 * the overlays are dismissed and the caller's callback completes.
 */
class AppOpenAdEventCallback(
    private val manager: AppOpenAdManager,
    private val callback: AdCallback,
    private val isFromSplash: Boolean
) : SdkAppOpenAdEventCallback {

    override fun onAdDismissedFullScreenContent() {
        // The dismissal time makes the ad capping interval count from this ad.
        Constants.interElapsedTime = Calendar.getInstance().timeInMillis
        manager.appOpenAd = null
        manager.isShowing = false
        finish()
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        Log.d("APP_OPEN_AD_LOG", "onAdFailedToShowFullScreenContent: " + fullScreenContentError.message)
        manager.appOpenAd = null
        manager.isShowing = false
        finish()
    }

    override fun onAdImpression() {
        manager.runOnMainThread { KotlinUtils.incrementAndTrack() }
        if (isFromSplash) {
            AnalyticsUtils.logEvent("SplashAppOpenADImpression", null)
        }
    }

    private fun finish() {
        manager.runOnMainThread {
            DialogHolder.dismissCoverDialog()
            DialogueUtils.dismissWelcomeDialog()
            DialogueUtils.dismissAppOpenBlackOverlay()
            callback.onComplete()
        }
    }
}
