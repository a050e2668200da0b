/*
 * Gives callers typed references to the twelve named child views of the
 * sheet_premium_server_selection layout and to its ConstraintLayout root, so nothing else has to
 * call findViewById. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child id in turn and calls the private constructor only when every one is found. If an id
 * is missing, bind throws a NullPointerException that names that id, so a returned binding never
 * holds a null field. Every field is final and set once, and the class keeps no other state.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;
import com.google.android.material.button.MaterialButton;

public final class SheetPremiumServerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final Button cardMonthly;

  @NonNull
  public final ImageView ivNoAds;

  @NonNull
  public final View supportedView;

  @NonNull
  public final TextView tvAutoRenew;

  @NonNull
  public final TextView tvContinueAds;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvPurifyPlus;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearlyPrice;

  @NonNull
  public final MaterialButton yearlyCard;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SheetPremiumServerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull Button cardMonthly, @NonNull ImageView ivNoAds,
      @NonNull View supportedView, @NonNull TextView tvAutoRenew, @NonNull TextView tvContinueAds,
      @NonNull TextView tvMonthlyPrice, @NonNull TextView tvPurifyPlus, @NonNull TextView tvSubText,
      @NonNull TextView tvTitle, @NonNull TextView tvYearlyPrice, @NonNull MaterialButton yearlyCard) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.cardMonthly = cardMonthly;
    this.ivNoAds = ivNoAds;
    this.supportedView = supportedView;
    this.tvAutoRenew = tvAutoRenew;
    this.tvContinueAds = tvContinueAds;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvPurifyPlus = tvPurifyPlus;
    this.tvSubText = tvSubText;
    this.tvTitle = tvTitle;
    this.tvYearlyPrice = tvYearlyPrice;
    this.yearlyCard = yearlyCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPremiumServerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPremiumServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so parent only supplies layout params, and
    // the root is added below by hand. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sheet_premium_server_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPremiumServerSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in declaration order and stop at the first miss, leaving id set to that view's
    // id. For example, if tvAutoRenew is absent, the four views before it are found, id ends as
    // R.id.tvAutoRenew, and the seven views after it are never looked up.
    missingId: {
      id = R.id.bgView;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. If a view with this id has an incompatible class, the assignment throws a
      // ClassCastException.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cardMonthly;
      Button cardMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthly == null) {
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

      id = R.id.tvAutoRenew;
      TextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenew == null) {
        break missingId;
      }

      id = R.id.tvContinueAds;
      TextView tvContinueAds = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAds == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvPurifyPlus;
      TextView tvPurifyPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPurifyPlus == null) {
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

      id = R.id.tvYearlyPrice;
      TextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyPrice == null) {
        break missingId;
      }

      id = R.id.yearlyCard;
      // yearlyCard must be a MaterialButton, while cardMonthly only has to be a Button. Changing
      // either widget in the layout means changing its type here too.
      MaterialButton yearlyCard = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCard == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, even though every child was found.
      return new SheetPremiumServerSelectionBinding((ConstraintLayout) rootView, bgView,
          cardMonthly, ivNoAds, supportedView, tvAutoRenew, tvContinueAds, tvMonthlyPrice,
          tvPurifyPlus, tvSubText, tvTitle, tvYearlyPrice, yearlyCard);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
