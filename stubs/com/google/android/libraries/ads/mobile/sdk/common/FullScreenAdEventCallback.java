// Stand-in for the Google Mobile Ads SDK's full-screen ad event callback.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface FullScreenAdEventCallback extends AdEventCallback {
    default void onAdShowedFullScreenContent() {
    }

    default void onAdDismissedFullScreenContent() {
    }

    default void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
    }
}
