/*
 * Hands the imageLoader's f_2 flow, wrapped in a MappedFlow of kind 1, with the caller's
 * continuation to kotlinx.coroutines.flow.d.i and returns its result.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class CoilFlowAdapter(
    @JvmField val imageLoader: coil.compose.d,
) : SizeSource {
    override fun collectImages(continuation: ContinuationRef): Any? {
        val flow = this.imageLoader.f_2
        return kotlinx.coroutines.flow.d.i(
            MappedFlow(
                flow,
                1,
            ),
            continuation as ContinuationImpl,
        )
    }
}
