// Stand-in for the Google Mobile Ads SDK's AdLoadCallback: receives the loaded ad or the error.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<A> {
    void onAdLoaded(A ad);

    void onAdFailedToLoad(LoadAdError adError);
}
