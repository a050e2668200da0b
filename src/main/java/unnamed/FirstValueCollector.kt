/*
 * A flow collector that stores the first emitted element in a shared reference and then stops the
 * flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstValueCollector(@JvmField val collectedValue: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(element: Any?) {
        collectedValue.element = element
        // Throwing with this collector as owner ends collection after one element; the exception
        // reaches whoever collects, and collectedValue holds the element.
        throw AbortFlowException(this)
    }
}
