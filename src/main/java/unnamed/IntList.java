/*
 * Read-only core of an int list held in the values array, where only the first size entries are
 * ever read by get, equality, hashing and printing. Subclasses decide how values and size are
 * filled.
 */
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public abstract class IntList {
    public int[] values;

    public int size;

    /**
     * Bounds are checked against size, not the array length, so for size 3 get(3) throws even if
     * the array is longer.
     */
    public final int get(int n) {
        if (n >= 0 && n < size) {
            return values[n];
        }
        throw new IndexOutOfBoundsException("Index must be between 0 and size");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntList) {
            IntList otherList = (IntList) other;
            int otherSize = otherList.size;
            int size = this.size;
            // Lists of different sizes are never equal, and two empty lists are equal without
            // either array being read.
            if (otherSize == size) {
                int[] values = this.values;
                int[] otherValues = otherList.values;
                // until(0, size) is half-open, so for size 3 the loop compares indices 0 through 2
                // and returns true after index 2 matches, while the first mismatch returns false.
                IntRange range = RangesKt.until(0, size);
                int i = range.getFirst();
                int last = range.getLast();
                if (i <= last) {
                    for (; values[i] == otherValues[i]; i++) {
                        if (i == last) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int[] values = this.values;
        int size = this.size;
        int result = 0;
        for (int i = 0; i < size; i++) {
            // Each element's hash is multiplied by 31 and added, so order does not change the
            // result: [1, 2] and [2, 1] both give 31 + 62 = 93.
            result += Integer.hashCode(values[i]) * 31;
        }
        return result;
    }

    public final String toString() {
        // Produces text such as [1, 2, 3], with a comma and space between elements, and [] for an
        // empty list.
        StringBuilder sb = new StringBuilder("[");
        int[] values = this.values;
        int size = this.size;
        int i = 0;
        while (true) {
            if (i >= size) {
                sb.append("]");
                break;
            }
            int value = values[i];
            if (i != -1) {
                if (i != 0) sb.append(", ");
                sb.append(value);
                i++;
            } else {
                sb.append("...");
                break;
            }
        }

        return sb.toString();
    }
}
