package unnamed

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Holds the app's consent information; one instance per process, in [instance]. */
class GoogleMobileAdsConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        var instance: GoogleMobileAdsConsentManager? = null
    }
}
