/*
 * Declares two separate composition locals. Where no provider supplies a value, their default
 * comes from DefaultValueFactory(11).
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object CompositionLocalHolder {
    @JvmField
    val firstLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf(
        defaultFactory = DefaultValueFactory(11)
    )

    @JvmField
    val secondLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf(
        defaultFactory = DefaultValueFactory(11)
    )
}
