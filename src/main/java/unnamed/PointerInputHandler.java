/*
 * Holds a delegate callback, shared pointer state and an active flag, plus a pointer-input object
 * created with this handler as its argument.
 */
package unnamed;

public final class PointerInputHandler implements PointerInputModifier {
    public InputConnectionCallback delegate;
    public PointerStateHolder state;
    public boolean active;
    public final androidx.compose.ui.input.pointer.c pointerInput = new androidx.compose.ui.input.pointer.c(this);
}
