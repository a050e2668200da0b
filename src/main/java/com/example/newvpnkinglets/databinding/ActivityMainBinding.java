/*
 * Gives typed, final references to the views of the activity_main layout, so callers reach them
 * without repeated ID lookups. Either inflate overload inflates the layout unattached, optionally
 * adds it to a parent, then hands the root to bind. bind resolves each required child by resource
 * ID in a fixed order and wraps the two included card layouts in their own binding objects. It
 * then passes everything to the private constructor. If any ID is absent, bind throws a
 * NullPointerException naming that resource, so an instance exists only when every field is
 * non-null.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.newvpnkinglets.Ads.TemplateNativeBtnTop;
import com.example.newvpnkinglets.Ads.TemplateViewNativeSmallDL;
import com.example.newvpnkinglets.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Implementing ViewBinding lets generic code accept any binding and reach its layout through
 * getRoot. All other access goes through the public final fields, which are set once in the
 * constructor and never reassigned.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout CLConectedstate;

  @NonNull
  public final ConstraintLayout CLconect;

  /**
   * Declared as an ImageView even though it shares the CL prefix with the two ConstraintLayout
   * fields above, so only ImageView and View members apply without a cast.
   */
  @NonNull
  public final ImageView CLinapp;

  @NonNull
  public final ImageView IVdrawer;

  /**
   * A LottieAnimationView rather than a plain ImageView, so animation calls are made on this field
   * directly.
   */
  @NonNull
  public final LottieAnimationView IVletsconnect;

  @NonNull
  public final TextView TVConnectNow;

  @NonNull
  public final TextView TVconnect;

  /**
   * Typed as ImageView, unlike the TextView fields around it that carry the TV prefix, so text
   * setters are not available on it.
   */
  @NonNull
  public final ImageView TVdisconect;

  @NonNull
  public final TextView TVtitle;

  @NonNull
  public final TextView adv;

  @NonNull
  public final TextView advConnected;

  /**
   * Both ad containers are RelativeLayouts, so any child added to them at run time is placed by
   * RelativeLayout rules.
   */
  @NonNull
  public final RelativeLayout adview;

  @NonNull
  public final RelativeLayout adviewConnected;

  @NonNull
  public final ConstraintLayout constraintAutoSelect;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view: when used inside a
   * ConstraintLayout, changes such as visibility apply to the views it references.
   */
  @NonNull
  public final Group groupTime;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView71;

  @NonNull
  public final ImageView ivAutoSelect;

  /**
   * ImageFilterView is an ImageView subclass, so the usual image setters work on all three flag
   * fields without a cast.
   */
  @NonNull
  public final ImageFilterView ivFlag1;

  @NonNull
  public final ImageFilterView ivFlag2;

  @NonNull
  public final ImageFilterView ivFlag3;

  @NonNull
  public final ImageView ivGift;

  /**
   * Holds the binding built for the included card layout, not a view, so the card's children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final WeeklyPremiumCardBinding premiumCard;

  /**
   * Same arrangement as premiumCard, but built with WeeklyPremiumCard2Binding rather than
   * WeeklyPremiumCardBinding.
   */
  @NonNull
  public final WeeklyPremiumCard2Binding premiumCardBottom;

  @NonNull
  public final CircularProgressIndicator progressCircle;

  /**
   * Typed to the concrete custom classes used in the layout, so their own methods can be called
   * without casting; the two slots use different classes.
   */
  @NonNull
  public final TemplateNativeBtnTop template;

  @NonNull
  public final TemplateViewNativeSmallDL templateConnected;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView71;

  /**
   * timeView, view5 and viewReward are typed as plain View, so only View members such as
   * visibility and click listeners are available without a cast.
   */
  @NonNull
  public final View timeView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAutoSelected;

  @NonNull
  public final TextView tvConnectedTime;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvFastestServer;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadSpeed;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewReward;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance. The
   * parameter order must stay in step with the argument list at the end of bind: many parameters
   * share a type, so a swap would still compile but would wire the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CLConectedstate, @NonNull ConstraintLayout CLconect,
      @NonNull ImageView CLinapp, @NonNull ImageView IVdrawer, @NonNull LottieAnimationView IVletsconnect,
      @NonNull TextView TVConnectNow, @NonNull TextView TVconnect, @NonNull ImageView TVdisconect,
      @NonNull TextView TVtitle, @NonNull TextView adv, @NonNull TextView advConnected,
      @NonNull RelativeLayout adview, @NonNull RelativeLayout adviewConnected,
      @NonNull ConstraintLayout constraintAutoSelect, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Group groupTime,
      @NonNull ImageView imageView5, @NonNull ImageView imageView7, @NonNull ImageView imageView71,
      @NonNull ImageView ivAutoSelect, @NonNull ImageFilterView ivFlag1,
      @NonNull ImageFilterView ivFlag2, @NonNull ImageFilterView ivFlag3, @NonNull ImageView ivGift,
      @NonNull WeeklyPremiumCardBinding premiumCard,
      @NonNull WeeklyPremiumCard2Binding premiumCardBottom,
      @NonNull CircularProgressIndicator progressCircle, @NonNull TemplateNativeBtnTop template,
      @NonNull TemplateViewNativeSmallDL templateConnected, @NonNull TextView textView4,
      @NonNull TextView textView7, @NonNull TextView textView71, @NonNull View timeView,
      @NonNull TextView tvAdd, @NonNull TextView tvAutoSelected, @NonNull TextView tvConnectedTime,
      @NonNull TextView tvDownloadSpeed, @NonNull TextView tvFastestServer, @NonNull TextView tvIP,
      @NonNull TextView tvRemaining, @NonNull TextView tvReward, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadSpeed, @NonNull View view5,
      @NonNull View viewReward) {
    this.rootView = rootView;
    this.CLConectedstate = CLConectedstate;
    this.CLconect = CLconect;
    this.CLinapp = CLinapp;
    this.IVdrawer = IVdrawer;
    this.IVletsconnect = IVletsconnect;
    this.TVConnectNow = TVConnectNow;
    this.TVconnect = TVconnect;
    this.TVdisconect = TVdisconect;
    this.TVtitle = TVtitle;
    this.adv = adv;
    this.advConnected = advConnected;
    this.adview = adview;
    this.adviewConnected = adviewConnected;
    this.constraintAutoSelect = constraintAutoSelect;
    this.constraintLayout = constraintLayout;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.groupTime = groupTime;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.imageView71 = imageView71;
    this.ivAutoSelect = ivAutoSelect;
    this.ivFlag1 = ivFlag1;
    this.ivFlag2 = ivFlag2;
    this.ivFlag3 = ivFlag3;
    this.ivGift = ivGift;
    this.premiumCard = premiumCard;
    this.premiumCardBottom = premiumCardBottom;
    this.progressCircle = progressCircle;
    this.template = template;
    this.templateConnected = templateConnected;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView71 = textView71;
    this.timeView = timeView;
    this.tvAdd = tvAdd;
    this.tvAutoSelected = tvAutoSelected;
    this.tvConnectedTime = tvConnectedTime;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvFastestServer = tvFastestServer;
    this.tvIP = tvIP;
    this.tvRemaining = tvRemaining;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUploadSpeed = tvUploadSpeed;
    this.view5 = view5;
    this.viewReward = viewReward;
  }

  /**
   * Returns the view given to bind, already cast. After inflate, this is the freshly inflated
   * activity_main root, which is attached to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With a null parent, LayoutInflater does not apply the
   * root element's layout_* attributes, because there is no parent to generate layout parameters
   * from.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated root rather than
    // the parent. A non-null parent still supplies layout parameters for that root, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding an existing view both go through bind, so both paths run the same
    // lookups and the same missing-ID error.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every ID looked up below. The cast in the
   * final constructor call throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the ID just tried,
    // and the message below reports that ID. For example, if CLConectedstate is found but CLconect
    // is not, id equals R.id.CLconect at the break, so the message names that entry. A full pass
    // never falls out of the block, because it ends in return.
    missingId: {
      id = R.id.CLConectedstate;
      ConstraintLayout CLConectedstate = ViewBindings.findChildViewById(rootView, id);
      if (CLConectedstate == null) {
        break missingId;
      }

      id = R.id.CLconect;
      ConstraintLayout CLconect = ViewBindings.findChildViewById(rootView, id);
      if (CLconect == null) {
        break missingId;
      }

      id = R.id.CLinapp;
      ImageView CLinapp = ViewBindings.findChildViewById(rootView, id);
      if (CLinapp == null) {
        break missingId;
      }

      id = R.id.IVdrawer;
      ImageView IVdrawer = ViewBindings.findChildViewById(rootView, id);
      if (IVdrawer == null) {
        break missingId;
      }

      id = R.id.IVletsconnect;
      LottieAnimationView IVletsconnect = ViewBindings.findChildViewById(rootView, id);
      if (IVletsconnect == null) {
        break missingId;
      }

      id = R.id.TVConnectNow;
      TextView TVConnectNow = ViewBindings.findChildViewById(rootView, id);
      if (TVConnectNow == null) {
        break missingId;
      }

      id = R.id.TVconnect;
      TextView TVconnect = ViewBindings.findChildViewById(rootView, id);
      if (TVconnect == null) {
        break missingId;
      }

      id = R.id.TVdisconect;
      ImageView TVdisconect = ViewBindings.findChildViewById(rootView, id);
      if (TVdisconect == null) {
        break missingId;
      }

      id = R.id.TVtitle;
      TextView TVtitle = ViewBindings.findChildViewById(rootView, id);
      if (TVtitle == null) {
        break missingId;
      }

      id = R.id.adv;
      TextView adv = ViewBindings.findChildViewById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.advConnected;
      TextView advConnected = ViewBindings.findChildViewById(rootView, id);
      if (advConnected == null) {
        break missingId;
      }

      id = R.id.adview;
      RelativeLayout adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.adviewConnected;
      RelativeLayout adviewConnected = ViewBindings.findChildViewById(rootView, id);
      if (adviewConnected == null) {
        break missingId;
      }

      id = R.id.constraintAutoSelect;
      ConstraintLayout constraintAutoSelect = ViewBindings.findChildViewById(rootView, id);
      if (constraintAutoSelect == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.groupTime;
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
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

      id = R.id.ivAutoSelect;
      ImageView ivAutoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoSelect == null) {
        break missingId;
      }

      id = R.id.ivFlag1;
      ImageFilterView ivFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag1 == null) {
        break missingId;
      }

      id = R.id.ivFlag2;
      ImageFilterView ivFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag2 == null) {
        break missingId;
      }

      id = R.id.ivFlag3;
      ImageFilterView ivFlag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag3 == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The included card is looked up as a plain View because the field stores a binding built
      // from it, not the view itself.
      id = R.id.premiumCard;
      View premiumCard = ViewBindings.findChildViewById(rootView, id);
      if (premiumCard == null) {
        break missingId;
      }
      // The nested binding is built from the found view before the next lookup runs. This object,
      // not the premiumCard view, is what the constructor receives.
      WeeklyPremiumCardBinding binding_premiumCard = WeeklyPremiumCardBinding.bind(premiumCard);

      id = R.id.premiumCardBottom;
      View premiumCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (premiumCardBottom == null) {
        break missingId;
      }
      WeeklyPremiumCard2Binding binding_premiumCardBottom = WeeklyPremiumCard2Binding.bind(premiumCardBottom);

      id = R.id.progressCircle;
      CircularProgressIndicator progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.template;
      TemplateNativeBtnTop template = ViewBindings.findChildViewById(rootView, id);
      if (template == null) {
        break missingId;
      }

      id = R.id.templateConnected;
      TemplateViewNativeSmallDL templateConnected = ViewBindings.findChildViewById(rootView, id);
      if (templateConnected == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      id = R.id.timeView;
      View timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAutoSelected;
      TextView tvAutoSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSelected == null) {
        break missingId;
      }

      id = R.id.tvConnectedTime;
      TextView tvConnectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTime == null) {
        break missingId;
      }

      id = R.id.tvDownloadSpeed;
      TextView tvDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tvFastestServer;
      TextView tvFastestServer = ViewBindings.findChildViewById(rootView, id);
      if (tvFastestServer == null) {
        break missingId;
      }

      id = R.id.tvIP;
      TextView tvIP = ViewBindings.findChildViewById(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadSpeed;
      TextView tvUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadSpeed == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewReward;
      View viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView is why the
      // root element must be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, CLConectedstate, CLconect,
          CLinapp, IVdrawer, IVletsconnect, TVConnectNow, TVconnect, TVdisconect, TVtitle, adv,
          advConnected, adview, adviewConnected, constraintAutoSelect, constraintLayout,
          constraintLayout10, constraintLayout2, constraintLayout3, groupTime, imageView5,
          imageView7, imageView71, ivAutoSelect, ivFlag1, ivFlag2, ivFlag3, ivGift,
          binding_premiumCard, binding_premiumCardBottom, progressCircle, template,
          templateConnected, textView4, textView7, textView71, timeView, tvAdd, tvAutoSelected,
          tvConnectedTime, tvDownloadSpeed, tvFastestServer, tvIP, tvRemaining, tvReward, tvTime,
          tvTitle, tvUploadSpeed, view5, viewReward);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name in package:type/entry form, so the message shows a readable entry such as id/CLconect
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it propagates out of bind and any inflate call. A
    // layout that lacks a required ID therefore fails at binding time instead of leaving a null
    // field that fails later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
