/*
 * Sets up Firebase Remote Config for ad toggles and registers their defaults. init takes the
 * shared Remote Config instance and sets a 10-second minimum fetch interval. It then stores a
 * default made by serializing a default-constructed RemoteConfig with Gson. RemoteConfig holds one
 * RemoteDefaultVal per ad placement, so the default is a single JSON object of nested boolean
 * flags rather than one Remote Config key per flag.
 */
package com.example.newvpnkinglets.RemoteConfigFiles

import android.content.Context
import com.example.newvpnkinglets.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Holds one Remote Config reference, which only init assigns.
 */
class RemoteClient {


    /**
     * Stays unset until init runs; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig


    /**
     * Both settings calls are asynchronous and return Tasks that are not awaited here, so the
     * instance can be returned before the fetch interval and defaults have been applied.
     */
    fun init(context: Context): FirebaseRemoteConfig {
        // getInstance returns the default app's singleton, so repeated init calls reconfigure the
        // same object rather than creating new ones.
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // A 10-second minimum lets fetches reach the server almost every time instead of using the
        // library's default 12-hour cache.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10L)
                .build()
        )



        // apply runs the block on remoteConfig and then returns that same instance, so the caller
        // can fetch and read values from it.
        return remoteConfig.apply {

            // Defaults are stored as one JSON value under the app name key
            setDefaultsAsync(
                mapOf(context.getString(R.string.app_name1) to Gson().toJson(RemoteConfig()))
            )

        }

    }

    /**
     * Gson writes each property under its SerializedName key, so adaptiveSplashAdTop becomes
     * "adaptive_splash_top_ad":{"value":false}. Every default is true except
     * adaptive_splash_top_ad, nativelarge_exit_dialogue_ad and nativesmall_home_connected_ad,
     * which start false.
     */
    data class RemoteConfig(
        @SerializedName("all_ad")

        val allAd: RemoteDefaultVal = RemoteDefaultVal(true),
        @SerializedName("inter_all_ad")
        val interAllAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("appopen_all_ad")
        val appopenAllAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("appopen_splash_ad")
        val appopenSplashAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("appopen_resume_ad")
        val appopenResumeAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("inter_inapp_cross_ad")
        val interInAppCrossAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("inter_split_tunneling_back_ad")
        val interSplitTunnelingBackAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("inter_location_back_ad")
        val interLocationBackAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("inter_onboarding_ad")
        val interOnBoardingAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("inter_home_disconnected_ad")
        val interHomeDisConnectedAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("inter_home_connected_ad")
        val interHomeConnectedAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("adaptive_all_ad")
        val adaptiveAllAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("adaptive_connection_report_ad")
        val adaptiveConnectionReportAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("adaptive_splash_center_ad")
        val adaptiveSplashAdCenter: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("adaptive_splash_top_ad")
        val adaptiveSplashAdTop: RemoteDefaultVal = RemoteDefaultVal(false),

        @SerializedName("adaptive_splash_bottom_ad")
        val adaptiveSplashAdBottom: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("adaptive_split_tunneling_ad")
        val adaptiveSplitTunnelingAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("rewardinter_all_ad")
        val rewardInterAllAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("rewardinter_home_add_30_min_ad")
        val rewardInterHomeAdd30MinAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("nativelarge_all_ad")
        val nativeLargeAllAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("nativelarge_languages_ad")
        val nativeLargeLanguagesAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("nativelarge_exit_dialogue_ad")
        val nativeLargeExitDialogueAd: RemoteDefaultVal = RemoteDefaultVal(false),

        @SerializedName("nativesmall_all_ad")
        val nativeSmallAllAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("nativesmall_onboarding_ad")
        val nativeSmallOnboardingAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("nativesmall_home_connected_ad")
        val nativeSmallHomeConnectedAd: RemoteDefaultVal = RemoteDefaultVal(false),

        @SerializedName("nativesmall_home_splash_ad")
        val nativesmall_home_splash_ad: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("nativesmall_location_ad")
        val nativeSmallLocationAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("inter_speed_test_done_ad")
        val interSpeedTestDoneAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("inter_speed_test_back_ad")
        val interSpeedTestBackAd: RemoteDefaultVal = RemoteDefaultVal(true),

        @SerializedName("adaptive_speed_testing_ad")
        val adaptiveSpeedTestingAd: RemoteDefaultVal = RemoteDefaultVal(true),

        )


    /**
     * Wraps each flag in an object with a "value" field, so the JSON nests one level, as in
     * {"value":true}, instead of holding bare booleans.
     */
    data class RemoteDefaultVal(@SerializedName("value") val value: Boolean)
}
