/*
 * Parcelable value that pairs an optional ComplianceOptions with a strict flag and offers a shared
 * EMPTY instance. Equality and hashing cover complianceOptions, placeholder and strict, while
 * toString shows only the options. writeToParcel has two paths. When placeholder is set, it
 * removes the 4 bytes that precede it. Otherwise it writes a marker int followed by a
 * header-framed object whose field 1 is the options and field 2 is strict.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApiMetadata extends SafeParcelableBase {

    public static final Parcelable.Creator<ApiMetadata> CREATOR = Creators.CREATOR;
    public final ComplianceOptions complianceOptions;
    public final boolean strict;
    public boolean placeholder;

    public static final ApiMetadata EMPTY;

    static {
        // EMPTY has null options, is not strict, and has placeholder false, so it serializes
        // normally.
        ApiMetadata metadata = new ApiMetadata(null, false);
        metadata.placeholder = false;
        EMPTY = metadata;
    }

    public ApiMetadata(ComplianceOptions complianceOptions, boolean strict) {
        this.complianceOptions = complianceOptions;
        this.strict = strict;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ApiMetadata)) return false;
        ApiMetadata that = (ApiMetadata) other;
        return ObjectUtils.equal(complianceOptions, that.complianceOptions) &&
                this.placeholder == that.placeholder &&
                this.strict == that.strict;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{complianceOptions, placeholder, strict});
    }

    @Override
    public String toString() {
        String options = String.valueOf(this.complianceOptions);
        return new StringBuilder(options.length() + 31)
                .append("ApiMetadata(complianceOptions=")
                .append(options)
                .append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // At least 4 bytes must already be in the parcel, and nothing of this object is written.
        if (placeholder) {
            // Undo the 4 bytes already written for this object
            parcel.setDataPosition(parcel.dataPosition() - 4);
            parcel.setDataSize(parcel.dataSize() - 4);
        } else {
            parcel.writeInt(-204102970);
            // The returned start position is what endObjectHeader needs to close this object's
            // frame.
            int start = ParcelWriter.beginObjectHeader(parcel, 20293);
            ParcelWriter.writeParcelable(parcel, 1, this.complianceOptions, flags);
            // The header declares a 4-byte payload, which matches the single int that encodes
            // strict as 1 or 0.
            ParcelWriter.writeFieldHeader(parcel, 2, Integer.BYTES);
            parcel.writeInt(this.strict ? 1 : 0);
            ParcelWriter.endObjectHeader(parcel, start);
        }
    }
}
