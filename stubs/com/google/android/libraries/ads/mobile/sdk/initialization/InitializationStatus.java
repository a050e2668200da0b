// Stand-in for the Google Mobile Ads SDK's InitializationStatus. The stand-in runs no mediation
// adapters, so there is nothing to report in it.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationStatus {
}
