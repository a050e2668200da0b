/*
 * Gives callers typed references to the four child views of the sheet_reengagement_confirm layout
 * and to its ConstraintLayout root. Both inflate overloads end in bind. bind looks up
 * btnKeepOffer, tvLoseOffer, tvMessage and tvTitle in that order and builds the binding only when
 * all four exist. Otherwise it throws a NullPointerException naming the first missing id, so the
 * final fields are never null once bind returns.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;

public final class SheetReengagementConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnKeepOffer;

  @NonNull
  public final TextView tvLoseOffer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after it has checked every argument for null.
   */
  private SheetReengagementConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnKeepOffer, @NonNull TextView tvLoseOffer,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKeepOffer = btnKeepOffer;
    this.tvLoseOffer = tvLoseOffer;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetReengagementConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetReengagementConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. With attachToParent true it must be
    // non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.sheet_reengagement_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetReengagementConfirmBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // For example, if btnKeepOffer is found but tvLoseOffer is missing, id is R.id.tvLoseOffer at
    // the break, and tvMessage and tvTitle are never looked up.
    missingId: {
      id = R.id.btnKeepOffer;
      // The view with this id must be an AppCompatButton or a subclass of it. Any other class
      // makes this assignment throw a ClassCastException.
      AppCompatButton btnKeepOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepOffer == null) {
        break missingId;
      }

      id = R.id.tvLoseOffer;
      TextView tvLoseOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseOffer == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new SheetReengagementConfirmBinding((ConstraintLayout) rootView, btnKeepOffer,
          tvLoseOffer, tvMessage, tvTitle);
    }
    // Reached only through a break, so id still holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
