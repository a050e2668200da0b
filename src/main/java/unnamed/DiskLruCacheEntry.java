package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * State for one cache key: two clean files named key.0 and key.1, and matching key.0.tmp and
 * key.1.tmp edit files, all resolved through cache.a.
 */
public final class DiskLruCacheEntry {
    public final coil.disk.a cache;
    public final String key;

    /** Lengths of this entry's files. */
    public final long[] lengths;
    public final ArrayList cleanFiles;

    /** Temporary files that edits are written to. */
    public final ArrayList dirtyFiles;

    /** True if snapshots may be taken of this entry. */
    public boolean readable;

    /** True if no more snapshots may be taken of this entry. */
    public boolean zombie;

    /** The ongoing edit or null if this entry is not being edited. */
    public AdCallbackTabHandler currentEditor;

    /** The number of snapshots that have been taken of this entry. */
    public int successCount;

    public DiskLruCacheEntry(coil.disk.a cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // Example: for key "abc" the loop builds "abc.0", "abc.0.tmp", "abc.1", "abc.1.tmp".
        // setLength trims back to "abc." each round so suffixes never pile up.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.a.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.a.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    /**
     * Returns null if the entry is unreadable, being edited, a zombie, or missing any clean file.
     * Otherwise it counts the snapshot and returns it.
     */
    public final DiskLruCacheSnapshot newSnapshot() {
        if (!this.readable || this.currentEditor != null || this.zombie) {
            return null;
        }
        ArrayList files = this.cleanFiles;
        int size = files.size();
        int i = 0;
        while (true) {
            coil.disk.a cache = this.cache;
            if (i >= size) {
                this.successCount++;
                return new DiskLruCacheSnapshot(cache, this);
            }
            CacheFile path = (CacheFile) files.get(i);
            // A missing clean file hands this entry to cache.p. Any IOException there is
            // swallowed, so the caller only sees null.
            if (!cache.p.exists(path)) {
                try {
                    // The callee declares no checked exceptions; this keeps the IOException catch legal.
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.p(this);
                } catch (IOException ignored) {
                }
                return null;
            }
            i++;
        }
    }
}
