/*
 * Executor that appends each task to a deque and then hands the shared scheduleTask to the
 * delegate, with both steps done under the deque's lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final TaskExecutor delegate;
    public final QueueRunnable scheduleTask;
    public boolean scheduled;
    public final ArrayDeque<Runnable> tasks;

    public SerialExecutor(TaskExecutor delegate) {
        this.delegate = delegate;
        this.scheduleTask = new QueueRunnable(this, 9);
        this.tasks = new ArrayDeque<>();
    }

    @Override
    public final void execute(Runnable runnable) {
        ArrayDeque<Runnable> arrayDeque = this.tasks;
        // The lock keeps the add and any removal together, so removeLast drops exactly the task
        // just added, even with concurrent callers. The caller never sees the rejection.
        synchronized (arrayDeque) {
            arrayDeque.addLast(runnable);
            try {
                this.delegate.execute(this.scheduleTask);
            } catch (RejectedExecutionException e) {
                // drop the task again if it cannot be scheduled
                this.tasks.removeLast();
            }
        }
    }
}
