/*
 * Size settings with default extent, padding, scale and default size; implementers supply the max
 * size, min size and spacing.
 */
package unnamed;

public interface SizeSpec {
    default float getMaxExtent() {
        return Float.MAX_VALUE;
    }

    long getMaxSize();

    default long getDefaultSize() {
        // Packs two floats into one long, the first in the high 32 bits and the second in the low
        // 32 bits; here both are 48.
        return (((long) Float.floatToRawIntBits(48.0f)) << 32) | (Float.floatToRawIntBits(48.0f) & 0xFFFFFFFFL);
    }

    default float getPadding() {
        return 16.0f;
    }

    long getMinSize();

    default float getScale() {
        return 2.0f;
    }

    float getSpacing();
}
