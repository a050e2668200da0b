/*
 * Builds a LoadedAd from an ad request and an ad loader callback.
 */
package unnamed;

public interface AdFactory {
    LoadedAd create(ads_mobile_sdk.uh3 adRequest, ads_mobile_sdk.l2 adLoaderCallback);
}
