/*
 * Declares one suspending step that takes any value, possibly null, and returns any value.
 */
package unnamed

interface SuspendProcessor {

    suspend fun process(p: Any?): Any?
}
