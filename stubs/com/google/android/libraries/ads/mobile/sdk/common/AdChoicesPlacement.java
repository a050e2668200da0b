// Stand-in for the Google Mobile Ads SDK's AdChoicesPlacement: the corner for the AdChoices icon.
package com.google.android.libraries.ads.mobile.sdk.common;

public enum AdChoicesPlacement {
    TOP_LEFT
}
