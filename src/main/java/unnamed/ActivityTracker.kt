package unnamed

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.newvpnkinglets.MyApp

/**
 * The activity that MyApp's lifecycle callbacks last saw started, whether the app is in the
 * foreground, and whether ads may be shown to this user.
 */
object ActivityTracker {

    /** The home screen's not-connected dialog while it is open. */
    @JvmField
    var notConnectedDialog: android.app.Dialog? = null

    @JvmStatic
    fun currentActivity(): Activity? = MyApp.currentActivityRef?.get()

    @JvmStatic
    fun isInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Ads show only while ads are on (no ad-removal purchase) and the user is not premium. */
    @JvmStatic
    fun shouldShowAds(): Boolean = MyApp.showAds && MyApp.isFreeUser

    /** After a purchased (store-confirmed) subscription: saved as premium and ads off now. */
    @JvmStatic
    fun activatePremium(context: Context) {
        PrefsHolder.init(context)?.setPremiumPurchased(true)
        MyApp.isFreeUser = false
    }
}
