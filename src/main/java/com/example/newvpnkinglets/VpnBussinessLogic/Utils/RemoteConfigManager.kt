/*
 * Fetches Firebase Remote Config and copies each value into mutable companion fields that the rest
 * of the app reads as process-wide switches. init applies fetch settings and XML defaults, then
 * startFetching calls fetchAndActivate. On success it copies each key into its field and parses
 * the fastestServer JSON string into four fields, three of which also go into Constants. It then
 * asks MyApp to register the user and calls onSuccess only from that callback. It also starts a
 * main-thread coroutine that loads the home offering once Purchases is configured, and it sets
 * ready on success or failure so that waiting code can proceed.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import android.content.Context
import android.util.Log
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.revenuecat.purchases.Purchases
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * All state lives in the companion, so every injected instance reads and writes the same fields.
 */
@Singleton
class RemoteConfigManager @Inject constructor() {

    /**
     * These defaults stay in effect until a successful fetch overwrites them. A failed fetch
     * leaves them untouched, apart from setting ready.
     */
    companion object {
        @JvmField var show_revenue_cat_screen = true
        @JvmField var inter_splash_ad = true
        @JvmField var show_only_remove_ads_sheet = true
        @JvmField var show_server_selection_onboard = true

        /**
         * Paywall variant names, one per screen. A successful fetch replaces each with the raw
         * string from getString, with no fallback like the one used for splash_ad_type.
         */
        @JvmField var start_paywall = "native"
        @JvmField var home_paywall = "native"
        @JvmField var server_paywall = "native"
        @JvmField var special_paywall = "native"
        @JvmField var connected_paywall = "default"

        @JvmField var re_engagement_premium = ""
        @JvmField var show_reengagement_confirm_sheet = true

        @JvmField var servers_card_paywall = "native"
        @JvmField var servers_connected_card_paywall = "native"
        @JvmField var onBoarding_servers_card_paywall = "native"

        @JvmField var home_servers_card_paywall = "native"
        @JvmField var timer_sheet_paywall = "native"

        @JvmField var language_native_small = false
        @JvmField var show_new_onboard = false

        /**
         * Numeric settings come from getLong and are narrowed with toInt, so a remote 15 stays 15,
         * but a value beyond Int range would wrap.
         */
        @JvmField var adCapping = 15
        @JvmField var home_ad_variant = 1
        @JvmField var server_list_ad = 1
        /**
         * These four change only when the fastestServer JSON parses, so they keep their empty
         * defaults after a failed fetch or a malformed payload.
         */
        @JvmField var appMarker = ""
        @JvmField var appMarker2 = ""
        @JvmField var runtimeProfile = ""
        @JvmField var seedValue = ""

        // Set by RemoteConfigFetchListener and by init's fetch: the splash ad type ("appopen" when
        // blank), whether the fetched flags are in, and the onboarding mode (1 shows the pages).
        @JvmField var splash_ad_type = "appopen"
        @JvmField var ready = false
        @JvmField var show_onboarding = 1

        // Home's IP detail panel after a disconnect: "0" leaves it out; no remote key sets it.
        @JvmField var vpn_status = "0"

        // The onboarding server pick's unlock-location row: "0" hides it, any other value shows it.
        @JvmField var unlock_location_type = "0"

        // Splash ad switches read by SplashScreen.loadSplashAds; no remote key sets them.
        @JvmField var server_onboarding_native = false
        @JvmField var onboard_full_ad_splash = 0
        @JvmField var onboard_full_ad_enabled = false

        // Language screen: 1 sends the first-run tick on to onboarding; its native ad switch.
        @JvmField var language_screen_scrolling = 1
        @JvmField var native_onboarding_language_screen = false
    }

    /**
     * Call this once at startup, passing a context whose applicationContext is MyApp. A failed
     * cast is caught in startFetching and means onSuccess is never called.
     */
    fun init(context: Context, onSuccess: () -> Unit) {
        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // A fetch issued within 10 seconds of the last one is served from the cached values
            // instead of the network.
            minimumFetchIntervalInSeconds = 10
        }

        remoteConfig.setConfigSettingsAsync(configSettings)

        // Keys without a remote value fall back to the defaults in R.xml.remote_keys. Neither
        // async call here is awaited before fetching starts.
        remoteConfig.setDefaultsAsync(R.xml.remote_keys)

        startFetching(context, remoteConfig, onSuccess)
    }

    private fun startFetching(
        context: Context,
        remoteConfig: FirebaseRemoteConfig,
        onSuccess: () -> Unit
    ) {
        // Fields other than ready change only when the task succeeds. onSuccess is invoked only
        // through registerUserForFreeServers below, so a failed fetch or a JSON error never calls
        // it.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    show_revenue_cat_screen =
                        remoteConfig.getBoolean("show_revenue_cat_screen")

                    inter_splash_ad =
                        remoteConfig.getBoolean("inter_splash_ad")

                    // As in RemoteConfigFetchListener: a blank splash_ad_type falls back to
                    // "appopen".
                    splash_ad_type =
                        remoteConfig.getString("splash_ad_type").trim().ifBlank { "appopen" }
                    // ready flips partway through the assignments. The Task listener runs on the
                    // main thread, though, so main-thread readers see the whole batch together.
                    ready = true

                    show_only_remove_ads_sheet =
                        remoteConfig.getBoolean("show_only_remove_ads_sheet")

                    show_server_selection_onboard =
                        remoteConfig.getBoolean("show_server_selection_onboard")

                    start_paywall =
                        remoteConfig.getString("start_paywall")

                    home_paywall =
                        remoteConfig.getString("home_paywall")

                    server_paywall =
                        remoteConfig.getString("server_paywall")

                    special_paywall =
                        remoteConfig.getString("special_paywall")

                    connected_paywall =
                        remoteConfig.getString("connected_paywall")

                    re_engagement_premium =
                        remoteConfig.getString("re_engagement_premium")

                    show_reengagement_confirm_sheet =
                        remoteConfig.getBoolean("show_reengagement_confirm_sheet")

                    Log.i(
                        "fkdsfjksdjer",
                        "startFetching: "+ re_engagement_premium
                    )

                    language_native_small =
                        remoteConfig.getBoolean("language_native_small")

                    show_new_onboard =
                        remoteConfig.getBoolean("show_new_onboard")

                    // A remote value of 1 becomes show_onboarding = 1, which shows the onboarding
                    // pages.
                    show_onboarding =
                        remoteConfig.getLong("show_onboarding").toInt()

                    adCapping =
                        remoteConfig.getLong("adCapping").toInt()

                    home_ad_variant =
                        remoteConfig.getLong("home_ad_variant").toInt()

                    server_list_ad =
                        remoteConfig.getLong("server_list_ad").toInt()

                    servers_card_paywall =
                        remoteConfig.getString("servers_card_paywall")

                    servers_connected_card_paywall =
                        remoteConfig.getString("servers_connected_card_paywall")

                    onBoarding_servers_card_paywall =
                        remoteConfig.getString("onBoarding_servers_card_paywall")

                    home_servers_card_paywall =
                        remoteConfig.getString("home_servers_card_paywall")

                    timer_sheet_paywall =
                        remoteConfig.getString("timer_sheet_paywall")

                    // The expected shape is an object whose appMarker, appMarker2, runtimeProfile
                    // and seedValue entries each hold a "value" string. If one is missing, a
                    // JSONException skips everything after it. For example, if runtimeProfile is
                    // absent, both appMarker fields are already updated, but runtimeProfile,
                    // seedValue and Constants stay unchanged and onSuccess is not called.
                    val purchaseID = remoteConfig.getString("fastestServer")

                    try {
                        val jsonObject = JSONObject(purchaseID)

                        val appMarkerObj = jsonObject.getJSONObject("appMarker")
                        appMarker = appMarkerObj.getString("value")

                        val appMarker2Obj = jsonObject.getJSONObject("appMarker2")
                        appMarker2 = appMarker2Obj.getString("value")

                        val runtimeProfileObj = jsonObject.getJSONObject("runtimeProfile")
                        runtimeProfile = runtimeProfileObj.getString("value")

                        val seedValueObj = jsonObject.getJSONObject("seedValue")
                        seedValue = seedValueObj.getString("value")

                        // Constants is updated only after all four values have parsed, so it never
                        // holds a partial set from this payload.
                        Constants.ipa_id = appMarker
                        Constants.run_profile = runtimeProfile
                        Constants.namak = seedValue

                        (context.applicationContext as MyApp).registerUserForFreeServers(done = {
                            onSuccess.invoke()
                        })
                    } catch (e: Exception) {
                        Log.i("remoteConfigTag", "message: " + e.message)
                        e.printStackTrace()
                    }

                    try {
                        // This runs whether or not the JSON parsing succeeded. The new scope is
                        // not tied to any lifecycle, so the coroutine keeps running until it
                        // finishes.
                        CoroutineScope(Dispatchers.Main).launch {
                            loadHomeOfferingWhenConfigured(context)
                        }

                    } catch (e: Exception) {

                    }

                }
            }
            .addOnFailureListener {
                // A failed fetch keeps the flags as they are; code waiting on ready goes on.
                ready = true
            }
    }

}

// Give RevenueCat a moment to finish configuring before loading offerings
suspend fun loadHomeOfferingWhenConfigured(context: Context) {
    // This allows a single one-second wait. If Purchases is still not configured after it, the
    // offering is simply not loaded and nothing retries.
    if (!Purchases.isConfigured) {
        delay(1000)
    }

    if (Purchases.isConfigured) {
        getHomeRevenueCatOffering(context)
    }
}
