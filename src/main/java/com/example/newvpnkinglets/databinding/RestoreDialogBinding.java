/*
 * Binds the restore_dialog layout to typed fields. Its root is a ConstraintLayout holding a Lottie
 * animation, an image, title, description and OK texts, and a plain View. inflate creates the
 * layout and passes the root to bind. bind fetches the six children by id in a fixed order and
 * builds the binding only if all are present; otherwise it throws with the name of the first id
 * that was not found.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.newvpnkinglets.R;

public final class RestoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView IVReward;

  /**
   * An ImageView here, whereas the preparing dialog binding types the same id as a ProgressBar.
   */
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView tvDescription;

  /**
   * Extra text view that the preparing dialog binding does not have; it is required, so a restore
   * layout without it cannot be bound.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View; callers need a cast to use anything more specific.
   */
  @NonNull
  public final View view;

  private RestoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView IVReward, @NonNull ImageView imageView8,
      @NonNull TextView tvDescription, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.IVReward = IVReward;
    this.imageView8 = imageView8;
    this.tvDescription = tvDescription;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; the parent is only used for
    // layout params until addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.restore_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestoreDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing one; a layout lacking
    // tvOk, with the three earlier children present, yields a message ending in ":id/tvOk".
    missingId: {
      id = R.id.IVReward;
      LottieAnimationView IVReward = ViewBindings.findChildViewById(rootView, id);
      if (IVReward == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached with all six children found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new RestoreDialogBinding((ConstraintLayout) rootView, IVReward, imageView8,
          tvDescription, tvOk, tvTitle, view);
    }
    // The resource name gives a readable package:id/entry form instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, the type a caller must catch to handle a mismatched
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
