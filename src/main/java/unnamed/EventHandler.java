/*
 * Abstract base whose subclasses implement a single callback receiving a gesture event.
 */
package unnamed;

public abstract class EventHandler {
    public abstract void onEvent(GestureEvent gestureEvent);
}
