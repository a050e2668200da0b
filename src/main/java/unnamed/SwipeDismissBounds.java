/*
 * Mutable left and top pair copied from a RecyclerView item view, used as a PositionMapper whose
 * mapping methods return their input unchanged.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeDismissBounds implements PositionMapper {
    public int left;
    public int top;

    @Override
    public int mapVertical(int i) {
        // Only values from 0 through top are passed to BoundsChecks together with left; either
        // way, i is returned as given.
        if (i >= 0 && i <= this.top) {
            BoundsChecks.checkAgainstLeft(i, this.left, i);
        }
        return i;
    }

    @Override
    public int mapHorizontal(int i) {
        if (i >= 0 && i <= this.left) {
            BoundsChecks.checkAgainstTop(i, this.top, i);
        }
        return i;
    }

    public void capture(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // Only left and top are stored from the item view; right and bottom are not kept.
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public SwipeDismissBounds(int i, int i2) {
        this.left = i;
        this.top = i2;
    }

    public SwipeDismissBounds() {
    }
}
