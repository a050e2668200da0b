/*
 * Exposes a given Lifecycle as a LifecycleOwner, returning the same instance on every call.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerWrapper implements LifecycleOwner {
    public final Lifecycle lifecycle;

    public LifecycleOwnerWrapper(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
