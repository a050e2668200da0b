/*
 * Sends an onMediaViewFullyVisible event on each emit call whose geometry shows the media view
 * fully visible. To decide this, it compares the media view's box and its visible box with the
 * outer bounding box. On a match, it sends one event for every entry in the inherited b_3 map.
 */
package unnamed

class MediaViewVisibilityEmitter(zh: EmitterScope, map: Map<*, *>, kh: ads_mobile_sdk.kh3) :
    ads_mobile_sdk.hr0(zh, map, kh), VisibilityEventSink {

    override suspend fun emit(z: ads_mobile_sdk.z34) {
        val boundingBox = z.d
        val mediaViewBoundingBox = z.g
        val mediaViewVisibleBoundingBox = z.i

        val width = boundingBox.width()
        val height = boundingBox.height()
        // Both media boxes must equal the outer box exactly in width and height, and z.h and z.j
        // must both be true; for example, an outer box of 300x250 with a visible box of 300x249
        // does not qualify.
        val isFullyVisible = z.h && z.j && mediaViewBoundingBox.height() == height && mediaViewBoundingBox.width() == width && mediaViewVisibleBoundingBox.height() == height && mediaViewVisibleBoundingBox.width() == width

        if (isFullyVisible) {
            val (sentKeywords, sentEvents) = Pair(emptyMap<String, EventReceiver>(), b_3 as Map<*, *>)

            for ((key, value) in sentKeywords) {
                val event = ads_mobile_sdk.jx1("onMediaViewFullyVisible", key, value, null)
                c.b.k(event)
            }

            // Each key must be a String and each value an EventReceiver, or the cast throws.
            // Nothing records that the event was sent, so every qualifying emit sends it again.
            for ((key, value) in sentEvents) {
                ads_mobile_sdk.sy3.a(
                    a_3,
                    null,
                    ads_mobile_sdk.kx1(
                        "onMediaViewFullyVisible",
                        key as String,
                        value as EventReceiver,
                        null
                    ), 3
                )
            }
        }
    }
}
