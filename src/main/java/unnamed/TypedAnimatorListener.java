/*
 * Animator listener whose behaviour is chosen by a type code, with two untyped objects cast to
 * whatever that type needs. Type 0 at end calls b on a DrawerLayout with a NavigationView and
 * false, then sets the scrim color. Type 1 shows a drawable as a circular reveal overlay at start
 * and clears it at end. Type 2 tracks the animator in an AnimatedStateHolder and an
 * AnimatorCollection, and any other type at end sets a BubbleDrawable's arrowHeight fraction to 1
 * and dispatches the end for a view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class TypedAnimatorListener extends AnimatorListenerAdapter {

    /**
     * The runtime types of primary and secondary depend on type, and a mismatched pair fails with
     * ClassCastException only when a callback runs.
     */
    public final Object primary;

    public final Object secondary;

    public final int type;

    public TypedAnimatorListener(final int i, Object anyStuff, Object anyOtherStuff) {
        this.type = i;
        this.primary = anyStuff;
        this.secondary = anyOtherStuff;
        super();
    }


    /**
     * This constructor fixes type 2 and puts its arguments in reverse order: holder goes to
     * secondary and animators to primary.
     */
    public TypedAnimatorListener(AnimatedStateHolder holder, AnimatorCollection animators) {

        this.secondary = holder;
        this.primary = animators;
        this.type = 2;
        super();
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        switch (type) {
            case 1 -> {
                ((CircularRevealView) primary).setCircularRevealOverlayDrawable((Drawable) secondary);
            }
            // The animator is added here and removed in onAnimationEnd, so it stays in
            // activeAnimators from start to end.
            case 2 -> {
                ((AnimatedStateHolder) secondary).activeAnimators.add(animator);
            }
            default -> {
                // Type 0 and types above 2 do nothing special at start.
                super.onAnimationStart(animator);
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        BubbleDrawable bubbleDrawable;
        switch (type) {
            case 1 -> {
                ((CircularRevealView) primary).setCircularRevealOverlayDrawable(null);
            }

            case 2 -> {
                // At end the animator is dropped both from the collection in primary and from the
                // holder's list.
                AnimatedStateHolder holder = (AnimatedStateHolder) secondary;
                ((AnimatorCollection) primary).remove(animator);
                holder.activeAnimators.remove(animator);
            }

            case 0 -> {
                DrawerLayout l = (DrawerLayout) primary;
                l.b((NavigationView) secondary, false);
                l.setScrimColor(0x99000000);
            }
            default -> {

                bubbleDrawable = (BubbleDrawable) primary;

                // The fraction is set to 1 before dispatchEnd runs.
                bubbleDrawable.arrowHeight.setFraction(1f);
                AnimationDispatcher.dispatchEnd((View) secondary, bubbleDrawable);
            }
        }
    }

}
