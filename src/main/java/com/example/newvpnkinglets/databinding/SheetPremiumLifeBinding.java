/*
 * Binds the sheet_premium_life layout to typed fields. Its root is a ConstraintLayout holding a
 * card image, two plain background Views, a remove-ads button, a no-ads icon and five text views
 * for title, subtext, price, remove and continue-with-ads labels. inflate builds the layout and
 * hands its root to bind. bind looks up the ten children by id in a fixed order and constructs the
 * binding only when every one is found. Otherwise it throws with the resource name of the first
 * missing id.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;

public final class SheetPremiumLifeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageFilterView from ConstraintLayout's utils package rather than a plain ImageView, so its
   * extra image-shaping attributes are available to callers.
   */
  @NonNull
  public final ImageFilterView bgCard;

  /**
   * Typed only as View, so it offers just the base View methods unless cast.
   */
  @NonNull
  public final View bgView;

  /**
   * An AppCompatButton; the other tappable labels here are TextViews, which respond to clicks only
   * if a listener is set on them.
   */
  @NonNull
  public final AppCompatButton btnRemoveAds;

  @NonNull
  public final ImageView ivNoAds;

  /**
   * Another plain View, with the same limits as bgView.
   */
  @NonNull
  public final View supportedView;

  @NonNull
  public final TextView tvContinueAds;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTitle;

  private SheetPremiumLifeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView bgCard, @NonNull View bgView,
      @NonNull AppCompatButton btnRemoveAds, @NonNull ImageView ivNoAds,
      @NonNull View supportedView, @NonNull TextView tvContinueAds, @NonNull TextView tvPrice,
      @NonNull TextView tvRemove, @NonNull TextView tvSubText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgCard = bgCard;
    this.bgView = bgView;
    this.btnRemoveAds = btnRemoveAds;
    this.ivNoAds = ivNoAds;
    this.supportedView = supportedView;
    this.tvContinueAds = tvContinueAds;
    this.tvPrice = tvPrice;
    this.tvRemove = tvRemove;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent; when
    // attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sheet_premium_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPremiumLifeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id is overwritten before each lookup, so a break leaves exactly the first failing id; e.g.
    // if bgCard, bgView and btnRemoveAds are found but ivNoAds is not, the message ends in
    // ":id/ivNoAds".
    missingId: {
      id = R.id.bgCard;
      ImageFilterView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btnRemoveAds;
      AppCompatButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.ivNoAds;
      ImageView ivNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.supportedView;
      View supportedView = ViewBindings.findChildViewById(rootView, id);
      if (supportedView == null) {
        break missingId;
      }

      id = R.id.tvContinueAds;
      TextView tvContinueAds = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAds == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all ten lookups returned non-null; the root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new SheetPremiumLifeBinding((ConstraintLayout) rootView, bgCard, bgView, btnRemoveAds,
          ivNoAds, supportedView, tvContinueAds, tvPrice, tvRemove, tvSubText, tvTitle);
    }
    // Resolves the failing id to its package:id/entry name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, which is the type a caller must catch to survive a layout
    // missing one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
