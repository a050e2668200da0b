/*
 * Binds the native_section_full_screen layout to typed fields. That layout is a full-screen native
 * ad whose root is a NativeAdView holding a media view, a headline, call-to-action text, a
 * gradient image and attribution text. inflate creates the layout and hands its root to bind. bind
 * resolves each child by id and calls the private constructor only once all of them are present,
 * so a returned binding has no null fields.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class NativeSectionFullScreenBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView btnAdCta;

  @NonNull
  public final ImageView ivGradient;

  @NonNull
  public final MediaView mediaView;

  /**
   * Same object as the root; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView tvAdAttribution;

  private NativeSectionFullScreenBinding(@NonNull NativeAdView rootView,
      @NonNull TextView adHeadline, @NonNull TextView btnAdCta, @NonNull ImageView ivGradient,
      @NonNull MediaView mediaView, @NonNull NativeAdView nativeAdView,
      @NonNull TextView tvAdAttribution) {
    this.rootView = rootView;
    this.adHeadline = adHeadline;
    this.btnAdCta = btnAdCta;
    this.ivGradient = ivGradient;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.tvAdAttribution = tvAdAttribution;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeSectionFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is left detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeSectionFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, not the parent; adding it to
    // the parent is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.native_section_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeSectionFullScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Five children are looked up in order (ad_headline, btnAdCta, ivGradient, media_view,
    // tvAdAttribution), and the first null leaves its id in id; a layout without media_view, for
    // instance, breaks with id equal to R.id.media_view.
    missingId: {
      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.btnAdCta;
      TextView btnAdCta = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCta == null) {
        break missingId;
      }

      id = R.id.ivGradient;
      ImageView ivGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivGradient == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // If the first four children are found but the root is not a NativeAdView, this cast throws
      // ClassCastException before tvAdAttribution is checked.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.tvAdAttribution;
      TextView tvAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (tvAdAttribution == null) {
        break missingId;
      }

      return new NativeSectionFullScreenBinding((NativeAdView) rootView, adHeadline, btnAdCta,
          ivGradient, mediaView, nativeAdView, tvAdAttribution);
    }
    // Converts the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
