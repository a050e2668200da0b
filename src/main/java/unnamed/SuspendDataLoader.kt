package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

interface SuspendDataLoader {
    val data: DataFlow
    /**
     * The continuation is passed in explicitly, and the result is returned as Any?.
     */
    fun fetch(transform: Function2<Any?, Any?, Any?>, continuation: ContinuationImpl): Any?
}
