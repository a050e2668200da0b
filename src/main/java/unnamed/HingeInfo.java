/*
 * Value object holding a bounds value and four boolean flags. Equality and the hash code both use
 * all five fields, and toString prints them in declaration order as name=value pairs. Instances
 * cannot change after construction because every field is final.
 */
package unnamed;

public final class HingeInfo {
    public final FoldBounds bounds;
    public final boolean isFlat;
    public final boolean isVertical;
    public final boolean isSeparating;
    public final boolean isOccluding;

    public HingeInfo(FoldBounds bounds, boolean isFlat, boolean isVertical, boolean isSeparating, boolean isOccluding) {
        this.bounds = bounds;
        this.isFlat = isFlat;
        this.isVertical = isVertical;
        this.isSeparating = isSeparating;
        this.isOccluding = isOccluding;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HingeInfo)) {
            return false;
        }
        HingeInfo that = (HingeInfo) other;
        // Bounds is dereferenced here, so equality needs a non-null bounds on this instance; the
        // flags are compared as primitives.
        return this.bounds.equals(that.bounds) && this.isFlat == that.isFlat && this.isVertical == that.isVertical && this.isSeparating == that.isSeparating && this.isOccluding == that.isOccluding;
    }

    public final int hashCode() {
        // Starts from the bounds hash times 0x1F, folds in isFlat, isVertical and isSeparating
        // through HashUtils.combine with 0x1F passed each time, then adds the Boolean hash of
        // isOccluding, so every field that equals compares feeds the result.
        return Boolean.hashCode(this.isOccluding) + HashUtils.combine(HashUtils.combine(HashUtils.combine(this.bounds.hashCode() * 0x1F, 0x1F, this.isFlat), 0x1F, this.isVertical), 0x1F, this.isSeparating);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("HingeInfo(bounds=");
        builder.append(this.bounds);
        builder.append(", isFlat=");
        builder.append(this.isFlat);
        builder.append(", isVertical=");
        builder.append(this.isVertical);
        builder.append(", isSeparating=");
        builder.append(this.isSeparating);
        builder.append(", isOccluding=");
        builder.append(this.isOccluding);
        builder.append(')');
        return builder.toString();
    }
}
