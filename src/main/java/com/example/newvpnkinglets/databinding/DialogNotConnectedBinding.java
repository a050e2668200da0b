/*
 * Binds the dialog_not_connected layout, exposing its LinearLayout root, two TextViews and two
 * MaterialButtons as final fields. Callers get an instance either from inflate, which inflates and
 * then delegates to bind, or from bind on an existing tree. Both paths end in the same checks.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;
import com.google.android.material.button.MaterialButton;

public final class DialogNotConnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, as is tvTryAgain, so MaterialButton methods can be called on it
   * without a cast.
   */
  @NonNull
  public final MaterialButton tvChangeServer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton tvTryAgain;

  private DialogNotConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton tvChangeServer, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull MaterialButton tvTryAgain) {
    this.rootView = rootView;
    this.tvChangeServer = tvChangeServer;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_not_connected, parent, false);
    // When attachToParent is false the root is returned unattached for the caller to place; parent
    // may then be null, as in the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotConnectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first null ends the block with id still holding
      // that view's id.
      id = R.id.tvChangeServer;
      MaterialButton tvChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeServer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      MaterialButton tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogNotConnectedBinding((LinearLayout) rootView, tvChangeServer, tvDesc, tvTitle,
          tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
