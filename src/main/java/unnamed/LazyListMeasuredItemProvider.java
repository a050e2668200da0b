/*
 * Holds the result of one lazy-list measure pass: the first visible line and its scroll offset,
 * the visible items, the viewport bounds and the layout settings. Size, alignment lines, rulers
 * and placement are delegated to the wrapped MeasureResult. copyWithScrollDelta tries to absorb a
 * small scroll without a new measure pass by shifting each scrollable item's packed offset and
 * returning a copy with an updated first-line offset; it returns null when a full remeasure is
 * needed. The copy shares the same visible-items list, whose items are changed in place, so the
 * original instance sees the shifted offsets too.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import java.util.List;
import java.util.Map;

public final class LazyListMeasuredItemProvider implements MeasureResult {
    /**
     * Can be null; when it is, copyWithScrollDelta never applies a delta.
     */
    public final MeasuredLine firstVisibleLine;
    /**
     * Pixels by which the first visible line is scrolled past the viewport start;
     * copyWithScrollDelta keeps it in the range from 0 up to, but not including, that line's
     * main-axis size.
     */
    public final int firstVisibleLineScrollOffset;
    public final boolean canScrollForward;
    public final float consumedScroll;
    public final MeasureResult measureResult;
    public final float scrollBackAmount;
    public final boolean remeasureNeeded;
    public final CoroutineScope coroutineScope;
    public final FrameCallback density;
    public final int slotsPerLine;
    public final InputConnectionCallback onPlaced;
    public final InputConnectionCallback onMeasured;
    public final List visibleItemsInfo;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final int totalItemsCount;
    public final Orientation orientation;
    public final int afterContentPadding;
    public final int mainAxisItemSpacing;

    public LazyListMeasuredItemProvider(MeasuredLine firstVisibleLine, int firstVisibleLineScrollOffset, boolean canScrollForward, float consumedScroll, MeasureResult measureResult, float scrollBackAmount, boolean remeasureNeeded, CoroutineScope coroutineScope, FrameCallback density, int slotsPerLine, InputConnectionCallback onPlaced, InputConnectionCallback onMeasured, List visibleItemsInfo, int viewportStartOffset, int viewportEndOffset, int totalItemsCount, Orientation orientation, int afterContentPadding, int mainAxisItemSpacing) {
        this.firstVisibleLine = firstVisibleLine;
        this.firstVisibleLineScrollOffset = firstVisibleLineScrollOffset;
        this.canScrollForward = canScrollForward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.slotsPerLine = slotsPerLine;
        this.onPlaced = onPlaced;
        this.onMeasured = onMeasured;
        this.visibleItemsInfo = visibleItemsInfo;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.totalItemsCount = totalItemsCount;
        this.orientation = orientation;
        this.afterContentPadding = afterContentPadding;
        this.mainAxisItemSpacing = mainAxisItemSpacing;
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.measureResult.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }

    @Override
    public final InputConnectionCallback getRulers() {
        return this.measureResult.getRulers();
    }

    public final LazyListMeasuredItemProvider copyWithScrollDelta(int delta, boolean updateAnimations) {
        // Each nested check below is a precondition of the fast path, and failing any of them
        // falls through to the null return.
        if (!this.remeasureNeeded) {
            List items = this.visibleItemsInfo;
            if (!items.isEmpty()) {
                MeasuredLine line = this.firstVisibleLine;
                if (line != null) {
                    int lineSize = line.mainAxisSizeWithSpacings;
                    // The delta is subtracted: from offset 25, a delta of 10 gives 15, and the
                    // result must stay inside the same line, so a line of size 40 accepts only 0
                    // to 39.
                    int newOffset = this.firstVisibleLineScrollOffset - delta;
                    if (newOffset >= 0 && newOffset < lineSize) {
                        MeasuredItem first = (MeasuredItem) CollectionHelpers.first(items);
                        MeasuredItem last = (MeasuredItem) CollectionHelpers.last(items);
                        // If the first or the last item is nonScrollable, the shortcut is not used
                        // at all.
                        if (!first.nonScrollable && !last.nonScrollable) {
                            int end = this.viewportEndOffset;
                            int start = this.viewportStartOffset;
                            Orientation orientation = this.orientation;
                            // A negative delta needs the first and last items' trailing edges to
                            // lie more than -delta beyond start and end; a positive one needs
                            // their leading edges more than delta before them. Example: start 0,
                            // end 1000, first at -30, last at 950 gives min(30, 50) = 30, so a
                            // delta of 20 passes and a delta of 40 fails.
                            if (delta < 0
                                    ? Math.min(ItemOffsets.mainAxisOffset(first, orientation) + first.mainAxisSizeWithSpacings - start, ItemOffsets.mainAxisOffset(last, orientation) + last.mainAxisSizeWithSpacings - end) > -delta
                                    : Math.min(start - ItemOffsets.mainAxisOffset(first, orientation), end - ItemOffsets.mainAxisOffset(last, orientation)) > delta) {
                                int size = items.size();
                                for (int i2 = 0; i2 < size; i2++) {
                                    MeasuredItem item = (MeasuredItem) items.get(i2);
                                    if (!item.nonScrollable) {
                                        // Example: a vertical item at x 5, y 100 with a delta of
                                        // -20 moves to x 5, y 80, and the cross-axis half is
                                        // copied unchanged.
                                        long offset = item.offset;
                                        // Adds the delta to the main-axis half of the packed offset:
                                        // the low half when vertical, the high half when horizontal.
                                        item.offset = orientation == Orientation.Vertical
                                                ? (long) (int) (offset >> 32) << 32
                                                        | (int) (offset & 0xffffffffL) + delta & 0xffffffffL
                                                : (long) ((int) (offset >> 32) + delta) << 32
                                                        | offset & 0xffffffffL;
                                        // When updateAnimations is true, the item's animator is
                                        // looked up once for each placeable index with the item's
                                        // key.
                                        if (updateAnimations) {
                                            int placeableCount = item.placeables.size();
                                            for (int i3 = 0; i3 < placeableCount; i3++) {
                                                item.animator.findAnimation(i3, item.key);
                                            }
                                        }
                                    }
                                }
                                // A positive delta marks the list as able to scroll forward even
                                // if the previous pass said it could not.
                                boolean canScroll = this.canScrollForward || delta > 0;
                                // The whole delta counts as consumed, because the shift above was
                                // applied in full without clamping.
                                float consumed = delta;
                                // Only the first-line offset, canScrollForward and consumedScroll
                                // change; every other field carries over, including the same items
                                // list.
                                return new LazyListMeasuredItemProvider(this.firstVisibleLine, newOffset, canScroll, consumed, this.measureResult, this.scrollBackAmount, this.remeasureNeeded, this.coroutineScope, this.density, this.slotsPerLine, this.onPlaced, this.onMeasured, items, this.viewportStartOffset,
                                        this.viewportEndOffset, this.totalItemsCount, orientation, this.afterContentPadding, this.mainAxisItemSpacing);
                            }
                        }
                    }
                }
            }
        }
        // Null tells the caller that the delta cannot be applied in place and a full measure pass
        // is needed.
        return null;
    }

    public final long getSize() {
        MeasureResult result = this.measureResult;
        // Width goes in the high 32 bits and height in the low 32 bits; for example, 300 by 200
        // packs to (300 << 32) | 200.
        return (long) result.getWidth() << 32 | result.getHeight() & 0xffffffffL;
    }
}
