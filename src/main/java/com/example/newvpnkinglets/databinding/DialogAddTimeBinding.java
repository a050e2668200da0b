/*
 * Wraps the dialog_add_time layout so callers get typed references to its root ConstraintLayout
 * and eight child views without calling findViewById themselves. Either inflate overload builds
 * the view tree and hands its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up every required id once and either returns a fully populated instance or
 * throws. All fields are final and set only in the private constructor, so an instance never
 * changes which views it points at.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;

public final class DialogAddTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only the View API is reachable through this field; bind accepts any
   * view class under this id.
   */
  @NonNull
  public final View btnAddTime;

  @NonNull
  public final AppCompatButton btnPremium;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAdd15;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlimited;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which confirm every
   * argument is non-null before calling here.
   */
  private DialogAddTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View btnAddTime,
      @NonNull AppCompatButton btnPremium, @NonNull ImageView image, @NonNull TextView tvAd,
      @NonNull TextView tvAdd15, @NonNull TextView tvOr, @NonNull TextView tvTitle,
      @NonNull TextView tvUnlimited) {
    this.rootView = rootView;
    this.btnAddTime = btnAddTime;
    this.btnPremium = btnPremium;
    this.image = image;
    this.tvAd = tvAd;
    this.tvAdd15 = tvAdd15;
    this.tvOr = tvOr;
    this.tvTitle = tvTitle;
    this.tvUnlimited = tvUnlimited;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, while attachToRoot
    // is false so any adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_add_time, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a lookup returns null and the block is
      // left, id still holds the id of the view that was missing.
      id = R.id.btnAddTime;
      View btnAddTime = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTime == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tvAdd15;
      TextView tvAdd15 = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd15 == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      return new DialogAddTimeBinding((ConstraintLayout) rootView, btnAddTime, btnPremium, image,
          tvAd, tvAdd15, tvOr, tvTitle, tvUnlimited);
    }
    // Reached only through a break. For example, if tvOr is absent, id equals R.id.tvOr here and
    // the message ends with its resource name, while tvTitle and tvUnlimited are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
