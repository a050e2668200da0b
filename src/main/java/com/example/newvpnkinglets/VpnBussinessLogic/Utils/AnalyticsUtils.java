/*
 * Sends app events to Firebase Analytics. logEventWithParams copies a string map into a Bundle and
 * passes it to logEvent, which trims the event name and posts the call on an IO coroutine.
 * incrementAndTrackAdImpression keeps a running ad impression count in shared preferences and
 * reports every third impression through logEvent.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.Utils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.PrefsHolder;

public abstract class AnalyticsUtils {
    public static void incrementAndTrackAdImpression() {
        SharedPreferences sharedPreferences = PrefsHolder.preferences;
        // The stored count reads 0 when the key is absent, so the first impression gives 1. The
        // new value is written back with apply, which saves it asynchronously.
        int currentCount = sharedPreferences.getInt("PREF_KEY_AD_IMPRESSION_COUNT", 0) + 1;
        SharedPreferences sharedPreferences2 = PrefsHolder.preferences;
        SharedPreferences.Editor edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
        SharedPreferences.Editor putInt = edit != null ? edit.putInt("PREF_KEY_AD_IMPRESSION_COUNT", currentCount) : null;
        if (putInt != null) {
            putInt.apply();
        }
        // Only multiples of three fire an event, named after the count: impressions 3 and 6 send
        // 3_ad_imp and 6_ad_imp, while 4 sends nothing. The positive check keeps a zero or wrapped
        // negative count silent.
        if (currentCount > 0 && currentCount % 3 == 0) {
            String eventName = currentCount + "_ad_imp";
            Log.i("incrementAndTrack", "eventName: ".concat(eventName));
            logEvent(eventName, null);
        }
    }

    public static void logEvent(String eventName, Bundle bundle) {
        try {
            FirebaseAnalytics firebaseAnalytics = KotlinUtils.firebaseAnalyticsInstance;
            // With no analytics instance the event is dropped and only an error is logged; nothing
            // is kept for a later retry.
            if (firebaseAnalytics == null) {
                Log.e("logEvent", "firebaseAnalyticsInstance is null");
            } else {
                // The try block covers only starting the coroutine, so an error thrown inside it
                // while logging surfaces in the coroutine rather than in the catch below. A null
                // bundle sends the event without parameters.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                    firebaseAnalytics.logEvent(StringsKt.trim((CharSequence) eventName).toString(), bundle);
                    return Unit.INSTANCE;
                });
            }
        } catch (Exception e) {
            Log.e("logEvent", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Every key and value must be a String, or the casts below throw ClassCastException. Each
     * value is cut to its first 100 characters before it is put in the bundle.
     */
    public static void logEventWithParams(String eventName, Map map) {
        // An empty map still sends the event, with an empty bundle; the consent listener's map
        // gives a bundle holding status=true.
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            bundle.putString(key, StringsKt.take(value, 100));
        }
        logEvent(eventName, bundle);
    }
}
