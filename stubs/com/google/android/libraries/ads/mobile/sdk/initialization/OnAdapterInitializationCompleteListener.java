// Stand-in for the Google Mobile Ads SDK's OnAdapterInitializationCompleteListener.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(InitializationStatus initializationStatus);
}
