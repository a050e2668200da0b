/*
 * Holds one composition local whose default comes from DefaultValueFactory tagged 29.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object CompositionLocalsHolder {
    @JvmField
    val defaultLocal: ProvidableCompositionLocal<Any?> =
        compositionLocalOf<Any?>(defaultFactory = DefaultValueFactory(29))
}
