package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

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
        /** Read by AnalyticsUtils.logEvent, which sends the events. */
        @JvmField
        var firebaseAnalyticsInstance: FirebaseAnalytics? = null

        /** Log event to Firebase via injected instance (AnalyticsUtils.logEvent) */
        fun logEvent(eventName: String, bundle: Bundle?) {
            AnalyticsUtils.logEvent(eventName, bundle)
        }

        /** Initialize the FirebaseAnalytics instance (called via injection) */
        fun initialize(firebaseAnalytics: FirebaseAnalytics) {
            firebaseAnalyticsInstance = firebaseAnalytics
        }

        /** Counts an ad impression; every third one logs "N_ad_imp" (AnalyticsUtils). */
        fun incrementAndTrack() {
            AnalyticsUtils.incrementAndTrackAdImpression()
        }
    }
}
