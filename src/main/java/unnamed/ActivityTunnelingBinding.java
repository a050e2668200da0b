/*
 * A plain holder for four views of the tunneling screen. The constructor stores the root, search
 * field, back-press image and progress bar as given, and getRoot returns the root.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_tunneling. TunnelingActivity looks the views up itself and passes the ones
 * it keeps.
 */
public final class ActivityTunnelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ETsearch;

  @NonNull
  public final ImageView IVbackpress;

  @NonNull
  public final ProgressBar progressbar;

  public ActivityTunnelingBinding(@NonNull ConstraintLayout rootView, @NonNull EditText ETsearch,
      @NonNull ImageView IVbackpress, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.ETsearch = ETsearch;
    this.IVbackpress = IVbackpress;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
