// Stand-in for the Google Mobile Ads SDK's banner AdSize: width and height in dp.
package com.google.android.libraries.ads.mobile.sdk.banner;

public final class AdSize {
    /** Height of the placeholder an adaptive banner gets when its maximum allows it. */
    private static final int PLACEHOLDER_HEIGHT = 50;

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An inline adaptive banner of the given width, its height at most maxHeight. */
    public static AdSize inlineAdaptiveBanner(int width, int maxHeight) {
        return new AdSize(width, Math.min(PLACEHOLDER_HEIGHT, maxHeight));
    }
}
