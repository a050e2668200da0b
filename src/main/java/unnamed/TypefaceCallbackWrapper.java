/*
 * Wraps a font callback so that a retrieved typeface is first applied to a given TextPaint through
 * the owning TextAppearance, then passed on to the wrapped callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallbackWrapper extends TextAppearanceFontCallback {
    public final Context context;
    public final TextAppearanceFontCallback delegate;
    public final TextAppearance owner;
    public final TextPaint paint;

    public TypefaceCallbackWrapper(TextAppearance owner, Context context, TextPaint textPaint, TextAppearanceFontCallback typefaceCallback) {
        this.owner = owner;
        this.context = context;
        this.paint = textPaint;
        this.delegate = typefaceCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.delegate.onFontRetrievalFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        TextAppearance fontApplier = this.owner;
        Context context = this.context;
        TextPaint textPaint = this.paint;
        fontApplier.updateTextPaintMeasureState(context, textPaint, typeface);
        this.delegate.onFontRetrieved(typeface, z);
    }
}
