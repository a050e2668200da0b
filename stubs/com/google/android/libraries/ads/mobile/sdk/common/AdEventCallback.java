// Stand-in for the Google Mobile Ads SDK's ad event callback: impression and click events.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdEventCallback {
    default void onAdImpression() {
    }

    default void onAdClicked() {
    }
}
