/*
 * Gives typed access to the fragment_gaming layout: a ConstraintLayout root with one ImageView and
 * two TextViews. FragmentLanding1Binding has the same three ids and field names, but the two
 * classes inflate different layout resources. Both inflate paths finish in bind, which checks
 * IVicon, TVbody and TVtitlelanding in that order.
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

public final class FragmentGamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names keep the id spelling exactly, including the upper-case prefix, because each one
   * mirrors its layout id.
   */
  @NonNull
  public final ImageView IVicon;

  @NonNull
  public final TextView TVbody;

  @NonNull
  public final TextView TVtitlelanding;

  private FragmentGamingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView IVicon,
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
  public static FragmentGamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-derived layout params, while attachment is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_gaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      return new FragmentGamingBinding((ConstraintLayout) rootView, IVicon, TVbody, TVtitlelanding);
    }
    // If TVbody were missing, IVicon would already have been found, id would equal R.id.TVbody,
    // and the exception message would carry that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
