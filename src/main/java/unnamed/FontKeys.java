package unnamed;

public abstract class FontKeys {
    /**
     * The four JSON key names read for a font entry, in this order.
     */
    public static final JsonKeyOptions fontKeys = JsonKeyOptions.of("fFamily", "fName", "fStyle", "ascent");
}
