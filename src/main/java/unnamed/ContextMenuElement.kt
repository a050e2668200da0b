/*
 * Modifier element that creates a ContextMenuNode holding the builder and delegating to a
 * ProviderNode whose callback is a TaggedLambda over that node. update only swaps the builder, and
 * equality compares builders by identity, so a new builder instance counts as a changed element
 * even if it behaves the same.
 */
package unnamed

internal class ContextMenuElement(
    @JvmField val builder: ContextMenuBuilder,
) : NodeElement() {
    override fun create(): ElementNode {
        val node =
            ContextMenuNode()
        node.builder = this.builder
        val callback =
            TaggedLambda(node,
                3,
            )
        val provider =
            ProviderNode()
        provider.callback = callback
        // Delegation is wired only at creation; update leaves the ProviderNode as it is.
        node.delegateTo(provider)
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ContextMenuElement) {
                if (this.builder === other.builder) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int = builder.hashCode()

    override fun update(node: ElementNode) {
        val menuNode = node as ContextMenuNode
        menuNode.builder = this.builder
    }

    override fun inspectableProperties(info: InspectorInfoData) {
        info.name = "addTextContextMenuDataComponentsWithResources"
        info.properties.set(
            "builder",
            builder,
        )
    }
}
