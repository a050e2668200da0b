/*
 * A draw-modifier node bound to an ItemAnimator. Its equality, hash and string form depend only on
 * that animator. Detaching it cancels the animator and clears the animator's callback. Drawing
 * passes control to the host's run() when the animator has no items.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends ModifierNodeBase implements DrawModifierNode {
    public ItemAnimator animator;

    @Override
    public final void draw(ActionHost actionHost) {
        ArrayList arrayList = (ArrayList) this.animator.items;
        // Only an empty items list reaches the run() call below, which draws through the host cast
        // to ActionRunner.
        if (arrayList.size() > 0) {
            HashUtils.reportItem(arrayList.get(0));
            throw null;
        }
        ((ActionRunner) actionHost).run();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsNode)) {
            return false;
        }
        DisplayingDisappearingItemsNode displayingDisappearingItemsNode = (DisplayingDisappearingItemsNode) obj;
        // Two nodes are equal exactly when their animators are equal by Intrinsics.areEqual, which
        // matches hashCode hashing that same animator.
        if (!Intrinsics.areEqual(this.animator, displayingDisappearingItemsNode.animator)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final void onAttach() {
        this.animator.getClass();
    }

    @Override
    public final void onDetach() {
        ItemAnimator itemAnimator = this.animator;
        // The animator is cancelled before its callback is dropped, so a detached node leaves the
        // animator with nothing to report to.
        itemAnimator.cancel();
        itemAnimator.callback = null;
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
    }
}
