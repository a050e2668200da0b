/*
 * Holds the state of one dismissible item: its content and visibility live in Compose MutableState
 * so readers see changes, while anchor, start offset and last frame time are plain fields.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class DismissibleItem(
    contentState: Any?,
    val spec: ItemSpec,
    anchorState: Anchor,
    startOffset: Long,
    val contentKey: Any?,
    val itemId: Long,
    val onDismiss: ZeroArgAction,
) {
    val contentState: MutableState<Any?> = mutableStateOf(contentState)
    var anchorState: Anchor = Anchors.copyOf(anchorState)
    var startOffset: Long = startOffset
    var lastFrameTime: Long = Long.MIN_VALUE
    val visibleState: MutableState<Boolean> = mutableStateOf(true)

    // Marks the item as no longer visible and runs the dismiss callback.
    fun dismiss() {
        // Visibility turns false before onDismiss runs, so the callback already sees the item as
        // hidden.
        this.visibleState.value = false;
        this.onDismiss.invoke();
    }
}
