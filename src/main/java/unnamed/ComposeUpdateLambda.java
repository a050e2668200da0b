/*
 * Holds every argument of one TextComposables.text call so the call can be replayed later with a
 * new Composer. The constructor copies fourteen values into final fields. invoke casts its first
 * argument to a Composer, refreshes the two stored bit masks through the Compose runtime, and
 * passes the stored values back in the order they were captured. The second argument is only
 * checked for null, and the result is always the Unit singleton.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Map;

public final class ComposeUpdateLambda implements TwoArgFunction {
    /**
     * Field names do not match their types: text holds the Modifier2 argument, style holds the
     * StyledText and density holds the TextLayoutSpec, and each goes back to TextComposables.text
     * in its original position.
     */
    public final Modifier2 text;
    public final StyledText style;
    public final InputConnectionCallback onTextLayout;
    public final boolean softWrap;
    public final Map placeholders;
    public final TextLayoutSpec density;
    public final int overflow;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final FontFamily.Resolver fontFamilyResolver;
    public final InputConnectionCallback onTextChanged;
    public final int changedFlags;
    public final int defaultsFlags;

    public ComposeUpdateLambda(
            Modifier2 modifier,
            StyledText styledText,
            InputConnectionCallback inputConnectionCallback,
            boolean softWrap,
            Map map,
            TextLayoutSpec layoutSpec,
            int overflow,
            boolean singleLine,
            int maxLines,
            int minLines,
            FontFamily.Resolver resolver,
            InputConnectionCallback inputConnectionCallback2,
            int changedFlags,
            int defaultsFlags) {
        this.text = modifier;
        this.style = styledText;
        this.onTextLayout = inputConnectionCallback;
        this.softWrap = softWrap;
        this.placeholders = map;
        this.density = layoutSpec;
        this.overflow = overflow;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontFamilyResolver = resolver;
        this.onTextChanged = inputConnectionCallback2;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Setting bit 0 marks the replayed call as forced, so it runs again instead of skipping on
        // unchanged arguments.
        int _changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int _defaultsFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultsFlags);
        TextComposables.text(
                this.text,
                this.style,
                this.onTextLayout,
                this.softWrap,
                this.placeholders,
                this.density,
                this.overflow,
                this.singleLine,
                this.maxLines,
                this.minLines,
                this.fontFamilyResolver,
                this.onTextChanged,
                composer2,
                _changed,
                _defaultsFlags);
        return UnitValue.INSTANCE;
    }
}
