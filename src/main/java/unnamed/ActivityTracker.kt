package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.newvpnkinglets.MyApp

/**
 * The activity that MyApp's lifecycle callbacks last saw started, whether the app is in the
 * foreground, and whether ads may be shown to this user.
 */
object ActivityTracker {

    @JvmStatic
    fun currentActivity(): Activity? = MyApp.currentActivityRef?.get()

    @JvmStatic
    fun isInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /** Ads show only while ads are on (no ad-removal purchase) and the user is not premium. */
    @JvmStatic
    fun shouldShowAds(): Boolean = MyApp.showAds && MyApp.isFreeUser
}
