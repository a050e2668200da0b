/*
 * Holds a fixed set of three breakpoints, at 0, 480 and 900. The set is built once, when the class
 * loads.
 */
package unnamed;

import java.util.Set;

public abstract class Breakpoints {

    public static final Set BREAKPOINTS;

    static {
        Breakpoint breakpoint = new Breakpoint(0.0f);
        Breakpoint breakpoint2 = new Breakpoint(480.0f);
        BREAKPOINTS = ListUtils2.toSet(new Breakpoint[]{
                breakpoint,
                breakpoint2,
                new Breakpoint(900.0f)
        });
    }
}
