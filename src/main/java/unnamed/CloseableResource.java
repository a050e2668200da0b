/*
 * Gives Closeable a project-specific name without adding any methods.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
