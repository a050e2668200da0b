package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TypefaceCallbackWrapper extends TypefaceCallback {
    public final Context context;
    public final TypefaceCallback delegate;
    public final FontApplier owner;
    public final TextPaint paint;

    public TypefaceCallbackWrapper(FontApplier owner, Context context, TextPaint textPaint, TypefaceCallback typefaceCallback) {
        this.owner = owner;
        this.context = context;
        this.paint = textPaint;
        this.delegate = typefaceCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        this.delegate.onFontRetrievalFailed(i);
    }

    /**
     * The font is applied to the paint before the delegate hears of it, so the delegate sees the
     * paint already updated. On failure, the paint is left unchanged.
     */
    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        FontApplier fontApplier = this.owner;
        Context context = this.context;
        TextPaint textPaint = this.paint;
        fontApplier.applyFont(context, textPaint, typeface);
        this.delegate.onFontRetrieved(typeface, z);
    }
}
