/*
 * Iterates over exactly one value, which may be null: the first next returns it and sets done,
 * making hasNext false.
 */
package unnamed;

public final class SingleValueIterator extends BaseIterator {
    public boolean done;
    public final Object value;

    public SingleValueIterator(Object obj) {
        super(0);
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (!this.done) {
            this.done = true;
            return this.value;
        }
        // A second next goes to IteratorErrors.noSuchElement; null is returned only if that call
        // returns.
        IteratorErrors.noSuchElement();
        return null;
    }
}
