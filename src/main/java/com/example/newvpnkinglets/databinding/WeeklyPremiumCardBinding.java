/*
 * Gives callers typed references to the weekly_premium_card layout, which has one ImageView and
 * six TextViews under a ConstraintLayout root. Both inflate overloads build the view tree and pass
 * it to bind. bind resolves cardPremium, tvGlobal, tvJust, tvLimitedOffer, tvPrice, tvRocket and
 * tvWeek in that order and calls the private constructor only when all seven are found. A missing
 * id makes bind throw a NullPointerException naming that id, so a returned binding has no null
 * fields.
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

public final class WeeklyPremiumCardBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardPremium;

  @NonNull
  public final TextView tvGlobal;

  @NonNull
  public final TextView tvJust;

  @NonNull
  public final TextView tvLimitedOffer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRocket;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so only bind creates instances, after it has checked every argument for null.
   */
  private WeeklyPremiumCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardPremium, @NonNull TextView tvGlobal, @NonNull TextView tvJust,
      @NonNull TextView tvLimitedOffer, @NonNull TextView tvPrice, @NonNull TextView tvRocket,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.cardPremium = cardPremium;
    this.tvGlobal = tvGlobal;
    this.tvJust = tvJust;
    this.tvLimitedOffer = tvLimitedOffer;
    this.tvPrice = tvPrice;
    this.tvRocket = tvRocket;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyPremiumCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyPremiumCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, so parent only supplies layout params. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.weekly_premium_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyPremiumCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Views are resolved in declaration order, and the first miss ends the block with id set to
    // that view. For example, if tvRocket is missing, the five views before it are found, id is
    // R.id.tvRocket, and tvWeek is never looked up.
    missingId: {
      id = R.id.cardPremium;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id. A view with the id but of an incompatible class makes the assignment throw a
      // ClassCastException.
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

      id = R.id.tvLimitedOffer;
      TextView tvLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOffer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRocket;
      TextView tvRocket = ViewBindings.findChildViewById(rootView, id);
      if (tvRocket == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout, even after all
      // seven children were found.
      return new WeeklyPremiumCardBinding((ConstraintLayout) rootView, cardPremium, tvGlobal, tvJust,
          tvLimitedOffer, tvPrice, tvRocket, tvWeek);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form, so
    // the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
