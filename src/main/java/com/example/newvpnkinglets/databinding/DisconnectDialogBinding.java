/*
 * Provides typed references into the disconnect_dialog layout: a ConstraintLayout root, a
 * LottieAnimationView, three TextViews and a plain View. inflate creates the tree without
 * attaching it unless asked. bind then walks the five required ids and either constructs the
 * binding or throws, naming the first missing id. Nothing here reacts to clicks or plays the
 * animation; that is left to whoever holds the binding.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.newvpnkinglets.R;

public final class DisconnectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottDisconnect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so this id may be any widget type in the layout; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view;

  private DisconnectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottDisconnect, @NonNull TextView tvCancel,
      @NonNull TextView tvDisconnect, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.lottDisconnect = lottDisconnect;
    this.tvCancel = tvCancel;
    this.tvDisconnect = tvDisconnect;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent-supplied layout
    // params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disconnect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups happen in field order, so if both lottDisconnect and view were missing, the
      // exception would name lottDisconnect because the block exits at the first null.
      id = R.id.lottDisconnect;
      LottieAnimationView lottDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (lottDisconnect == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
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

      return new DisconnectDialogBinding((ConstraintLayout) rootView, lottDisconnect, tvCancel,
          tvDisconnect, tvTitle, view);
    }
    // Reached only through a break, when id holds the numeric id of the absent view; it is
    // converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
