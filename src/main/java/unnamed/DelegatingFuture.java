/*
 * Wraps a ListenableFuture and passes every call to it unchanged: listener registration,
 * cancellation, blocking gets, state checks and toString.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingFuture implements ListenableFuture {
    public final ListenableFuture delegate;

    public DelegatingFuture(ListenableFuture future) {
        // getClass throws NullPointerException on a null future, so the wrapper never holds null.
        future.getClass();
        this.delegate = future;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // Listeners are attached to the delegate itself and run on the given executor when it
        // completes.
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling the wrapper cancels the delegate, so other holders of the delegate see it
        // cancelled too.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit raw) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout and unit pass through as given; any TimeoutException comes from the
        // delegate.
        return delegate.get(timeout, raw);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        // Logs show the inner future's text rather than this wrapper.
        return delegate.toString();
    }
}
