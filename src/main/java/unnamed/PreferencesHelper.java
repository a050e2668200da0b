/*
 * Deletes a named shared-preferences file, returning whether the platform deletion succeeded.
 */
package unnamed;

import android.content.Context;

public abstract class PreferencesHelper {
  public static final boolean deletePrefs(Context context, String fileName) {
    return context.deleteSharedPreferences(fileName);
  }
}
