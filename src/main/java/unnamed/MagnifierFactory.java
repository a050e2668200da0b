/*
 * Creates platform Magnifier instances wrapped in one of two handle types, chosen by variant; the
 * two shared constants cover variants 0 and 1.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierProvider {
    public static final MagnifierFactory LEGACY_FACTORY = new MagnifierFactory(0);
    public static final MagnifierFactory MODERN_FACTORY = new MagnifierFactory(1);
    public final int variant;

    public MagnifierFactory(int i) {
        this.variant = i;
    }

    @Override
    public final MagnifierHandle createMagnifier(View view, FrameCallback frameCallback) {
        // Variant 0 yields a LegacyMagnifierHandle and any other value a ModernMagnifierHandle;
        // neither branch uses frameCallback.
        switch (this.variant) {
            case 0:
                return new LegacyMagnifierHandle(new Magnifier(view));
            default:
                return new ModernMagnifierHandle(new Magnifier(view));
        }
    }

    @Override
    public final boolean isSupported() {
        // Only variant 0 reports itself as unsupported.
        switch (this.variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
