/*
 * Wraps another SuspendDataLoader and forwards fetch and data to it, passing each transform
 * through unchanged.
 */
package androidx.datastore.preferences.core

import unnamed.DataFlow
import unnamed.SuspendDataLoader

class b(@JvmField val a: SuspendDataLoader) :
    SuspendDataLoader {

    override suspend fun fetch(transform: suspend (Any?) -> Any?): Any?
    {
        return a.fetch { transform(it) }
    }

    override val data: DataFlow get() = a.data
}
