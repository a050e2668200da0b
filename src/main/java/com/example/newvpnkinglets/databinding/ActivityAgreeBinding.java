/*
 * Binds the activity_agree layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds five child views by id and throws if one is absent. The resulting
 * object holds the root ConstraintLayout plus the text, button, image and checkbox views, all
 * final, so callers read them directly instead of searching the tree again.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;

public final class ActivityAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TVprivacy;

  @NonNull
  public final AppCompatButton btnagree;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView textView2;

  private ActivityAgreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TVprivacy,
      @NonNull AppCompatButton btnagree, @NonNull ImageView imageView2,
      @NonNull CheckBox termsCheckbox, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.TVprivacy = TVprivacy;
    this.btnagree = btnagree;
    this.imageView2 = imageView2;
    this.termsCheckbox = termsCheckbox;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, but attachToRoot stays false because with true
    // LayoutInflater returns the parent, not this root; the add below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_agree, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order and stop at the first gap: if btnagree and textView2 were both
      // absent, id still holds R.id.btnagree at the break, so only that one is reported.
      id = R.id.TVprivacy;
      TextView TVprivacy = ViewBindings.findChildViewById(rootView, id);
      if (TVprivacy == null) {
        break missingId;
      }

      id = R.id.btnagree;
      AppCompatButton btnagree = ViewBindings.findChildViewById(rootView, id);
      if (btnagree == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ActivityAgreeBinding((ConstraintLayout) rootView, TVprivacy, btnagree, imageView2,
          termsCheckbox, textView2);
    }
    // The message carries the full resource name, such as one ending in id/terms_checkbox, not the
    // field name termsCheckbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
