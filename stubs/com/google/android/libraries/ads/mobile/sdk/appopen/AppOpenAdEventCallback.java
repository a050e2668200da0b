// Stand-in for the Google Mobile Ads SDK's AppOpenAdEventCallback.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenAdEventCallback;

public interface AppOpenAdEventCallback extends FullScreenAdEventCallback {
}
