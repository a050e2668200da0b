/*
 * Holds a composition local for a ColorPair, whose fallback comes from DefaultFactories(15), and a
 * default pair.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object ThemeLocals {
    @JvmField
    val LocalColorScheme: ProvidableCompositionLocal<ColorPair> =
        compositionLocalOf(defaultFactory = DefaultFactories(15))

    @JvmField
    val DefaultColorScheme: ColorPair = run {
        val defaultPrimary = ColorFactory.color(0xFF4286F4)
        // The second color is the primary at 0.4 alpha.
        ColorPair(
            defaultPrimary,
            ColorAlpha.withAlpha(0.4f, defaultPrimary)
        )
    }
}
