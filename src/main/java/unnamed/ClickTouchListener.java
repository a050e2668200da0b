/*
 * Combines click and touch callbacks into one listener type with a shared constant.
 */
package unnamed;

import android.view.View;

public interface ClickTouchListener extends View.OnClickListener, View.OnTouchListener {
  ads_mobile_sdk.c62 unitValue = ads_mobile_sdk.c62.a;
}
