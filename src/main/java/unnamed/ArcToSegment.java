/*
 * Holds one immutable elliptical-arc path command, built with command code 3 for the PathCommand
 * base, together with the value-based equality, hashing and text form that compare such commands.
 * equals and hashCode use the same seven fields in the same order, so commands that compare equal
 * also hash equal.
 */
package unnamed;

public final class ArcToSegment extends PathCommand {
    public final float horizontalRadius;
    public final float verticalRadius;
    public final float theta;
    public final boolean moreThanHalf;
    public final boolean positiveArc;
    public final float arcStartX;
    public final float arcStartY;

    /**
     * The two booleans only select which of the possible arcs through the same points is meant;
     * the constructor does no checking, so zero, negative or NaN radii are stored as given.
     */
    public ArcToSegment(float horizontalRadius, float verticalRadius, float theta, boolean moreThanHalf, boolean positiveArc, float arcStartX, float arcStartY) {
        super(3);
        this.horizontalRadius = horizontalRadius;
        this.verticalRadius = verticalRadius;
        this.theta = theta;
        this.moreThanHalf = moreThanHalf;
        this.positiveArc = positiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArcToSegment)) {
            return false;
        } else {
            ArcToSegment that = (ArcToSegment) other;
            // Float.compare rather than == is used for every float field, so two NaN values count
            // as equal while 0.0 and -0.0 count as different, keeping equals consistent with
            // Float.hashCode.
            if (Float.compare(this.horizontalRadius, that.horizontalRadius) != 0) {
                return false;
            } else if (Float.compare(this.verticalRadius, that.verticalRadius) != 0) {
                return false;
            } else if (Float.compare(this.theta, that.theta) != 0) {
                return false;
            } else if (this.moreThanHalf != that.moreThanHalf) {
                return false;
            } else if (this.positiveArc != that.positiveArc) {
                return false;
            } else if (Float.compare(this.arcStartX, that.arcStartX) != 0) {
                return false;
            } else {
                return Float.compare(this.arcStartY, that.arcStartY) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds each field into the result with multiplier 31 through the helper calls, in the
        // same field order equals checks; arcStartY is added last without a further multiply.
        int result = Float.hashCode(this.horizontalRadius) * 31;
        result = FloatHashing.hashFloat(this.verticalRadius, result, 31);
        result = CodegenUtils.hashBoolean(CodegenUtils.hashBoolean(FloatHashing.hashFloat(this.theta, result, 31), 31, this.moreThanHalf), 31, this.positiveArc);
        result = FloatHashing.hashFloat(this.arcStartX, result, 31);
        return Float.hashCode(this.arcStartY) + result;
    }


    @Override
    public final String toString() {
        return "ArcTo(horizontalEllipseRadius=" + this.horizontalRadius + ", verticalEllipseRadius=" + this.verticalRadius + ", theta=" + this.theta + ", isMoreThanHalf=" + this.moreThanHalf + ", isPositiveArc=" + this.positiveArc + ", arcStartX=" + this.arcStartX + ", arcStartY=" + this.arcStartY + ')';
    }
}
