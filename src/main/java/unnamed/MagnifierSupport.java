/*
 * Holds the semantics key named MagnifierPositionInRoot and a check for API level 28 or newer.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierSupport {
    public static final androidx.compose.ui.semantics.g magnifierPositionKey = new androidx.compose.ui.semantics.g("MagnifierPositionInRoot");

    public static boolean isSdkAtLeastP() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
