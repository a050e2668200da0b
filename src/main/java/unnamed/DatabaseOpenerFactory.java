/*
 * Uses one Context for two jobs: provide checks a handler's callback, the context and the database
 * name before building a SqlDatabaseConfig, and create wraps the registry's Integer-to-InputStream
 * loader in a StreamModelLoader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.InputStream;

public final class DatabaseOpenerFactory implements ConfigFactory, ConfigProvider {
    public final Context context;

    public DatabaseOpenerFactory(Context context) {
        this.context = context;
    }

    @Override
    public Config provide(AdCallbackTabHandler adCallbackTabHandler) {
        // The handler's source carries the database name and its owner the BaseProperty callback;
        // either cast throws ClassCastException on another type.
        String str = (String) adCallbackTabHandler.source;
        BaseProperty baseProperty = (BaseProperty) adCallbackTabHandler.owner;
        // A missing callback is reported before a missing context; if CoroutineErrors.fail
        // returns, provide yields null.
        if (baseProperty == null || this.context == null) {
            if (baseProperty == null) {
                CoroutineErrors.fail("Must set a callback to create the configuration.");
            } else {
                CoroutineErrors.fail("Must set a non-null context to create the configuration.");
            }
            return null;
        } else if (!TextUtils.isEmpty(str)) {
            // Name, callback and context are repacked into a handler with the closed flag true,
            // whose fields become the config's arguments.
            AdCallbackTabHandler adCallbackTabHandler2 = new AdCallbackTabHandler(this.context, str, baseProperty, true);
            return new SqlDatabaseConfig((Context) adCallbackTabHandler2.data, (String) adCallbackTabHandler2.source, (BaseProperty) adCallbackTabHandler2.owner, adCallbackTabHandler2.closed);
        } else {
            CoroutineErrors.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
    }

    @Override
    public ModelLoader create(Registry registry) {
        return new StreamModelLoader(this.context, registry.getLoader(Integer.class, InputStream.class));
    }
}
