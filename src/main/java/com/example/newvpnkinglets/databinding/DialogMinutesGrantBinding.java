/*
 * Gives typed access to the dialog_minutes_grant layout: a root RelativeLayout holding three
 * AppCompatButtons, an ImageView, a LottieAnimationView and a TextView. inflate builds the tree
 * from the layout resource and passes its root to bind. bind resolves the six ids in a fixed order
 * and stops at the first one it cannot find. The resulting object only holds references and owns
 * no listeners or animation state, so callers configure the views through its public fields.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.newvpnkinglets.R;

public final class DialogMinutesGrantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnExploreNow;

  @NonNull
  public final AppCompatButton btnInapp;

  @NonNull
  public final AppCompatButton btnMoreMin;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvYouEarned;

  private DialogMinutesGrantBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnExploreNow, @NonNull AppCompatButton btnInapp,
      @NonNull AppCompatButton btnMoreMin, @NonNull ImageView closeButton,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView tvYouEarned) {
    this.rootView = rootView;
    this.btnExploreNow = btnExploreNow;
    this.btnInapp = btnInapp;
    this.btnMoreMin = btnMoreMin;
    this.closeButton = closeButton;
    this.lottieAnim = lottieAnim;
    this.tvYouEarned = tvYouEarned;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinutesGrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinutesGrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; the optional add is done explicitly afterwards.
    View root = inflater.inflate(R.layout.dialog_minutes_grant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinutesGrantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnExploreNow;
      // findChildViewById infers its return type from this variable, so a view of another class
      // under this id fails with ClassCastException at the assignment rather than returning null.
      AppCompatButton btnExploreNow = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreNow == null) {
        break missingId;
      }

      id = R.id.btnInapp;
      AppCompatButton btnInapp = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp == null) {
        break missingId;
      }

      id = R.id.btnMoreMin;
      AppCompatButton btnMoreMin = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreMin == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lottieAnim;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tvYouEarned;
      TextView tvYouEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvYouEarned == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and it runs only after all six
      // lookups have succeeded.
      return new DialogMinutesGrantBinding((RelativeLayout) rootView, btnExploreNow, btnInapp,
          btnMoreMin, closeButton, lottieAnim, tvYouEarned);
    }
    // getResourceName turns the numeric id left by the failed step into its package:id/name form
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
