/*
 * Contract for a suspending fetch by name and number, plus a readiness check.
 */
package unnamed

import kotlin.coroutines.Continuation

interface AsyncTaskRunner {
    fun fetchData(name: String, value: Int, continuation: Continuation<Any?>): Any?

    fun isReady(): Boolean
}
