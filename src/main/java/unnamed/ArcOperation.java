/*
 * Appends an elliptical arc to an Android Path as one shape path step. The arc is drawn in the
 * step's own space: the path is moved by the inverse of the given matrix, the arc is appended, and
 * the path is moved back.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import com.google.android.material.shape.ShapePath;

public final class ArcOperation extends ShapePath.PathOperation {

    /**
     * Shared by every instance. It holds this step's bounds only until arcTo returns.
     */
    public static final RectF scratchRect = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;
    public float startAngle;
    public float sweepAngle;

    public ArcOperation(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override // unnamed.PathOperation
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        RectF rectF = scratchRect;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, a straight line joins the path's current point to the arc's
        // start.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }

}
