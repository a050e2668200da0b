package unnamed;

public interface SizeSpec {
    default float getMaxExtent() {
        return Float.MAX_VALUE;
    }

    long getMaxSize();

    default long getDefaultSize() {
        // The default size packs a 48 by 48 pair into one long.
        return SizePacking.pack(48.0f, 48.0f);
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
