/*
 * Loads and shows a full-screen app open ad, showing one only when the global ad flags allow it
 * and enough time has passed since the last full-screen ad. loadAd waits off the main thread for
 * the ad SDK to initialize, then requests an ad with the splash or resume unit id; for resume
 * loads it also shows the ad as soon as it arrives, through showAdIfAvailable. showAdIfAvailable
 * either shows a cached ad loaded under four hours ago or starts a resume load. The two paths
 * share appOpenAd, isLoadingAd, isShowingAd, loadTime and failedToLoadAdInTime, and most paths end
 * by calling the completion listener so the caller can continue.
 */
package com.example.newvpnkinglets.Ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.MyApp.Companion.isShowAdsFull
import com.example.newvpnkinglets.MyApp.Companion.shouldShowAds
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants.adTimeDifference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants.interElapsedTime
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.DialogueUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils.Companion.logEvent
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager.Companion.adCapping
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppOpenAdManager(private val mContext: Context) {





    private val mainHandler = Handler(Looper.getMainLooper())



    /**
     * Runs the block inline when already on the main looper and posts it otherwise, so ad
     * callbacks that may arrive on another thread can touch dialogs.
     */
    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    /**
     * Set true just before show is posted and cleared on dismiss, show failure or a show
     * exception, so overlapping show requests are ignored.
     */
    var isShowingAd = false

    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
    private var loadTime: Long = 0

    // for resume
    private var failedToLoadAdInTime = false
    private val preferenceManager = SharedPrefMain.init(mContext)

    /**
     * Load an ad.
     *
     * @param context the context of the activity that loads the ad
     */
    fun loadAd(context: Context?, isSplash: Boolean,onShowAdComplete: MyApp.OnShowAdCompleteListener)  {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable()) {
            // Returns without calling the listener, so a caller whose load is skipped gets no
            // completion callback from this call.
            return
        }

        // Set before the coroutine starts, so a second call during SDK initialization returns at
        // the guard above.
        isLoadingAd = true
        CoroutineScope(Dispatchers.Main).launch {
            val ready = withContext(Dispatchers.IO) {
                val appContext = context ?: mContext
                AdsSdk.awaitInitialized(appContext)
            }
            // Clears the flag so a later call can try again, and completes at once instead of
            // waiting for an ad.
            if (!ready) {
                isLoadingAd = false
                onShowAdComplete.onShowAdComplete()
                return@launch
            }

            // before loading ad
            if(!isSplash){
                // For resume loads a welcome dialog covers the screen while loading; context is
                // force-unwrapped here and below, so a null context throws despite the nullable
                // parameter.
                DialogueUtils.showWelcomeDialog(context!!)
            }
            Log.i(LOG_TAG, "app open before request: ")
            val adRequest = AdRequest.Builder(
                context!!.getString(
                    if(isSplash){
                        R.string.new_nov_25_appopen_splash
                    }else{
                        R.string.new_app_open_onresume
                    }
                )
            ).build()
            Log.d(LOG_TAG, "Loading ad.")

            Log.i(LOG_TAG, "app open load called ad id: "+ context.getString(
                if(isSplash){
                    R.string.new_nov_25_appopen_splash
                }else{
                    R.string.new_app_open_onresume
                }
            ))
            Log.i(LOG_TAG, "app open before request: ")
            // Shared between the timeout below and the failure callback, so the listener is not
            // called twice when a failure arrives after the timeout has already completed it.
            var timedOut = false
            AppOpenAd.load(
                adRequest,
                object : AdLoadCallback<AppOpenAd> {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        Log.i(LOG_TAG, "app open loaded: ")
                        appOpenAd = ad
                        isLoadingAd = false
                        // Stored so isAdAvailable can reject the ad after four hours.
                        loadTime = Date().getTime()
                        Log.d(LOG_TAG, "onAdLoaded.")
                        // If the resume timeout already fired and completed the listener, the late
                        // ad is only cached for the next showAdIfAvailable. Splash loads never
                        // show here and do not call the listener on success.
                        if (!failedToLoadAdInTime) {  // for resume
                            if (!isSplash) {
                                onMain {
                                    // Uses the passed context if it is a live Activity, otherwise
                                    // the current activity; with neither, the overlays are cleared
                                    // and the flow completes without showing.
                                    val host = usableActivity(context)
                                    if (host == null) {
                                        Log.w(LOG_TAG, "onAdLoaded: no valid activity to show app open ad")
                                        DialogueUtils.dismissWelcomeDialog()
                                        DialogueUtils.dismissAppOpenBlackOverlay()
                                        onShowAdComplete.onShowAdComplete()
                                    } else {
                                        showAdIfAvailable(activity = host) {
                                            onShowAdComplete.onShowAdComplete()
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Log the error.
                        Log.i(LOG_TAG, "app open failed: " + adError.message)
                        isLoadingAd = false
                        onMain {
                            DialogueUtils.dismissWelcomeDialog()
                            DialogueUtils.dismissAppOpenBlackOverlay()
                            // Skipped after a timeout because the timeout path already called the
                            // listener.
                            if (!timedOut) onShowAdComplete.onShowAdComplete()
                        }
                        Log.d(LOG_TAG, "onAdFailedToLoad: " + adError.message)
                    }
                },
            )

            // only for resume
            if (!failedToLoadAdInTime && !isSplash) {
                delay(4500L)
                Log.d(LOG_TAG, "onAdLoadedFailed in 4 sec.")
                failedToLoadAdInTime = true
                DialogueUtils.dismissWelcomeDialog()
                // isLoadingAd still being true means neither load callback has arrived yet.
                if (isLoadingAd) {
                    timedOut = true
                    onShowAdComplete.onShowAdComplete()
                }

            }

        }



    }

    private fun usableActivity(fallback: Context?): Activity? {
        val candidate = when {
            fallback is Activity -> fallback
            else -> MyApp.currentActivity
        }
        // A finishing or destroyed activity gives null, since showing on it is not possible.
        return candidate?.takeUnless { it.isFinishing || it.isDestroyed }
    }

    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        // Both a cached ad and a load time under four hours are required; a never-loaded state
        // fails on the null check.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     *
     * @param numHours the number of hours that has passed since ad loaded.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000,
        // so it is still usable.
        val dateDifference: Long = Date().getTime() - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Show the ad if one isn't already showing.
     *
     */
    fun  showAdIfAvailable(
        isFromSplash: Boolean = false,
        activity: Activity,
        onShowAdCompleteListener: MyApp.OnShowAdCompleteListener
    ) {
        Log.d(LOG_TAG, "isShowAdsFull: $isShowAdsFull")
        Log.d(LOG_TAG, "shouldShowAds: $shouldShowAds")
        Log.d(LOG_TAG, "adCapping: $adCapping")
        Log.d(LOG_TAG, "interElapsedTime: $interElapsedTime")
        Log.d(LOG_TAG, "adTimeDifference: " + (adTimeDifference(interElapsedTime) < adCapping))
        // A dead activity cannot host the ad, so the caller is released at once.
        if (activity.isFinishing || activity.isDestroyed) {
           onShowAdCompleteListener.onShowAdComplete()
            return
        }
        // Shows only when both global flags are on and adTimeDifference of the last full-screen
        // dismissal time is at least adCapping; otherwise the else branch completes at once.
        if (isShowAdsFull && shouldShowAds && adTimeDifference(interElapsedTime) >= adCapping) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.")
                // Returns without calling this listener; the one already showing will be called on
                // dismissal.
                return
            }

            // If the app open ad is not available yet, load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.")
                // A load is already running for another caller, so this caller completes now
                // instead of waiting.
                if (isLoadingAd) {
                    onShowAdCompleteListener.onShowAdComplete()
                    return
                }
                // Reset so the new load may show its ad when it arrives, after any earlier timeout
                // left it true.
                failedToLoadAdInTime = false
                // Passes isSplash as false, so the welcome dialog and 4.5 s timeout apply and a
                // successful load shows the ad.
                loadAd(activity, false, onShowAdCompleteListener)
               return
            }

            Log.d(LOG_TAG, "Will show ad.")
            appOpenAd?.setAdEventCallback(object : AppOpenAdEventCallback {
                override fun onAdClicked() {
                    super.onAdClicked()
                }

                override fun onAdPaid(value: AdValue) {
                    super.onAdPaid(value)
                }

                override fun onAdDismissedFullScreenContent() {
                    // Updates the shared timestamp that the capping check compares against,
                    // spacing this ad from the next full-screen ad.
                    interElapsedTime = Calendar.getInstance().timeInMillis

                    Log.i(LOG_TAG, "app open dismiss: ")
                    // Cleared so each ad is shown once and the next request loads a fresh one.
                    appOpenAd = null
                    isShowingAd = false
                    Log.d(LOG_TAG, "onAdDismissedFullScreenContent.")
                    onMain {
                        DialogueUtils.dismissWelcomeDialog()
                        DialogueUtils.dismissAppOpenBlackOverlay()
                        onShowAdCompleteListener.onShowAdComplete()
                    }
                }

                override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                    Log.i(LOG_TAG, "app open show failed: ")
                    appOpenAd = null
                    isShowingAd = false
                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + fullScreenContentError.message)
                    onMain {
                        DialogueUtils.dismissWelcomeDialog()
                        DialogueUtils.dismissAppOpenBlackOverlay()
                        onShowAdCompleteListener.onShowAdComplete()
                    }
                }

                override fun onAdShowedFullScreenContent() {
                    Log.i(LOG_TAG, "app open show full screen: ")
                    Log.d(LOG_TAG, "onAdShowedFullScreenContent.")
                }

                override fun onAdImpression() {
                    onMain { KotlinUtils.incrementAndTrack() }
                    if (isFromSplash) {
                        logEvent("SplashAppOpenADImpression", null)
                        Log.i(LOG_TAG, "SplashAppOpenADImpression: ")
                    }
                }
            })

            // Set before the post, so a second call arriving before the show runs returns at the
            // isShowingAd check.
            isShowingAd = true
            onMain {
                // Checked again because the posted block may run after the activity has started
                // finishing.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    DialogueUtils.showAppOpenBlackOverlay(activity)
                    try {
                        appOpenAd?.show(activity)
                    } catch (e: Exception) {
                        Log.e(LOG_TAG, "app open show threw", e)
                        isShowingAd = false
                        appOpenAd = null
                        DialogueUtils.dismissWelcomeDialog()
                        DialogueUtils.dismissAppOpenBlackOverlay()
                        onShowAdCompleteListener.onShowAdComplete()
                    }
                } else {
                    isShowingAd = false
                    DialogueUtils.dismissWelcomeDialog()
                    DialogueUtils.dismissAppOpenBlackOverlay()
                    onShowAdCompleteListener.onShowAdComplete()
                }
            }
        } else {
            onShowAdCompleteListener.onShowAdComplete()
        }
    }

    companion object {
        private const val LOG_TAG = "APP_OPEN_AD_LOG"
    }
}
