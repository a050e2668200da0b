/*
 * Binds the speed test report layout to typed references for its text fields, dividers, back
 * button image and ad container, so an activity can reach them without repeated lookups. Callers
 * get an instance through inflate, which builds the layout and hands the new root to bind, or they
 * call bind directly on a root that already exists. bind resolves all twenty-one child views in
 * one pass and either returns a fully populated object or throws, so no field is ever left null.
 * The references are final and stay tied to the one view tree they were resolved from.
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

public final class ActivitySpeedTestReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed root to ConstraintLayout,
   * so the layout's top element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public, final and non-null once bind returns, so callers can set text or listeners directly;
   * like every field here it stays valid only while its view tree is in use.
   */
  @NonNull
  public final ImageView IVbackpress;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as RelativeLayout, so the view carrying this id must be a RelativeLayout or a subclass,
   * or the cast made at lookup in bind throws.
   */
  @NonNull
  public final RelativeLayout rlAd;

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
  public final TextView textViewJitter;

  @NonNull
  public final TextView textViewLoss;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvJitter;

  @NonNull
  public final TextView tvLoss;

  @NonNull
  public final TextView tvPing;

  @NonNull
  public final TextView tvUpload;

  /**
   * Held as a plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View vieddw4kj;

  @NonNull
  public final View view4;

  @NonNull
  public final View view4kj;

  @NonNull
  public final View viewJitter;

  @NonNull
  public final View viewLoss;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor just stores them.
   */
  private ActivitySpeedTestReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IVbackpress, @NonNull ConstraintLayout constraintLayout,
      @NonNull RelativeLayout rlAd, @NonNull TextView textViefw191, @NonNull TextView textView17,
      @NonNull TextView textView19, @NonNull TextView textView191, @NonNull TextView textView20,
      @NonNull TextView textViewJitter, @NonNull TextView textViewLoss,
      @NonNull TextView tvDownload, @NonNull TextView tvIp, @NonNull TextView tvJitter,
      @NonNull TextView tvLoss, @NonNull TextView tvPing, @NonNull TextView tvUpload,
      @NonNull View vieddw4kj, @NonNull View view4, @NonNull View view4kj, @NonNull View viewJitter,
      @NonNull View viewLoss) {
    this.rootView = rootView;
    this.IVbackpress = IVbackpress;
    this.constraintLayout = constraintLayout;
    this.rlAd = rlAd;
    this.textViefw191 = textViefw191;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView191 = textView191;
    this.textView20 = textView20;
    this.textViewJitter = textViewJitter;
    this.textViewLoss = textViewLoss;
    this.tvDownload = tvDownload;
    this.tvIp = tvIp;
    this.tvJitter = tvJitter;
    this.tvLoss = tvLoss;
    this.tvPing = tvPing;
    this.tvUpload = tvUpload;
    this.vieddw4kj = vieddw4kj;
    this.view4 = view4;
    this.view4kj = view4kj;
    this.viewJitter = viewJitter;
    this.viewLoss = viewLoss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no container to turn them
   * into layout params; use the three-argument form when a parent exists.
   */
  @NonNull
  public static ActivitySpeedTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that inflate returns the layout's own root rather than the parent,
    // while the parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_speed_test_report, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id in a fixed order and breaks out of the labeled block at the first
   * lookup that returns null, leaving that id in the variable id for the error message.
   */
  @NonNull
  public static ActivitySpeedTestReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.IVbackpress;
      // findChildViewById searches beneath rootView, and the assignment casts the result to
      // ImageView, so a view with this id but another class makes bind throw ClassCastException
      // rather than the missing-id error.
      ImageView IVbackpress = ViewBindings.findChildViewById(rootView, id);
      if (IVbackpress == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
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

      id = R.id.textViewJitter;
      TextView textViewJitter = ViewBindings.findChildViewById(rootView, id);
      if (textViewJitter == null) {
        break missingId;
      }

      id = R.id.textViewLoss;
      TextView textViewLoss = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoss == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvJitter;
      TextView tvJitter = ViewBindings.findChildViewById(rootView, id);
      if (tvJitter == null) {
        break missingId;
      }

      id = R.id.tvLoss;
      TextView tvLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss == null) {
        break missingId;
      }

      id = R.id.tvPing;
      TextView tvPing = ViewBindings.findChildViewById(rootView, id);
      if (tvPing == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.vieddw4kj;
      View vieddw4kj = ViewBindings.findChildViewById(rootView, id);
      if (vieddw4kj == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view4kj;
      View view4kj = ViewBindings.findChildViewById(rootView, id);
      if (view4kj == null) {
        break missingId;
      }

      id = R.id.viewJitter;
      View viewJitter = ViewBindings.findChildViewById(rootView, id);
      if (viewJitter == null) {
        break missingId;
      }

      id = R.id.viewLoss;
      View viewLoss = ViewBindings.findChildViewById(rootView, id);
      if (viewLoss == null) {
        break missingId;
      }

      // Reached only when all lookups found their views; the cast on rootView assumes the top
      // element is a ConstraintLayout.
      return new ActivitySpeedTestReportBinding((ConstraintLayout) rootView, IVbackpress,
          constraintLayout, rlAd, textViefw191, textView17, textView19, textView191, textView20,
          textViewJitter, textViewLoss, tvDownload, tvIp, tvJitter, tvLoss, tvPing, tvUpload,
          vieddw4kj, view4, view4kj, viewJitter, viewLoss);
    }
    // Turns the numeric id left by the failed lookup into its resource name; if tvPing and
    // tvUpload were both absent, only tvPing is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
