/*
 * Merges the entries of a second protobuf MapFieldLite into a first and returns the result. If the
 * second map is empty, the first map itself is returned untouched.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.MapFieldLite;

public final class MapFieldUtils {
    public static MapFieldLite merge(Object firstMap, Object secondMap) {
        MapFieldLite original = (MapFieldLite) firstMap;
        MapFieldLite incoming = (MapFieldLite) secondMap;
        if (!incoming.isEmpty()) {
            // An immutable original is copied first, so the caller's map changes only if it is
            // already mutable. Keys present in both maps take the incoming values.
            MapFieldLite target = original.isMutable() ? original : original.mutableCopy();
            // ensureMutable is private; putAll below checks it
            if (!incoming.isEmpty()) {
                target.putAll(incoming);
            }
            original = target;
        }
        return original;
    }
}
