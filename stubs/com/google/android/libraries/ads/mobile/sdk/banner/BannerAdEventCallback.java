// Stand-in for the Google Mobile Ads SDK's BannerAdEventCallback: banner impression and click.
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

public interface BannerAdEventCallback extends AdEventCallback {
}
