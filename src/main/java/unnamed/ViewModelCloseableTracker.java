/*
 * Hands all bookkeeping to a CloseableTracker, which holds an isCleared flag, a lock, an unkeyed
 * closeables collection and a keyedCloseables map. Each add method closes its argument at once
 * when the flag is set, and otherwise stores it while holding the lock. Clearing sets the flag,
 * closes what is stored, and then calls the onCleared hook, which subclasses may override.
 */
package unnamed;

import java.io.Closeable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Tracks closeables that are closed when this object is cleared. Closeables added after clearing
 * are closed immediately.
 */
public abstract class ViewModelCloseableTracker {
  private final CloseableTracker impl = new CloseableTracker();

  @ApiMarker
  public void addCloseable(Closeable closeable) {
    // getClass() serves as a null check, throwing NullPointerException for null.
    closeable.getClass();
    CloseableTracker closeableTracker = impl;
    if (closeableTracker != null) {
      if (closeableTracker.isCleared) {
        CloseableTracker.close(closeable);
        return;
      }
      synchronized (closeableTracker.lock) {
        closeableTracker.closeables.add(closeable);
      }
    }
  }

  /**
   * Follows the same path as the Closeable overload; Closeable extends AutoCloseable, so a
   * Closeable argument resolves to the more specific overload above.
   */
  public void addCloseable(AutoCloseable closeable) {
    closeable.getClass();
    CloseableTracker closeableTracker = impl;
    if (closeableTracker != null) {
      if (closeableTracker.isCleared) {
        CloseableTracker.close(closeable);
        return;
      }
      synchronized (closeableTracker.lock) {
        closeableTracker.closeables.add(closeable);
      }
    }
  }

  /** Stores the closeable under the key and closes the one it replaces. */
  public final void addCloseable(String key, AutoCloseable closeable) {
    key.getClass();
    closeable.getClass();
    CloseableTracker closeableTracker = impl;
    if (closeableTracker != null) {
      if (closeableTracker.isCleared) {
        CloseableTracker.close(closeable);
        return;
      }
      AutoCloseable autoCloseable;
      synchronized (closeableTracker.lock) {
        // Map.put returns the value previously stored under the key, which is then closed outside
        // the lock; putting the same instance again returns it, so that stored closeable gets
        // closed.
        autoCloseable = (AutoCloseable) closeableTracker.keyedCloseables.put(key, closeable);
      }
      CloseableTracker.close(autoCloseable);
    }
  }

  /** Closes all tracked closeables once, then calls {@link #onCleared()}. */
  public final void clear$lifecycle_viewmodel() {
    CloseableTracker closeableTracker = impl;
    if (closeableTracker != null) {
      if (!closeableTracker.isCleared) {
        // The flag is set before closing, so a later call skips the closing loop.
        closeableTracker.isCleared = true;
        synchronized (closeableTracker.lock) {
          for (AutoCloseable closeable : (Collection<AutoCloseable>) closeableTracker.keyedCloseables.values()) {
            CloseableTracker.close(closeable);
          }
          Iterator iterator = closeableTracker.closeables.iterator();
          while (iterator.hasNext()) {
            CloseableTracker.close((AutoCloseable) iterator.next());
          }
          // Only the unkeyed collection is emptied; keyed entries stay in the map, so getCloseable
          // still returns them, already closed, after clearing.
          closeableTracker.closeables.clear();
        }
      }
    }
    // onCleared runs on every call, repeated ones included.
    onCleared();
  }

  /** Returns the closeable stored under the key, or {@code null}. */
  public final <T extends AutoCloseable> T getCloseable(String key) {
    key.getClass();
    CloseableTracker closeableTracker = impl;
    if (closeableTracker != null) {
      synchronized (closeableTracker.lock) {
        // The read happens under the lock; because the cast is unchecked, a wrong T fails only
        // where the caller uses the result.
        return (T) closeableTracker.keyedCloseables.get(key);
      }
    }
    return null;
  }

  public void onCleared() {}
}
