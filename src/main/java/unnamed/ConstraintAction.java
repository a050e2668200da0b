package unnamed;

/**
 * A single-method callback that receives the MenuModel to act on.
 */
public interface ConstraintAction {
    void onApply(MenuModel menuBuilder);
}
