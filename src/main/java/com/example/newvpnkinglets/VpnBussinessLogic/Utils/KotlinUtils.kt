package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import android.os.Bundle
import android.util.Log
import com.example.newvpnkinglets.Ads.SharedPrefMain
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class KotlinUtils @Inject constructor(
    firebaseAnalytics: FirebaseAnalytics
) {

    /**
     * Fills the shared companion instance. logEvent only sends after this singleton is built;
     * before that, events are dropped with an error log.
     */
    init {
        initialize(firebaseAnalytics)
    }

    companion object {
        private var firebaseAnalyticsInstance: FirebaseAnalytics? = null

        /** Log event to Firebase via injected instance */
        fun logEvent(eventName: String, bundle: Bundle?) {
            try {
                firebaseAnalyticsInstance?.let { analytics ->
                    CoroutineScope(Dispatchers.Main).launch {
                        analytics.logEvent(eventName.trim(), bundle)
                    }
                } ?: Log.e("logEvent", "firebaseAnalyticsInstance is null")
            } catch (e: Exception) {
                Log.e("logEvent", e.message.toString())
            }
        }

        /** Initialize the FirebaseAnalytics instance (called via injection) */
        fun initialize(firebaseAnalytics: FirebaseAnalytics) {
            firebaseAnalyticsInstance = firebaseAnalytics
        }

        fun incrementAndTrack() {
            val sharedPrefMain = SharedPrefMain()
            // The count is saved before the check. Counts 3, 6 and 9 send "3_ad_imp", "6_ad_imp"
            // and "9_ad_imp".
            val count = sharedPrefMain.adImpressionCount + 1
            sharedPrefMain.adImpressionCount = count

            if (count > 0 && count % 3 == 0) {
                val eventName = count.toString().plus("_ad_imp")
                Log.i("incrementAndTrack", "eventName: $eventName")
                logEvent(eventName, null)
            }
        }
    }
}
