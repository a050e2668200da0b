/*
 * Animates an extended floating action button between its collapsed and extended sizes as a
 * FabMotionStrategy. createAnimator sets the motion spec's width, height, padding and
 * label-opacity tracks to run from the button's current measurements to the target FabSize, then
 * passes the spec to buildAnimator. onAnimationStart cancels any animator still recorded in the
 * shared tracker and records the new one. onAnimationEnd clears the tracker and copies the target
 * size into the layout params, and performNow applies the same end state with no animation.
 * shouldCancel lets the caller skip the change when the button is already in the target state or
 * lacks an icon or text.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabChangeSizeAnimator extends FabMotionStrategy {
    public final ExtendedFloatingActionButton fab;
    public final FabSize layoutSpec;
    /**
     * True when the target is the extended state and false when collapsing; it selects the spec
     * resource, the direction of the label fade, and the value written to the button's T field.
     */
    public final boolean extended;

    public ExtendedFabChangeSizeAnimator(ExtendedFloatingActionButton button, InputStreamRewinder tracker, FabSize layoutSpec, boolean extended) {
        super(button, tracker);
        this.fab = button;
        this.layoutSpec = layoutSpec;
        this.extended = extended;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The tracker holds the animator currently running on this button; cancelling the previous
        // one first stops two size animations from writing the same layout params.
        InputStreamRewinder inputStreamRewinder = this.tracker;
        Animator animator2 = (Animator) inputStreamRewinder.current;
        if (animator2 != null) {
            animator2.cancel();
        }
        inputStreamRewinder.current = animator;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // T takes the target state as soon as the animation starts, so shouldCancel returns true
        // for a repeated request for the same state while this one runs; U stays true only until
        // onAnimationEnd.
        extendedFloatingActionButton.T = this.extended;
        extendedFloatingActionButton.U = true;
        // Horizontal scrolling is switched on only for the animation's duration and switched off
        // again in onAnimationEnd.
        extendedFloatingActionButton.setHorizontallyScrolling(true);
    }

    @Override
    public final void onAnimationEnd() {
        this.tracker.current = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.U = false;
        extendedFloatingActionButton.setHorizontallyScrolling(false);
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        // With no layout params there is nothing to resize, but the tracker and flags above have
        // already been reset.
        if (layoutParams == null) {
            return;
        }
        // The final width and height come from layoutSpec rather than from the last animated
        // frame, so the button ends exactly at the target size.
        layoutParams.width = this.layoutSpec.getLayoutParams().width;
        layoutParams.height = this.layoutSpec.getLayoutParams().height;
    }

    @Override
    public final void performNow() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        extendedFloatingActionButton.T = this.extended;
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // The current width and height are stored in a0 and b0 only when collapsing, before the
        // new size overwrites them.
        if (!this.extended) {
            extendedFloatingActionButton.a0 = layoutParams.width;
            extendedFloatingActionButton.b0 = layoutParams.height;
        }
        layoutParams.width = this.layoutSpec.getLayoutParams().width;
        layoutParams.height = this.layoutSpec.getLayoutParams().height;
        // Expanding passes the color list kept in W to m; collapsing with non-empty text passes a
        // fully transparent ColorStateList (color 0).
        if (this.extended) {
            extendedFloatingActionButton.m(extendedFloatingActionButton.W);
        } else if (extendedFloatingActionButton.getText() != null && extendedFloatingActionButton.getText() != "") {
            extendedFloatingActionButton.m(ColorStateList.valueOf(0));
        }
        // Only the start and end padding come from layoutSpec; the top and bottom padding keep the
        // button's current values.
        extendedFloatingActionButton.setPaddingRelative(this.layoutSpec.getPaddingStart(), extendedFloatingActionButton.getPaddingTop(), this.layoutSpec.getPaddingEnd(), extendedFloatingActionButton.getPaddingBottom());
        extendedFloatingActionButton.requestLayout();
    }

    @Override
    public final boolean shouldCancel() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        // True means there is nothing to animate: T already equals the target, the button has no
        // icon, or its text is null or empty.
        return this.extended == extendedFloatingActionButton.T || extendedFloatingActionButton.getIcon() == null || TextUtils.isEmpty(extendedFloatingActionButton.getText());
    }

    @Override
    public final AnimatorSet createAnimator() {
        // A motion spec set on the strategy takes priority; otherwise the default spec is loaded
        // from getDefaultSpecResource on first use and cached in defaultMotionSpec.
        AnimationSpec spec = this.motionSpec;
        if (spec == null) {
            if (this.defaultMotionSpec == null) {
                this.defaultMotionSpec = AnimationSpec.fromResource(this.context, getDefaultSpecResource());
            }
            spec = this.defaultMotionSpec;
            // getClass serves only as a null check here: it throws NullPointerException if loading
            // the resource returned null.
            spec.getClass();
        }
        // Each track is filled only if the spec defines it, and only its first
        // PropertyValuesHolder changes; the array is edited and written back with
        // setPropertyValues.
        boolean hasWidth = spec.hasPropertyValues("width");
        ExtendedFloatingActionButton extendedFloatingActionButton = this.fab;
        FabSize size = this.layoutSpec;
        if (hasWidth) {
            PropertyValuesHolder[] widthValues = spec.getPropertyValues("width");
            // Example: growing a 56-pixel-wide button to a 200-pixel target makes the width track
            // run from 56 to 200.
            widthValues[0].setFloatValues(extendedFloatingActionButton.getWidth(), size.getWidth());
            spec.setPropertyValues("width", widthValues);
        }
        if (spec.hasPropertyValues("height")) {
            PropertyValuesHolder[] heightValues = spec.getPropertyValues("height");
            heightValues[0].setFloatValues(extendedFloatingActionButton.getHeight(), size.getHeight());
            spec.setPropertyValues("height", heightValues);
        }
        if (spec.hasPropertyValues("paddingStart")) {
            PropertyValuesHolder[] paddingStartValues = spec.getPropertyValues("paddingStart");
            paddingStartValues[0].setFloatValues(extendedFloatingActionButton.getPaddingStart(), size.getPaddingStart());
            spec.setPropertyValues("paddingStart", paddingStartValues);
        }
        if (spec.hasPropertyValues("paddingEnd")) {
            PropertyValuesHolder[] paddingEndValues = spec.getPropertyValues("paddingEnd");
            paddingEndValues[0].setFloatValues(extendedFloatingActionButton.getPaddingEnd(), size.getPaddingEnd());
            spec.setPropertyValues("paddingEnd", paddingEndValues);
        }
        if (spec.hasPropertyValues("labelOpacity")) {
            PropertyValuesHolder[] labelOpacityValues = spec.getPropertyValues("labelOpacity");
            boolean z = this.extended;
            // Label opacity runs from 0 to 1 when expanding and from 1 to 0 when collapsing,
            // whatever the label's current alpha.
            labelOpacityValues[0].setFloatValues(z ? 0.0f : 1.0f, z ? 1.0f : 0.0f);
            spec.setPropertyValues("labelOpacity", labelOpacityValues);
        }
        return buildAnimator(spec);
    }

    @Override
    public final int getDefaultSpecResource() {
        // Picks the expand or the collapse motion spec resource according to extended.
        return this.extended ? com.unblock.fast.secure.vpn.proxy.R.animator.mtrl_extended_fab_change_size_expand_motion_spec : com.unblock.fast.secure.vpn.proxy.R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    }
}
