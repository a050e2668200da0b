/*
 * Loads and shows two Google Mobile Ads formats: an inline adaptive banner and a rewarded
 * interstitial. Each load launches a coroutine on mainScope and first suspends on
 * AdsSdk.awaitInitialized; if that returns false, the failure callback runs and no request is
 * made. A loaded banner is cached with its load time, handed to onLoaded, and the cache is dropped
 * at its first impression. A loaded rewarded interstitial is shown at once. MyApp.showOpenAd and
 * Constants.rewardedADLoading are switched off and back on around that load, show and dismiss
 * sequence.
 */
package com.example.newvpnkinglets.Ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdManager
{

    var countryFlag = R.drawable.flag_usa

    // Holds the rewarded interstitial from a successful load until it is dismissed or fails to
    // show, and is nulled on load failure too.
    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    // MainScope dispatches on Dispatchers.Main, so coroutines launched here start on the main
    // thread.
    private val mainScope = MainScope()
    // Banner view paired with System.currentTimeMillis() at the moment it loaded.
    private var adaptiveBannerCache: Pair<AdView, Long>? = null

    // Runs the block on the main thread
    fun onMain(block: () -> Unit) {
        // Launches instead of calling block directly, so SDK callbacks arriving on any thread
        // reach the UI on the main thread, queued after the current main-thread work.
        mainScope.launch(Dispatchers.Main) { block() }
    }

    // Builds and loads a new banner. onLoaded gets the view, and onFail runs when SDK
    // initialization or the request fails, always through the main thread.
    fun loadAdaptiveBannerAd(
        context: Context,
        onLoaded: (AdView) -> Unit,
        onFail: () -> Unit
    ) {
        mainScope.launch {
            if (!AdsSdk.awaitInitialized(context)) {
                withContext(Dispatchers.Main) { onFail() }
                return@launch
            }
            withContext(Dispatchers.Main) {
                val adView = AdView(context).apply {
                    // Width 340 dp with a maximum height of 80 dp; the SDK picks the actual height
                    // within that bound.
                    setAdSize(AdSize.inlineAdaptiveBanner(340, 80))
                }
                adView.loadAd(
                    AdRequest.Builder(
                        context.getString(KotlinUtils.getAdUnitIdResId(context, R.string.new_bannerinterhomemidibannerid))
                    ).build(),
                    object : AdLoadCallback<BannerAd> {
                        override fun onAdLoaded(ad: BannerAd) {
                            ad.setAdEventCallback(object : BannerAdEventCallback {
                                override fun onAdImpression() {
                                    onMain { KotlinUtils.incrementAndTrack() }
                                    Log.d("BANNER_AD_LOG", "AdView ad impression")
                                    // Once the banner has recorded an impression it is no longer
                                    // kept as the cached preloaded view.
                                    adaptiveBannerCache = null
                                }

                                override fun onAdClicked() {
                                    Log.d("BANNER_AD_LOG", "AdView ad clicked")
                                }
                            })

                            onMain {
                                Log.d("BANNER_AD_LOG", "Banner Ad Preloaded")
                                // The cache is written before onLoaded, so the caller already sees
                                // the cached pair while handling the view.
                                adaptiveBannerCache = Pair(adView, System.currentTimeMillis())
                                onLoaded(adView)
                                Constants.connectionReportBannerCallback()
                            }
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("BANNER_AD_LOG", "AdView ad failed: ${adError.message}")
                            onMain { onFail() }
                        }
                    }
                )
            }
        }
    }

    // Loads a rewarded interstitial and shows it immediately. onDismissed runs on init failure,
    // load failure or show failure, but not from onAdDismissedFullScreenContent after a normal
    // close.
    fun loadAd(
        context: Context,
        onDismissed: () -> Unit,
        onShowAdCompleteListener: OnUserEarnedRewardListener
    ) {
        mainScope.launch {
            val initialized = AdsSdk.awaitInitialized(context)
            if (!initialized) {
                // Constants.rewardedADLoading is cleared on each exit path: here, on load failure,
                // and right after show is called.
                Constants.rewardedADLoading = false
                withContext(Dispatchers.Main) { onDismissed() }
                return@launch
            }
            // Unlike the banner, this unit id is read straight from the string resource.
            val adUnitId = context.getString(R.string.new_rewardedinterhomeexactextraminad_id)

            Log.d("REWARDED_AD_LOG","Rewarded ad load called id: ${adUnitId}")
            val adRequest = AdRequest.Builder(adUnitId).build()
            RewardedInterstitialAd.load(
                adRequest,
                object : AdLoadCallback<RewardedInterstitialAd> {
                    override fun onAdLoaded(ad: RewardedInterstitialAd) {
                        Log.d("REWARDED_AD_LOG","Rewarded ad loaded")
                        rewardedInterstitialAd = ad
                        // showOpenAd stays false from load through display and returns to true
                        // only on dismissal or a load or show failure.
                        MyApp.showOpenAd = false
                        ad.setAdEventCallback(object : RewardedInterstitialAdEventCallback {
                            override fun onAdDismissedFullScreenContent() {
                                MyApp.showOpenAd = true
                                Log.d("REWARDED_AD_LOG","Ad dismissed fullscreen content.")
                                rewardedInterstitialAd = null
                            }

                            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                                Log.e("REWARDED_AD_LOG","Ad failed to show fullscreen content. ${fullScreenContentError.message}")
                                rewardedInterstitialAd = null
                                MyApp.showOpenAd = true
                                onMain { onDismissed() }
                            }

                            override fun onAdImpression() {
                                onMain { KotlinUtils.incrementAndTrack() }
                                Log.d("REWARDED_AD_LOG","Ad recorded an impression.")
                            }

                            override fun onAdClicked() {
                                Log.d("REWARDED_AD_LOG","Ad was clicked.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("REWARDED_AD_LOG","Ad showed fullscreen content.")
                                MyApp.showOpenAd = false
                            }
                        })

                        onMain {
                            // context must be an Activity, otherwise this cast throws. The earned
                            // reward is forwarded to the listener on the main thread.
                            ad.show(context as Activity) { rewardItem ->
                                onMain { onShowAdCompleteListener.onUserEarnedReward(rewardItem) }
                            }
                            // Cleared as soon as show is requested, not when the ad closes.
                            Constants.rewardedADLoading = false
                        }

                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("REWARDED_AD_LOG","fail to load: ${adError}")
                        rewardedInterstitialAd = null
                        MyApp.showOpenAd = true
                        Constants.rewardedADLoading = false
                        onMain { onDismissed() }
                    }
                })
        }
    }

}
