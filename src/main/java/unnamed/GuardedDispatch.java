/*
 * Passes a pair of events to its listener only while the holder's current reference points at this
 * instance. Once the holder moves on to another instance, this one stops forwarding.
 */
package unnamed;

public final class GuardedDispatch {
    public final DispatchHolder holder;
    public final DispatchListener listener;

    public GuardedDispatch(DispatchHolder dispatchHolder, DispatchListener dispatchListener) {
        this.holder = dispatchHolder;
        this.listener = dispatchListener;
    }

    public final void dispatch(DispatchEvent dispatchEvent, DispatchEvent dispatchEvent2) {
        // The holder is checked on every dispatch, so a swap in between takes effect at once.
        if (EqualityHelper.areEqual((GuardedDispatch) this.holder.current.get(), this)) {
            listener.onDispatch(dispatchEvent, dispatchEvent2);
        }
    }
}
