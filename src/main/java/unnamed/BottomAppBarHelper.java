package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Its only callback, onCreate, stores nothing and changes no other state.
 */
public final class BottomAppBarHelper extends LifecycleCallback {
  @Override
  public final void onCreate() {
    // Reads the static field of BottomAppBar; the value itself is not used.
    int value = BottomAppBar.v0;
  }
}
