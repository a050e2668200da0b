/*
 * Immutable left, top, right and bottom integer edges, with conversions to and from
 * android.graphics.Insets. The factories all go through of, which returns the shared ZERO instance
 * when every edge is zero; max and min combine two values edge by edge. Equality and hashing
 * compare all four edges, so a directly constructed all-zero value still equals ZERO.
 */
package unnamed;

import android.graphics.Insets;

public final class ScreenInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public static final ScreenInsets ZERO = new ScreenInsets(0, 0, 0, 0);

    public ScreenInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Each edge is taken on its own: max of (1, 5, 0, 0) and (3, 2, 0, 0) gives (3, 5, 0, 0).
     */
    public static ScreenInsets max(ScreenInsets a, ScreenInsets b) {
        return ScreenInsets.of(Math.max(a.left, b.left), Math.max(a.top, b.top),
                Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static ScreenInsets min(ScreenInsets a, ScreenInsets b) {
        return ScreenInsets.of(Math.min(a.left, b.left), Math.min(a.top, b.top),
                Math.min(a.right, b.right), Math.min(a.bottom, b.bottom));
    }

    public static ScreenInsets of(int left, int top, int right, int bottom) {
        // The OR is zero only when every edge is zero; a negative edge such as -1 sets bits, so
        // of(0, -1, 0, 0) builds a new object.
        if ((left | top | right | bottom) == 0) {
            return ScreenInsets.ZERO;
        }
        return new ScreenInsets(left, top, right, bottom);
    }

    public static ScreenInsets from(Insets m) {
        return ScreenInsets.of(m.left, m.top, m.right, m.bottom);
    }

    public final Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return object != null && this.getClass() == object.getClass() && this.bottom == ((ScreenInsets) object).bottom && this.left == ((ScreenInsets) object).left && this.right == ((ScreenInsets) object).right && this.top == ((ScreenInsets) object).top;
    }

    public final int hashCode() {
        return ((((this.left * 31 + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public final String toString() {
        StringBuilder u = new StringBuilder("Insets{left=");
        u.append(this.left);
        u.append(", top=");
        u.append(this.top);
        u.append(", right=");
        u.append(this.right);
        u.append(", bottom=");
        return u.append(this.bottom).append('}').toString();
    }
}
