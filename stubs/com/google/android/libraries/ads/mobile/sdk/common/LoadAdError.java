// Stand-in for the Google Mobile Ads SDK's LoadAdError. The stand-in never fails a load, so
// nothing in the stubs creates one.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    private final String message;

    LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError(message=" + message + ")";
    }
}
