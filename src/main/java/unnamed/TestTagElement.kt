/*
 * Modifier element that attaches a string tag to a TagNode. It sets the tag on creation,
 * overwrites it on update and reports it under the name testTag for inspection; elements with
 * equal tags compare equal.
 */
package unnamed

internal class TestTagElement(@JvmField val tag: String) : ModifierElement() {
    override fun create(): ModifierNode {
        val node = TagNode()
        node.tag = tag
        return node
    }

    override fun update(node: ModifierNode) {
        (node as TagNode).tag = tag
    }

    override fun inspectableProperties(info: InspectionInfo) {
        info.name = "testTag"
        info.properties.put("tag", tag)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is TestTagElement) && EqualityUtils.areEqual(tag, other.tag)
    }

    override fun hashCode(): Int = tag.hashCode()
}
