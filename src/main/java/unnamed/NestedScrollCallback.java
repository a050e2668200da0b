/*
 * Declares the five callbacks of a nested scroll between a parent view and a scrolling target.
 * They cover start and acceptance, pre-scroll and scroll with their deltas, and stop, and each
 * carries a type argument.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback {
    void onStopNestedScroll(int type, View target);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);
}
