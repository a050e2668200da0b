/*
 * Folds one coroutine element at a time into a CoroutineContextHolder, adding any element that is
 * not a my3 with plus. For a my3 element, if contextRef's context still holds a my3.b entry, that
 * entry is removed from contextRef and a fresh my3() is added instead.
 */
package unnamed

import ads_mobile_sdk.my3
import kotlin.jvm.internal.Ref

class ContextMerger(
    val contextRef: Ref.ObjectRef<CoroutineContextHolder>,
    val copyElements: Boolean
) : Callback2 {

    // Folds one element into the accumulated context; my3 elements are taken over only once
    override operator fun invoke(
        acc: Any?,
        element: Any?
    ): Any? {
        val holder = acc as CoroutineContextHolder
        val next = element as CoroutineElement
        if (next !is my3) {
            return holder.plus(next)
        }
        val threadLocals = contextRef.element.get(my3.b)
        if (threadLocals == null) {
            // Without such an entry, copyElements chooses between a fresh my3() and the element
            // itself.
            val replacement = if (copyElements) my3() else next
            return holder.plus(replacement)
        } else {
            contextRef.element = contextRef.element.minusKey(my3.b)
            return holder.plus(my3())
        }
    }
}
