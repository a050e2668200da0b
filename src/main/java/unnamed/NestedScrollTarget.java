/*
 * Nested-scroll receiver contract whose velocity scale defaults to zero unless an implementer
 * overrides it.
 */
package unnamed;

public interface NestedScrollTarget {
    default float getVelocityScale() {
        return 0.0F;
    }

    void dispatchNestedScroll(int source, MeasureContext measureScope, int[] availableDelta, int[] currentDelta);
}
