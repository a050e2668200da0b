/*
 * Packs several helpers into one class: each constructor sets mode and decides what target,
 * callback, offset and scheduled hold. Modes 0 and 2 hold back offset updates for a bottom or side
 * sheet in setOffset, mode 1 wraps a GestureDetector, mode 3 stores a target with a flag, holder
 * and limit, and build turns the fields into a RegisteredApiCall.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetHelper {
    public SheetHelper() {
        this.mode = 4;
    }

    /**
     * Wraps a SingleCharMatcher for c in a CharSplitStrategy and passes it to the single-argument
     * constructor matching its type.
     */
    public static SheetHelper forCharacter(char c) {
        SingleCharMatcher matcher = new SingleCharMatcher(c);
        return new SheetHelper(new CharSplitStrategy(matcher));
    }

    public SheetHelper(BottomSheetBehavior bottomSheetBehavior) {
        this.mode = 0;
        this.target = bottomSheetBehavior;
        this.callback = new BottomSheetRunnable(this, 5);
    }

    public SheetHelper(SideSheetBehavior sideSheetBehavior) {
        this.mode = 2;
        this.target = sideSheetBehavior;
        this.callback = new SideSheetRunnable(this, 2);
    }

    public SheetHelper(BehaviorTarget behaviorTarget) {
        this(behaviorTarget, false, CharMatchers.NONE, Integer.MAX_VALUE);
    }

    /**
     * Mode 3 reuses scheduled for the flag and offset for the limit; the one-argument form passes
     * false and Integer.MAX_VALUE.
     */
    public SheetHelper(BehaviorTarget behaviorTarget, boolean z, DialogHolder dialogHolder, int i) {
        this.mode = 3;
        this.target = behaviorTarget;
        this.scheduled = z;
        this.callback = dialogHolder;
        this.offset = i;
    }

    /**
     * The GestureDetector's listener receives this helper.
     */
    public SheetHelper(Context context, InputConnectionCallback inputConnectionCallback) {
        this.mode = 1;
        this.callback = inputConnectionCallback;
        this.offset = 0;
        this.target = new GestureDetector(context, new androidx.compose.ui.platform.n(this));
    }

    /**
     * Needs callback to be a non-null ExecuteAction and target an ApiFeature array; scheduled and
     * offset pass through unchanged.
     */
    public RegisteredApiCall build() {
        Checks.require((ExecuteAction) this.callback != null, "execute parameter required");
        return new RegisteredApiCall(this, (ApiFeature[]) this.target, this.scheduled, this.offset);
    }

    /**
     * Mode 0 uses the bottom sheet's view reference and every other mode the side sheet's. The
     * offset is stored only while that view is alive; the runnable is posted for the next
     * animation frame once, and while scheduled is true later calls only replace the offset.
     */
    public void setOffset(int i) {
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                Reference reference = bottomSheetBehavior.W;
                if (reference != null && reference.get() != null) {
                    this.offset = i;
                    if (!this.scheduled) {
                        ((View) bottomSheetBehavior.W.get()).postOnAnimation((BottomSheetRunnable) this.callback);
                        this.scheduled = true;
                    }
                }
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    this.offset = i;
                    if (!this.scheduled) {
                        ((View) sideSheetBehavior.p.get()).postOnAnimation((SideSheetRunnable) this.callback);
                        this.scheduled = true;
                    }
                }
                return;
        }
    }

    public int mode;
    public Object callback;
    public int offset;
    public Object target;
    public boolean scheduled;
}
