/*
 * Packs a text range's two int offsets into one long and decodes them with static helpers, so
 * callers can work with raw long values without allocating TextRange objects. The instance methods
 * delegate to those helpers.
 */
package unnamed;

// The start is stored in the high 32 bits, the end in the low 32 bits.
public final class TextRange {
    public static final int $stable = 0;
    public static final long Zero = 0L;
    public final long packedValue;

    public TextRange(long j) {
        this.packedValue = j;
    }

    public static boolean equalsImpl(long j, Object obj) {
        return !(obj instanceof TextRange) ? false : j == ((TextRange) obj).packedValue;
    }

    public static final boolean packedEquals(long j, long j2) {
        return j == j2;
    }

    public static final boolean isCollapsed(long j) {
        // The casts take the high and low 32-bit halves; a range is collapsed when both halves are
        // equal.
        return ((int) (j >> 32)) == ((int) (j & 4294967295L));
    }

    public static final int getLength(long j) {
        return getEnd(j) - getStart(j);
    }

    public static final int getEnd(long j) {
        return Math.max(((int) (j >> 32)), ((int) (j & 4294967295L)));
    }

    /**
     * getStart and getEnd use min and max, so a reversed range reports the same bounds as its
     * forward form. Packing 5 high and 2 low gives start 2, end 5, length 3, and isReversed true.
     */
    public static final int getStart(long j) {
        return Math.min(((int) (j >> 32)), ((int) (j & 4294967295L)));
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public static final boolean isReversed(long j) {
        return ((int) (j >> 32)) > ((int) (j & 4294967295L));
    }

    public static String toStringImpl(long j) {
        StringBuilder sb = new StringBuilder("TextRange(");
        sb.append((int) (j >> 32));
        sb.append(", ");
        // Prints the raw halves in packed order, high then low, without swapping them, so a
        // reversed range prints as reversed.
        return sb.append((int) (j & 0xffffffffL)).append(')').toString();
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
