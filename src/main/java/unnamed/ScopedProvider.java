/*
 * Marker interface that extends the javax.inject Provider with no added methods.
 */
package unnamed;

import javax.inject.Provider;

public interface ScopedProvider extends Provider {
}
