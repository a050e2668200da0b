/*
 * Node element that builds a ScopeHolderNode from alignment. On update it writes alignment into an
 * existing node and calls onHolderChanged only when the node's holder differs. equals and hashCode
 * look at alignment alone, so two elements with different inspectorInfo still compare equal.
 * inspectorInfo is only invoked to fill InspectorData.
 */
package unnamed

internal class InspectableModifierElement2(
    val alignment: ScopeHolder, val inspectorInfo: InputConnectionCallback
) : NodeElementBase() {

    override fun create(): ElementNode {
        return ScopeHolderNode(this.alignment)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InspectableModifierElement2) {
            return false
        }
        return Equality.areEqual(other.alignment, alignment)
    }

    override fun hashCode(): Int {
        return this.alignment.hashCode()
    }

    override fun inspectableProperties(wt: InspectorData) {
        this.inspectorInfo.invoke(wt)
    }

    override fun update(node: ElementNode) {
        val matchAlignmentModifierNode = node as ScopeHolderNode
        val value = matchAlignmentModifierNode.holder
        if (!Equality.areEqual(this.alignment, value)) {
            matchAlignmentModifierNode.holder = this.alignment
            matchAlignmentModifierNode.onHolderChanged()
        }
    }
}
