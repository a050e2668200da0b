/*
 * A runnable task due at a nanosecond time that joins and leaves a DelayedTaskQueue heap. _heap
 * records the owning heap, or the SchedulerSymbols.REMOVED marker once disposed, and index holds
 * the heap position. Both tryAddToHeap and dispose lock the task before the heap, and disposal is
 * permanent: after it, adding returns 2 and setHeap fails.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
    public long nanos;
    private volatile Object _heap;
    /**
     * -1 until the heap assigns a position; dispose passes it to removeAtIndex.
     */
    public int index;

    public DelayedTask(long time) {
        this.nanos = time;
        this.index = -1;
    }

    @Override
    public final int compareTo(Object other) {
        DelayedTask task = (DelayedTask) other;
        // Compares by subtraction so that times remain ordered across long overflow;
        // Long.MAX_VALUE minus Long.MIN_VALUE wraps to -1, so MAX_VALUE sorts before MIN_VALUE.
        long diff = this.nanos - task.nanos;
        if (diff > 0L) {
            return 1;
        } else {
            return diff < 0L ? -1 : 0;
        }
    }

    /**
     * Returns 0 when added, 1 when the event loop is already completed, and 2 when this task has
     * been disposed.
     */
    public final int tryAddToHeap(long deadline, DelayedTaskQueue heap, DelayedEventLoop queue) {
        synchronized (this) {
            if (this._heap == SchedulerSymbols.REMOVED) {
                return 2;
            } else {
                synchronized (heap) {
                    DelayedTask[] heapArray = heap.tasks;
                    DelayedTask first = heapArray != null ? heapArray[0] : null;
                    if (DelayedEventLoop.IS_COMPLETED.get(queue) == 1) {
                        return 1;
                    } else {
                        long currentNanos;
                        if (first == null) {
                            heap.timeNow = deadline;
                        } else {
                            currentNanos = first.nanos;
                            long delta = currentNanos - deadline;
                            // Picks the earlier of the head task's time and deadline; timeNow only
                            // ever moves forward, so with timeNow 100, head 150 and deadline 120
                            // it becomes 120.
                            long adjusted = delta < 0L ? currentNanos : deadline;
                            if (adjusted - heap.timeNow > 0L) {
                                heap.timeNow = adjusted;
                            }
                        }

                        currentNanos = this.nanos;
                        // A task due before the heap's time base is moved up to it, so in the
                        // example above a task at 110 is re-dated to 120 before insertion.
                        if (currentNanos - heap.timeNow < 0L) {
                            this.nanos = heap.timeNow;
                        }

                        heap.addImpl(this);
                        return 0;
                    }
                }
            }
        }
    }

    public final void setHeap(DelayedTaskQueue targetHeap) {
        if (this._heap != SchedulerSymbols.REMOVED) {
            _heap = targetHeap;
        } else {
            Checks.illegalArgument("Failed requirement.");
        }
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object snapshot = this._heap;
            // A second dispose finds REMOVED and does nothing.
            if (snapshot != SchedulerSymbols.REMOVED) {
                DelayedTaskQueue owner = snapshot instanceof DelayedTaskQueue ? (DelayedTaskQueue) snapshot : null;
                if (owner != null) {
                    synchronized (owner) {
                        // _heap is read again under the owner's lock because it may have changed
                        // since the snapshot; removal happens only if it still refers to a
                        // TaskHeap.
                        Object current = this._heap;
                        TaskHeap currentHeap;
                        if (current instanceof TaskHeap) {
                            currentHeap = (TaskHeap) current;
                        } else {
                            currentHeap = null;
                        }

                        if (currentHeap != null) {
                            owner.removeAtIndex(this.index);
                        }
                    }
                }
                // The task is marked removed even if it was never placed in a heap.
                this._heap = SchedulerSymbols.REMOVED;
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Delayed[nanos=");
        builder.append(this.nanos);
        builder.append(']');
        return builder.toString();
    }
}
