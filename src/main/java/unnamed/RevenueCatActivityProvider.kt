/*
 * Answers the purchase activity's lazy lookups by kind. Kind 0 handles leaving the purchase
 * screen, kinds 1 to 3 read launch intent extras, and any other kind resolves the
 * RemoteConfigViewModel from Koin or returns null.
 */
package unnamed

import android.util.Log
import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class RevenueCatActivityProvider(
    @JvmField val activity: RevenueCatActivity,
    @JvmField val kind: Int
) : () -> Any? {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // If the paywall was shown, the purchase flow finishes; otherwise the cancellation is
            // logged and the re-engagement offer is shown.
            if (activity.hasShownPaywall)
                activity.finishPurchaseFlow()
            else {
                AnalyticsUtils.logEvent(
                    "RCPurchaseCancelled",
                    null
                )
                activity.showReEngagementOffer(true)
            }
            Unit
        }

        // getStringExtra gives null when the extra is absent, while the boolean extras default to
        // false.
        1 -> activity.intent.getStringExtra("screenName")
        2 -> activity.intent.getBooleanExtra("isFromServerItemClick", false)
        3 -> activity.intent.getBooleanExtra("fromVpnDisconnect", false)
        else -> try {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val koinScope = activity.getKoinScope()
            resolveViewModel(
                RemoteConfigViewModel::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                koinScope,
                null
            )
        } catch (e: IllegalStateException) {
            // This clause is listed before the general Exception clause so that the exception is
            // handled and logged here; both failure paths return null.
            Log.e("SplashScreen", "Koin not started yet", e)
            null
        } catch (e: Exception) {
            null
        }
    }
}
