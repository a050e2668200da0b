/*
 * Wraps a TimeInterpolator and mirrors its output as 1 minus the delegate's value. maybeInvert
 * wraps only when reversed is false.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class InvertedInterpolator implements TimeInterpolator {
    public final TimeInterpolator delegate;

    public InvertedInterpolator(TimeInterpolator delegate) {
        this.delegate = delegate;
    }

    public static TimeInterpolator maybeInvert(boolean reversed, TimeInterpolator interpolator) {
        return reversed ? interpolator : new InvertedInterpolator(interpolator);
    }

    @Override
    public final float getInterpolation(float input) {
        // Only the output flips. With a linear delegate, input 0.25 gives 0.75.
        return 1f - delegate.getInterpolation(input);
    }
}
