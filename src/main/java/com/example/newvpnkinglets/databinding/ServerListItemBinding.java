/*
 * Binds one server_list_item row to typed fields. The row is a ConstraintLayout root holding three
 * images for a premium mark and two flags, and three texts for city, country name and a free
 * label. inflate builds the row and defers to bind. bind resolves the six children by id in order
 * and throws, naming the first one absent, so each field of a returned binding is non-null.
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

public final class ServerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three image fields are plain ImageViews, so any image source can be set on them directly.
   */
  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView serverFlagExtend;

  @NonNull
  public final ImageView serverFlagImage;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvFree;

  private ServerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPremium,
      @NonNull ImageView serverFlagExtend, @NonNull ImageView serverFlagImage,
      @NonNull TextView tvCity, @NonNull TextView tvCountryName, @NonNull TextView tvFree) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.serverFlagExtend = serverFlagExtend;
    this.serverFlagImage = serverFlagImage;
    this.tvCity = tvCity;
    this.tvCountryName = tvCountryName;
    this.tvFree = tvFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row layout params from that parent
    // without adding it; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.server_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // id is set before each lookup, so after a break it names the first missing child; a layout
    // whose flags and premium icon exist but without tv_city fails with a message ending in
    // ":id/tv_city".
    missingId: {
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.server_flag_extend;
      ImageView serverFlagExtend = ViewBindings.findChildViewById(rootView, id);
      if (serverFlagExtend == null) {
        break missingId;
      }

      id = R.id.server_flag_image;
      ImageView serverFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (serverFlagImage == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // This resource id is written tv_Free, with a capital F, so the layout must use exactly that
      // spelling for the lookup to succeed.
      id = R.id.tv_Free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root other than ConstraintLayout makes this
      // cast throw ClassCastException.
      return new ServerListItemBinding((ConstraintLayout) rootView, ivPremium, serverFlagExtend,
          serverFlagImage, tvCity, tvCountryName, tvFree);
    }
    // Maps the integer id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a layout-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
