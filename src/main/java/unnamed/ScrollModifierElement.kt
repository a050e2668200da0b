/*
 * A modifier element that builds and updates a ScrollNode from a scroll position and an axis flag,
 * and reports both to the inspector.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ScrollModifierElement(@JvmField val state: ScrollPosition, @JvmField val isVertical: Boolean) :
    NodeElement() {
    override fun create(): ElementNode {
        val icon = ScrollNode()
        icon.state = state
        icon.isVertical = isVertical
        return icon
    }

    /**
     * There is no identity shortcut; two elements are equal when their state and isVertical are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ScrollModifierElement) {
            return state == other.state && isVertical == other.isVertical
        }
        return false
    }

    override fun hashCode(): Int {
        // The state hash is multiplied by 31 and combined through HashUtils.combine with 31 and
        // false, then the isVertical hash is added.
        val result = HashUtils.combine(state.hashCode() * 31, 31, false)
        return isVertical.hashCode() + result
    }

    override fun inspectableProperties(icon: InspectorData) {
        icon.name = "scroll"
        val properties = icon.properties

        properties.set("state", state)
        // Always reported as false because the element holds no such field.
        properties.set("reverseScrolling", false)
        properties.set("isVertical", isVertical)
    }

    override fun update(update_icon: ElementNode) {
        val icon1 = update_icon as ScrollNode
        icon1.state = state
        icon1.isVertical = isVertical
    }
}
