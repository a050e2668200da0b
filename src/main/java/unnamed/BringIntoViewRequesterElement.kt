/*
 * Builds and updates the node that ties layout to a relocation requester: create gives a fresh
 * RelocationRequesterNode the requester, and update moves an existing node from its old requester
 * to this one. When either requester is an androidx.compose.foundation.relocation.a, its a_3
 * collection is kept in step. Equality and hash depend only on the requester.
 */
package unnamed

internal class BringIntoViewRequesterElement(
    val requester: RelocationRequester
) : NodeElement() {

    override fun create(): ElementNode {
        val bringIntoViewRequesterNode = RelocationRequesterNode()
        bringIntoViewRequesterNode.requester = this.requester
        return bringIntoViewRequesterNode
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is BringIntoViewRequesterElement) {
                val otherRequester = other.requester
                if (Checks.areEqual(this.requester, otherRequester)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.requester.hashCode()
    }

    override fun inspectableProperties(info: InspectorData) {
        info.name = "bringIntoViewRequester"
        info.properties.put("bringIntoViewRequester", this.requester)
    }

    override fun update(node: ElementNode) {
        var node = node as RelocationRequesterNode
        val previousRequester = node.requester
        // Removing before adding keeps the node out of the old requester's collection, even when
        // the old and new requester are the same object.
        if (previousRequester is androidx.compose.foundation.relocation.a) {
            previousRequester.a_3.remove(node)
        }
        val newRequester = this.requester
        if (newRequester is androidx.compose.foundation.relocation.a) {
            newRequester.a_3.add(node)
        }
        node.requester = newRequester
    }
}
