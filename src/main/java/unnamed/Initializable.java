/*
 * Single-method contract for objects that run their setup when initialize is called.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
