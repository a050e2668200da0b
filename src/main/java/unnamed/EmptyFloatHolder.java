/*
 * Exposes one shared zero-length float array, created once in the static initializer.
 */
package unnamed;

import java.util.Arrays;

public abstract class EmptyFloatHolder {
    public static final float[] emptyFloats;

    static {
        final long[] array = BitSetUtils.emptyBits;
        final int initialSize = BitSetUtils.initialSize(0);
        int sizeFor;
        if (initialSize > 0) {
            sizeFor = Math.max(7, BitSetUtils.sizeFor(initialSize));
        } else {
            sizeFor = 0;
        }
        long[] f = array;
        // Fills the control words with 0x80 bytes, then sets the sentinel byte at the capacity index.
        if (sizeFor != 0) {
            // Rounds up to whole 8-byte words; for example, size 7 gives (7 + 15) & ~7 = 16, then
            // 16 >> 3 = 2 words.
            final int words = (sizeFor + 15 & ~7) >> 3;
            f = new long[words];
            Arrays.fill(f, 0, words, -9187201950435737472L);
        }
        final int byteIndex;
        {
            final int wordIndex = sizeFor >> 3;
            byteIndex = (sizeFor & 0x7) << 3;
            final long word = f[wordIndex];
            final long mask = 255L << byteIndex;
            f[wordIndex] = ((word & ~mask) | mask);
        }
        final float[] array2 = new float[sizeFor];
        // Callers can share this array freely, since a zero-length array has no elements to
        // change.
        emptyFloats = new float[0];
    }
}
