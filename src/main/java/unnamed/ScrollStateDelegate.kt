/*
 * Wraps a scrollable controller, forwarding scrolling, raw deltas and the in-progress flag to it.
 * Both direction checks are answered from derived states computed from a separate scroll position
 * state.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

class ScrollStateDelegate(
    val delegate: ScrollableController,
    scrollState: ScrollPositionState
) : ScrollableController {

    /**
     * A derived state recomputes only when the state it reads changes, so repeated direction
     * checks are cheap.
     */
    val backwardState: State<Boolean> = derivedStateOf(ScrollBoundCheck(scrollState, 0))

    val forwardState: State<Boolean> = derivedStateOf(ScrollBoundCheck(scrollState, 1))

    override fun canScrollBackward(): Boolean = backwardState.value

    override fun canScrollForward(): Boolean = forwardState.value

    override fun isScrollInProgress(): Boolean = delegate.isScrollInProgress()

    override fun dispatchRawDelta(f: Float): Float = delegate.dispatchRawDelta(f)

    override suspend fun scroll(priority: MutatePriority, block: TwoArgAction): Any? {
        return delegate.scroll(priority, block)
    }
}
