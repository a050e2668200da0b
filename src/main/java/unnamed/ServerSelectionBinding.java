/*
 * Inflate creates the layout and hands its root to bind, which looks up each required child by id
 * and throws if any is missing; only then does the private constructor store the views in final
 * fields. The unlock-location area is an included layout, so it gets its own nested binding.
 * getRoot returns the root ConstraintLayout for setContentView or a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;

/**
 * Typed references to the views of R.layout.activity_server_selection_onboard, the server pick
 * shown during the onboarding.
 */
public final class ServerSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout autoSelectLayout;

  @NonNull
  public final ImageView autoSelectRadio;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ImageView flagFirst;

  @NonNull
  public final ImageView flagSecond;

  @NonNull
  public final ImageView flagThird;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final RecyclerView serverRecycler;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding rather than a View, since this id marks an included layout whose children
   * bind on their own.
   */
  @NonNull
  public final UnlockLocationBinding unlockLocationLayout;

  private ServerSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autoSelectLayout, @NonNull ImageView autoSelectRadio,
      @NonNull ImageView backButton, @NonNull AppCompatButton continueButton,
      @NonNull ImageView flagFirst, @NonNull ImageView flagSecond, @NonNull ImageView flagThird,
      @NonNull ImageView headerIcon, @NonNull FrameLayout nativeAdContainer,
      @NonNull RecyclerView serverRecycler, @NonNull TextView titleText,
      @NonNull UnlockLocationBinding unlockLocationLayout) {
    this.rootView = rootView;
    this.autoSelectLayout = autoSelectLayout;
    this.autoSelectRadio = autoSelectRadio;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.flagFirst = flagFirst;
    this.flagSecond = flagSecond;
    this.flagThird = flagThird;
    this.headerIcon = headerIcon;
    this.nativeAdContainer = nativeAdContainer;
    this.serverRecycler = serverRecycler;
    this.titleText = titleText;
    this.unlockLocationLayout = unlockLocationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind always receives the layout
    // root rather than the parent. Passing true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_server_selection_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerSelectionBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the successful path
    // leaves through return, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.autoSelectLayout;
      // findChildViewById searches the descendants of rootView but not rootView itself.
      ConstraintLayout autoSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectLayout == null) {
        break missingId;
      }

      id = R.id.autoSelectRadio;
      ImageView autoSelectRadio = ViewBindings.findChildViewById(rootView, id);
      if (autoSelectRadio == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.flagFirst;
      ImageView flagFirst = ViewBindings.findChildViewById(rootView, id);
      if (flagFirst == null) {
        break missingId;
      }

      id = R.id.flagSecond;
      ImageView flagSecond = ViewBindings.findChildViewById(rootView, id);
      if (flagSecond == null) {
        break missingId;
      }

      id = R.id.flagThird;
      ImageView flagThird = ViewBindings.findChildViewById(rootView, id);
      if (flagThird == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.serverRecycler;
      RecyclerView serverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (serverRecycler == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unlockLocationLayout;
      // Kept as a plain View; its children are bound by UnlockLocationBinding.bind.
      View unlockLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLocationLayout == null) {
        break missingId;
      }
      UnlockLocationBinding binding_unlockLocationLayout = UnlockLocationBinding.bind(unlockLocationLayout);

      // The cast holds only while the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ServerSelectionBinding((ConstraintLayout) rootView, autoSelectLayout,
          autoSelectRadio, backButton, continueButton, flagFirst, flagSecond, flagThird,
          headerIcon, nativeAdContainer, serverRecycler, titleText, binding_unlockLocationLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing titleText shows up with
    // its id/titleText entry and the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
