/*
 * Bundles a header, an item list, a policy and a label in final fields. The constructor stores the
 * list without copying it, so later changes to the caller's list show through items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PathGroup {

    public static final int FLAG_NONE = 0;
    public final String label;
    public final PathHeader header;
    public final List items;
    public final PathPolicy policy;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public PathGroup(PathHeader pathHeader, List list, PathPolicy pathPolicy, String str) {
        this.header = pathHeader;
        this.items = list;
        this.policy = pathPolicy;
        this.label = str;
    }

}
