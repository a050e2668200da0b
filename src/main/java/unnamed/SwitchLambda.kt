/*
 * Bundles several unrelated three-argument callbacks into one class that switches on kind. They
 * cover coroutine channel, cancellation, mutex and semaphore helpers, a text field's set-selection
 * action, a drag position forwarder, and Compose code for indication, the text magnifier and a
 * text field's minimum size. Each branch casts the payload and the arguments to its own types, so
 * kind and argument order must match the caller. Kind 9 builds a kind 10 instance around a shared
 * MinSizeState, and the measure pass reads minSize from that state, so recomposition updates reach
 * measurement without rebuilding the lambda.
 */
package unnamed

import androidx.compose.foundation.text.HandleState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection

// Runs one of several three-argument lambdas, chosen by kind; payload holds the captured value.
class SwitchLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * kind picks the branch in invoke, and every value outside 0 to 9 reaches the final measure
     * branch.
     */
    val kind: Int
    val payload: Any?

    // The third argument is accepted but not kept.
    constructor(kind: Int, payload: Any?, extra: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * The argument order is swapped compared with the first constructor; kind 9 uses this one to
     * build its measure lambda.
     */
    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // The second argument is ignored; the handler is built from the third argument,
                // the payload and the first argument, in that order.
                val channel = payload as kotlinx.coroutines.channels.a
                val select = p1 as kotlinx.coroutines.selects.b
                return UndeliveredElementHandler(p3, channel, select)
            }
            1 -> {
                val callback = payload as CancellationCallback
                // A null or non-Throwable first argument fails the cast before the callback runs.
                callback.invoke(p1 as Throwable)
                return Unit
            }
            2 -> {
                val semantics = payload as TextFieldSemanticsState
                // Unless relativeToOriginal is true, both offsets are mapped through
                // offsetMapping.toOriginal, so callers can pass either transformed positions or
                // original ones.
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                var handled = false
                if (!relativeToOriginal) {
                    start = semantics.offsetMapping.toOriginal(start)
                }
                if (!relativeToOriginal) {
                    end = semantics.offsetMapping.toOriginal(end)
                }
                // When the field is disabled, or when the requested range equals the current
                // selection, nothing changes and false is returned.
                if (semantics.enabled) {
                    val selection = semantics.value.selection
                    // The selection is a packed Long with start in the high 32 bits and end in the
                    // low 32; for example, 0x0000000300000007 means start 3 and end 7.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie within 0 to the text length, and reversed ranges pass
                        // because min and max are used; for example, with length 5, start 2 and
                        // end 9 is rejected and false is returned.
                        if (Math.min(start, end) >= 0
                            && Math.max(start, end) <= semantics.value.styledText.text.length
                        ) {
                            // A non-empty range given in transformed offsets takes the h(true)
                            // path; a collapsed cursor, or any range given in original offsets,
                            // takes the u(false) and r(None) path.
                            if (!relativeToOriginal && start != end) {
                                semantics.selectionManager.h(true)
                            } else {
                                val manager = semantics.selectionManager
                                manager.u(false)
                                manager.r(HandleState.None)
                            }
                            val onValueChange = semantics.state.onValueChange
                            val styledText = semantics.value.styledText
                            val range = MathUtils.packRange(start, end)
                            // The new value keeps the current styled text, carries only the new
                            // packed range, and leaves its third field null.
                            onValueChange.invoke(EditorValue(styledText, range, null))
                            handled = true
                        } else {
                            val manager = semantics.selectionManager
                            manager.u(false)
                            manager.r(HandleState.None)
                        }
                    }
                }
                return handled
            }
            3 -> {
                val handler = payload as DragGestureHandler
                val change = p2 as PointerEvent
                val position = change.position
                // Only the position of the pointer change in the second argument is used; the
                // first and third arguments are ignored.
                handler.positionSink.accept(position, PositionOrigin.POINTER)
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // The group keys and the start/end pairs must stay balanced and in this order,
                // because the composer matches groups by position and key across recompositions.
                composer.startReplaceGroup(-353972293)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -353972293, changedFlags, -1,
                        "androidx.compose.foundation.indication.<anonymous> (Indication.kt:176)"
                    )
                }
                composer.startReplaceGroup(1257603829)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1257603829, 0, -1,
                        "androidx.compose.foundation.Indication.rememberUpdatedInstance (Indication.kt:74)"
                    )
                }
                val indication = IndicationDefaults.NONE
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                val changed = composer.changed(indication)
                var remembered = composer.rememberedValue()
                // A new instance is created on first composition or when the indication compares
                // as changed; otherwise the remembered one is reused.
                if (changed || remembered === Composer.Empty) {
                    remembered = IndicationInstance()
                    composer.updateRememberedValue(remembered)
                }
                val instance = remembered as IndicationInstance
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return instance
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val content = payload as Function3<Any?, Any?, Any?, Any?>
                // The payload must itself be a three-argument function, the second argument a
                // Composer and the third an Int.
                return androidx.compose.runtime.h(content, p1, p2 as Composer, p3 as Int)
            }
            6 -> {
                val mutex = payload as kotlinx.coroutines.sync.a
                kotlinx.coroutines.sync.a.h.set(mutex, null)
                mutex.f(null)
                return Unit
            }
            7 -> {
                val semaphore = payload as kotlinx.coroutines.sync.b
                semaphore.b()
                return Unit
            }
            8 -> {
                val manager = payload as androidx.compose.foundation.text.selection.f
                val modifier = p1 as UiModifier
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                composer.startReplaceGroup(1980580247)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1980580247, changedFlags, -1,
                        "androidx.compose.foundation.text.selection.textFieldMagnifier.<anonymous> (TextFieldSelectionManager.android.kt:54)"
                    )
                }
                val density = composer.consume(androidx.compose.ui.platform.l.h) as ScreenDensity
                // Each rememberedValue call reads the next slot, so the three remember steps below
                // must keep this order on every composition.
                var sizeHolder = composer.rememberedValue()
                if (sizeHolder === Composer.Empty) {
                    // The size state starts at PackedSize(0), and the center lambda and the size
                    // callback share it.
                    sizeHolder = mutableStateOf(PackedSize(0L))
                    composer.updateRememberedValue(sizeHolder)
                }
                val sizeState = sizeHolder as MutableState<*>
                val changedInstance = composer.changedInstance(manager)
                var centerHolder = composer.rememberedValue()
                // The center lambda is rebuilt only when the manager instance changes, and the
                // size callback only when density changes.
                if (changedInstance || centerHolder === Composer.Empty) {
                    centerHolder = CapturingLambda(6, manager, sizeState)
                    composer.updateRememberedValue(centerHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val center = centerHolder as () -> Any?
                val changed = composer.changed(density)
                var sizeCallbackHolder = composer.rememberedValue()
                if (changed || sizeCallbackHolder === Composer.Empty) {
                    sizeCallbackHolder = DensityStateLambda(density, sizeState, 0)
                    composer.updateRememberedValue(sizeCallbackHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val sizeCallback = sizeCallbackHolder as (Any?) -> Any?
                val result = androidx.compose.ui.b.a(
                    modifier,
                    androidx.compose.foundation.text.selection.d(center, sizeCallback)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            9 -> {
                val style = payload as TextAppearance
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                composer.startReplaceGroup(1582736677)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1582736677, changedFlags, -1,
                        "androidx.compose.foundation.text.textFieldMinSize.<anonymous> (TextFieldSize.kt:37)"
                    )
                }
                val density = composer.consume(androidx.compose.ui.platform.l.h) as ScreenDensity
                val resolver = composer.consume(androidx.compose.ui.platform.l.k) as FontFamily.Resolver
                val direction = composer.consume(androidx.compose.ui.platform.l.n) as LayoutDirection
                // Style defaults are resolved again when the style or the layout direction
                // changes; the direction is compared by its ordinal.
                val styleChanged = composer.changed(style) or composer.changed(direction.ordinal)
                var resolvedHolder = composer.rememberedValue()
                if (styleChanged || resolvedHolder === Composer.Empty) {
                    resolvedHolder = StyleResolver.resolveDefaults(style, direction)
                    composer.updateRememberedValue(resolvedHolder)
                }
                val resolvedStyle = resolvedHolder as TextAppearance
                val fontChanged = composer.changed(resolver) or composer.changed(resolvedStyle)
                var fontHolder = composer.rememberedValue()
                if (fontChanged || fontHolder === Composer.Empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val fontWeight = spanStyle.fontWeight
                    // A missing weight, style or synthesis falls back to Normal, Normal and All
                    // before the font is resolved.
                    val weight = fontWeight ?: FontWeight.Normal
                    val fontStyle = spanStyle.fontStyle ?: FontStyle.Normal
                    val fontSynthesis = spanStyle.fontSynthesis
                    fontHolder = resolver.resolve(
                        fontFamily, weight, fontStyle,
                        fontSynthesis ?: FontSynthesis.All
                    )
                    composer.updateRememberedValue(fontHolder)
                }
                val fontState = fontHolder as State<*>
                var sizeHolder = composer.rememberedValue()
                // MinSizeState is created once for this slot and afterwards changed in place, so
                // its identity stays the same and the measure lambda below is not rebuilt.
                if (sizeHolder === Composer.Empty) {
                    val typeface = fontState.value
                    val created = MinSizeState()
                    sizeHolder = created
                    created.layoutDirection = direction
                    created.density = density
                    created.fontFamilyResolver = resolver
                    created.style = style
                    created.typeface = typeface
                    created.minSize = TextMeasureUtils.computeMinSize(style, density, resolver)
                    composer.updateRememberedValue(sizeHolder)
                }
                val minSizeState = sizeHolder as MinSizeState
                val typeface = fontState.value
                // When any of the five inputs differs, all five are stored and minSize is
                // recomputed; otherwise the cached size is kept.
                if (direction != minSizeState.layoutDirection || density != minSizeState.density
                    || resolver != minSizeState.fontFamilyResolver || resolvedStyle != minSizeState.style
                    || typeface != minSizeState.typeface
                ) {
                    minSizeState.layoutDirection = direction
                    minSizeState.density = density
                    minSizeState.fontFamilyResolver = resolver
                    minSizeState.style = resolvedStyle
                    minSizeState.typeface = typeface
                    minSizeState.minSize = TextMeasureUtils.computeMinSize(resolvedStyle, density, resolver)
                }
                val changedInstance = composer.changedInstance(minSizeState)
                var measureHolder = composer.rememberedValue()
                if (changedInstance || measureHolder === Composer.Empty) {
                    measureHolder = SwitchLambda(minSizeState, 10)
                    composer.updateRememberedValue(measureHolder)
                }
                @Suppress("UNCHECKED_CAST")
                val measure = measureHolder as Function3<Any?, Any?, Any?, Any?>
                // The measure lambda reads minSize only when it measures, so the in-place updates
                // above take effect at the next measure pass.
                val result = ModifierLayouts.layout(ModifierRoot.INSTANCE, measure)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return result
            }
            else -> {
                val minSizeState = payload as MinSizeState
                val scope = p1 as MeasureContext
                val measurable = p2 as MeasurableNode
                val constraints = p3 as LayoutConstraints
                // minSize packs the width in the high 32 bits and the height in the low 32.
                val minSize = minSizeState.minSize
                val value = constraints.value
                val minWidth = LayoutConstraints.minWidth(value)
                val current = constraints.value
                // The width is clamped into the incoming minWidth to maxWidth and the height into
                // minHeight to maxHeight before both go to copyWithDefaults; for example, minSize
                // 120x40 with widths 0 to 100 and heights 0 to 200 gives 100 and 40.
                val placeable = measurable.measure(
                    LayoutConstraints.copyWithDefaults(
                        value,
                        MathUtils.clamp((minSize shr 32).toInt(), minWidth, LayoutConstraints.maxWidth(current)),
                        0,
                        MathUtils.clamp(
                            (minSize and 0xffffffffL).toInt(),
                            LayoutConstraints.minHeight(current),
                            LayoutConstraints.maxHeight(current)
                        ),
                        0,
                        10
                    )
                )
                // The layout takes the measured child's width and height, so the node is exactly
                // as large as the child.
                return MeasureContext.layout(scope, placeable.width, placeable.height, PlacementLambda(placeable, 8))
            }
        }
    }
}
