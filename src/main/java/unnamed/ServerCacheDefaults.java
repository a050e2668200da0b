/*
 * Gives every implementing type the shared ServerLruCache instance as a constant.
 */
package unnamed;

public interface ServerCacheDefaults {
    public static final ServerLruCache cache = ServerLruCache.SHARED;
}
