/*
 * Binds the speed testing layout to typed references, including a PointerSpeedometer gauge from
 * the speedviewlib library along with text, image, nested layout and ad container views. inflate
 * builds the layout, optionally attaches it to a parent, and passes the new root to bind; bind can
 * also be called on a root built elsewhere. bind looks up all twenty-four child views and returns
 * an object only when each one is found, otherwise it throws, so every public field is non-null
 * for the life of the instance. The references are final and belong to the single view tree they
 * were resolved from.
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
import com.github.anastr.speedviewlib.PointerSpeedometer;

public final class ActivitySpeedTestingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the given root to ConstraintLayout, so
   * the layout's top element must be one or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a caller can use it directly
   * after bind without a null check.
   */
  @NonNull
  public final ImageView IVbackpress;

  @NonNull
  public final TextView TVdisconect;

  @NonNull
  public final TextView TVspeedtedst;

  @NonNull
  public final TextView TVspeedtedstr;

  @NonNull
  public final TextView TVspeedtedstrm;

  @NonNull
  public final TextView TVspeedtest;

  @NonNull
  public final TextView TVspeedtestc;

  @NonNull
  public final TextView TVspeedtestcs;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Each ConstraintLayout field requires that the view carrying its id really is a
   * ConstraintLayout, checked by the cast at lookup in bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final TextView countrystate;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView71;

  /**
   * Declared as the library's PointerSpeedometer class, so the element with this id must be that
   * gauge or a subclass; a different view class with the same id fails the cast in bind.
   */
  @NonNull
  public final PointerSpeedometer pointerSpeedometer;

  @NonNull
  public final TextView region;

  /**
   * Typed as RelativeLayout, so the view with this id must be a RelativeLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvUploadSpeed;

  /**
   * Held as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View view6;

  /**
   * Private, so instances are created only by bind after every argument has been found non-null;
   * the constructor just stores them.
   */
  private ActivitySpeedTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView IVbackpress, @NonNull TextView TVdisconect,
      @NonNull TextView TVspeedtedst, @NonNull TextView TVspeedtedstr,
      @NonNull TextView TVspeedtedstrm, @NonNull TextView TVspeedtest,
      @NonNull TextView TVspeedtestc, @NonNull TextView TVspeedtestcs,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout9,
      @NonNull TextView countrystate, @NonNull ImageView imageView10,
      @NonNull ImageView imageView7, @NonNull ImageView imageView71,
      @NonNull PointerSpeedometer pointerSpeedometer, @NonNull TextView region,
      @NonNull RelativeLayout rlAd,
      @NonNull TextView textView7, @NonNull TextView textView71, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvUploadSpeed, @NonNull View view6) {
    this.rootView = rootView;
    this.IVbackpress = IVbackpress;
    this.TVdisconect = TVdisconect;
    this.TVspeedtedst = TVspeedtedst;
    this.TVspeedtedstr = TVspeedtedstr;
    this.TVspeedtedstrm = TVspeedtedstrm;
    this.TVspeedtest = TVspeedtest;
    this.TVspeedtestc = TVspeedtestc;
    this.TVspeedtestcs = TVspeedtestcs;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout9 = constraintLayout9;
    this.countrystate = countrystate;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.imageView71 = imageView71;
    this.pointerSpeedometer = pointerSpeedometer;
    this.region = region;
    this.rlAd = rlAd;
    this.textView7 = textView7;
    this.textView71 = textView71;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvUploadSpeed = tvUploadSpeed;
    this.view6 = view6;
  }

  /**
   * Returns the same object that was passed to bind, so inflate's result and getRoot refer to one
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout attributes are not turned into layout params; prefer
   * the three-argument form when a container is known.
   */
  @NonNull
  public static ActivitySpeedTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the layout's root rather than the parent, while the
    // parent, if given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_speed_testing, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in declared order and leaves the labeled block at the first null result, with
   * id still holding the id that failed.
   */
  @NonNull
  public static ActivitySpeedTestingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.IVbackpress;
      // findChildViewById searches beneath rootView, and the assignment casts its result to
      // ImageView, so a view of another class with this id throws ClassCastException rather than
      // reaching the missing-id path.
      ImageView IVbackpress = ViewBindings.findChildViewById(rootView, id);
      if (IVbackpress == null) {
        break missingId;
      }

      id = R.id.TVdisconect;
      TextView TVdisconect = ViewBindings.findChildViewById(rootView, id);
      if (TVdisconect == null) {
        break missingId;
      }

      id = R.id.TVspeedtedst;
      TextView TVspeedtedst = ViewBindings.findChildViewById(rootView, id);
      if (TVspeedtedst == null) {
        break missingId;
      }

      id = R.id.TVspeedtedstr;
      TextView TVspeedtedstr = ViewBindings.findChildViewById(rootView, id);
      if (TVspeedtedstr == null) {
        break missingId;
      }

      id = R.id.TVspeedtedstrm;
      TextView TVspeedtedstrm = ViewBindings.findChildViewById(rootView, id);
      if (TVspeedtedstrm == null) {
        break missingId;
      }

      id = R.id.TVspeedtest;
      TextView TVspeedtest = ViewBindings.findChildViewById(rootView, id);
      if (TVspeedtest == null) {
        break missingId;
      }

      id = R.id.TVspeedtestc;
      TextView TVspeedtestc = ViewBindings.findChildViewById(rootView, id);
      if (TVspeedtestc == null) {
        break missingId;
      }

      id = R.id.TVspeedtestcs;
      TextView TVspeedtestcs = ViewBindings.findChildViewById(rootView, id);
      if (TVspeedtestcs == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.countrystate;
      TextView countrystate = ViewBindings.findChildViewById(rootView, id);
      if (countrystate == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView71;
      ImageView imageView71 = ViewBindings.findChildViewById(rootView, id);
      if (imageView71 == null) {
        break missingId;
      }

      id = R.id.pointerSpeedometer;
      // The speedometer follows the same lookup-then-cast pattern, so changing its element type in
      // the layout means changing this field's type as well.
      PointerSpeedometer pointerSpeedometer = ViewBindings.findChildViewById(rootView, id);
      if (pointerSpeedometer == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.rlAd;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.tvDownloadSpeed;
      TextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tvUploadSpeed;
      TextView tvUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSpeed == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast on rootView assumes the top
      // element is a ConstraintLayout.
      return new ActivitySpeedTestingBinding((ConstraintLayout) rootView, IVbackpress, TVdisconect,
          TVspeedtedst, TVspeedtedstr, TVspeedtedstrm, TVspeedtest, TVspeedtestc, TVspeedtestcs,
          constraintLayout, constraintLayout3, constraintLayout4, constraintLayout9, countrystate,
          imageView10, imageView7, imageView71, pointerSpeedometer, region, rlAd, textView7,
          textView71,
          tvDownloadSpeed, tvUploadSpeed, view6);
    }
    // Converts the failing numeric id into its resource name for the message; if both region and
    // view6 were absent, only region is reported, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
