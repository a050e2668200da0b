/*
 * Parcelable value that pairs a string key with a map of extras; two values are equal when both
 * fields are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class KeyWithExtras implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<KeyWithExtras> CREATOR = new Creators(17);
    public final String key;
    public final Map extras;

    public KeyWithExtras(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyWithExtras)) {
            return false;
        }
        KeyWithExtras key = (KeyWithExtras)obj;
        return Equality.areEqual(this.key, key.key) && Equality.areEqual(this.extras, key.extras);
    }

    @Override
    public final int hashCode() {
        // Equal to 31 * key.hashCode() + extras.hashCode(). Both fields must be non-null here.
        return this.extras.hashCode() + (key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder("Key(key=").append(key).append(", extras=");
        return HashUtils.appendAndClose(str, extras, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        // Writes the key, then the entry count, then each key and value as strings, and a reader
        // must take them in that order. Every extras key and value must be a String, or the casts
        // throw.
        out.writeString(key);
        Map extras = this.extras;
        int size = extras.size();
        out.writeInt(size);
        for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
            out.writeString((String) entry.getKey());
            out.writeString((String) entry.getValue());
        }
    }
}
