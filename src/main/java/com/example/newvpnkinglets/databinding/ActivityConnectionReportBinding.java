/*
 * Binds the activity_connection_report layout to typed fields. inflate builds the tree and hands
 * the root to bind, which looks up sixteen child views by id in a fixed order, then either builds
 * the binding or throws naming the first id not found. The result keeps the root ConstraintLayout
 * and exposes image and text views, two plain views, a nested ConstraintLayout and a
 * RelativeLayout as final fields, so each lookup happens once per binding.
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

import com.example.newvpnkinglets.R;

public final class ActivityConnectionReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IVbackpress;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tedxtView191f;

  @NonNull
  public final TextView textViefw191;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvAdArea;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view4;

  @NonNull
  public final View view4kj;

  /**
   * Private, so every instance comes through bind, where each of the sixteen views has already
   * been checked non-null; the arguments follow the lookup order.
   */
  private ActivityConnectionReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IVbackpress, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivCountry, @NonNull RelativeLayout rlAd,
      @NonNull TextView tedxtView191f, @NonNull TextView textViefw191, @NonNull TextView textView17,
      @NonNull TextView textView19, @NonNull TextView textView191, @NonNull TextView textView20,
      @NonNull TextView tvAdArea, @NonNull TextView tvCountry, @NonNull TextView tvIp,
      @NonNull TextView tvTime, @NonNull View view4, @NonNull View view4kj) {
    this.rootView = rootView;
    this.IVbackpress = IVbackpress;
    this.constraintLayout = constraintLayout;
    this.ivCountry = ivCountry;
    this.rlAd = rlAd;
    this.tedxtView191f = tedxtView191f;
    this.textViefw191 = textViefw191;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView191 = textView191;
    this.textView20 = textView20;
    this.tvAdArea = tvAdArea;
    this.tvCountry = tvCountry;
    this.tvIp = tvIp;
    this.tvTime = tvTime;
    this.view4 = view4;
    this.view4kj = view4kj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since LayoutInflater would otherwise return
    // parent rather than the inflated root that bind needs; parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_connection_report, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With sixteen checks in this order, a layout lacking only tvTime runs thirteen successful
      // lookups first, then breaks with id set to R.id.tvTime.
      id = R.id.IVbackpress;
      ImageView IVbackpress = ViewBindings.findChildViewById(rootView, id);
      if (IVbackpress == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Field names are camel case but ids keep the layout's underscores, as with iv_country and
      // tv_country.
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.rlAd;
      // The assignment casts the found view to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tedxtView191f;
      TextView tedxtView191f = ViewBindings.findChildViewById(rootView, id);
      if (tedxtView191f == null) {
        break missingId;
      }

      id = R.id.textViefw191;
      TextView textViefw191 = ViewBindings.findChildViewById(rootView, id);
      if (textViefw191 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView191;
      TextView textView191 = ViewBindings.findChildViewById(rootView, id);
      if (textView191 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tvAdArea;
      TextView tvAdArea = ViewBindings.findChildViewById(rootView, id);
      if (tvAdArea == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view4;
      // Typed as plain View, so any view class under view4 or view4kj passes the lookup.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view4kj;
      View view4kj = ViewBindings.findChildViewById(rootView, id);
      if (view4kj == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; another root type fails this cast with
      // ClassCastException.
      return new ActivityConnectionReportBinding((ConstraintLayout) rootView, IVbackpress,
          constraintLayout, ivCountry, rlAd, tedxtView191f, textViefw191, textView17, textView19,
          textView191, textView20, tvAdArea, tvCountry, tvIp, tvTime, view4, view4kj);
    }
    // Reached only after a break; getResourceName turns the saved id into its full resource name
    // for the message, for example one ending in id/iv_country rather than ivCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
