/*
 * Maps each input to a fixed result chosen by kind without using its value: kinds 0 and 1 and any
 * unlisted kind give null, kind 2 gives FALSE, kinds 3 to 6 give an l24 result code, and kind 7
 * builds an ms0 with STATUS_FAILURE_ARCHITECTURE_NOT_SUPPORTED.
 */
package unnamed;

import java.util.List;

public final class ResultMapper implements Transformer {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Each cast still checks the input's type, so a mismatched input throws ClassCastException
        // even where the result ignores it; kind 4 alone has no cast.
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                return null;
            case 1:
                Boolean bool = (Boolean) obj;
                return null;
            case 2:
                Throwable th = (Throwable) obj;
                return Boolean.FALSE;
            case 3:
                Throwable th2 = (Throwable) obj;
                return ads_mobile_sdk.l24.RESULT_UNKNOWN;
            case 4:
                return ads_mobile_sdk.l24.RESULT_UPDATED;
            case 5:
                ads_mobile_sdk.j24 invalid = (ads_mobile_sdk.j24) obj;
                return ads_mobile_sdk.l24.RESULT_FAILURE_INVALID_RESPONSE;
            case 6:
                ads_mobile_sdk.k24 noop = (ads_mobile_sdk.k24) obj;
                return ads_mobile_sdk.l24.RESULT_NOOP_NO_NEW_PROGRAM;
            case 7:
                ads_mobile_sdk.px2 unsupported = (ads_mobile_sdk.px2) obj;
                StatusBuilder builder = ads_mobile_sdk.ms0.z();
                builder.setStatus(ads_mobile_sdk.pr3.STATUS_FAILURE_ARCHITECTURE_NOT_SUPPORTED);
                return (ads_mobile_sdk.ms0) builder.build();
            default:
                List list = (List) obj;
                return null;
        }
    }
}
