package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Process-wide event stream: emitters hand events to whoever collects [events]. */
class AppEventBus {
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> = _events

    fun emitEvent(event: Any) {
        _events.tryEmit(event)
    }
}
