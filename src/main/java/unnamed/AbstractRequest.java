/*
 * An empty abstract base type whose subclasses must implement Disposable.
 */
package unnamed;

public abstract class AbstractRequest implements Disposable {
}
