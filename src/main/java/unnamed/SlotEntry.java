/*
 * Mutable record of an index, count, timestamp and value; neither constructor sets any field.
 */
package unnamed;

public final class SlotEntry {
    public int index;
    public int count;
    public long timestamp;
    public Object value;

    public SlotEntry(SlotSource source) {
    }

    public SlotEntry() {
    }
}
