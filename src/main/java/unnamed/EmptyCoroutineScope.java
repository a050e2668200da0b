package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Shared scope whose context is EmptyCoroutineContext, so it holds no job or dispatcher.
 */
public final class EmptyCoroutineScope implements CoroutineScope {
    public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

    @Override
    public final CoroutineContextHolder getCoroutineContext() {
        return EmptyCoroutineContext.a;
    }

}
