/*
 * Binds the preparing_dialog layout to typed fields. Its root is a ConstraintLayout holding a
 * Lottie animation, a progress bar, title and description texts, and a plain View. inflate builds
 * the layout and defers to bind. bind looks up the five children by id and throws, naming the
 * first missing one, before any binding object is created, so every field of a returned binding is
 * non-null.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.newvpnkinglets.R;

public final class PreparingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView IVReward;

  /**
   * Typed as ProgressBar; the same id in the restore dialog binding is an ImageView, so code
   * shared between the two dialogs cannot assume one view type.
   */
  @NonNull
  public final ProgressBar imageView8;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View view;

  private PreparingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView IVReward, @NonNull ProgressBar imageView8,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.IVReward = IVReward;
    this.imageView8 = imageView8;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreparingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreparingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root; with attachToParent true the
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.preparing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreparingDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id; e.g. with IVReward,
    // imageView8 and tvDescription present but tvTitle absent, the message ends in ":id/tvTitle".
    missingId: {
      id = R.id.IVReward;
      LottieAnimationView IVReward = ViewBindings.findChildViewById(rootView, id);
      if (IVReward == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ProgressBar imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new PreparingDialogBinding((ConstraintLayout) rootView, IVReward, imageView8,
          tvDescription, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure surfaces as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
