/*
 * Passes focus state changes to onChanged, skipping any state equal to the last one seen.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

public final class FocusChangeListener extends BaseFocusModifier implements FocusStateObserver {
    public FocusStateImpl focusState;
    public UnaryCallback onChanged;

    @Override
    public final void onFocusStateChanged(FocusStateImpl fs) {
        if (!EqualityHelper.areEqual(this.focusState, fs)) {
            // The state is stored before the callback, so a reentrant call with the same state is
            // ignored.
            this.focusState = fs;
            this.onChanged.invoke(fs);
        }
    }
}
