/*
 * Single-method test that decides whether a MenuItemData value is accepted.
 */
package unnamed;

public interface WindowPredicate {
    boolean accepts(MenuItemData obj);
}
