package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Process-wide event stream that the app's events are emitted on. */
class AppEventBus {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun emitEvent(event: Any) {
        events.tryEmit(event)
    }
}
