/*
 * Holds one shared SharedProvider, built with 25 when the class loads.
 */
package unnamed;

abstract public class Defaults {

    public static final SharedProvider sharedInstance = new SharedProvider(25);
}
