package com.example.newvpnkinglets.VpnBussinessLogic.Utils;

import android.content.Context;
import android.util.Log;

import com.example.newvpnkinglets.MyApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;

import unnamed.AdState;
import unnamed.ApplicationContext;
import unnamed.AppDispatchers;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineUtils;
import unnamed.FeatureFlags;
import unnamed.FetchCompleteListener;
import unnamed.FetchTask;
import unnamed.StringUtils;
import unnamed.TaggedAction;
import unnamed.ViewUtils;
import unnamed.ZeroArgAction;

/**
 * Copies fetched remote config values into FeatureFlags and AdState, registers for free servers,
 * and starts a follow-up IO task.
 */
public final class RemoteConfigFetchListener implements FetchCompleteListener {
    public final ApplicationContext context;
    public final FirebaseRemoteConfig remoteConfig;
    public final ZeroArgAction callback;

    public RemoteConfigFetchListener(FirebaseRemoteConfig firebaseRemoteConfig, ApplicationContext context, ZeroArgAction callback) {
        this.remoteConfig = firebaseRemoteConfig;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onComplete(FetchTask task) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        ApplicationContext applicationContext = this.context;
        ZeroArgAction callback = this.callback;
        // On a failed fetch no flag is overwritten: FeatureFlags keep their previous values and
        // only ready is set, at the end.
        if (task.isSuccessful()) {
            FeatureFlags.showRevenueCatScreen = firebaseRemoteConfig.getBoolean("show_revenue_cat_screen");
            FeatureFlags.interSplashAd = firebaseRemoteConfig.getBoolean("inter_splash_ad");
            String splashAdType = firebaseRemoteConfig.getString("splash_ad_type");
            String trimmed = StringUtils.trim(splashAdType).toString();
            // A blank or whitespace-only splash_ad_type falls back to "appopen", so splashAdType
            // is never blank after a successful fetch.
            if (StringUtils.isBlank(trimmed)) {
                trimmed = "appopen";
            }
            FeatureFlags.splashAdType = trimmed;
            FeatureFlags.ready = true;
            FeatureFlags.showOnlyRemoveAdsSheet = firebaseRemoteConfig.getBoolean("show_only_remove_ads_sheet");
            FeatureFlags.showServerSelectionOnboard = firebaseRemoteConfig.getBoolean("show_server_selection_onboard");
            String startPaywall = firebaseRemoteConfig.getString("start_paywall");
            FeatureFlags.startPaywall = startPaywall;

            String homePaywall = firebaseRemoteConfig.getString("home_paywall");
            FeatureFlags.homePaywall = homePaywall;

            String serverPaywall = firebaseRemoteConfig.getString("server_paywall");
            FeatureFlags.serverPaywall = serverPaywall;

            String specialPaywall = firebaseRemoteConfig.getString("special_paywall");
            FeatureFlags.specialPaywall = specialPaywall;

            String connectedPaywall = firebaseRemoteConfig.getString("connected_paywall");
            FeatureFlags.connectedPaywall = connectedPaywall;

            String reEngagementPremium = firebaseRemoteConfig.getString("re_engagement_premium");
            FeatureFlags.reEngagementPremium = reEngagementPremium;
            FeatureFlags.showReengagementConfirmSheet = firebaseRemoteConfig.getBoolean("show_reengagement_confirm_sheet");
            Log.i("fkdsfjksdjer", "startFetching: ".concat(FeatureFlags.reEngagementPremium));

            FeatureFlags.languageNativeSmall = firebaseRemoteConfig.getBoolean("language_native_small");

            FeatureFlags.showNewOnboard = firebaseRemoteConfig.getBoolean("show_new_onboard");

            // Long values are narrowed to int. Values outside the int range wrap instead of being
            // clamped.
            FeatureFlags.showOnboarding  = (int)  firebaseRemoteConfig.getLong("show_onboarding");
            FeatureFlags.adCapping = (int) firebaseRemoteConfig.getLong("adCapping");
            FeatureFlags.homeAdVariant = (int) firebaseRemoteConfig.getLong("home_ad_variant");
            FeatureFlags.serverListAd = (int) firebaseRemoteConfig.getLong("server_list_ad");

            String sds = firebaseRemoteConfig.getString("servers_card_paywall");
            FeatureFlags.serversCardPaywall = sds;

            String sds2 = firebaseRemoteConfig.getString("servers_connected_card_paywall");
            FeatureFlags.serversConnectedCardPaywall = sds2;


            String sds3 = firebaseRemoteConfig.getString("onBoarding_servers_card_paywall");
            FeatureFlags.onboardingServersCardPaywall = sds3;

            String sds4 = firebaseRemoteConfig.getString("home_servers_card_paywall");
            FeatureFlags.homeServersCardPaywall = sds4;

            String sds5 = firebaseRemoteConfig.getString("timer_sheet_paywall");
            FeatureFlags.timerSheetPaywall = sds5;


            // fastestServer is read as JSON with appMarker, appMarker2, runtimeProfile and
            // seedValue objects, each holding a string "value".
            String sds6 = firebaseRemoteConfig.getString("fastestServer");


            // Malformed JSON or any missing key jumps to the catch. Fields assigned before that
            // point keep their new values and later ones keep their old values.
            // registerUserForFreeServers is then not called, so the callback is not run from here.
            try {
                JSONObject jsonObject  = new JSONObject(sds6);
                // appMarker
                String appMarker = jsonObject.getJSONObject("appMarker").getString("value");
                FeatureFlags.appMarker = appMarker;
                // appMarker2
                String appMarker2 = jsonObject.getJSONObject("appMarker2").getString("value");
                FeatureFlags.appMarker2 = appMarker2;
                // runtimeProfile
                String runtimeProfile = jsonObject.getJSONObject("runtimeProfile").getString("value");
                FeatureFlags.runtimeProfile = runtimeProfile;
                // seedValue
                String seedValue = jsonObject.getJSONObject("seedValue").getString("value");
                FeatureFlags.seedValue = seedValue;

                String adStateTag = AdState.tag;
                // AdState gets three of the four parsed values, and only after all four have
                // parsed.
                AdState.appMarker = FeatureFlags.appMarker;
                AdState.runtimeProfile = FeatureFlags.runtimeProfile;
                AdState.seedValue = FeatureFlags.seedValue;
                // The cast requires the application context to be a MyApp. Any other type throws
                // ClassCastException, which is caught below.
                Context appContext = applicationContext.getApplicationContext();
                ((MyApp) appContext).registerUserForFreeServers(new TaggedAction(8, callback));

            } catch (Exception exception) {
                Log.i("remoteConfigTag", "message: " + exception.getMessage());
                exception.printStackTrace();
            }

            // The follow-up task starts whether or not the JSON block succeeded. Errors while
            // scheduling it are ignored.
            try {
                CoroutineDispatcher coroutineDispatcher = AppDispatchers.defaultDispatcher;
                CoroutineUtils.launch(ViewUtils.CoroutineScope(CoroutineContexts.ioContext), null, new RemoteConfigManager$startFetching$1$3(applicationContext, null), 3);
            } catch (Exception ignored) {
            }

            return;
        }
        FeatureFlags.ready = true;
    }
}
