/*
 * Binds the activity_onboarding layout the same way. inflate inflates the layout unattached,
 * optionally adds it to a parent, and passes the root to bind. bind resolves eleven child views by
 * ID and builds the instance through the private constructor. A missing ID ends in a
 * NullPointerException naming that resource, so every field of a constructed instance is non-null.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.newvpnkinglets.Ads.TemplateViewNativeSmall;
import com.example.newvpnkinglets.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, not an ImageView, despite its IV prefix.
   */
  @NonNull
  public final TextView IVgotomain;

  @NonNull
  public final TextView adv;

  @NonNull
  public final RelativeLayout adview;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ImageView tabIcon1;

  @NonNull
  public final ImageView tabIcon2;

  @NonNull
  public final ImageView tabIcon3;

  @NonNull
  public final ImageView tabIcon4;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * R.id.template is the same ID used in activity_main, but in this layout it resolves to a
   * TemplateViewNativeSmall rather than a TemplateNativeBtnTop.
   */
  @NonNull
  public final TemplateViewNativeSmall template;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances, after all eleven lookups succeed. The parameter order
   * must match the argument list of bind's final call, since several parameters share a type.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView IVgotomain,
      @NonNull TextView adv, @NonNull RelativeLayout adview,
      @NonNull ConstraintLayout constraintLayout18, @NonNull ImageView tabIcon1,
      @NonNull ImageView tabIcon2, @NonNull ImageView tabIcon3, @NonNull ImageView tabIcon4,
      @NonNull TabLayout tabLayout, @NonNull TemplateViewNativeSmall template,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.IVgotomain = IVgotomain;
    this.adv = adv;
    this.adview = adview;
    this.constraintLayout18 = constraintLayout18;
    this.tabIcon1 = tabIcon1;
    this.tabIcon2 = tabIcon2;
    this.tabIcon3 = tabIcon3;
    this.tabIcon4 = tabIcon4;
    this.tabLayout = tabLayout;
    this.template = template;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound.
    // Attaching is done explicitly below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // When a check breaks out, id holds the ID that was just tried. For example, a missing
    // tabIcon3 leaves id equal to R.id.tabIcon3, and that entry appears in the message.
    missingId: {
      id = R.id.IVgotomain;
      TextView IVgotomain = ViewBindings.findChildViewById(rootView, id);
      if (IVgotomain == null) {
        break missingId;
      }

      id = R.id.adv;
      TextView adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.adview;
      RelativeLayout adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.constraintLayout18;
      ConstraintLayout constraintLayout18 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout18 == null) {
        break missingId;
      }

      id = R.id.tabIcon1;
      ImageView tabIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon1 == null) {
        break missingId;
      }

      id = R.id.tabIcon2;
      ImageView tabIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon2 == null) {
        break missingId;
      }

      id = R.id.tabIcon3;
      ImageView tabIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon3 == null) {
        break missingId;
      }

      id = R.id.tabIcon4;
      ImageView tabIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon4 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.template;
      TemplateViewNativeSmall template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the root element of activity_onboarding must be
      // of that type or this line throws ClassCastException.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, IVgotomain, adv, adview,
          constraintLayout18, tabIcon1, tabIcon2, tabIcon3, tabIcon4, tabLayout, template,
          viewPager);
    }
    // Reached only after a break. The resource name makes the message identify the missing ID, and
    // the exception propagates out of bind and inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
