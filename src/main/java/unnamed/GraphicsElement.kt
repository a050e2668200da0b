/*
 * Modifier element for a FillNode that paints a color or a PaintBrush with alpha fixed at 1 and a
 * ShapeSpec. create copies the fields into a fresh node; update copies them into the existing
 * node, invalidates the owner only when the ShapeSpec differs, and always invalidates drawing.
 * equals and hashCode cover color, painter, alpha and colorFilter but not inspector, which only
 * feeds inspection data.
 */
package unnamed

internal class GraphicsElement(
    @JvmField val color: Long = ColorSupport.DEFAULT_COLOR,
    @JvmField val painter: PaintBrush? = null,
    @JvmField val colorFilter: ShapeSpec,
    @JvmField val inspector: OneArgFunction,
) : NodeElement() {
    @JvmField val alpha: Float = 1.0f

    override fun create(): ElementNode {
        val n = FillNode()
        n.color = this.color
        n.painter = this.painter
        n.alpha = this.alpha
        n.colorFilter = this.colorFilter
        // Two packed NaN floats: no size recorded yet
        n.lastSize = 9205357640488583168L
        return n
    }

    override fun update(node: ElementNode) {
        val oldDrawNode = node as FillNode

        oldDrawNode.color = this.color
        oldDrawNode.painter = this.painter
        oldDrawNode.alpha = this.alpha
        val oldColorFilter = oldDrawNode.colorFilter
        val newColorFilter = this.colorFilter

        // Only a different ShapeSpec calls the owner's invalidate; changes to color, painter or
        // alpha get just the draw invalidation below.
        if (!Equality.areEqual(oldColorFilter, newColorFilter)) {
            oldDrawNode.colorFilter = newColorFilter
            NodeLookup.requireOwner(oldDrawNode).invalidate()
        }
        DrawInvalidator.invalidateDraw(oldDrawNode)
    }

    override fun equals(other: Any?): Boolean {
        val element = other as? GraphicsElement

        return if (element == null) {
            false
        } else {
            ColorSupport.sameColor(
                color,
                element.color,
            ) && Equality.areEqual(painter, element.painter) && alpha == element.alpha && Equality.areEqual(
                colorFilter,
                element.colorFilter,
            )
        }
    }

    /**
     * Each step multiplies by 31 before adding the next field, and the colorFilter hash is added
     * last without multiplying; inspector is left out, matching equals.
     */
    override fun hashCode(): Int {
        val result = this.color.hashCode() * 31
        val hashCodeOfPainter = this.painter?.hashCode() ?: 0
        val withPainter = (result + hashCodeOfPainter) * 31
        val withAlpha = HashCodes.combine(this.alpha, withPainter, 31)
        val composeHash = this.colorFilter.hashCode()
        return composeHash + withAlpha
    }

    override fun inspectableProperties(info: InspectorInfoData) {
        inspector.invoke(info)
    }
}
