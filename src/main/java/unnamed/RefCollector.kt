/*
 * Callback that stores its argument in a shared Ref according to kind: kind 0 gathers each
 * traversed node's prefetch state into a list kept in the ref, and any other kind replaces the
 * ref's value.
 */
package unnamed

import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

class RefCollector(@JvmField val ref: Ref.ObjectRef<Any?>, @JvmField val kind: Int) : SingleArgFunction {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val node = p1 as TraversalNode
            val prefetchState = (node as PrefetchStateNode).prefetchState
            val collected = ref.element as MutableList<Any?>?
            if (collected != null) {
                collected.add(prefetchState)
                ref.element = collected
            } else {
                ref.element = ListBuilders.mutableListOf(arrayOf(prefetchState))
            }
            // This makes the traversal skip the matched node's descendants but go on to its
            // siblings.
            TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }

        else -> {
            val value = p1 as CollectedValue
            ref.element = value
            UnitValue.INSTANCE
        }
    }

}
