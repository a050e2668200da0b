package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View holder of the settings screen (SettingsActivity's binding).
 */
public final class SettingsViews {
    public ConstraintLayout root;
    public ImageView backButton;
    public TextView manageSubscription;
    public TextView restorePurchase;
    public TextView feedback;
    public TextView languages;
    public TextView privacyPolicy;
    public TextView rateUs;
    public TextView share;
    public TextView version;
    public TextView location;
    public TextView splitTunneling;

    /**
     * Leaves every field null and ignores the argument, so the activity assigns each view.
     */
    public SettingsViews(int i) {
    }
}
