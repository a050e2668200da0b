// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: there is no server, so a fetch
// completes at once and the values served are the defaults set through setDefaultsAsync.
package com.google.firebase.remoteconfig;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    // Each setDefaultsAsync call replaces the whole map.
    private volatile Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /** One instance per process. Needs the default FirebaseApp, like the library. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Accepted; without a server there is no fetch to throttle. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Values become strings, as the library stores them. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        Map<String, String> parsed = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            parsed.put(entry.getKey(), entry.getValue().toString());
        }
        defaults = parsed;
        return Tasks.forResult(null);
    }

    /**
     * Reads an XML resource of the form
     * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
     * An entry with an empty value stores "". A resource that cannot be read fails the task and
     * keeps the previous defaults.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Resources resources = FirebaseApp.getInstance().getApplicationContext().getResources();
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = resources.getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && !key.isEmpty()) {
                            parsed.put(key, value == null ? "" : value);
                        } else {
                            Log.w(TAG, "Defaults entry without a key skipped");
                        }
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
            Log.e(TAG, "Could not read defaults resource " + resourceId, e);
            return Tasks.forException(e);
        }
        defaults = parsed;
        return Tasks.forResult(null);
    }

    /** Succeeds at once; false because no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** false for a missing key or a value that is not a boolean word. */
    public boolean getBoolean(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return false;
        }
        String trimmed = value.trim();
        if (TRUE.matcher(trimmed).matches()) {
            return true;
        }
        if (!FALSE.matcher(trimmed).matches()) {
            Log.w(TAG, String.format(Locale.ROOT, "Value of %s is not a boolean: %s", key, value));
        }
        return false;
    }

    /** 0 for a missing key or a value that is not a whole number. */
    public long getLong(String key) {
        String value = defaults.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, String.format(Locale.ROOT, "Value of %s is not a long: %s", key, value));
            return 0L;
        }
    }
}
