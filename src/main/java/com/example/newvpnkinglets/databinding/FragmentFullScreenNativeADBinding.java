/*
 * Wraps the fragment_full_screen_native_a_d layout, whose FrameLayout root contains an ImageView
 * and a second FrameLayout exposed as nativeAdContainer. bind resolves ivBack and then
 * native_ad_container. It builds the binding only when both exist and otherwise throws with the
 * missing id's name.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;

public final class FragmentFullScreenNativeADBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A FrameLayout, so callers can add or remove child views in it at run time; the binding itself
   * adds nothing to it.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  private FragmentFullScreenNativeADBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenNativeADBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenNativeADBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller gets a detached root; passing true requires a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_full_screen_native_a_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenNativeADBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The layout id is snake-case and the field camel-case; the lookup uses the layout id.
      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      return new FragmentFullScreenNativeADBinding((FrameLayout) rootView, ivBack, nativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
