/*
 * Asks the pager state whether the item currently held in the shared reference is visible at the
 * stored index.
 */
package unnamed

import kotlin.jvm.internal.Ref.ObjectRef

class ItemVisibilityCheck(
    @JvmField val state: PageCountPagerState,
    @JvmField val itemRef: ObjectRef<*>,
    @JvmField val index: Int
) : BooleanCheck {
    override fun evaluate(): Boolean {
        return state.isItemVisible(itemRef.element as PagerItem, index)
    }
}
