/*
 * A StateSegment that reads its initial and target states from the host's current segment on each
 * call. It also holds a size state that starts at PackedSize(0L) and a KeyMap cache.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ProxyValueSource(
    @JvmField val stateHolder: TransitionHost,
    @JvmField var pendingCallback: PlacementSpec
) : StateSegment {
    @JvmField
    val valueState: MutableState<PackedSize> = mutableStateOf(PackedSize(0L))

    @JvmField
    val cache: KeyMap

    init {
        @Suppress("UNUSED_VARIABLE")
        val emptyKeys = EmptyArrays.longs
        cache = KeyMap()
    }

    /**
     * Nothing is stored; each call asks stateHolder.segment() again.
     */
    override fun initialState(): Any? = stateHolder.segment().initialState()

    override fun targetState(): Any? = stateHolder.segment().targetState()
}
