package unnamed;

public final class ListHelper {
    // Replaces a read-only list stored at the given field offset with a growable copy.
    public static ProtoList mutableListAt(long offset, Object target) {
        ProtoList list = (ProtoList) UnsafeAccess.accessor.getObject(offset, target);
        if (!((BaseList) list).isMutable) {
            int size = list.size();
            // Empty lists get capacity 10 and others double, so size 6 gives 12. Storing the copy
            // back lets later calls skip copying.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeAccess.putObject(offset, target, list);
        }
        return list;
    }
}
