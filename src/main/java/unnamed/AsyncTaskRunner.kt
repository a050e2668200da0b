package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface AsyncTaskRunner {
    /**
     * Returns COROUTINE_SUSPENDED while pending, or the result directly.
     */
    fun fetchData(name: String, value: Int, continuation: ContinuationImpl): Any?

    fun isReady(): Boolean
}
