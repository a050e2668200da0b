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

    /** True once the ad-removal-only product was bought. */
    val isOnlyAdsRemovePurchased: Boolean
        get() = preferences?.getBoolean("isOnlyADRemovePurchased", false) ?: false

    /** The re-engagement paywall redirects at most once: this marks it as opened. */
    fun markReEngagementOpened() {
        preferences?.edit()?.putBoolean("IS_RE_ENGAGEMENT_OPENED_BEFORE", true)?.apply()
    }

    /** Cached Play Billing prices, shown by the in-app plan screens before the store answers. */
    fun setWeeklyPrice(price: String) {
        preferences?.edit()?.putString("WEEKLY_PRICE", price)?.apply()
    }

    fun setMonthlyPrice(price: String) {
        preferences?.edit()?.putString("MONTHLY_PRICE", price)?.apply()
    }

    /** The yearly price is kept under "LIFE_TIME". */
    fun setYearlyPrice(price: String) {
        preferences?.edit()?.putString("LIFE_TIME", price)?.apply()
    }

    fun isOnboardingShown(): Boolean = preferences?.getBoolean(KEY_ONBOARDING_SHOWN, false) ?: false

    fun setOnboardingShown() {
        preferences?.edit()?.putBoolean(KEY_ONBOARDING_SHOWN, true)?.apply()
    }

    /**
     * The consent on the onboarding's last page completes the onboarding, so it sets the flag that
     * isOnboardingShown reads.
     */
    fun setFormAgreed(value: Boolean) {
        preferences?.edit()?.putBoolean(KEY_ONBOARDING_SHOWN, value)?.apply()
    }

    companion object {
        /** Whether the connected interstitial was already shown for this connection (home). */
        @JvmStatic
        fun setInterShowFirst(value: Boolean) {
            preferences?.edit()?.putBoolean("IS_INTER_SHOW_FIRST", value)?.apply()
        }

        /** The home screen's connection flag, cleared when it switches servers. */
        @JvmStatic
        fun setConnected(value: Boolean) {
            preferences?.edit()?.putBoolean("IS_CONNECTED", value)?.apply()
        }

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
