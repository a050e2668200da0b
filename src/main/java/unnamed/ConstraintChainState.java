/*
 * Builds a horizontal chain over the referenced widgets in pending when apply runs. It first
 * clears each widget's horizontal constraints. It then links neighbours end to start and start to
 * end, anchors the first widget's start and the last widget's end to the chain's configured
 * targets or to the parent, and copies per-widget weights, the bias and the chain style onto the
 * widgets. Targets, margins, weights, bias and style come from fields inherited from ChainRef.
 */
package unnamed;

import androidx.constraintlayout.core.state.State$Constraint;
import androidx.constraintlayout.core.state.State$Helper;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConstraintChainState extends ChainRef {
    public ConstraintChainState(LayoutState state, State$Helper helper) {
        super(state, helper);
    }

    @Override
    public final void apply() {
        // id 0 stands for the parent layout
        Integer parentId = 0;
        // first and last track the two ends of the chain; inside the loop, last is the previous
        // widget.
        ConstraintRef first = null;
        ConstraintRef last = null;
        ArrayList references = this.pending;
        LayoutState state = this.state;
        int referenceSize = references.size();
        // All horizontal constraints are cleared in a first pass, so links left by an earlier
        // apply cannot mix with the new ones.
        for (int i = 0; i < referenceSize; i++) {
            Object reference = references.get(i);
            ConstraintRef previousWidget = state.constraints(reference);
            previousWidget.clearHorizontal();
        }
        int referenceSize2 = references.size();
        for (int i = 0; i < referenceSize2; i++) {
            ConstraintRef widget;
            Object reference = references.get(i);
            widget = state.constraints(reference);
            // Start anchor for the first widget, in order of precedence: startToStartTarget,
            // startToEndTarget, leftToLeftTarget, leftToRightTarget, else the parent with the
            // widget's own pre margins. Start targets use marginStart; left targets use
            // marginLeft.
            if (first == null) {
                Object leftToRight = startToStartTarget;
                if (leftToRight != null) {
                    widget.startToStart(leftToRight);
                    widget.margin(marginStart).marginGone(marginStartGone);
                } else {
                    Object rightToLeft2 = startToEndTarget;
                    if (rightToLeft2 != null) {
                        widget.lastConstraint = State$Constraint.START_TO_END;
                        widget.startToEndTarget = rightToLeft2;
                        widget.margin(marginStart).marginGone(marginStartGone);
                    } else {
                        Object leftToRight2 = leftToLeftTarget;
                        if (leftToRight2 != null) {
                            widget.startToStart(leftToRight2);
                            widget.margin(marginLeft).marginGone(marginLeftGone);
                        } else {
                            Object rightToLeft3 = leftToRightTarget;
                            if (rightToLeft3 != null) {
                                widget.lastConstraint = State$Constraint.START_TO_END;
                                widget.startToEndTarget = rightToLeft3;
                                widget.margin(marginLeft).marginGone(marginLeftGone);
                            } else {
                                Object reference2 = widget.key;
                                String referenceName = reference2.toString();
                                widget.startToStart(parentId);
                                widget.applyMargin(this.getPreMargin(referenceName)).applyMarginGone(this.getPreGoneMargin(referenceName));
                            }
                        }
                    }
                }
                first = widget;
            }
            // Links the previous widget's end to this widget's start and back, using the previous
            // widget's post margins and this widget's pre margins. A single reference never
            // reaches this branch, so it gets only the two end anchors.
            if (last != null) {
                Object reference3 = last.key;
                String referenceName = reference3.toString();
                Object reference4 = widget.key;
                String referenceName2 = reference4.toString();
                Object leftToRight3 = widget.key;
                last.lastConstraint = State$Constraint.END_TO_START;
                last.endToStartTarget = leftToRight3;
                last.applyMargin(this.getPostMargin(referenceName)).applyMarginGone(this.getPostGoneMargin(referenceName));
                Object rightToLeft4 = last.key;
                widget.lastConstraint = State$Constraint.START_TO_END;
                widget.startToEndTarget = rightToLeft4;
                widget.applyMargin(this.getPreMargin(referenceName2)).applyMarginGone(this.getPreGoneMargin(referenceName2));
            }
            String name = reference.toString();
            HashMap<String, Float> bias = this.weights;
            // -1 means no weight, so a widget missing from weights, or one stored as -1, keeps its
            // weight unchanged here.
            float biasValue = -1.0f;
            if (bias.containsKey(name)) {
                biasValue = bias.get(name).floatValue();
            }
            if (biasValue != -1.0f) {
                widget.horizontalChainWeight = biasValue;
            }
            last = widget;
        }
        // The last widget's end anchor mirrors the start: endToStartTarget, endToEndTarget,
        // rightToLeftTarget, rightToRightTarget, else the parent end with post margins. An empty
        // list leaves both ends null, and nothing is anchored.
        if (last != null) {
            Object endTopTo = endToStartTarget;
            if (endTopTo != null) {
                last.lastConstraint = State$Constraint.END_TO_START;
                last.endToStartTarget = endTopTo;
                last.margin(this.marginEnd).marginGone(this.marginEndGone);
            } else {
                Object endBottomTo = endToEndTarget;
                if (endBottomTo != null) {
                    last.endToEnd(endBottomTo);
                    last.margin(this.marginEnd).marginGone(this.marginEndGone);
                } else {
                    Object endLeftTo = rightToLeftTarget;
                    if (endLeftTo != null) {
                        last.lastConstraint = State$Constraint.END_TO_START;
                        last.endToStartTarget = endLeftTo;
                        last.margin(marginRight).marginGone(marginRightGone);
                    } else {
                        Object endRightTo = rightToRightTarget;
                        if (endRightTo != null) {
                            last.endToEnd(endRightTo);
                            last.margin(marginRight).marginGone(marginRightGone);
                        } else {
                            Object reference5 = last.key;
                            String referenceName = reference5.toString();
                            last.endToEnd(parentId);
                            last.applyMargin(this.getPostMargin(referenceName)).applyMarginGone(this.getPostGoneMargin(referenceName));
                        }
                    }
                }
            }
        }
        if (first != null) {
            // A bias of 0.5 is not copied. Style ordinals 0, 1 and 2 map to chain styles 0, 1 and
            // 2; any other ordinal leaves the style unset.
            float beginToEnd = this.bias;
            if (beginToEnd != 0.5f) {
                first.horizontalBias = beginToEnd;
            }
            int i = style.ordinal();
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        first.horizontalChainStyle = 2;
                    }
                } else {
                    first.horizontalChainStyle = 1;
                }
            } else {
                first.horizontalChainStyle = 0;
            }
        }
    }
}
