/*
 * Wraps a public HashMap that the int constructor creates for every variant, while the no-argument
 * constructor leaves it null; a shared Factory is built once.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectMapHolder {
    public HashMap map;
    public static final Factory factory;

    static {
        factory = new Factory(1);
    }

    public ObjectMapHolder(int variant) {
        super();
        switch (variant) {
            case 1:
                this.map = new HashMap();
                return;
            default:
                this.map = new HashMap();
                return;
        }
    }

    public ObjectMapHolder() {
        super();
    }
}
