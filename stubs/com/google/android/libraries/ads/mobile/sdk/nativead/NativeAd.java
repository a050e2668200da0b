// Stand-in for the Google Mobile Ads SDK's NativeAd: a placeholder whose assets are plain text
// saying so and a grey icon. It reports one impression, once a NativeAdView showing it is on
// screen.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.libraries.ads.mobile.sdk.common.Image;
import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds;

public final class NativeAd {
    private NativeAdEventCallback adEventCallback;
    private boolean impressionRecorded;
    private boolean destroyed;

    NativeAd() {
    }

    public String getHeadline() {
        return "Placeholder ad headline";
    }

    public String getBody() {
        return "Placeholder ad body text";
    }

    public String getCallToAction() {
        return "Learn more";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(Color.rgb(0xBD, 0xBD, 0xBD)));
    }

    /** With the setter, lets Kotlin write {@code nativeAd.adEventCallback = ...}. */
    public NativeAdEventCallback getAdEventCallback() {
        return adEventCallback;
    }

    public void setAdEventCallback(NativeAdEventCallback adEventCallback) {
        this.adEventCallback = adEventCallback;
    }

    /** A destroyed ad reports no more events. */
    public void destroy() {
        destroyed = true;
        adEventCallback = null;
    }

    void recordImpression() {
        PlaceholderAds.post(() -> {
            if (impressionRecorded || destroyed) {
                return;
            }
            impressionRecorded = true;
            if (adEventCallback != null) {
                adEventCallback.onAdImpression();
            }
        });
    }

    public enum NativeAdType {
        NATIVE
    }
}
