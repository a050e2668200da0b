/*
 * Composes a basic alert dialog from a DialogRequest by passing its onDismiss, its properties and
 * a remembered DialogContent lambda to androidx.compose.ui.window.b.a. The work is skipped when
 * Compose reports the request unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DefaultBasicAlertDialogOverride {
    public static final DefaultBasicAlertDialogOverride INSTANCE = new DefaultBasicAlertDialogOverride();

    public final void BasicAlertDialog(DialogRequest loading, Composer c, int i) {
        int flags;
        c = c.startRestartGroup(1565826668);
        // When the caller has not fixed the state bits for loading, they are computed: 4 if it
        // changed, 2 if not. For example, i of 0 with an unchanged request gives flags 2, so
        // (flags & 3) equals 2 and the body may be skipped.
        if ((i & 6) == 0) {
            if (c.changed(loading)) {
                flags = 4;
            } else {
                flags = 2;
            }
            flags = flags | i;
        } else {
            flags = i;
        }
        if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1565826668, flags, -1, "androidx.compose.material3.DefaultBasicAlertDialogOverride.BasicAlertDialog (AlertDialog.kt:163)");
            }
            androidx.compose.ui.window.b.a((DismissAction) loading.onDismiss, (DialogOptions) loading.properties, ComposableLambdaKt.rememberComposableLambda(1163527043, true, 
                new DialogContent(loading, 0), c, 54), 
                c, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }
        // The restart scope lets a recomposition call this method again with the same loading and
        // i.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeCallback(this, loading, i, 8));
        }
    }
}
