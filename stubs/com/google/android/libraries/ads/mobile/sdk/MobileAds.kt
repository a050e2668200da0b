// Stand-in for the Google Mobile Ads SDK's MobileAds: initialization completes at once.
package com.google.android.libraries.ads.mobile.sdk

import android.content.Context
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener

object MobileAds {
    /** True from the first initialize call on. */
    @Volatile
    var isInitialized: Boolean = false
        private set

    /**
     * Marks the SDK initialized before returning, so a check right after the call sees it; the
     * listener runs on the main looper.
     */
    fun initialize(
        context: Context,
        config: InitializationConfig,
        listener: OnAdapterInitializationCompleteListener
    ) {
        isInitialized = true
        PlaceholderAds.post { listener.onAdapterInitializationComplete(InitializationStatus()) }
    }
}
