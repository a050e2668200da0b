/*
 * Turns the layout_unlock_location view tree into a binding with four final TextView fields.
 * inflate builds the tree and passes its root to bind, which finds each view by id and calls the
 * private constructor. A binding therefore comes only from inflate or bind. If a view is absent,
 * bind throws with that view's resource name and never returns a binding with null fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;

/**
 * Typed references to the views of R.layout.layout_unlock_location, the "unlock location" row of
 * the onboarding server pick.
 */
public final class UnlockLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView unlockTitle;

  private UnlockLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView discountText,
      @NonNull TextView priceText, @NonNull TextView subtitleText, @NonNull TextView unlockTitle) {
    this.rootView = rootView;
    this.discountText = discountText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.unlockTitle = unlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root's XML layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added afterwards, so the parent still supplies layout
    // params and bind gets the layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_unlock_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockLocationBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the missing view.
    int id;
    // Lookups run in the order discountText, priceText, subtitleText, unlockTitle. The first
    // missing view breaks out of the block, so only its id is reported even when later views are
    // also missing.
    missingId: {
      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.unlockTitle;
      TextView unlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UnlockLocationBinding((ConstraintLayout) rootView, discountText, priceText,
          subtitleText, unlockTitle);
    }
    // getResourceName gives the package:type/name form, so a missing priceText is reported as
    // "…:id/priceText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
