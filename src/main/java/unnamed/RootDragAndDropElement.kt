/*
 * Element whose create returns the existing dragAndDropNode.b rather than building a node; update
 * does nothing and only the same instance counts as equal.
 */
package unnamed

class RootDragAndDropElement(
    @JvmField val dragAndDropNode: androidx.compose.ui.draganddrop.a,
) : NodeElement() {
    override fun create(): ElementNode = this.dragAndDropNode.b

    override fun update(node: ElementNode) {
    }

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = this.dragAndDropNode.b.hashCode()

    override fun inspectableProperties(info: InspectorInfoData) {
        info.name = "RootDragAndDropNode"
    }
}
