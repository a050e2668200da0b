/*
 * Overloads a single requestSignal entry point by input type, from SDK request inputs and a
 * SignalRequest to a plain string or boolean, and each overload returns an untyped Object result.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest;

public interface SignalProvider {
    Object requestSignal(ads_mobile_sdk.a83 adRequestInput);
    Object requestSignal(ads_mobile_sdk.aq1 bannerRequestInput);
    Object requestSignal(ads_mobile_sdk.e33 nativeRequestInput);
    Object requestSignal(ads_mobile_sdk.ll3 interstitialRequestInput);
    Object requestSignal(ads_mobile_sdk.rf1 rewardRequestInput);
    Object requestSignal(SignalRequest signalRequest);
    Object requestSignal(String str);
    Object requestSignal(boolean z);
}
