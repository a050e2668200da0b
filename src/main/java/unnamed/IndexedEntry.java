/*
 * Pairs an Item with an int index; both are fixed at construction.
 */
package unnamed;

public final class IndexedEntry {
    public final Item entry;

    public final int index;

    public IndexedEntry(Item chunk, int index) {
        this.entry = chunk;
        this.index = index;
    }
}
