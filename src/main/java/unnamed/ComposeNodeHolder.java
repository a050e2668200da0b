/*
 * Exposes one shared library constant to every implementer through a static field.
 */
package unnamed;

public interface ComposeNodeHolder {
    static final androidx.compose.ui.node.b nodeFactory = androidx.compose.ui.node.b.a;
}
