/*
 * Resolves the protobuf ExtensionRegistry class once, when this class loads, and keeps it in
 * extensionRegistryClass, or null when that class cannot be found.
 */
package unnamed;

public abstract class ExtensionRegistryLoader {
    public static final Class extensionRegistryClass;

    static {
        Class cls = null;
        try {
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            // protobuf is optional; stays null when absent
        }
        extensionRegistryClass = cls;
    }
}
