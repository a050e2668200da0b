/*
 * Measures one child with bounds loosened on the axes that direction does not fix. The reported
 * size is then clamped back into the incoming constraints, and placement is handed to
 * DirectionalLayoutPlacement.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

public final class DirectionalLayoutNode extends ModifierNode implements androidx.compose.ui.node.d {
    public Direction direction;
    public boolean unbounded;
    public Function2 cachedContent;

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long constraints) {

        // Vertical keeps the incoming j/h bounds for width, and Horizontal keeps the i/g bounds
        // for height. Otherwise the minimum drops to 0, and unbounded lifts the maximum to
        // Integer.MAX_VALUE.
        int min = this.direction != Direction.Vertical ? 0 : Constraints.j(constraints);

        int max = (this.direction != Direction.Vertical && this.unbounded) ? Integer.MAX_VALUE : Constraints.h(constraints);
        int min2 = this.direction == Direction.Horizontal ? Constraints.i(constraints) : 0;

        int max2 = (this.direction == Direction.Horizontal || !this.unbounded) ? Constraints.g(constraints) : Integer.MAX_VALUE;
        final Placeable placeable = measurable.T(ConstraintsFactory.create(min, max, min2, max2));

        // Clamping keeps the reported size inside the incoming bounds even when the child measured
        // outside them.
        final int width = NumberUtilsKt.clamp(placeable.a, Constraints.j(constraints), Constraints.h(constraints));
        final int height = NumberUtilsKt.clamp(placeable.b, Constraints.i(constraints), Constraints.g(constraints));

        DirectionalLayoutPlacement placement = new DirectionalLayoutPlacement(this, width, placeable, height, measureScope);

        return measureScope.n(width, height, kotlin.collections.a.R(), placement);
    }
}
