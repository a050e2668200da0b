/*
 * Picks the platform implementation matching the running Android API level, falling back to a
 * legacy one below 28.
 */
package unnamed;

import android.os.Build;

/**
 * Platform Selector for handling the SDK specific API calls
 */
public final class PlatformSelector {
  public static final PlatformSelector INSTANCE = new PlatformSelector();
  public static final String TAG = PlatformImpl.class.getSimpleName();

  /**
   * Checks from the newest level down, so API 31 gets the API 30 implementation and API 26 gets
   * the legacy one.
   */
  public static PlatformImpl select() {
    int sdkVersion = Build.VERSION.SDK_INT;
    if (sdkVersion >= 30) { // Build.VERSION_CODES.R
      return PlatformImplApi30.INSTANCE;
    } else if (sdkVersion >= 29) { // Build.VERSION_CODES.Q
      return PlatformImplApi29.INSTANCE;
    } else if (sdkVersion >= 28) { // Build.VERSION_CODES.P
      return PlatformImplApi28.INSTANCE;
    } else {
      return PlatformImplLegacy.INSTANCE;
    }
  }
}
