/*
 * Multiplies the delegate's current Float by 2.55, so 100 becomes 255 and 50 becomes 127.5; the
 * frame is ignored and a null value stays null.
 */
package unnamed;

public final class OpacityValueProperty extends BaseProperty {
    public final BaseProperty delegate;

    public OpacityValueProperty(BaseProperty baseProperty) {
        super(0);
        this.delegate = baseProperty;
    }

    @Override
    public final Object evaluate(ValueFrame frame) {
        Float f = (Float) this.delegate.currentValue;
        if (f == null) {
            return null;
        }
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}
