/*
 * Scroll state for a pager that keeps the current page, target page, offset and page maximum in
 * Compose int states and hands all scroll work to scrollableState, built around a
 * TaggedDeltaCallback of this object. canScrollForward and canScrollBackward read derived states
 * computed by PagerDerivedValue from this object. SAVER pairs SaveFunction and RestoreFunction so
 * the state can be saved and rebuilt.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PagerScrollState(initial: Int) : ScrollControl {

    var pageOffsetState: Float = 0f
    val currentPageState: MutableIntState = mutableIntStateOf(initial)
    val targetPageState: MutableIntState = mutableIntStateOf(0)
    val pageOffsetStateInt: MutableIntState = mutableIntStateOf(0)
    val scrollMutex: ScrollLock = ScrollLock()
    val maxPageState: MutableIntState = mutableIntStateOf(Int.MAX_VALUE)
    val scrollableState: androidx.compose.foundation.gestures.c =
        androidx.compose.foundation.gestures.c(TaggedDeltaCallback(this, 12))
    /**
     * derivedStateOf recomputes only when a state read inside changes and caches the result
     * between reads, so the two checks stay cheap to call repeatedly.
     */
    val canScrollForwardState: State<Boolean> = derivedStateOf(PagerDerivedValue(this, 0))
    val canScrollBackwardState: State<Boolean> = derivedStateOf(PagerDerivedValue(this, 1))

    override fun isScrollInProgress(): Boolean {
        return this.scrollableState.a()
    }

    override fun canScrollBackward(): Boolean {
        return this.canScrollBackwardState.getValue() as Boolean
    }

    override fun scroll(
        priority: MutatePriority,
        block: TwoArgFunction,
        continuation: ContinuationImpl,
    ): Any? {
        val scrollable = this.scrollableState
        val result = scrollable.d(
            priority,
            block,
            continuation,
        )
        // Any result other than COROUTINE_SUSPENDED is replaced by Unit, so callers see either
        // suspension or completion and never the scrollable's own return value.
        return if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            result
        } else {
            UnitValue.INSTANCE
        }
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return this.scrollableState.e(delta)
    }

    override fun canScrollForward(): Boolean {
        return this.canScrollForwardState.getValue() as Boolean
    }

    companion object {
        @JvmField
        val SAVER: Saver<PagerScrollState, *> = Saver(
            SaveFunction(8),
            RestoreFunction(1),
        )
    }
}
