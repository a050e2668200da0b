/*
 * Android EdgeEffect that zeroes pullDistance before each absorb, pull or release event passes to
 * the platform effect. At construction it also records baseStretch from the screen density.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class TrackedEdgeEffect extends EdgeEffect {
    public float pullDistance = 0.0f;
    public final float baseStretch;

    public TrackedEdgeEffect(Context context) {
        super(context);
        // This is the density times 1, so a density of 2.0 gives a baseStretch of 2.0.
        this.baseStretch = context.getResources().getDisplayMetrics().density * 1.0f;
    }

    @Override
    public final void onAbsorb(int velocity) {
        // The reset runs before the superclass call, so pullDistance is already zero while the
        // platform handles the event.
        this.pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

}
