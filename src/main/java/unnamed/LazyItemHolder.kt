/*
 * Lazily creates a BoundAnimation tied to a TransitionHost, caches it in Compose state and
 * refreshes it on every call.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LazyItemHolder(
    @JvmField val owner: TransitionHost,
    @JvmField val itemFactory: ValueConverter,
    @Suppress("UNUSED_PARAMETER") label: String
) {
    @JvmField
    val cachedItem: MutableState<BoundAnimation?> = mutableStateOf(null)

    fun resolveItem(contentFn: OneArgAction, keyFn: OneArgAction): BoundAnimation {
        var t3 = this.cachedItem.value

        // Only the first call builds the animation. keyFn is invoked twice on the owner's current
        // state, once for the initial value and once for the vector that itemFactory produces and
        // resets. The child animation is added to the owner's list only then.
        if (t3 == null) {
            val initialValue = keyFn.invoke(this.owner.currentState())
            val index = keyFn.invoke(this.owner.currentState())

            val addedPriceOrPercentage = this.itemFactory.toVector.invoke(index) as AnimVector
            addedPriceOrPercentage.reset()

            val t = ChildAnimation(
                owner,
                initialValue,
                addedPriceOrPercentage,
                itemFactory
            )

            t3 = BoundAnimation(this, t, contentFn, keyFn)

            cachedItem.value = t3
            this.owner.animations.add(t)
        }

        val tRef = t3
        // Every call replaces the stored lambdas with the latest ones before updating against the
        // owner's current segment.
        tRef.keyFn = keyFn
        tRef.contentFn = contentFn

        tRef.updateAnimation(this.owner.segment())

        return tRef
    }
}
