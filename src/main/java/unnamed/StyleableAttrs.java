/*
 * Holds a fixed table of twelve attribute resource ids, read by index.
 */
package unnamed;

public abstract class StyleableAttrs {

    public static final int[] ids;

    static {
        ids = new int[] {16842948, 16842987, 16842993, 2130969119, 2130969120, 2130969121, 2130969122,
                2130969123, 2130969316, 2130969686, 2130969760, 2130969781};
    }
}
