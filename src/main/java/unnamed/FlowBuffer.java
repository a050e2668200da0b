/*
 * A mutable holder for a tree root, integer bounds and counters, an int array with head and tail
 * positions, and a child list. It has no behavior of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class FlowBuffer {
    public TreeNode root;
    public int depth;
    public int start;
    public int end;
    public int count;
    public int limit;
    public int[] values = null;
    public int head = 0;
    public int tail = 0;
    public final ArrayList children = new ArrayList();
    public boolean dirty;
}
