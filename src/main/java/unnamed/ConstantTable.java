/*
 * Fills a shared int table once, when the class is initialised. The array length comes from
 * ReflectionHelper.mix applied to constant expressions, and only the first four slots get explicit
 * values; any further slots stay zero.
 */
package unnamed;

public abstract class ConstantTable {
    public static final int[] constants;

    static {
        // The length must be at least 4, or the stores below throw ArrayIndexOutOfBoundsException
        // while the class is initialised.
        int[] staticArray = new int[ReflectionHelper.mix(~1900553541 & 0x4db8228 | 0x402868d0, 0x71482545 & 0x44f3ca6c | 0x6a284dc5,
                -1735632017, 105645362) ^ 1887658390 % 1402961682];
        staticArray[0] = 1023545143;
        staticArray[1] = 398190786;
        staticArray[2] = 81963201;
        staticArray[3] = 777139846;
        constants = staticArray;
    }
}
