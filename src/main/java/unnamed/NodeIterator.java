/*
 * Walks a chain of LinkedNode objects from a start node by following each node's next link. It
 * stops before end or at null, whichever comes first, so end itself is never returned.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator implements Iterator {
    public LinkedNode next;

    public final LinkedNode end;

    public NodeIterator(LinkedNode next,
                        LinkedNode end) {

        this.next = next;
        this.end = end;
    }

    public final boolean hasNext() {

        LinkedNode next = this.next;

        if (next != null) {
            LinkedNode end = this.end;

            if (next != end) {
                return true;
            }
        }

        return false;
    }

    /**
     * Callers must check hasNext first: when next is null, reading current.next throws
     * NullPointerException, and past end the walk would continue beyond it.
     */
    public final Object next() {

        LinkedNode current = this.next;
        this.next = current.next;
        return current;
    }

    public final void remove() {

        // The chain cannot be changed through this iterator.
        throw new UnsupportedOperationException("remove");
    }
}
