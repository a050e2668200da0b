/*
 * Moves the splash screen on to home once its interstitial ends, and posts the move through
 * runOnUiThread so it runs on the main thread whichever thread delivers the callback.
 */
package unnamed

import com.example.newvpnkinglets.Activities.SplashScreen
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback

/** The splash interstitial's events: once it closes or fails to show, the splash moves on. */
class SplashInterstitialCallback(private val splashScreen: SplashScreen) : InterstitialAdEventCallback {
    override fun onAdDismissedFullScreenContent() {
        // Only a dismissal stamps the close time; a failed show leaves the earlier stamp.
        Constants.interElapsedTime = System.currentTimeMillis()
        splashScreen.runOnUiThread { splashScreen.moveToHome() }
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        // Only the failed-show path sets this flag.
        MyApp.isAppOpenAdAllowed = true
        splashScreen.runOnUiThread { splashScreen.moveToHome() }
    }
}
