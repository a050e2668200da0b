// Stand-in for the Google Mobile Ads SDK's FullScreenContentError: why a full-screen ad did not
// show.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class FullScreenContentError {
    private final String message;

    FullScreenContentError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
