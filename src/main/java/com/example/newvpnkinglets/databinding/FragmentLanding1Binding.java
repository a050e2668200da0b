/*
 * Binds the fragment_landing1 layout, exposing its ConstraintLayout root, an ImageView and two
 * TextViews through final public fields. inflate builds and optionally attaches the tree, then
 * bind resolves each id under the root and constructs the binding only when all three are present.
 * bind accepts any tree whose root is a ConstraintLayout containing these three ids, so it would
 * also accept the fragment_gaming tree. Only inflate ties this class to fragment_landing1.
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

public final class FragmentLanding1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView IVicon;

  @NonNull
  public final TextView TVbody;

  @NonNull
  public final TextView TVtitlelanding;

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private FragmentLanding1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView IVicon,
      @NonNull TextView TVbody, @NonNull TextView TVtitlelanding) {
    this.rootView = rootView;
    this.IVicon = IVicon;
    this.TVbody = TVbody;
    this.TVtitlelanding = TVtitlelanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanding1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, which returns a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_landing1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanding1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Storing id first lets the code after the labeled block report which lookup failed without
      // a separate variable per view.
      id = R.id.IVicon;
      ImageView IVicon = ViewBindings.findChildViewById(rootView, id);
      if (IVicon == null) {
        break missingId;
      }

      id = R.id.TVbody;
      TextView TVbody = ViewBindings.findChildViewById(rootView, id);
      if (TVbody == null) {
        break missingId;
      }

      id = R.id.TVtitlelanding;
      TextView TVtitlelanding = ViewBindings.findChildViewById(rootView, id);
      if (TVtitlelanding == null) {
        break missingId;
      }

      return new FragmentLanding1Binding((ConstraintLayout) rootView, IVicon, TVbody,
          TVtitlelanding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
