/*
 * Firebase Provider whose get result depends on the kind code fixed at construction. Each kind
 * calls a different static factory, and every kind from 10 upward returns the Remote Config
 * component's value.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class ServiceProvider implements Provider {
    public final int kind;

    public ServiceProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the shared immutable empty set.
                return Collections.EMPTY_SET;
            case 1:
                return ExecutorsRegistrar.f();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.h();
            case 4:
                return ExecutorsRegistrar.b();
            case 5:
                return FirebaseMessaging.l();
            case 6:
                return FirebaseMessaging.f();
            case 7:
                // Kind 7 makes a new executor on every get; whoever takes it owns it and must shut
                // it down.
                return Executors.newSingleThreadScheduledExecutor();
            case 8:
                return GaugeManager.c();
            case 9:
                return GaugeManager.b();
            // Negative kinds land here too.
            default:
                return RemoteConfigComponent.a();
        }
    }
}
