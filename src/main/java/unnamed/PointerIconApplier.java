/*
 * Sets a view's pointer icon from a spec. A SystemPointerIcon spec uses its own type, and any
 * other spec falls back to the default arrow. The view is updated only when the icon differs from
 * the current one.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconApplier {
    /**
     * Holds no state, so the one instance can be shared by every caller.
     */
    public static final PointerIconApplier INSTANCE;

    static {
        INSTANCE = new PointerIconApplier();
    }

    public final void apply(View view, PointerIconSpec pointerIconSpec) {
        Context context = view.getContext();
        PointerIcon pointerIcon;
        if (pointerIconSpec instanceof SystemPointerIcon) {
            pointerIcon = PointerIcon.getSystemIcon(context, ((SystemPointerIcon) pointerIconSpec).type);
        } else {
            // 1000 is the system arrow pointer.
            pointerIcon = PointerIcon.getSystemIcon(context, 1000);
        }
        // Skips setPointerIcon when the same icon is applied again.
        if (!EqualityHelper.areEqual(view.getPointerIcon(), pointerIcon)) {
            view.setPointerIcon(pointerIcon);
        }
    }
}
