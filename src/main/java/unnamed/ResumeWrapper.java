package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** Stores the value passed to {@link #resumeWith} and detaches the delegate. */
public final class ResumeWrapper implements ContinuationCallback {
    public BlockFunction scope;
    public ContinuationCallback delegate;
    public Object result;

    @Override
    public final ExecutionContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate = null;
        this.result = result;
    }
}
