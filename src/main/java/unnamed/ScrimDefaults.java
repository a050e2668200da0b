/*
 * Holds a scrim value: the 0–255 alpha channel of a fixed color.
 */
package unnamed;

import android.graphics.Color;

public abstract class ScrimDefaults {
  public static final int scrimColor = Color.alpha(-1728053248);
}
