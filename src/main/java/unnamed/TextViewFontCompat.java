/*
 * Static helpers for TextView auto-sizing and font variation settings. createVariableTypeface
 * derives a Typeface from a base typeface and a settings string whose wght axis is shifted by a
 * weight delta. It converts through one shared Paint and caches results in an LRU cache keyed by
 * all three inputs. The Paint is created lazily and reused, so its typeface and settings carry
 * over from one call to the next.
 */
package unnamed;

import android.util.TypedValue;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.TextView;

import java.util.Objects;

public abstract class TextViewFontCompat {
    /**
     * Maps (typeface, settings, weight) keys to built typefaces and holds at most 30 entries; null
     * results are never stored.
     */
    public static final LruCache typefaceCache = new LruCache(30);
    public static Paint paint = null;

    public static Typeface createVariableTypeface(Typeface original, String varTags, int weight) {
        Typeface cachedTypeface;
        FontVariationAxis[] axes;
        // List equals and hashCode cover all three elements, so the list works as a composite key;
        // the weight is boxed to Integer.
        Object key = java.util.Arrays.asList(original, varTags, weight);
        LruCache typefaceLruCache = typefaceCache;
        Typeface cachedTypeface2 = (Typeface) typefaceLruCache.get(key);
        if (cachedTypeface2 != null) {
            return cachedTypeface2;
        }
        if (paint == null) {
            paint = new Paint();
        }
        String varTags2 = varTags;
        // A weight of 0 skips the axis rewrite and applies varTags exactly as given.
        adjustWeight:
        if (weight != 0) {
            // Null or empty tags start from no axes, so a wght axis is appended below.
            if (TextUtils.isEmpty(varTags2)) {
                axes = new FontVariationAxis[0];
            } else {
                FontVariationAxis[] axes2 = FontVariationAxis.fromFontVariationSettings(varTags2);
                if (axes2 == null) {
                    // Unparseable settings are applied unchanged
                    break adjustWeight;
                }
                axes = axes2;
            }
            boolean update = false;
            int i = 0;
            while (true) {
                if (i >= axes.length) {
                    break;
                }
                FontVariationAxis axis = axes[i];
                String tag = axis.getTag();
                // Every wght axis present is shifted by the delta, e.g. wght 700 with weight -200
                // becomes 500.
                if ("wght".equals(tag)) {
                    float value = axis.getStyleValue() + weight;
                    // Results are clamped to 1..1000, e.g. 900 + 300 = 1200 becomes 1000.
                    if (value < 1.0f) {
                        value = 1.0f;
                    } else if (value > 1000.0f) {
                        value = 1000.0f;
                    }
                    axes[i] = new FontVariationAxis("wght", value);
                    update = true;
                }
                i++;
            }
            if (!update) {
                // When no wght axis exists, one is appended at 400 plus the delta: weight 300
                // gives 700, and -500 gives -100, which is clamped to 1.
                FontVariationAxis[] newAxes = new FontVariationAxis[axes.length + 1];
                System.arraycopy(axes, 0, newAxes, 0, axes.length);
                int length = axes.length;
                float value2 = weight + 400;
                if (value2 < 1.0f) {
                    value2 = 1.0f;
                } else if (value2 > 1000.0f) {
                    value2 = 1000.0f;
                }
                newAxes[length] = new FontVariationAxis("wght", value2);
                axes = newAxes;
            }
            // The rewritten axes replace the string that the Paint receives below.
            varTags2 = FontVariationAxis.toFontVariationSettings(axes);
        }
        // Resetting to null when the Paint already holds varTags2 makes the next
        // setFontVariationSettings switch from a different value.
        if (Objects.equals(paint.getFontVariationSettings(), varTags2)) {
            paint.setFontVariationSettings(null);
        }
        paint.setTypeface(original);
        // Only a true result caches and returns the Paint's derived typeface; false returns null
        // and caches nothing, so the same inputs are tried again on the next call.
        boolean changed = paint.setFontVariationSettings(varTags2);
        if (changed) {
            cachedTypeface = paint.getTypeface();
            typefaceLruCache.put(key, cachedTypeface);
        } else {
            cachedTypeface = null;
        }
        return cachedTypeface;
    }

    public static int getAutoSizeStepGranularity(TextView view) {
        return view.getAutoSizeStepGranularity();
    }

    public static void setAutoSizeUniform(TextView view, int minTextSize, int maxTextSize, int stepGranularity) {
        // The minimum, maximum and step granularity are all read as pixels.
        view.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setAutoSizePresetSizes(TextView view, int[] sizes) {
        // Preset sizes are in pixels as well.
        view.setAutoSizeTextTypeUniformWithPresetSizes(sizes, TypedValue.COMPLEX_UNIT_PX);
    }

    public static String getFontVariationSettings(TextView view) {
        return view.getFontVariationSettings();
    }

    /**
     * Sets an empty string first when the value is unchanged, so the final call always switches
     * from a different value, as the Paint reset above does.
     */
    public static void setFontVariationSettingsSafely(TextView view, String fontVariationSettings) {
        if (Objects.equals(view.getFontVariationSettings(), fontVariationSettings)) {
            view.setFontVariationSettings("");
        }
        view.setFontVariationSettings(fontVariationSettings);
    }
}
