/*
 * Wraps a Koin lookup as a zero-argument action, so the class, qualifier and factory are captured
 * now and the resolution call runs only when invoke is called. kind selects which
 * KoinJavaComponent entry point handles the call.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

public final class KoinInjector implements ZeroArgAction {
    public final int kind;
    public final Class clazz;
    public final Qualifier qualifier;
    public final ZeroArgAction factory;

    public KoinInjector(Class clazz, Qualifier qualifier, ZeroArgAction factory, int kind) {
        this.kind = kind;
        this.clazz = clazz;
        this.qualifier = qualifier;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            // Kind 0 calls KoinJavaComponent.b; every other kind calls KoinJavaComponent.a, both
            // with the same three captured values.
            case 0:
                result = KoinJavaComponent.b(
                        this.clazz,
                        this.qualifier,
                        this.factory
                );
                return result;

            default:
                result = KoinJavaComponent.a(
                        this.clazz,
                        this.qualifier,
                        this.factory
                );
                return result;
        }
    }
}
