/*
 * Grows an int array whose first size entries hold records: triples for addShifted, swap and sort,
 * and four ints for addQuad. The add methods double the array when needed, sort orders triples in
 * place through swap, and encipher runs cipher rounds keyed by the first four ints and writes
 * eight bytes.
 */
package unnamed;

import java.util.Arrays;

public final class TripleBuffer {
    public int[] data;
    public int size;

    /**
     * Rejects an array whose length differs from the length computed through ConstantMixer.mix;
     * size is taken as given.
     */
    public TripleBuffer(int[] data, int size) {
        int expectedLength = ConstantMixer.mix(~480298490 & 0x520c0ae8 | 0x2c54f525, 0x1ca0c5fa & 0x52299ec8 | 0x21f1f424,
                -451892186, 1172755590) ^ 496987743 % 159259470;
        int actualLength = data.length;
        if (actualLength != expectedLength) {
            throw new IllegalArgumentException(ads_mobile_sdk.ba4.a("") + actualLength + ads_mobile_sdk.ba4.a(""));
        }
        this.size = size;
        this.data = data;
    }

    public TripleBuffer(int capacity) {
        data = new int[capacity];
    }

    // XTEA-style rounds keyed by data; the left half comes from size, the right half from the argument.
    public void encipher(int right, byte[] out) {
        int state = 1777080124;
        int sum = 0;
        int end = 0;
        int left = 0;
        // The state values route the loop: a setup pass sets end, left and sum, then check passes,
        // which leave once sum equals end, alternate with round passes.
        while (true) {
            if (state != 719824015) {
                if (state != 1519235462) {
                    if (state != 1777080124) {
                        break;
                    }
                    end = ConstantMixer.mix(~1805613091 & 0x5a0c9ac3 | 0x563f218e, 0x6b9f7823 & 0xac01fa41 | 0xa4d3659e,
                            328319491, 94255812) ^ 959658925 % 805251743;
                    left = size;
                    sum = 0;
                    state -= 1057256109;
                    continue;
                }
                // Key words come from sum's low two bits here and from bits 11 and 12 of the new
                // sum below.
                left += ((right << 4 ^ right >>> 5) + right) ^ (sum + data[sum & 3]);
                sum += 1340169305;
                right += (data[sum >>> 11 & 3] + sum) ^ ((left << 4 ^ left >>> 5) + left);
                state -= 799411447;
                continue;
            }
            int exitState = -235787554 + state;
            state += 799411447;
            if (sum == end) {
                state = exitState;
            }
        }
        // Packs left then right big-endian into out[0..7], so out needs eight bytes; each shift
        // pair only sign-extends the low byte, same as a plain cast.
        out[0] = (byte) (left >> 24);
        out[1] = (byte) ((left >> 16 & 255) << 24 >> 24);
        out[2] = (byte) ((left >> 8 & 255) << 24 >> 24);
        out[3] = (byte) ((left & 255) << 24 >> 24);
        out[4] = (byte) (right >> 24);
        out[5] = (byte) ((right >> 16 & 255) << 24 >> 24);
        out[6] = (byte) ((right >> 8 & 255) << 24 >> 24);
        out[7] = (byte) ((right & 255) << 24 >> 24);
    }

    /**
     * Appends x+i, x2+i and i; growth happens once the new size reaches the length, so size 6 in a
     * length-9 array doubles it to 18 first.
     */
    public void addShifted(int x, int x2, int i) {
        int start = this.size;
        int[] values = this.data;
        int end = start + 3;
        if (end >= values.length) {
            values = Arrays.copyOf(values, values.length * 2);
            this.data = values;
        }
        values[start] = x + i;
        values[start + 1] = x2 + i;
        values[start + 2] = i;
        this.size = end;
    }

    public void addQuad(int x, int x2, int i, int x3) {
        int start = this.size;
        int[] values = this.data;
        int end = start + 4;
        if (end >= values.length) {
            values = Arrays.copyOf(values, values.length * 2);
            this.data = values;
        }
        values[start] = x;
        values[start + 1] = x2;
        values[start + 2] = i;
        values[start + 3] = x3;
        this.size = end;
    }

    // Quicksort of triples by first, then second value; x is the pivot triple.
    public void sort(int i, int x) {
        if (i < x) {
            // i2 marks the last triple at or before the pivot; for (5,1), (2,0), (4,4) at 0, 3, 6,
            // (2,0) moves to 0, the pivot lands at 3, and two single-triple ranges recurse.
            int i2 = i - 3;
            for (int i3 = i; i3 < x; i3 += 3) {
                int[] values = this.data;
                int i4 = values[i3];
                int i5 = values[x];
                if (i4 < i5 || (i4 == i5 && values[i3 + 1] <= values[x + 1])) {
                    i2 += 3;
                    swap(i2, i3);
                }
            }
            swap(i2 + 3, x);
            sort(i, i2);
            sort(i2 + 6, x);
        }
    }

    public void swap(int i, int i2) {
        int[] values = this.data;
        int i3 = values[i];
        values[i] = values[i2];
        values[i2] = i3;
        int i4 = i + 1;
        int i5 = i2 + 1;
        int i6 = values[i4];
        values[i4] = values[i5];
        values[i5] = i6;
        int i7 = i + 2;
        int i8 = i2 + 2;
        int i9 = values[i7];
        values[i7] = values[i8];
        values[i8] = i9;
    }
}
