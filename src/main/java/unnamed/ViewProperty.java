/*
 * Float property over a View that picks which attribute to read and write by an index fixed at
 * construction: 0 alpha, 1 scale X, 2 scale Y, 3 rotation, 4 rotation X, and any other value
 * rotation Y.
 */
package unnamed;

import android.view.View;

public final class ViewProperty extends FloatAccessor {
  public final int propertyIndex;

  public ViewProperty(int _propertyIndex) {
    super();
    this.propertyIndex = _propertyIndex;
  }

  @Override
  public final float get(Object target) {
    // The target must be a View, or the cast throws ClassCastException. get and set share one
    // index mapping, so a value read can be written back.
    View view = (View) target;
    switch (this.propertyIndex) {
      case 0:
        return view.getAlpha();
      case 1:
        return view.getScaleX();
      case 2:
        return view.getScaleY();
      case 3:
        return view.getRotation();
      case 4:
        return view.getRotationX();
      default:
        return view.getRotationY();
    }
  }

  @Override
  public final void set(Object target, float value) {
    View view = (View) target;
    switch (this.propertyIndex) {
      case 0:
        view.setAlpha(value);
        break;
      case 1:
        view.setScaleX(value);
        break;
      case 2:
        view.setScaleY(value);
        break;
      case 3:
        view.setRotation(value);
        break;
      case 4:
        view.setRotationX(value);
        break;
      default:
        view.setRotationY(value);
        break;
    }
  }
}
