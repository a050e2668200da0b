/*
 * Combines the rs base, built from an IBinder and descriptor, with AdsBinderInterface.
 */
package unnamed;

import android.os.IBinder;

public final class AdsBinderProxy extends ads_mobile_sdk.rs implements AdsBinderInterface {
    public AdsBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
