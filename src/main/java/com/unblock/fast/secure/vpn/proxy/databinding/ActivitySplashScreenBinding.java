/*
 * Gives the splash screen typed access to its layout's views: an animation, a progress bar, a text
 * view and four FrameLayouts. Both inflate overloads inflate the layout detached and pass the root
 * to bind. bind looks up the seven ids in a fixed order and throws NullPointerException naming the
 * first missing one, so a binding always holds all seven views.
 */
package com.unblock.fast.secure.vpn.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.unblock.fast.secure.vpn.proxy.R;

/**
 * Fixed after construction: every field is final and set once by the private constructor.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * What getRoot returns; the child fields are views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advSplash;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout nativeSmallContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout splashBannerBottom;

  @NonNull
  public final FrameLayout splashBannerCenter;

  @NonNull
  public final FrameLayout splashBannerTop;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView advSplash,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout nativeSmallContainer,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout splashBannerBottom,
      @NonNull FrameLayout splashBannerCenter, @NonNull FrameLayout splashBannerTop) {
    this.rootView = rootView;
    this.advSplash = advSplash;
    this.animationView = animationView;
    this.nativeSmallContainer = nativeSmallContainer;
    this.progressBar = progressBar;
    this.splashBannerBottom = splashBannerBottom;
    this.splashBannerCenter = splashBannerCenter;
    this.splashBannerTop = splashBannerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent but attachToParent false, the parent only supplies layout params, and the caller
   * adds the root itself later.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // Adding happens here, after inflation. A null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view and looks up the ids among its descendants. A root that is not a
   * ViewGroup finds none, so the first id is reported missing.
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.advSplash;
      TextView advSplash = ViewBindings.findChildViewById(rootView, id);
      if (advSplash == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.nativeSmallContainer;
      FrameLayout nativeSmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeSmallContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.splashBannerBottom;
      FrameLayout splashBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (splashBannerBottom == null) {
        break missingId;
      }

      id = R.id.splashBannerCenter;
      FrameLayout splashBannerCenter = ViewBindings.findChildViewById(rootView, id);
      if (splashBannerCenter == null) {
        break missingId;
      }

      id = R.id.splashBannerTop;
      FrameLayout splashBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (splashBannerTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all seven
      // children were found.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, advSplash, animationView,
          nativeSmallContainer, progressBar, splashBannerBottom, splashBannerCenter, splashBannerTop);
    }
    // For a layout lacking progressBar, the first three lookups succeed and id is
    // R.id.progressBar. The last three lookups are skipped, and the message ends with
    // progressBar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
