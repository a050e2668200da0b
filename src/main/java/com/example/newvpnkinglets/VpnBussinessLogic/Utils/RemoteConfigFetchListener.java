/*
 * Runs when a Firebase Remote Config task finishes and turns the result into process-wide
 * settings. On success it writes flags, numbers and paywall names into static fields of
 * RemoteConfigManager. It also parses the fastestServer JSON into values for Constants, and only
 * when that parse succeeds does it hand the callback to the application's
 * registerUserForFreeServers. A home offering load then starts on an IO coroutine whatever the
 * parse outcome. Both the success and failure branches set RemoteConfigManager.ready.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils;

import android.content.Context;
import android.util.Log;

import com.example.newvpnkinglets.MyApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Copies fetched remote config values into RemoteConfigManager and Constants, registers for free servers,
 * and starts a follow-up IO task.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final Context context;
    public final FirebaseRemoteConfig remoteConfig;
    /**
     * This class passes the callback on only to registerUserForFreeServers, which is not reached
     * when the fetch fails or the fastestServer JSON does not parse.
     */
    public final Function0<Unit> callback;

    public RemoteConfigFetchListener(FirebaseRemoteConfig firebaseRemoteConfig, Context context, Function0<Unit> callback) {
        this.remoteConfig = firebaseRemoteConfig;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        Context applicationContext = this.context;
        // The fields are copied to locals, and the IO lambda further down captures the context
        // through them.
        Function0<Unit> callback = this.callback;
        // On a failed fetch no flag is overwritten: RemoteConfigManager keeps its previous values and
        // only ready is set, at the end.
        if (task.isSuccessful()) {
            RemoteConfigManager.show_revenue_cat_screen = firebaseRemoteConfig.getBoolean("show_revenue_cat_screen");
            RemoteConfigManager.inter_splash_ad = firebaseRemoteConfig.getBoolean("inter_splash_ad");
            String splashAdType = firebaseRemoteConfig.getString("splash_ad_type");
            String trimmed = StringsKt.trim((CharSequence) splashAdType).toString();
            // A blank or whitespace-only value falls back to appopen, so splash_ad_type is never
            // left empty after a successful fetch. A value such as " abc " is stored as abc.
            if (StringsKt.isBlank(trimmed)) {
                trimmed = "appopen";
            }
            RemoteConfigManager.splash_ad_type = trimmed;
            // ready becomes true here, before the remaining fields in this branch are assigned.
            RemoteConfigManager.ready = true;
            RemoteConfigManager.show_only_remove_ads_sheet = firebaseRemoteConfig.getBoolean("show_only_remove_ads_sheet");
            RemoteConfigManager.show_server_selection_onboard = firebaseRemoteConfig.getBoolean("show_server_selection_onboard");
            String startPaywall = firebaseRemoteConfig.getString("start_paywall");
            RemoteConfigManager.start_paywall = startPaywall;

            String homePaywall = firebaseRemoteConfig.getString("home_paywall");
            RemoteConfigManager.home_paywall = homePaywall;

            String serverPaywall = firebaseRemoteConfig.getString("server_paywall");
            RemoteConfigManager.server_paywall = serverPaywall;

            String specialPaywall = firebaseRemoteConfig.getString("special_paywall");
            RemoteConfigManager.special_paywall = specialPaywall;

            String connectedPaywall = firebaseRemoteConfig.getString("connected_paywall");
            RemoteConfigManager.connected_paywall = connectedPaywall;

            String reEngagementPremium = firebaseRemoteConfig.getString("re_engagement_premium");
            RemoteConfigManager.re_engagement_premium = reEngagementPremium;
            RemoteConfigManager.show_reengagement_confirm_sheet = firebaseRemoteConfig.getBoolean("show_reengagement_confirm_sheet");
            Log.i("fkdsfjksdjer", "startFetching: ".concat(RemoteConfigManager.re_engagement_premium));

            RemoteConfigManager.language_native_small = firebaseRemoteConfig.getBoolean("language_native_small");

            RemoteConfigManager.show_new_onboard = firebaseRemoteConfig.getBoolean("show_new_onboard");

            // The long values are narrowed with an int cast, which keeps only the low 32 bits;
            // small values such as 3 pass through unchanged.
            RemoteConfigManager.show_onboarding  = (int)  firebaseRemoteConfig.getLong("show_onboarding");
            RemoteConfigManager.adCapping = (int) firebaseRemoteConfig.getLong("adCapping");
            RemoteConfigManager.home_ad_variant = (int) firebaseRemoteConfig.getLong("home_ad_variant");
            RemoteConfigManager.server_list_ad = (int) firebaseRemoteConfig.getLong("server_list_ad");

            String sds = firebaseRemoteConfig.getString("servers_card_paywall");
            RemoteConfigManager.servers_card_paywall = sds;

            String sds2 = firebaseRemoteConfig.getString("servers_connected_card_paywall");
            RemoteConfigManager.servers_connected_card_paywall = sds2;


            String sds3 = firebaseRemoteConfig.getString("onBoarding_servers_card_paywall");
            RemoteConfigManager.onBoarding_servers_card_paywall = sds3;

            String sds4 = firebaseRemoteConfig.getString("home_servers_card_paywall");
            RemoteConfigManager.home_servers_card_paywall = sds4;

            String sds5 = firebaseRemoteConfig.getString("timer_sheet_paywall");
            RemoteConfigManager.timer_sheet_paywall = sds5;


            String sds6 = firebaseRemoteConfig.getString("fastestServer");


            try {
                // The value must be a JSON object whose appMarker, appMarker2, runtimeProfile and
                // seedValue entries are each objects with a string value field. Any parse error or
                // missing entry throws into the catch below.
                JSONObject jsonObject  = new JSONObject(sds6);
                // appMarker
                String appMarker = jsonObject.getJSONObject("appMarker").getString("value");
                // The fields are assigned one at a time. A failure on a later entry therefore
                // leaves the earlier RemoteConfigManager fields already updated, while Constants
                // stays unchanged.
                RemoteConfigManager.appMarker = appMarker;
                // appMarker2
                String appMarker2 = jsonObject.getJSONObject("appMarker2").getString("value");
                RemoteConfigManager.appMarker2 = appMarker2;
                // runtimeProfile
                String runtimeProfile = jsonObject.getJSONObject("runtimeProfile").getString("value");
                RemoteConfigManager.runtimeProfile = runtimeProfile;
                // seedValue
                String seedValue = jsonObject.getJSONObject("seedValue").getString("value");
                RemoteConfigManager.seedValue = seedValue;

                // Constants gets three of the four parsed values, and only after all four have
                // parsed.
                Constants.INSTANCE.setIpa_id(RemoteConfigManager.appMarker);
                Constants.INSTANCE.setRun_profile(RemoteConfigManager.runtimeProfile);
                Constants.INSTANCE.setNamak(RemoteConfigManager.seedValue);
                // The application context is cast to MyApp; if it is another type, the
                // ClassCastException lands in the catch below and registration is skipped.
                Context appContext = applicationContext.getApplicationContext();
                ((MyApp) appContext).registerUserForFreeServers(callback);

            } catch (Exception exception) {
                // A failure in this block is only logged, and the method goes on to start the home
                // offering load.
                Log.i("remoteConfigTag", "message: " + exception.getMessage());
                exception.printStackTrace();
            }

            try {
                // The load runs in a fresh IO scope that is not tied to any lifecycle and uses the
                // stored context. The empty catch covers only the launch call itself.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> RemoteConfigManagerKt.loadHomeOfferingWhenConfigured(applicationContext, continuation));
            } catch (Exception ignored) {
            }

            // Returning here keeps the failure-branch assignment below from running; ready was
            // already set above.
            return;
        }
        RemoteConfigManager.ready = true;
    }
}
