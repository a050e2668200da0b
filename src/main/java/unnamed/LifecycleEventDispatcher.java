/*
 * Turns lifecycle events into one of two effects, chosen by kind. Kind 0 pushes each event's
 * resulting state into a flow; any other kind keeps a started flag on a tracker.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleEventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle$Event event) {
        switch (this.kind) {
            case 0:
                ((kotlinx.coroutines.flow.q) this.target).k(null, event.getTargetState());
                return;
            default:
                StartStateTracker tracker = (StartStateTracker) this.target;
                // started becomes true on ON_START and false on ON_STOP; every other event leaves
                // it unchanged.
                if (event == Lifecycle$Event.ON_START) {
                    tracker.started = true;
                }
                if (event == Lifecycle$Event.ON_STOP) {
                    tracker.started = false;
                }
                return;
        }
    }
}
