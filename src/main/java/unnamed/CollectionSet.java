/*
 * Adds the Set interface to w14 and passes the given collection to its constructor.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class CollectionSet extends ads_mobile_sdk.w14 implements Set {

    public CollectionSet(Collection collection) {
        super(collection);
    }
}
