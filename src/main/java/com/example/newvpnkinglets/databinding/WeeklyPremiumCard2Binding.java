/*
 * Gives callers typed references to the weekly_premium_card2 layout, which has one ImageView and
 * four TextViews under a ConstraintLayout root. inflate builds the view tree and calls bind. bind
 * resolves cardPremium, tvGlobal, tvJust, tvPrice and tvWeek in that order and creates the binding
 * only if all five are found. Otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;

public final class WeeklyPremiumCard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardPremium;

  @NonNull
  public final TextView tvGlobal;

  @NonNull
  public final TextView tvJust;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private WeeklyPremiumCard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardPremium, @NonNull TextView tvGlobal, @NonNull TextView tvJust,
      @NonNull TextView tvPrice, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.cardPremium = cardPremium;
    this.tvGlobal = tvGlobal;
    this.tvJust = tvJust;
    this.tvPrice = tvPrice;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyPremiumCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyPremiumCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.weekly_premium_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyPremiumCard2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // For example, if cardPremium and tvGlobal are found but tvJust is not, id ends as
    // R.id.tvJust, and tvPrice and tvWeek are never looked up.
    missingId: {
      id = R.id.cardPremium;
      // cardPremium must be an ImageView or a subclass of it. A view of another class under this
      // id makes the assignment throw a ClassCastException.
      ImageView cardPremium = ViewBindings.findChildViewById(rootView, id);
      if (cardPremium == null) {
        break missingId;
      }

      id = R.id.tvGlobal;
      TextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      id = R.id.tvJust;
      TextView tvJust = ViewBindings.findChildViewById(rootView, id);
      if (tvJust == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root throws a
      // ClassCastException after all five children were found.
      return new WeeklyPremiumCard2Binding((ConstraintLayout) rootView, cardPremium, tvGlobal,
          tvJust, tvPrice, tvWeek);
    }
    // Reached only through a break. getResourceName turns id into package:type/entry form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
