/*
 * Declares four load overloads that take an ad unit id, an adapter URL or a Uri, and finish
 * through a continuation handle or an x31 callback.
 */
package unnamed;

import android.net.Uri;

public interface AdResourceLoader {

    public Object load(String adUnitId, AdLoadRequest request, ContinuationHandle continuation);

    Object load(ads_mobile_sdk.s41 adapterUrl, String key, ContinuationHandle continuation);

    public Object load(String adUnitId, ConfigRequest request, ads_mobile_sdk.x31 callback);

    Object load(Uri uri, ads_mobile_sdk.s41 adapterUrl, ContinuationHandle continuation);
}
