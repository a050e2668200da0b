/*
 * Base for constraint helpers: it collects referenced ids in pending and exposes a widget through
 * getWidget. apply does nothing here; subclasses override it and can still reach ConstraintRef's
 * apply through applyBase.
 */
package unnamed;

import androidx.constraintlayout.core.state.State$Helper;

import java.util.ArrayList;
import java.util.Collections;

public class LayoutWidgetHolder extends ConstraintRef implements WidgetFacade {
    public final ArrayList<Object> pending = new ArrayList<>();
    public final State$Helper helper;
    public final LayoutState state;

    public LayoutWidgetHolder(LayoutState state, State$Helper helper) {
        super(state);
        this.state = state;
        this.helper = helper;
    }

    public final void addReferences(Object... refs) {
        Collections.addAll(pending, refs);
    }

    @Override
    public void apply() {
    }

    public final void applyBase() {
        super.apply();
    }

    /**
     * Subclasses supply the widget; at this level, getWidget returns null.
     */
    public HelperLayoutWidget createWidget() {
        return null;
    }

    @Override
    public final LayoutWidget getWidget() {
        return createWidget();
    }
}
