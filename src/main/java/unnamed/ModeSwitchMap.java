/*
 * Builds a lookup table sized by the number of v01$d constants. Slots 2 through 6 get case numbers
 * 1 through 5: slot 3 gets 1, 4 gets 2, 2 gets 3, 5 gets 4 and 6 gets 5. Every other slot stays 0.
 */
package unnamed;

import ads_mobile_sdk.v01$d;

public abstract class ModeSwitchMap {
    /**
     * Unassigned slots read 0, which matches none of the filled-in values.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$v01$d = new int[v01$d.values().length];

    static {
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$v01$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
