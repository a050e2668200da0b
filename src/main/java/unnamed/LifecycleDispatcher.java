package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleObserver {
    /**
     * Weak keys drop a listener once nothing else references it. The set is unsynchronized and,
     * like WeakHashMap, keeps no registration order.
     */
    public final Set lifecycleListeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        // Listeners must not rely on the order in which they are notified.
        Iterator it = ListUtils.snapshot(this.lifecycleListeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator it = ListUtils.snapshot(this.lifecycleListeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = ListUtils.snapshot(this.lifecycleListeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }
}
