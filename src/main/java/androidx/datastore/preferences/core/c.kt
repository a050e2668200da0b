/*
 * Builds preference stores over file-backed storage and runs edits that hand the current
 * preferences to a transform and keep them. Callers create a store with a, then pass it to b for
 * each edit.
 */
package androidx.datastore.preferences.core

import androidx.datastore.core.h
import kotlinx.coroutines.CoroutineScope
import unnamed.FileCorruptionHandler
import unnamed.PreferenceFileFormat
import unnamed.SuspendDataLoader
import unnamed.ZeroArgAction

/**
 * Creates preference data stores and applies edits to them.
 */
object c {

    @JvmStatic
    fun a(
        corruptionHandler: FileCorruptionHandler?,
        migrations: List<Any?>,
        scope: CoroutineScope,
        produceFile: ZeroArgAction
    ): b {
        // produceFile is not called here; the lambda defers it until the storage first needs its
        // file.
        val storage = h(PreferenceFileFormat.DEFAULT) { produceFile.invoke() }
        val delegate = androidx.datastore.preferences.core.b(
            androidx.datastore.core.b.b(
                storage,
                corruptionHandler,
                migrations,
                scope
            )
        )
        // The core store is wrapped in b twice, so each fetch and data read passes through two
        // forwarding layers before reaching it.
        return androidx.datastore.preferences.core.b(delegate)
    }

    @JvmStatic
    suspend fun b(
        dataStore: SuspendDataLoader,
        transform: suspend (Any?) -> Unit
    ): Any? {
        return dataStore.fetch { preferences ->
            transform(preferences)
            // The transform returns Unit, so the same preferences object is returned as the new
            // value; an edit takes effect only by changing that object.
            preferences
        }
    }
}
