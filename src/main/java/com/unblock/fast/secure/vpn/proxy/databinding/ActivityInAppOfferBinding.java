/*
 * Gives the screen typed access to the views of its layout, looked up once by id instead of on
 * each use. Both inflate overloads end in bind, which checks the ids in order and throws on the
 * first missing one. A layout change that drops or renames an id therefore fails when the screen
 * is built, not later when the view is touched.
 */
package com.unblock.fast.secure.vpn.proxy.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.unblock.fast.secure.vpn.proxy.R;

/**
 * Typed references to the views of the activity_in_app_offer layout. bind never returns an
 * instance with any of the nine views missing.
 */
public final class ActivityInAppOfferBinding implements ViewBinding {
  /**
   * What getRoot hands out, for example to setContentView; the child fields are views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LottieAnimationView lottieAnimPurchase;

  @NonNull
  public final TextView minOnes;

  @NonNull
  public final TextView minTens;

  @NonNull
  public final TextView secOnes;

  @NonNull
  public final TextView secTens;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvYearlyCalPrice;

  /**
   * Reached only from bind, which passes views it has already checked to be present.
   */
  private ActivityInAppOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull LottieAnimationView lottieAnimPurchase,
      @NonNull TextView minOnes, @NonNull TextView minTens, @NonNull TextView secOnes,
      @NonNull TextView secTens, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTerms,
      @NonNull TextView tvYearlyCalPrice) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lottieAnimPurchase = lottieAnimPurchase;
    this.minOnes = minOnes;
    this.minTens = minTens;
    this.secOnes = secOnes;
    this.secTens = secTens;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
    this.tvYearlyCalPrice = tvYearlyCalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: nothing is attached, and the root gets no container
   * layout params.
   */
  @NonNull
  public static ActivityInAppOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate. The root is added below by addView instead,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_in_app_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as its descendants hold these ids; the root
   * itself is not searched.
   */
  @NonNull
  public static ActivityInAppOfferBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // The labeled block lets every missing-view branch jump to one shared error path.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimPurchase;
      // Typed as LottieAnimationView, so a view with this id but of another class fails with
      // ClassCastException at this assignment.
      LottieAnimationView lottieAnimPurchase = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimPurchase == null) {
        break missingId;
      }

      id = R.id.minOnes;
      TextView minOnes = ViewBindings.findChildViewById(rootView, id);
      if (minOnes == null) {
        break missingId;
      }

      id = R.id.minTens;
      TextView minTens = ViewBindings.findChildViewById(rootView, id);
      if (minTens == null) {
        break missingId;
      }

      id = R.id.secOnes;
      TextView secOnes = ViewBindings.findChildViewById(rootView, id);
      if (secOnes == null) {
        break missingId;
      }

      id = R.id.secTens;
      TextView secTens = ViewBindings.findChildViewById(rootView, id);
      if (secTens == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvYearlyCalPrice;
      TextView tvYearlyCalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyCalPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityInAppOfferBinding((ConstraintLayout) rootView, closeButton,
          lottieAnimPurchase, minOnes, minTens, secOnes, secTens, tvPrivacyPolicy, tvTerms,
          tvYearlyCalPrice);
    }
    // If tvTerms is absent, the seven earlier lookups succeed and id holds R.id.tvTerms.
    // tvYearlyCalPrice is never looked up, and the thrown message names tvTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
