package com.example.newvpnkinglets.VpnBussinessLogic.Utils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

import unnamed.AnalyticsTracker;
import unnamed.AppDispatchers;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineUtils;
import unnamed.PriceStore;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public abstract class AnalyticsUtils {
    public static void incrementAndTrackAdImpression() {
        SharedPreferences sharedPreferences = PriceStore.prefs;
        // The count persists across launches. A missing key starts at 0, so the first impression
        // stores 1.
        int currentCount = sharedPreferences.getInt("PREF_KEY_AD_IMPRESSION_COUNT", 0) + 1;
        SharedPreferences sharedPreferences2 = PriceStore.prefs;
        SharedPreferences.Editor edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
        SharedPreferences.Editor putInt = edit != null ? edit.putInt("PREF_KEY_AD_IMPRESSION_COUNT", currentCount) : null;
        if (putInt != null) {
            putInt.apply();
        }
        // Only every third impression is reported. Counts 3, 6 and 9 send "3_ad_imp", "6_ad_imp"
        // and "9_ad_imp", while counts 1, 2 and 4 send nothing.
        if (currentCount > 0 && currentCount % 3 == 0) {
            String eventName = currentCount + "_ad_imp";
            Log.i("incrementAndTrack", "eventName: ".concat(eventName));
            logEvent(eventName, null);
        }
    }

    /**
     * The event is sent from an IO coroutine. If the tracker instance is not set yet, the event is
     * dropped with only an error log.
     */
    public static void logEvent(String eventName, Bundle bundle) {
        // Errors while scheduling are logged and swallowed, so logging an event never throws to
        // the caller.
        try {
            FirebaseAnalytics firebaseAnalytics = AnalyticsTracker.firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Log.e("logEvent", "firebaseAnalyticsInstance is null");
            } else {
                CoroutineDispatcher coroutineDispatcher = AppDispatchers.defaultDispatcher;
                CoroutineUtils.launch(ViewUtils.CoroutineScope(CoroutineContexts.ioContext), null, new KotlinUtils$Companion$logEvent$1$1(firebaseAnalytics, eventName, bundle, null), 3);
            }
        } catch (Exception e) {
            Log.e("logEvent", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Every key and value must be a String, or the casts below throw ClassCastException. Each
     * value goes through StringUtils.limitLength with 100 before it is put in the bundle.
     */
    public static void logEventWithParams(String eventName, Map map) {
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            bundle.putString(key, StringUtils.limitLength(100, value));
        }
        logEvent(eventName, bundle);
    }
}
