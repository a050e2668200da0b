/*
 * Supplies the focus rectangle of an embedded view as a FoldBounds value.
 */
package unnamed;

public interface EmbeddedViewFocusRectProvider {
    public FoldBounds getEmbeddedViewFocusRect();
}
