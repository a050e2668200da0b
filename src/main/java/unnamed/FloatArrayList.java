/*
 * Holds floats in a growable array in which only the first count slots are elements.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayList extends ArrayListBase {
    public float[] data;
    public int count;

    @Override
    public final Object toArray() {
        // Copies only the first count elements, leaving out the spare capacity.
        return Arrays.copyOf(data, count);
    }

    @Override
    public final void ensureCapacity(int i) {
        float[] current = this.data;
        if (current.length < i) {
            // The array grows to double its length, or to the requested size if that is larger:
            // length 4 with a request of 5 gives 8, and with a request of 20 gives 20.
            int length = current.length * 2;
            if (i >= length) {
                length = i;
            }
            this.data = Arrays.copyOf(this.data, length);
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
