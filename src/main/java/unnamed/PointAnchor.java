/*
 * Pairs a point with an anchor position, using AnchorPosition.DEFAULT when only the point is
 * given.
 */
package unnamed;

import android.graphics.PointF;

public final class PointAnchor {
    public final PointF point;
    public final AnchorPosition anchor;

    public PointAnchor(PointF point) {
        this(point, AnchorPosition.DEFAULT);
    }

    public PointAnchor(PointF point, AnchorPosition anchor) {
        super();
        this.point = point;
        this.anchor = anchor;
    }
}
