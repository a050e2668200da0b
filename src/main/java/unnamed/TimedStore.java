/*
 * Extends TimedBase with readAt and writeAt, each taking a long and an oc2 continuation.
 */
package unnamed;

public interface TimedStore extends TimedBase {
    Object readAt(long j, ads_mobile_sdk.oc2 continuation);

    Object writeAt(long j, ads_mobile_sdk.oc2 continuation);
}
