// Stand-in for the OpenVPN engine's SharedPref: the engine settings the app reads and writes, kept
// in the private SharedPreferences file "openvpn_engine".
package de.blinkt.openvpn.utils

import android.content.Context

class SharedPref(context: Context) {
    private val prefs =
        context.applicationContext.getSharedPreferences("openvpn_engine", Context.MODE_PRIVATE)

    /** Packages left out of the tunnel (split tunneling); empty when never set. */
    var uncheckedPackages: Set<String>
        get() = HashSet(prefs.getStringSet(KEY_UNCHECKED_PACKAGES, null) ?: emptySet())
        set(value) = prefs.edit().putStringSet(KEY_UNCHECKED_PACKAGES, HashSet(value)).apply()

    /** Session time left, in seconds; a new install starts with 30 minutes. VpnTimerService counts it down. */
    var lastTimerValue: Long
        get() = prefs.getLong(KEY_LAST_TIMER_VALUE, FREE_TIME_SECONDS)
        set(value) = prefs.edit().putLong(KEY_LAST_TIMER_VALUE, value).apply()

    private companion object {
        const val KEY_UNCHECKED_PACKAGES = "unchecked_packages"
        const val KEY_LAST_TIMER_VALUE = "last_timer_value"
        const val FREE_TIME_SECONDS = 30 * 60L
    }
}
