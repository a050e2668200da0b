/*
 * Handles an ad load result given the request, config and response info, with a Continuation as
 * last argument; the signal-error overload defaults to returning Unit.INSTANCE, so implementers
 * only have to supply the first.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public interface AdResponseHandler extends TimedBase {
    Object handle(ads_mobile_sdk.uh3 adLoadRequest, ads_mobile_sdk.l2 adConfig, ResponseInfo responseInfo, Continuation continuation);

    default Object handle(ads_mobile_sdk.i11 signalError, ResponseInfo responseInfo, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
