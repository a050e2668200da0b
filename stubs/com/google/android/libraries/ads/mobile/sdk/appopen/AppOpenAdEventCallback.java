// Stand-in for the Google Mobile Ads SDK's AppOpenAdEventCallback.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAdEventCallback;

public interface AppOpenAdEventCallback extends FullScreenAdEventCallback {
    /** Never called: placeholder ads earn nothing. */
    default void onAdPaid(AdValue value) {
    }
}
