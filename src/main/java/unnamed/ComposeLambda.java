/*
 * Captures every argument of a text field call so the Compose runtime can run the call again when
 * its scope recomposes. Each constructor sets caseIndex and stores its arguments in the shared
 * fields, in that constructor's own parameter order. invoke casts value and extra back to the
 * types of that case. For case 0 it calls BasicTextFieldComposables.BasicTextField with a String;
 * for case 1 it calls androidx.compose.foundation.text.c.a with a d84. Each call gets the composer
 * that invoke receives and the saved change masks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambda implements Function2 {
    /**
     * Set to 0 by the String constructor and 1 by the d84 constructor. invoke dispatches on it.
     */
    public final int caseIndex;

    /**
     * Change masks saved from the original call. They are replayed through updateChangedFlags on
     * each invocation.
     */
    public final int changedFlags;

    public final int changedFlags1;

    /**
     * Holds a String for case 0 and a d84 for case 1.
     */
    public final Object value;

    public final Modifier2 modifier;

    public final InputConnectionCallback onValueChange;

    public final boolean enabled;

    public final uf1 decorator;

    public final InputConnectionCallback onTextLayout;

    public final boolean readOnly;

    public final Color2 color;

    public final int minLines;

    public final int maxLines;

    /**
     * Holds a TextColor for case 0 and a pq1 for case 1.
     */
    public final Object extra;

    public final uk3 shape;

    public final qq2 brush;

    public final TextStyleOverride textStyleOverride;

    public final o94 alignment;

    public ComposeLambda(String value, InputConnectionCallback onValueChange, Modifier2 modifier, boolean enabled, o94 alignment, TextColor extra, Color2 color, boolean readOnly, int minLines, int maxLines, uk3 shape, InputConnectionCallback onTextLayout, qq2 brush, TextStyleOverride textStyleOverride, uf1 decorator, int changedFlags, int changedFlags1) {
        this.caseIndex = 0;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.alignment = alignment;
        this.extra = extra;
        this.color = color;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.shape = shape;
        this.onTextLayout = onTextLayout;
        this.brush = brush;
        this.textStyleOverride = textStyleOverride;
        this.decorator = decorator;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    public ComposeLambda(d84 value, InputConnectionCallback onValueChange, Modifier2 modifier, o94 alignment, uk3 shape, InputConnectionCallback onTextLayout, qq2 brush, TextStyleOverride textStyleOverride, boolean enabled, int minLines, int maxLines, pq1 extra, Color2 color, boolean readOnly, uf1 decorator, int changedFlags, int changedFlags1) {
        this.caseIndex = 1;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.alignment = alignment;
        this.shape = shape;
        this.onTextLayout = onTextLayout;
        this.brush = brush;
        this.textStyleOverride = textStyleOverride;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.extra = extra;
        this.color = color;
        this.readOnly = readOnly;
        this.decorator = decorator;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                String string = (String) this.value;
                TextColor textColor = (TextColor) this.extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = this.changedFlags;
                int flags1 = this.changedFlags1;
                // The lowest bit of the first mask is set before updateChangedFlags. The second
                // mask goes through updateChangedFlags unchanged. Both cases do the same.
                BasicTextFieldComposables.BasicTextField(string, this.onValueChange, this.modifier, this.enabled, this.alignment, textColor, this.color, this.readOnly, this.minLines, this.maxLines, this.shape, this.onTextLayout, this.brush, this.textStyleOverride, this.decorator, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(flags1));
                return Unit.INSTANCE;
            // Any caseIndex other than 0 lands here. The constructors only ever set 1.
            default:
                d84 textFieldValue = (d84) this.value;
                pq1 textStyle = (pq1) this.extra;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = this.changedFlags;
                int flags3 = this.changedFlags1;
                androidx.compose.foundation.text.c.a(textFieldValue, this.onValueChange, this.modifier, this.alignment, this.shape, this.onTextLayout, this.brush, this.textStyleOverride, this.enabled, this.minLines, this.maxLines, textStyle, this.color, this.readOnly, this.decorator, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1), RecomposeScopeImplKt.updateChangedFlags(flags3));
                return Unit.INSTANCE;
        }
    }
}
