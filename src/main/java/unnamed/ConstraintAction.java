/*
 * Callback that receives a menu builder to act on.
 */
package unnamed;

public interface ConstraintAction {
    void onApply(androidx.appcompat.view.menu.MenuBuilder menuBuilder);
}
