/*
 * Carries a minimum width and height into layout nodes: create copies both into a new MinSizeNode,
 * and update overwrites them on an existing one. Equality compares the two values with
 * DpValues.equal, and the hash mixes both.
 */
package unnamed

// Represents a Modifier.Element that allows a minWidth and minHeight
// to be defined for a composable.

internal class DefaultMinSizeElement(
    val minWidth: Float,
    val minHeight: Float,
) : NodeElement() {

    override fun create(): ElementNode {
        val node = MinSizeNode()
        node.minWidth = this.minWidth;
        node.minHeight = this.minHeight;
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DefaultMinSizeElement) {
            return false
        }
        val minWidth = other.minWidth
        val minWidth1 = this.minWidth
        if (DpValues.equal(minWidth1, minWidth) && DpValues.equal(this.minHeight, other.minHeight)) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val minWidth = this.minWidth
        // The hash is 31 times the width's hash plus the height's hash, so elements with swapped
        // width and height usually hash differently.
        return this.minHeight.hashCode() + minWidth.hashCode() * 31
    }


    override fun inspectableProperties(info: InspectorData) {
        info.name = "defaultMinSize"
        val properties = info.properties
        PropertyHelpers.putValue(this.minWidth, properties, "minWidth")
        PropertyHelpers.putValue(this.minHeight, properties, "minHeight")
    }

    override fun update(node: ElementNode) {
        var node = node
        node = node as MinSizeNode
        node.minWidth = this.minWidth
        node.minHeight = this.minHeight
    }
}
