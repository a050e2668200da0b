/*
 * Holds a list, a char code, a weight, a label and a tag, but hashes only the code, tag and label.
 */
package unnamed;

import java.util.ArrayList;

public final class HashKey {
    public final ArrayList items;

    public final char code;

    public final double weight;

    public final String label;

    public final String tag;

    public HashKey(ArrayList items, char count, double weight, String label, String tag) {
        this.items = items;
        this.code = count;
        this.weight = weight;
        this.label = label;
        this.tag = tag;
    }

    public static int combinedHash(char count, String tag, String label) {
        // Example: code 'A' (65), a tag hashing to 1 and a label hashing to 2 give (65*31+1)*31+2
        // = 62498. A null tag or label throws NullPointerException, and int overflow wraps around.
        return ((count * 31 + tag.hashCode()) * 31) + label.hashCode();
    }

    @Override
    public final int hashCode() {
        return combinedHash(this.code, this.tag, this.label);
    }
}
