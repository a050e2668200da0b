@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstValueCollector(@JvmField val collectedValue: Ref.ObjectRef<Any?>) : ValueCollector {
    /**
     * Stores the element, then aborts the flow by throwing, so emit never returns normally and
     * only one value is collected.
     */
    override fun emit(element: Any?, continuation: SuspendContinuation): Any? {
        collectedValue.element = element
        throw AbortFlowException(this)
    }
}
