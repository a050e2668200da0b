/*
 * Compose modifier element that creates and updates a ScrollableSemanticsNode from a provider
 * lambda, scroll logic, orientation and a reverse flag.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

internal class ScrollableElement(
    @JvmField val provider: () -> Any?,
    @JvmField val scrollLogic: ScrollLogic,
    @JvmField val orientation: Orientation,
    @JvmField val reverseScrolling: Boolean
) : ModifierElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ScrollableElement) {
            // The provider is compared by identity, so passing a new lambda instance makes the
            // elements unequal and triggers update.
            return provider === other.provider &&
                EqualityUtils.areEqual(scrollLogic, other.scrollLogic) &&
                orientation == other.orientation &&
                reverseScrolling == other.reverseScrolling
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds provider, scrollLogic and orientation together with multiplier 31, then mixes in
        // reverseScrolling.
        return HashUtils.mixBoolean(
            (orientation.hashCode() + (scrollLogic.hashCode() + (provider.hashCode() * 31)) * 31) * 31,
            31,
            reverseScrolling
        ) + false.hashCode()
    }

    override fun inspectableProperties(info: InspectionInfo) {
    }

    override fun create(): ModifierNode {
        return ScrollableSemanticsNode(provider, scrollLogic, orientation, reverseScrolling)
    }

    override fun update(node: ModifierNode) {
        val nodeState = node as ScrollableSemanticsNode
        // provider and scrollLogic are replaced without invalidating anything; semantics are
        // invalidated only when orientation or reverseScrolling actually change.
        nodeState.provider = provider
        nodeState.scrollLogic = scrollLogic
        if (nodeState.orientation != orientation) {
            nodeState.orientation = orientation
            NodeUtils.requireLayoutNode(nodeState).invalidateSemantics()
        }
        if (nodeState.reverseScrolling != reverseScrolling) {
            nodeState.reverseScrolling = reverseScrolling
            // A change of scroll direction also refreshes the node's cached values before
            // semantics are invalidated.
            nodeState.updateCachedValues()
            NodeUtils.requireLayoutNode(nodeState).invalidateSemantics()
        }
    }
}
