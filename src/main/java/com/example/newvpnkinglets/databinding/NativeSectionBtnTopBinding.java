/*
 * Binds the views of the native_section_btn_top layout to typed fields so a caller can fill in a
 * native ad without searching the view tree. The root of that layout is a NativeAdView. inflate
 * builds the layout and passes its root to bind, which looks up every required child by id and
 * only then calls the private constructor. A binding therefore never exists with a null field, and
 * a failed lookup throws an exception that names the first absent id.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeSectionBtnTopBinding implements ViewBinding {
  /**
   * Holds the view given to bind; getRoot returns it, and nativeAdView refers to the same object.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView AD;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final ImageFilterView icon;

  /**
   * Not found by id: bind fills this by casting the root, so it is the identical object returned
   * by getRoot().
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final ConstraintLayout topcons;

  private NativeSectionBtnTopBinding(@NonNull NativeAdView rootView, @NonNull TextView AD,
      @NonNull ConstraintLayout background, @NonNull TextView body, @NonNull AppCompatButton cta,
      @NonNull ImageFilterView icon, @NonNull NativeAdView nativeAdView,
      @NonNull TextView primary, @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo,
      @NonNull TextView secondary, @NonNull ConstraintLayout topcons) {
    this.rootView = rootView;
    this.AD = AD;
    this.background = background;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
    this.topcons = topcons;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached; the caller must place it.
   */
  @NonNull
  public static NativeSectionBtnTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSectionBtnTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; with attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.native_section_btn_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSectionBtnTopBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in a fixed order and id is overwritten before each one, so after a break it
    // holds the first id not found; for example, if AD and background exist but body does not, id
    // equals R.id.body and the message ends in ":id/body".
    missingId: {
      id = R.id.AD;
      TextView AD = ViewBindings.findChildViewById(rootView, id);
      if (AD == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageFilterView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between lookups: if the first five children are found but the root is not a
      // NativeAdView, this throws ClassCastException before primary is checked.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.topcons;
      ConstraintLayout topcons = ViewBindings.findChildViewById(rootView, id);
      if (topcons == null) {
        break missingId;
      }

      // Reached only after all ten child lookups returned non-null; the root is cast again for the
      // rootView parameter.
      return new NativeSectionBtnTopBinding((NativeAdView) rootView, AD, background, body, cta,
          icon, nativeAdView, primary, ratingBar, rowTwo, secondary, topcons);
    }
    // Turns the numeric id left by the failed lookup into its full package:type/entry resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to recover from a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
