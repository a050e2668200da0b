/*
 * Contract for handling an ad request, with a Continuation passed as the final argument.
 */
package unnamed;

public interface ResponseHandler extends TimedBase {
    Object handle(ads_mobile_sdk.z34 adRequest, Continuation continuation);
}
