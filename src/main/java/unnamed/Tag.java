/*
 * Keys made through create carry a KeyHasher(17); equality defers to BaseKey only when the other
 * object is a Tag, and the hash is that key's hash.
 */
package unnamed;

public final class Tag extends BaseKey {
    public static Tag create() {
        Tag tag = new Tag();
        tag.key = new KeyHasher(17);
        return tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Tag) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
