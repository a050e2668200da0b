/*
 * Binds the activity_in_app layout to typed fields. inflate builds the view tree and hands the
 * root to bind, which looks up twenty-eight child views by id one after another, then either
 * builds the binding or throws a NullPointerException naming the first id it could not find. Among
 * the fields are three parallel sets named weekly, monthly and yearly, each a ConstraintLayout, a
 * title TextView, a text-size TextView and a tick ImageView, next to views such as closeButton,
 * btnPurhaseNow, tvTerms and tvPrivacyPolicy. All fields are final and set once in the private
 * constructor, so callers read them directly.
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

public final class ActivityInAppBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the layout must place a TextView or subclass under btnPurhaseNow; a view
   * of another class fails the cast in bind.
   */
  @NonNull
  public final TextView btnPurhaseNow;

  @NonNull
  public final ImageView closeButton;

  /**
   * Three ConstraintLayouts numbered 6 to 8 are looked up by id only; nothing here ties them to
   * the package sets.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final TextView continueads;

  @NonNull
  public final ImageView imageView6;

  /**
   * The three tick images follow the same weekly, monthly and yearly split as the package blocks
   * below; each is looked up and stored on its own, so none may be left out of the layout.
   */
  @NonNull
  public final ImageView ivMonthlyTick;

  @NonNull
  public final ImageView ivWeeklyTick;

  @NonNull
  public final ImageView ivYearlyTick;

  @NonNull
  public final ConstraintLayout monthlyPkg;

  @NonNull
  public final TextView monthlyPkgTextSize;

  @NonNull
  public final TextView monthlytitle;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTerms;

  /**
   * Plain View type, so any view class under view2 passes the lookup.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ConstraintLayout weeklyPkg;

  @NonNull
  public final TextView weeklyPkgTextSize;

  @NonNull
  public final TextView weeklytitle;

  @NonNull
  public final ConstraintLayout yearlyPkg;

  @NonNull
  public final TextView yearlyPkgTextSize;

  @NonNull
  public final TextView yearlytitle;

  /**
   * Private, so instances come only from bind, after all twenty-eight views have been found; the
   * arguments follow the same order as the lookups.
   */
  private ActivityInAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPurhaseNow,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull TextView continueads, @NonNull ImageView imageView6,
      @NonNull ImageView ivMonthlyTick, @NonNull ImageView ivWeeklyTick,
      @NonNull ImageView ivYearlyTick, @NonNull ConstraintLayout monthlyPkg,
      @NonNull TextView monthlyPkgTextSize, @NonNull TextView monthlytitle,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView3, @NonNull TextView textView6,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTerms, @NonNull View view2,
      @NonNull ConstraintLayout weeklyPkg, @NonNull TextView weeklyPkgTextSize,
      @NonNull TextView weeklytitle, @NonNull ConstraintLayout yearlyPkg,
      @NonNull TextView yearlyPkgTextSize, @NonNull TextView yearlytitle) {
    this.rootView = rootView;
    this.btnPurhaseNow = btnPurhaseNow;
    this.closeButton = closeButton;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.continueads = continueads;
    this.imageView6 = imageView6;
    this.ivMonthlyTick = ivMonthlyTick;
    this.ivWeeklyTick = ivWeeklyTick;
    this.ivYearlyTick = ivYearlyTick;
    this.monthlyPkg = monthlyPkg;
    this.monthlyPkgTextSize = monthlyPkgTextSize;
    this.monthlytitle = monthlytitle;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTerms = tvTerms;
    this.view2 = view2;
    this.weeklyPkg = weeklyPkg;
    this.weeklyPkgTextSize = weeklyPkgTextSize;
    this.weeklytitle = weeklytitle;
    this.yearlyPkg = yearlyPkg;
    this.yearlyPkgTextSize = yearlyPkgTextSize;
    this.yearlytitle = yearlytitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view on every call, for callers to attach or set as content.
    return rootView;
  }

  @NonNull
  public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns parent instead of the
    // inflated root; parent, when given, still supplies layout params, and the add below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_in_app, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here decides which id gets reported: if a layout lacked both closeButton and
      // yearlytitle, the break comes at the second lookup with id set to R.id.closeButton, and
      // yearlytitle is never checked.
      id = R.id.btnPurhaseNow;
      TextView btnPurhaseNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPurhaseNow == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      // Each assignment casts the found view to its declared type, so a view of another class
      // under constraintLayout6, for instance, throws ClassCastException instead of breaking out.
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.continueads;
      TextView continueads = ViewBindings.findChildViewById(rootView, id);
      if (continueads == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.ivMonthlyTick;
      ImageView ivMonthlyTick = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyTick == null) {
        break missingId;
      }

      id = R.id.ivWeeklyTick;
      ImageView ivWeeklyTick = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyTick == null) {
        break missingId;
      }

      id = R.id.ivYearlyTick;
      ImageView ivYearlyTick = ViewBindings.findChildViewById(rootView, id);
      if (ivYearlyTick == null) {
        break missingId;
      }

      // Ids such as monthly_pkg and monthly_pkg_text_size keep underscores while the fields use
      // camel case; search the layout by the id, not the field name.
      id = R.id.monthly_pkg;
      ConstraintLayout monthlyPkg = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPkg == null) {
        break missingId;
      }

      id = R.id.monthly_pkg_text_size;
      TextView monthlyPkgTextSize = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPkgTextSize == null) {
        break missingId;
      }

      id = R.id.monthlytitle;
      TextView monthlytitle = ViewBindings.findChildViewById(rootView, id);
      if (monthlytitle == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.weekly_pkg;
      ConstraintLayout weeklyPkg = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPkg == null) {
        break missingId;
      }

      id = R.id.weekly_pkg_text_size;
      TextView weeklyPkgTextSize = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPkgTextSize == null) {
        break missingId;
      }

      id = R.id.weeklytitle;
      TextView weeklytitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklytitle == null) {
        break missingId;
      }

      // The yearly block is checked after the weekly one, so a layout missing the whole yearly set
      // is reported by yearly_pkg alone, and its text size and title are never reached.
      id = R.id.yearly_pkg;
      ConstraintLayout yearlyPkg = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPkg == null) {
        break missingId;
      }

      id = R.id.yearly_pkg_text_size;
      TextView yearlyPkgTextSize = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPkgTextSize == null) {
        break missingId;
      }

      id = R.id.yearlytitle;
      TextView yearlytitle = ViewBindings.findChildViewById(rootView, id);
      if (yearlytitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any binding exists.
      return new ActivityInAppBinding((ConstraintLayout) rootView, btnPurhaseNow, closeButton,
          constraintLayout6, constraintLayout7, constraintLayout8, continueads, imageView6,
          ivMonthlyTick, ivWeeklyTick, ivYearlyTick, monthlyPkg, monthlyPkgTextSize, monthlytitle,
          textView11, textView12, textView13, textView14, textView3, textView6, tvPrivacyPolicy,
          tvTerms, view2, weeklyPkg, weeklyPkgTextSize, weeklytitle, yearlyPkg, yearlyPkgTextSize,
          yearlytitle);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // the full resource name, so the message ends in something like id/weekly_pkg rather than
    // weeklyPkg.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it yields a full binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
