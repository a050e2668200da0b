/*
 * Binds the fragment_all layout, exposing an EmptyRecyclerView and a SwipeRefreshLayout under a
 * ConstraintLayout root. inflate produces the view tree and bind resolves both children. A caller
 * therefore receives either a binding with both references set or an exception naming the missing
 * id.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;
import com.example.newvpnkinglets.VpnBussinessLogic.widget.EmptyRecyclerView;

public final class FragmentAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's EmptyRecyclerView rather than a library RecyclerView, so that class's
   * own methods are reachable without a cast.
   */
  @NonNull
  public final EmptyRecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyRecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerview;
      EmptyRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The layout id is swipe_refresh while the field is swipeRefresh; the lookup always uses the
      // layout id.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Both children were found at this point; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new FragmentAllBinding((ConstraintLayout) rootView, recyclerview, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without swipe_refresh gives a message ending in that resource name,
    // after recyclerview was already found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
