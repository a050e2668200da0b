/*
 * Implements several three-argument Compose callbacks behind one class: reporting a failure to an
 * element handler, building and rendering a context menu column, choosing the drag distance a
 * pager settles on after a fling, applying a font span to a range of a Spannable, and building a
 * tap-and-press pointer modifier for a text field. The first and second slots carry captured
 * values, and p1 to p3 carry the call arguments, which each branch casts to the types it needs.
 * The two composable branches read remembered values from the composer in a fixed order that must
 * stay the same on every composition.
 */
package unnamed

import android.text.Spannable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TapPressPointerHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.EmptyCoroutineContext

// Holds several lambda bodies; kind picks the one that runs.
class ComposeLambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Returns Unit for the handler and menu branches, a Float for the pager branch, and the
     * callee's result or the built modifier for the others.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val fn = first as Function1<Any?, Any?>
                val cause = p1 as Throwable
                val context = p3 as HandlerContext
                ElementHandlers.invokeHandler(fn, second, context)
                return Unit
            }

            1 -> {
                val itemsProvider = first as Function1<Any?, Any?>
                val menuController = second as MenuStyle
                val scope = p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // shouldExecute decides from the change bits whether the body runs; when it
                // returns false the composer skips to the group end instead.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -250345048,
                            changed,
                            -1,
                            "androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder.<anonymous> (ContextMenuUi.kt:134)"
                        )
                    }
                    var builder = composer.rememberedValue()
                    // Composer.Empty marks a slot with nothing remembered yet, so the builder is
                    // created and stored only on the first composition.
                    if (builder == Composer.Empty) {
                        builder = MenuItemsScope(MenuConfig.DEFAULT)
                        composer.updateRememberedValue(builder)
                    }
                    val contextMenuColumnBuilder = builder as MenuItemsScope
                    // The remembered builder survives recompositions, so its items are cleared
                    // before itemsProvider adds them again; without this, each recomposition would
                    // append duplicates.
                    contextMenuColumnBuilder.items.clear()
                    itemsProvider.invoke(contextMenuColumnBuilder)
                    contextMenuColumnBuilder.render(menuController, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val pagerState = first as PagerStateImpl
                val layoutDirection = second as LayoutDirection
                val velocity = p1 as Float
                var windowDragVector = p2 as Float
                val targetDragVector = p3 as Float
                // Horizontal pagers in right-to-left layouts scroll the other way.
                val isForward =
                    PagerScrollUtils.isScrollingForward(pagerState, velocity) != (pagerState.layoutInfo().orientation != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr)
                val pageSize = pagerState.layoutInfo().pageSize
                // pageOffset is the drag offset measured in pages, and a zero page size gives 0
                // instead of dividing by zero. With a page size of 1000 and an offset of 300 it is
                // 0.3, and afterDecimal keeps the fractional part, also 0.3.
                val pageOffset = if (pageSize == 0) 0f else PagerScrollUtils.dragOffset(pagerState) / pageSize
                val afterDecimal = pageOffset - pageOffset.toInt()
                val density = pagerState.density
                // Flings whose speed is below dpToPx(400f) count as direction 0. Faster ones are 1
                // when velocity is positive and 2 otherwise.
                val direction = when {
                    Math.abs(velocity) < density.dpToPx(400f) -> 0
                    velocity > 0.0f -> 1
                    else -> 2
                }
                if (direction == 0) {
                    // Past the halfway point of a page, a slow fling settles on targetDragVector
                    // only when moving forward; otherwise it keeps the p2 value.
                    if (Math.abs(afterDecimal) > 0.5f) {
                        if (isForward) {
                            windowDragVector = targetDragVector
                        }
                    } else {
                        val snapSettings: SnapSettings = SnapSettingsDefaults.DEFAULT
                        // The threshold is the smaller of 56dp and half a page, expressed as a
                        // fraction of pageSizeWithSpacing. If dpToPx(56f) is 112 and
                        // pageSizeWithSpacing is 1000, the threshold is 0.112, so an offset of 0.3
                        // passes and a backward fling takes targetDragVector.
                        if (Math.abs(pageOffset) >= Math.abs(
                                Math.min(
                                    pagerState.density.dpToPx(56f),
                                    pagerState.pageSizeWithSpacing() / 2f
                                ) / pagerState.pageSizeWithSpacing()
                            )
                        ) {
                            if (!isForward) {
                                windowDragVector = targetDragVector
                            }
                        } else if (!(Math.abs(windowDragVector) < Math.abs(targetDragVector))) {
                            windowDragVector = targetDragVector
                        }
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        windowDragVector = 0.0f
                    }
                } else {
                    windowDragVector = targetDragVector
                }
                return windowDragVector
            }

            3 -> {
                return SpannableExtensions_androidKt.applyFontSpan(
                    first as Spannable,
                    second as TypefaceResolver,
                    p1 as TextSpanStyle,
                    p2 as Int,
                    p3 as Int
                )
            }

            else -> {
                val onTap = first as Function1<Any?, Any?>
                val interactionSource = second as InteractionSourceRef
                val modifier = p1 as UiModifier
                val composer = p2 as Composer
                val changed = p3 as Int
                // The replace group started here is closed by endReplaceGroup before returning,
                // which keeps the remembered slots below grouped together.
                composer.startReplaceGroup(-102778667)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -102778667,
                        changed,
                        -1,
                        "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)"
                    )
                }
                // The coroutine scope is created once through the composer and then reused by the
                // pointer handler.
                var coroutineScope = composer.rememberedValue()
                val empty = Composer.Empty
                if (coroutineScope == empty) {
                    coroutineScope = createCompositionCoroutineScope(
                        EmptyCoroutineContext,
                        composer
                    )
                    composer.updateRememberedValue(coroutineScope)
                }
                val scope = coroutineScope as TaskScope
                var pressStart = composer.rememberedValue()
                if (pressStart == empty) {
                    // The press state starts as null and is shared by the disposable effect and
                    // the pointer handler.
                    pressStart = mutableStateOf<Any?>(null)
                    composer.updateRememberedValue(pressStart)
                }
                val mutableState = pressStart as MutableState<Any?>
                val updatedOnTap =
                    rememberUpdatedState(onTap, composer, 0)
                // The effect lambda is rebuilt only when interactionSource changes or nothing is
                // remembered yet. DisposableEffect, keyed on the same source, disposes and reruns
                // its effect when that source changes.
                val changedState = composer.changed(interactionSource)
                var snapshotObserverState = composer.rememberedValue()
                if (changedState || snapshotObserverState == empty) {
                    snapshotObserverState = EffectLambda(5, mutableState, interactionSource)
                    composer.updateRememberedValue(snapshotObserverState)
                }
                DisposableEffect(
                    interactionSource,
                    snapshotObserverState as Function1<DisposableEffectScope, DisposableEffectResult>,
                    composer,
                    0
                )
                val changedScope = composer.changedInstance(scope)
                val changedInteractionSource = composer.changed(interactionSource) or changedScope
                val changedRememberStateValue = composer.changed(updatedOnTap)
                var coroutineObserverState = composer.rememberedValue()
                // The pointer handler is rebuilt when the scope instance, the interaction source
                // or the updated onTap state changes, so it never holds a stale scope or source.
                if (changedInteractionSource || changedRememberStateValue || coroutineObserverState == empty) {
                    coroutineObserverState = TapPressPointerHandler(
                        scope,
                        mutableState,
                        interactionSource,
                        updatedOnTap
                    )
                    composer.updateRememberedValue(coroutineObserverState)
                }
                val handler = coroutineObserverState as PointerInputEventHandler
                // The handler is attached to an empty modifier keyed by interactionSource, and
                // that modifier is the value returned.
                val pointerModifier = PointerInputModifiers.pointerInput(BaseModifier.EMPTY, interactionSource, handler)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return pointerModifier
            }
        }
    }
}
