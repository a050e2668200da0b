package unnamed

import android.content.Context
import android.content.Intent
import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.OnBoardingActivity
import com.example.newvpnkinglets.Activities.OnboardingNewActivity
import com.example.newvpnkinglets.Activities.PremiumActivity
import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.utils.FullScreenAD

object ViewUtils {
    /** The home screen. */
    @JvmStatic
    fun createHomeIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

    /**
     * The screen after the onboarding, routed as the consent page (LandingFragment4) routes: a free
     * user with show_revenue_cat_screen on gets the start paywall (RevenueCatActivity unless
     * start_paywall is "native", else PremiumActivity once both its products are loaded); everyone
     * else gets home.
     */
    @JvmStatic
    fun nextScreenIntent(context: Context): Intent {
        val intent = if (MyApp.isFreeUser && RemoteConfigManager.show_revenue_cat_screen) {
            if (RemoteConfigManager.start_paywall != "native") {
                Intent(context, RevenueCatActivity::class.java).putExtra("screenName", Constants.START_SCREEN)
            } else if (Constants.weeklyTrialProduct != null && Constants.lifeTimeProduct != null) {
                Intent(context, PremiumActivity::class.java)
            } else {
                Intent(context, MainActivity::class.java)
            }
        } else {
            Intent(context, MainActivity::class.java)
        }
        return intent.putExtra("EXTRA_INTEGER", 8)
    }

    /**
     * The screen after the first-run language screen: the onboarding while it is on (show_onboarding
     * 1) and not done yet, the new one while its full-screen ad is loading (as SplashScreen picks
     * it); otherwise the screen after the onboarding.
     */
    @JvmStatic
    fun nextIntent(context: Context): Intent {
        val prefs = PrefsHolder.init(context)
        if (RemoteConfigManager.show_onboarding == 1 && prefs?.isOnboardingShown() != true) {
            val onboarding = if (FullScreenAD.onboardAdLoading && !FullScreenAD.adVisible) {
                OnboardingNewActivity::class.java
            } else {
                OnBoardingActivity::class.java
            }
            return Intent(context, onboarding).putExtra("EXTRA_INTEGER", 8)
        }
        return nextScreenIntent(context)
    }
}
