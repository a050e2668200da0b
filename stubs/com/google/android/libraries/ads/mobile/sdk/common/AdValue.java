// Stand-in for the Google Mobile Ads SDK's AdValue, the type of onAdPaid's argument. Placeholder
// ads earn nothing, so none is ever made.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdValue {
    private AdValue() {
    }
}
