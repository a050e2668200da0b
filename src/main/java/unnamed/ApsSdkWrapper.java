/*
 * Subclass of v01$a whose constructor only forwards the given parent to the superclass.
 */
package unnamed;

import ads_mobile_sdk.v01$a;

public final class ApsSdkWrapper extends v01$a {

  public ApsSdkWrapper(ads_mobile_sdk.v01 parent) {
    super(parent);
  }
}
