/*
 * Exposes a data flow and a fetch that takes a two-argument transform plus an explicit
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

interface SuspendDataLoader {
    val data: Flow<Any?>
    fun fetch(transform: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any?
}
