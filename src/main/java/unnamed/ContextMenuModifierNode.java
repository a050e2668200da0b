/*
 * Attaches a context-menu host to the node lifecycle and supplies the rectangle that a toolbar
 * handler positions against. While the node is attached, the handler's a field points to it and
 * its state reads Attached, and detaching reverses both. Rectangles come from selectionProvider
 * for a pointer offset. The last non-null rectangle is cached in lastRect, so callers still get a
 * value when the node is detached or the provider returns null.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarHandlerState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class ContextMenuModifierNode extends AttachableNodeBase implements SelectionAware, ContextMenuHost {
    public ScopeHolder scope;
    public androidx.compose.foundation.text.contextmenu.modifier.c toolbarHandler;
    public InputConnectionCallback onShow;
    public InputConnectionCallback onHide;
    public final State menuRect;
    public RectProvider selectionProvider;
    public FoldBounds lastRect;
    public ContextMenuModifierNode(androidx.compose.foundation.text.contextmenu.modifier.c cVar, InputConnectionCallback inputConnectionCallback, InputConnectionCallback inputConnectionCallback2, RectProvider rectProvider) {
        this.toolbarHandler = cVar;
        this.onShow = inputConnectionCallback;
        this.onHide = inputConnectionCallback2;
        this.selectionProvider = rectProvider;
        // derivedStateOf recomputes the MenuRectFunction result only when snapshot state it reads
        // changes, and getMenuRect reads the value through this State.
        this.menuRect = SnapshotStateKt.derivedStateOf(new MenuRectFunction(this, 10));
        // Starts at EMPTY so resolveRect has something to return before the provider has ever
        // produced a rectangle.
        this.lastRect = FoldBounds.EMPTY;
    }

    @Override
    public final long getSelectionCenter(PointerOffset pointerOffset) {
        // Packs the resolved rectangle into a long, so it falls back to the cached rectangle in
        // the same cases that resolveRect does.
        return resolveRect(pointerOffset).packed();
    }

    @Override
    public final FoldBounds resolveRect(PointerOffset pointerOffset) {
        // A detached node does not query the provider and returns the last cached rectangle, which
        // is EMPTY at first.
        if (!isAttached()) {
            return this.lastRect;
        }
        FoldBounds foldBounds = (FoldBounds) this.selectionProvider.invoke(pointerOffset);
        if (foldBounds == null) {
            return this.lastRect;
        }
        // Only a non-null provider result replaces the cache, so a null keeps the previous
        // rectangle.
        this.lastRect = foldBounds;
        return foldBounds;
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        androidx.compose.foundation.text.contextmenu.modifier.c cVar = this.toolbarHandler;
        // Runs after super.onAttach, so the handler is pointed at a node that is already attached.
        cVar.b = ToolbarHandlerState.Attached;
        cVar.a = this;
    }

    @Override
    public final void onDetach() {
        androidx.compose.foundation.text.contextmenu.modifier.c cVar = this.toolbarHandler;
        cVar.b = ToolbarHandlerState.Detached;
        // The back-reference is cleared before the base detach runs, so the handler no longer
        // holds this node once detaching finishes.
        cVar.a = null;
        super.onDetach();
    }

    @Override
    public final MenuRect getMenuRect() {
        return (MenuRect) this.menuRect.getValue();
    }
}
