/*
 * Value holder for the latest InProgressEvent. Equality and hash depend only on that event, and
 * the direction shown by toString is always -1.
 */
package unnamed;

public final class InProgressState extends SerialDescriptors {
    public final InProgressEvent latestEvent;

    public InProgressState(InProgressEvent inProgressEvent) {
        // Rejects a null event with NullPointerException.
        inProgressEvent.getClass();
        this.latestEvent = inProgressEvent;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && InProgressState.class == obj.getClass()) {
                return Intrinsics.areEqual(this.latestEvent, ((InProgressState) obj).latestEvent);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Subtracts 31 from the event's hash; an event hash of 100 gives 69.
        return this.latestEvent.hashCode() - 31;
    }

    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }
}
