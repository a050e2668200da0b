/*
 * A one-argument callback whose behaviour is picked by the constructor used. Kind 0 draws a path
 * held in an ObjectRef onto a CanvasScope at a translation offset, then undoes the translation.
 * Kind 1 is invoked once per paragraph entry: it copies that paragraph's bounding boxes for a
 * global text range into one shared float array and shifts them down by the height of earlier
 * paragraphs. Kind 1 keeps its write index and running y offset in the IntRef and FloatRef between
 * calls, so entries must arrive top to bottom over the same array.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef

class ClipDrawAction : OneArgFunction {
    /**
     * 0 selects path drawing and 1 box collection; the other fields hold differently typed data
     * per kind and are cast back in invoke.
     */
    @JvmField val kind: Int
    @JvmField val sortedIndicesIndex: Long
    @JvmField val fillIndices: Any
    @JvmField val fillColorBefore: Serializable
    @JvmField val sortedIndices: Any

    constructor(
        sortedIndicesIndex: Long,
        fillIndices: FloatArray,
        fillColorBefore: IntRef,
        sortedIndices: FloatRef,
    ) {
        kind = 1
        this.sortedIndicesIndex = sortedIndicesIndex
        this.fillIndices = fillIndices
        this.fillColorBefore = fillColorBefore
        this.sortedIndices = sortedIndices
    }

    constructor(
        fillIndices: TranslationOffset,
        fillColorBefore: ObjectRef<*>,
        sortedIndicesIndex: Long,
        sortedIndices: DrawStyleBase,
    ) {
        kind = 0
        this.fillIndices = fillIndices
        this.fillColorBefore = fillColorBefore
        this.sortedIndicesIndex = sortedIndicesIndex
        this.sortedIndices = sortedIndices
    }

    override fun invoke(p1: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val offset = fillIndices as TranslationOffset
                val pathRef = fillColorBefore as ObjectRef<*>
                val color = sortedIndicesIndex
                val style = sortedIndices as DrawStyle

                val layer = p1 as CanvasScope
                layer.prepare()
                val neLeft = offset.x
                val mTop = offset.y
                val drawContext = layer.drawContext
                (drawContext.state.canvas as TranslatableCanvas).translate(
                    neLeft,
                    mTop,
                )
                // The finally restores the translation even if drawing throws, so later drawing on
                // the same canvas is not left shifted.
                try {
                    DrawFunctions.drawPathDefault(layer, pathRef.element as PathData, color, 0L, 0.0f, style, 0, 890)
                } finally {
                    (drawContext.state.canvas as TranslatableCanvas).translate(
                        -neLeft,
                        -mTop,
                    )
                }
                return unit
            }

            else -> {
                val boxes = fillIndices as FloatArray
                val indexRef = fillColorBefore as IntRef
                val offsetRef = sortedIndices as FloatRef

                val entry = p1 as ParagraphEntry
                val start = entry.startIndex
                val paragraph = entry.paragraph
                val end = entry.endIndex
                val range = sortedIndicesIndex
                // Clamp the packed range to this paragraph, e.g. range 5..20 over a paragraph
                // spanning 10..15 gives 10..15, which is then converted to paragraph-local
                // indices.
                val clampedStart = if (start > RangePacking.start(range)) entry.startIndex else RangePacking.start(range)
                val clampedEnd = if (end >= RangePacking.end(range)) RangePacking.end(range) else end
                val localRange = CommonUtils.packRange(entry.toLocalIndex(clampedStart), entry.toLocalIndex(clampedEnd))
                paragraph.layout.fillBoundingBoxes(
                    RangePacking.start(localRange),
                    RangePacking.end(localRange),
                    boxes,
                    indexRef.element,
                )
                // Each box takes four floats; shift its top and bottom by the paragraphs above
                val limit = RangePacking.length(localRange) * 4 + indexRef.element
                var index = indexRef.element
                while (index < limit) {
                    val yOffset = offsetRef.element
                    boxes[index + 1] += yOffset
                    boxes[index + 3] += yOffset
                    index += 4
                }
                // Moving the shared index to limit makes the next paragraph write after these
                // boxes, e.g. 3 characters starting at index 8 fill floats 8..19 and leave the
                // index at 20.
                indexRef.element = limit
                // Adding this paragraph's height puts the next paragraph's boxes below it.
                offsetRef.element = paragraph.height() + offsetRef.element
                return unit
            }
        }
    }
}
