/*
 * Presents a CompositionContext's scheduleFrameEndCallback as a FrameEndScheduler whose identity
 * is that function reference rather than the wrapper object.
 */
package unnamed

import androidx.compose.runtime.CompositionContext
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Adapter whose function delegate is a reference to
 * [CompositionContext.scheduleFrameEndCallback] on [compositionContext].
 */
class FrameEndCallbackWrapper(
    @JvmField val compositionContext: CompositionContext
) : FrameEndScheduler, DelegatingFunction {

    override fun equals(other: Any?): Boolean {
        if (other is FrameEndScheduler && other is DelegatingFunction) {
            // Another object is equal only if it is both a FrameEndScheduler and a
            // DelegatingFunction whose delegate matches.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * A new reference is built on every read, so equals and hashCode depend on the references' own
     * equality rather than on identity.
     */
    override val functionDelegate: CallableFunction
        get() = FunctionReferenceImpl(
            1,
            compositionContext,
            CompositionContext::class.java,
            "scheduleFrameEndCallback",
            "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;",
            0
        )

    override fun hashCode(): Int = functionDelegate.hashCode()
}
