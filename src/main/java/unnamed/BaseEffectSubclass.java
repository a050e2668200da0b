/*
 * A final subclass of BaseEffect that adds no fields or methods.
 */
package unnamed;

public final class BaseEffectSubclass extends BaseEffect {}
