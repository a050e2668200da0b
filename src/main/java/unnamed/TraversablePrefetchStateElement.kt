/*
 * Modifier element that places a prefetch state handle on a PrefetchStateNode, either by setting
 * it on a newly created node or by reassigning it on an existing one. Two elements count as equal,
 * and hash alike, exactly when their handles are equal.
 */
package unnamed

internal class TraversablePrefetchStateElement(
    @JvmField val prefetchState: PrefetchStateHandle
) : ModifierElementBase() {

    /**
     * also hands back the new node after the handle has been assigned to it.
     */
    override fun create(): ModifierNodeBase = PrefetchStateNode().also { it.prefetchState = this.prefetchState }

    override fun update(node: ModifierNodeBase) {
        (node as PrefetchStateNode).prefetchState = this.prefetchState
    }

    override fun hashCode(): Int = this.prefetchState.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateElement) return false
        return prefetchState == other.prefetchState
    }

    override fun inspectableProperties(wt: InspectorProperties) {
        wt.name = "traversablePrefetchState"
        wt.value = prefetchState
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
    }
}
