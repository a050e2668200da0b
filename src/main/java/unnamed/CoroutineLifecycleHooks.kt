/*
 * Hooks around suspend lambdas; by default both lifecycle hooks do nothing and handleResult
 * returns Unit.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

interface CoroutineLifecycleHooks : TimedBase {
    fun onLambdaStart(continuation: SuspendLambda) {}
    fun onLambdaEnd(continuation: SuspendLambda) {}
    fun handleResult(continuation: ContinuationRef): Any? = Unit
}
