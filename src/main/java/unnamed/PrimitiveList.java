/*
 * Random-access base list that declares int and boolean append operations for subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class PrimitiveList extends BaseList implements RandomAccess {
    public abstract void addInt(int i);

    public abstract void addBoolean(boolean z);
}
