/*
 * Keeps one process-wide lifecycle registry that is fed by activity callbacks. It counts resumed
 * activities, so only the change from zero to one resumed activity has any effect.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle$Event;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public int startedCount;
    public int resumedCount;
    public Handler handler;
    public final LifecycleStateRegistry registry;
    public final TaskRunnable stopDelayRunnable;
    public final ActivityInitListener initializationRunnable;
    public boolean firstResume = true;
    public boolean firstStart = true;

    public ProcessLifecycleOwner() {
        LifecycleStateRegistry lifecycleRegistry = new LifecycleStateRegistry(this, true);
        this.registry = lifecycleRegistry;
        this.stopDelayRunnable = new TaskRunnable(this, 0);
        this.initializationRunnable = new ActivityInitListener(this, 1);
    }

    public final void activityResumed() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        // Only the first resumed activity acts. The very first time, it dispatches ON_RESUME and
        // clears firstResume; later, it removes any pending post of stopDelayRunnable from the
        // handler.
        if (i == 1) {
            if (this.firstResume) {
                this.registry.handleLifecycleEvent(Lifecycle$Event.ON_RESUME);
                this.firstResume = false;
            } else {
                // handler must be set before a later resume reaches this branch, or this throws
                // NullPointerException.
                Handler handler = this.handler;
                handler.removeCallbacks(this.stopDelayRunnable);
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
