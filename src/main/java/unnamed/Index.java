/*
 * Value type that describes a database index by name, uniqueness flag and column list; in its
 * equality check, all names starting with "index_" count as interchangeable.
 */
package unnamed;

import java.util.List;

public final class Index {
    public final List columns;
    public final String name;
    public final boolean unique;

    public Index(String str, List list, boolean z) {
        this.name = str;
        this.unique = z;
        this.columns = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The classes must match exactly, so a subclass instance never equals an Index.
            if (obj != null && Index.class == obj.getClass()) {
                Index index = (Index) obj;
                String str2 = index.name;
                if (this.unique == index.unique && this.columns.equals(index.columns)) {
                    String str = this.name;
                    // Generated index names only need to share the prefix.
                    if (str.startsWith("index_")) {
                        // Two prefixed names match whatever follows the prefix; when only one side
                        // has the prefix, the full names are compared and never match.
                        return str2.startsWith("index_");
                    }
                    return str.equals(str2);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Every prefixed name hashes to one fixed constant, so indexes that are equal under the
        // prefix rule also get equal hash codes.
        return (((str.startsWith("index_") ? -1184239155 : str.hashCode()) * 31) + (this.unique ? 1 : 0)) * 31 + this.columns.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Index{name='").append(this.name).append("', unique=").append(this.unique).append(", columns=").append(this.columns).append('}').toString();
    }
}
