/*
 * Builds an ads_mobile_sdk.ms by passing all twelve constructor arguments unchanged and in the
 * same order to the superclass, adding no state or behavior of its own.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import java.util.Optional;

public final class AdRequestWrapper extends ads_mobile_sdk.ms {
    public AdRequestWrapper(String id, ads_mobile_sdk.l2 config, ads_mobile_sdk.uz scheduler, ads_mobile_sdk.fy3 logger,
            Optional optional, ads_mobile_sdk.y3 format, ads_mobile_sdk.cn0 scope, AdComponent component,
            ads_mobile_sdk.qp2 tracer, ads_mobile_sdk.nc3 signals, ads_mobile_sdk.tq2 tracker, BaseRequest baseRequest) {
        super(id, config, scheduler, logger, optional, format, scope, component, tracer, signals, tracker, baseRequest);
    }
}
