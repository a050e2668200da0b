/*
 * Contract for copying an accessor, slicing da4 data by two indices, and reading one byte by
 * index.
 */
package unnamed;

public interface ByteAccessor {
    ByteAccessor copy();

    ads_mobile_sdk.da4 slice(ads_mobile_sdk.da4 data, int i, int i2);

    byte getByte(ads_mobile_sdk.da4 data, int i);
}
