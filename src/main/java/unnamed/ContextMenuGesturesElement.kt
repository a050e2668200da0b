/*
 * Wires a context-menu callback into a modifier node: create builds the node around the callback,
 * and update copies it onto an existing node.
 */
package unnamed

/**
 * Modifier element that creates and updates a [ContextMenuGesturesNode] holding
 * [onPreShowContextMenu].
 */
private class ContextMenuGesturesElement(@JvmField val onPreShowContextMenu: ContextMenuCallback) :
    NodeElement() {

    override fun create(): ElementNode = ContextMenuGesturesNode(onPreShowContextMenu)

    override fun update(node: ElementNode) {
        // Passing any other node type makes this cast throw.
        node as ContextMenuGesturesNode
        node.onPreShowContextMenu = onPreShowContextMenu
    }

    /**
     * Equality compares the callback by reference, so two distinct but equivalent lambdas count as
     * different and cause an update.
     */
    override fun hashCode(): Int = onPreShowContextMenu.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuGesturesElement) return false
        if (onPreShowContextMenu !== other.onPreShowContextMenu) return false
        return true
    }

    override fun inspectableProperties(icon: InspectorData) {
        icon.name = "TextContextMenuGestures"
        val properties = icon.properties
        properties.set("onPreShowContextMenu", onPreShowContextMenu)
    }
}
