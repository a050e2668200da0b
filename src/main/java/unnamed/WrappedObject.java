/*
 * Wraps any object by passing it to the ObjectWrapper constructor, adding nothing of its own.
 */
package unnamed;

public final class WrappedObject extends ObjectWrapper {
    public WrappedObject(Object obj) {
        super(obj);
    }
}
