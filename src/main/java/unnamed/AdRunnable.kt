/*
 * Bundles four untyped slots and a kind code into a zero-argument action. When invoked, it casts
 * the slots to the types that kind expects and runs one of six routines. Kind 0 handles a
 * preloaded banner, kind 1 ends an ad loading session and delivers its result, kind 2 shows a
 * rewarded interstitial, and kind 3 looks for an activity to show an app-open ad or else finishes
 * its callback. Kind 4 delegates to GapComposer.f, and any other kind restarts a float animation
 * when its endpoints change. The secondary constructors reorder their arguments into the slots
 * that kinds 1 and 2 read.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import com.example.newvpnkinglets.Activities.SplashScreen
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.Ads.AppOpenAdManager
import com.example.newvpnkinglets.MyApp
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class AdRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : ZeroArgAction {

    /**
     * Kind 1 stores invoked in the third slot and onResult in the fourth, the reverse of parameter
     * order, matching the casts in branch 1.
     */
    constructor(
        adManager: AdManager,
        dialogRef: Ref.ObjectRef<*>,
        onResult: OneArgAction,
        invoked: AtomicBoolean
    ) : this(adManager, dialogRef, invoked, onResult, 1)

    /**
     * Kind 2 puts adManager in the first slot and the ad in the second, so branch 2 reads the ad
     * from second.
     */
    constructor(
        ad: RewardedInterstitialAd,
        context: Context,
        adManager: AdManager,
        listener: OnUserEarnedRewardListener
    ) : this(adManager, ad, context, listener, 2)

    override fun invoke(): Any? {
        // Only branch 3 assigns this, and only with an activity it accepts; otherwise it stays
        // null.
        var activity: Activity? = null
        val unitValue = UnitValue.INSTANCE
        // Slots are cast without checks, so a kind that does not match how the slots were filled
        // throws ClassCastException.
        return when (this.kind) {
            0 -> {
                val adManager = this.first as AdManager
                val callback = this.second as ZeroArgAction
                val adView = this.third as AdView
                val banner = this.fourth as OneArgAction

                Log.d("BANNER_AD_LOG", "Banner Ad Preloaded")

                // Without network the banner is not kept and the fallback callback runs; with
                // network the view is stored with the current time in milliseconds and handed to
                // banner.
                if (!AdManager.isNetworkAvailable(adManager)) {
                    callback.invoke()
                } else {
                    adManager.pendingInterstitial = Pair(adView, System.currentTimeMillis())
                    banner.invoke(adView)
                }
                // Runs in both the offline and online paths.
                AdState.bannerLoadedAction.invoke()
                unitValue
            }

            1 -> {
                val adManager2 = this.first as AdManager
                val dialogRef = this.second as Ref.ObjectRef<*>
                val resultCallback = this.fourth as OneArgAction
                val atomicBoolean = this.third as AtomicBoolean

                // The loading flag and pending ad are cleared before any dialog is dismissed or
                // callback runs.
                adManager2.isLoading = false
                adManager2.pendingAd = null

                (dialogRef.element as Dialog?)?.dismiss()
                MyApp.isAppOpenAdAllowed = true

                // The session callback is read and cleared in one step, so this branch acts on a
                // given stored value at most once.
                val adViewCallback = adManager2.sessionCallback
                adManager2.sessionCallback = null

                if (adViewCallback != null) {
                    // A failing dismiss is printed and ignored, so the result below is still
                    // delivered.
                    try {
                        val dialog = adViewCallback.dialog
                        if (dialog != null) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Delivers resultCallback through AdManager.invokeOnce, passing the AtomicBoolean
                // that came in with this action.
                AdManager.invokeOnce(
                    atomicBoolean,
                    adManager2,
                    resultCallback
                )

                if (adViewCallback != null) {
                    val sessionResult = adViewCallback.callback
                    // The session's own callback is told false only when it is a different object
                    // from resultCallback, so the same callback is not called a second time here.
                    if (sessionResult !== resultCallback) {
                        sessionResult.invoke(false)
                    }
                }
                unitValue
            }

            2 -> {
                val rewardedInterstitialAd = this.second as RewardedInterstitialAd
                val context1 = this.third as Context
                val adManager = this.first as AdManager
                val onUserEarnedRewardListener = this.fourth as OnUserEarnedRewardListener

                // The context must be an Activity, otherwise the cast throws; the listener wraps
                // adManager and the reward listener as AdEventListener kind 0.
                rewardedInterstitialAd.show(
                    context1 as Activity,
                    AdEventListener(0, adManager, onUserEarnedRewardListener)
                )

                // Cleared only after show returns.
                AdState.isShowPending = false
                unitValue
            }

            3 -> {
                val manager = this.first as AppOpenAdManager
                val context = this.second as Context
                val callback1 = this.third as AdCallback?
                val fallback = this.fourth as AdCallback?

                var resolvedActivity = AppOpenAdManager.resolveActivity(context)
                // If the context does not resolve, the tracked current activity is tried instead
                // and rejected when it is a SplashScreen; an activity resolved from the context is
                // not checked for SplashScreen.
                if (resolvedActivity == null) {
                    @Suppress("UNUSED_VARIABLE")
                    val activityRef = MyApp.currentActivityRef
                    resolvedActivity = AppOpenAdManager.validActivity(ActivityTracker.currentActivity())
                    if (resolvedActivity != null && resolvedActivity !is SplashScreen) {
                        activity = resolvedActivity
                    }
                } else {
                    activity = resolvedActivity
                }

                // With no activity, the dialog is hidden and released and callback1 is finished,
                // or fallback when callback1 is null; if both are null the !! throws
                // NullPointerException.
                if (activity == null) {
                    Log.w(
                        "APP_OPEN_AD_LOG",
                        "onAdLoaded: no valid activity to show app open ad"
                    )
                    DialogHolder.hide()
                    DialogHolder.release()
                    (if (callback1 == null) fallback else callback1)!!.onFinished()
                } else {
                    // The first argument is true only when callback1 was given.
                    manager.showAdIfAvailable(
                        callback1 != null,
                        activity,
                        AdEventListener(1, callback1, fallback)
                    )
                }
                unitValue
            }

            // Returns whatever GapComposer.f returns instead of UnitValue.
            4 -> GapComposer.f(
                this.first as GapComposer,
                this.second as ChangeList,
                this.third as SlotReader,
                this.fourth as MovableContentStateReference
            )

            else -> {
                // For the default kind: first is the new initial value, third the new target and
                // fourth the animation spec.
                val pos_x = this.first as Float
                val thisRef = this.second as FloatAnimationState
                val size_y = this.third as Float
                val currentSize_y = this.fourth as FloatSpec

                // Boxed Floats compare with equals, so NaN matches NaN and 0.0f differs from
                // -0.0f. With 0f to 1f stored, a call with 0f and 1f does nothing, while 0f and 2f
                // rebuilds the animation.
                if (!pos_x.equals(thisRef.initialValue) || !size_y.equals(thisRef.targetValue)) {
                    thisRef.initialValue = pos_x
                    thisRef.targetValue = size_y
                    thisRef.animation = TargetAnimation(
                        currentSize_y,
                        VectorConverters.floatConverter,
                        pos_x,
                        size_y,
                        null
                    )
                    // Marks the transition as running and the state as restarted rather than
                    // finished.
                    thisRef.transition.isRunning.value = true

                    thisRef.finished = false
                    thisRef.restarted = true
                }
                unitValue
            }
        }
    }
}
