/*
 * TypeEvaluator that interpolates each of the three floats in a FloatTriple separately between the
 * start and end values.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class FloatTripleEvaluator implements TypeEvaluator {
    public static final FloatTripleEvaluator INSTANCE = new FloatTripleEvaluator();
    /**
     * One mutable result is shared by every evaluate call and by every user of INSTANCE, so
     * callers must copy the values before the next evaluation overwrites them.
     */
    public final FloatTriple tempValue = new FloatTriple();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        FloatTriple start = (FloatTriple) obj;
        FloatTriple end = (FloatTriple) obj2;
        float f1 = MathHelpers.lerp(start.first, end.first, f);
        float f2 = MathHelpers.lerp(start.second, end.second, f);
        float f3 = MathHelpers.lerp(start.third, end.third, f);
        FloatTriple result = this.tempValue;
        result.first = f1;
        result.second = f2;
        result.third = f3;
        return result;
    }
}
