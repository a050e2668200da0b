/*
 * Immutable key made of a config, a source and a tag, for use in hash-based lookups; equality
 * compares the three fields pairwise through Equality.areEqual.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {

    public final CacheConfig config;
    public final CacheSource source;
    public final String tag;
    /**
     * Computed once in the constructor from config, source and tag in that order, and
     * Arrays.hashCode accepts null elements.
     */
    public final int hash;

    public CacheKey(CacheConfig config, CacheSource source, String tag) {
        this.config = config;
        this.source = source;
        this.tag = tag;
        this.hash = Arrays.hashCode(new Object[]{config, source, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        // Null is never equal, and the same instance is equal without any field check.
        if(obj == null) {
            return false;
        }
        boolean flag = true;
        if(obj != this) {
            if(!(obj instanceof CacheKey)) {
                return false;
            }
            if(!Equality.areEqual(this.config, ((CacheKey)obj).config) || !Equality.areEqual(this.source, ((CacheKey)obj).source) || !Equality.areEqual(this.tag, ((CacheKey)obj).tag)) {
                return false;
            }
        }
        return flag;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
