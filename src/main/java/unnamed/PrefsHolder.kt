package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's "VPN_PREF" preferences, one holder per process. Callers create it on first use and set
 * [preferences]; [init] does both.
 */
class PrefsHolder {

    fun getVpnConfig(): String = preferences?.getString(KEY_OVPN_CONFIG, "") ?: ""

    fun saveOvpnConfig(config: String) {
        preferences?.edit()?.putString(KEY_OVPN_CONFIG, config)?.apply()
    }

    fun isSubscribePurchased(): Boolean = preferences?.getBoolean(KEY_PREMIUM, false) ?: false

    fun setPremiumPurchased(value: Boolean) {
        preferences?.edit()?.putBoolean(KEY_PREMIUM, value)?.apply()
    }

    fun setOnlyAdsRemovePurchased(value: Boolean) {
        preferences?.edit()?.putBoolean("isOnlyADRemovePurchased", value)?.apply()
    }

    fun isOnboardingShown(): Boolean = preferences?.getBoolean(KEY_ONBOARDING_SHOWN, false) ?: false

    fun setOnboardingShown() {
        preferences?.edit()?.putBoolean(KEY_ONBOARDING_SHOWN, true)?.apply()
    }

    companion object {
        private const val KEY_OVPN_CONFIG = "OVPN_CONFIG"
        private const val KEY_PREMIUM = "isPremiumPurchased"
        private const val KEY_ONBOARDING_SHOWN = "IS_ONBOARDING_SHOWN"

        @JvmField
        var instance: PrefsHolder? = null

        @JvmField
        var preferences: SharedPreferences? = null

        @JvmStatic
        fun init(context: Context): PrefsHolder? {
            if (instance == null) {
                instance = PrefsHolder()
                preferences = context.getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE)
            }
            return instance
        }

        /** True once the first-run flow has run, that is once IS_FIRST_TIME is cleared. */
        @JvmStatic
        fun getIsEverAppLaunched(): Boolean = !(preferences?.getBoolean("IS_FIRST_TIME", true) ?: true)

        @JvmStatic
        fun clearPrefs() {
            preferences?.edit()?.clear()?.apply()
        }
    }
}
