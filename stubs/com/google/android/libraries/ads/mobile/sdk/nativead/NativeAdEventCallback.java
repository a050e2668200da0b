// Stand-in for the Google Mobile Ads SDK's NativeAdEventCallback: native impression and click.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

public interface NativeAdEventCallback extends AdEventCallback {
}
