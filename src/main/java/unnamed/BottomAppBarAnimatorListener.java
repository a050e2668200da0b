/*
 * Animator callbacks for a BottomAppBar, where the type code given at construction picks what runs
 * at animation start and end. Type 0 calls G with b0 and o0 at start unless n0 is set. Type 1
 * clears W at end, and type 2 clears n0 and a0 at end. Any other type forwards the start to t0 and
 * moves the FloatingActionButton returned by C, if there is one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Selects the branch in both callbacks: 0, 1 and 2 have their own cases, and every other value
     * takes the default path.
     */
    public final int type;

    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar, int i) {
        super();
        this.type = i;
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Arrow cases do not fall through, so exactly one branch runs per call.
        switch (type) {
            case 0 -> {
                // The n0 check skips the call while that flag is set, and the type 2 end handler
                // clears it.
                if (!bottomAppBar.n0) bottomAppBar.G(bottomAppBar.b0, bottomAppBar.o0);
            }

            case 1 -> {
                int unused = BottomAppBar.v0;
            }

            case 2 -> {
                int unused = BottomAppBar.v0;
            }

            default -> {
                BottomAppBar bar = bottomAppBar;
                bar.t0.onAnimationStart(animator);
                FloatingActionButton btn = null;
                // C may return any View or null, and the instanceof test leaves btn null unless
                // the view is a FloatingActionButton, so the translation reaches only a real
                // button.
                View view = bar.C();
                if (view instanceof FloatingActionButton) {
                    btn = (FloatingActionButton) view;
                }
                if (btn != null) {
                    // The X offset comes from the static x, computed from this bar.
                    btn.setTranslationX(BottomAppBar.x(bar));
                }
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (type) {
            case 1 -> {
                int unused = BottomAppBar.v0;
                bottomAppBar.W = null;
            }
            case 2 -> {
                int unused = BottomAppBar.v0;
                // Resetting n0 here lets a later type 0 start call G again.
                bottomAppBar.n0 = false;
                bottomAppBar.a0 = null;
            }

            default -> {
                // Type 0 and types above 2 do nothing at end beyond the adapter default.
                super.onAnimationEnd(animator);
            }
        }
    }
}
