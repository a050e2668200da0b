/*
 * A job that can never be cancelled or finished: it always reports active and not cancelled,
 * ignores cancel requests and reports no children. Attaching a child or registering a completion
 * handler drops the handler and returns a no-op handle, so such handlers are never run. Asking for
 * a cancellation cause or joining throws instead of waiting forever.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends ContextElementBase implements CoroutineJob {
  /**
   * Single shared instance, registered under the job context key.
   */
  public static final NonCancellableJob instance = new NonCancellableJob(ContextKeys.JOB);

  @Override
  public final ChildAttachment attachChild(kotlinx.coroutines.d child) {
    return NoOpHandle.INSTANCE;
  }

  @Override
  public final void cancel(CancellationException cancellationException) {}

  @Override
  public final ItemSequence getChildren() {
    return EmptyItemSequence.INSTANCE;
  }

  @Override
  public final CancellationException getCancellationException() {
    throw new IllegalStateException("This job is always active");
  }

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public final boolean isCancelled() {
    return false;
  }

  @Override
  public final Object join(Continuation continuation) {
    throw new UnsupportedOperationException("This job is always active");
  }

  @Override
  public final Disposable invokeOnCompletion(CompletionCallback handler) {
    return NoOpHandle.INSTANCE;
  }

  @Override
  public final Disposable invokeOnCompletion(
      boolean onCancelling, boolean invokeImmediately, CompletionCallback handler) {
    return NoOpHandle.INSTANCE;
  }

  @Override
  public final boolean start() {
    // Returns false because there is nothing to start; the job is already active.
    return false;
  }

  @Override
  public final String toString() {
    return "NonCancellable";
  }

  public NonCancellableJob(ContextKey key) {
    super(key);
  }
}
