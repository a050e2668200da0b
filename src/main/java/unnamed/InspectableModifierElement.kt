/*
 * A modifier element that creates and updates a StateToggleNode from a placement value and an
 * enabled flag, and hands inspector output to a supplied callback.
 */
package unnamed

private class InspectableModifierElement(
    @JvmField val modifierState: PlacementSpec,
    @JvmField val enabled: Boolean,
    @JvmField val onInspect: OneArgAction
) : NodeElement() {
    override fun create(): ElementNode {
        val node = StateToggleNode()
        node.modifierState = modifierState
        node.enabled = enabled
        return node
    }

    override fun update(node: ElementNode) {
        (node as StateToggleNode).modifierState = modifierState
        node.enabled = enabled
    }

    override fun inspectableProperties(icon: InspectorData) {
        onInspect.invoke(icon)
    }

    /**
     * onInspect takes no part in equals or hashCode, so elements that differ only in that callback
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? InspectableModifierElement ?: return false
        return modifierState == otherModifier.modifierState &&
                enabled == otherModifier.enabled
    }

    /**
     * Combines the two fields with the usual multiply-by-31 scheme, matching the fields equals
     * compares.
     */
    override fun hashCode(): Int = modifierState.hashCode() * 31 + enabled.hashCode()
}
