/*
 * Holds an extension map and an initialized flag, plus two static helpers that size and write one
 * field value in protobuf wire format, both branching on the zzda ordinal. For each case number,
 * computeFieldSize must count exactly what writeField emits, including any length prefix, so the
 * two switches have to change together. makeImmutable freezes the map once and records this in
 * initialized. equals, hashCode and clone work only from the extension map.
 */
package unnamed;

import java.util.Map;

import org.chromium.net.internal.com.google.protobuf.zzda;
import org.chromium.net.internal.com.google.protobuf.zzdb;
import org.chromium.net.internal.com.google.protobuf.zzp;
import org.chromium.net.internal.com.google.protobuf.zzz;

public final class ProtoMessage {

    /**
     * Backs equals, hashCode, clone and makeImmutable; each of them calls refresh before reading
     * arrayEntryCount.
     */
    public final FieldEntryMap extensions;
    /**
     * Set at the end of makeImmutable; once true, further calls return at once.
     */
    public boolean initialized;

    static {
        // Builds one instance when the class loads, which runs the freezing path of the int
        // constructor.
        new ProtoMessage(0);
    }

    public ProtoMessage() {
        this.extensions = new FieldEntryMap();
    }

    /**
     * Unlike the no-argument constructor, this one runs makeImmutable, so the map is marked
     * immutable before the instance is handed out.
     */
    public ProtoMessage(int i) {
        FieldEntryMap extensionMap = new FieldEntryMap();
        this.extensions = extensionMap;
        makeImmutable();
        makeImmutable();
    }

    /**
     * Returns tag bytes plus value bytes. Exits from the switch choose the value size: break
     * eightBytes gives 8, break done keeps size as set (4 when untouched), and a plain break adds
     * the varint length of dataSize to dataSize itself.
     */
    public static int computeFieldSize(zzda fieldType, int fieldNumber, Object value) {
        // Varint length in bytes: (352 - 9 * leading zeros) >>> 6 for ints, 640 instead of 352 for longs
        int tagSize = StringHelper.scaledIntSize(fieldNumber << 3, 9, 352) >>> 6;
        // A group is bracketed by a start tag and an end tag, so the tag bytes count twice and no
        // length prefix is added.
        if (fieldType == zzda.GROUP) {
            tagSize += tagSize;
        }

        zzdb defaultType = zzdb.INT;
        int ordinal = fieldType.ordinal();
        // Default for the 32-bit fixed and float cases (1, 6 and 14), which leave it unchanged.
        int size = 4;
        done:{
            eightBytes:{
                int bits;
                int dataSize;
                int dataBits;
                int numberOfLeadingZeros;
                switch(ordinal) {
                    // The cast still fails on a wrong type before the 8-byte size is taken.
                    case 0:
                        ((Double)value).getClass();
                        break eightBytes;
                    case 1:
                        ((Float)value).getClass();
                        break done;
                    case 2:
                        numberOfLeadingZeros = Long.numberOfLeadingZeros((Long)value);
                        // Example: Long 300 has 55 leading zeros, (640 - 495) >>> 6 = 2 bytes; any
                        // negative long has none, giving 640 >>> 6 = 10 bytes.
                        size = 640 - numberOfLeadingZeros * 9 >>> 6;
                        break done;
                    case 3:
                        numberOfLeadingZeros = Long.numberOfLeadingZeros((Long)value);
                        size = 640 - numberOfLeadingZeros * 9 >>> 6;
                        break done;
                    case 4:
                        // The int is sized with the long constants, so a negative value counts as
                        // 10 bytes, not 5.
                        bits = StringHelper.scaledLongSize(9, 640, ((Integer)value).intValue());
                        size = bits >>> 6;
                        break done;
                    case 5:
                        ((Long)value).getClass();
                        break eightBytes;
                    case 6:
                        ((Integer)value).getClass();
                        break done;
                    case 7:
                        ((Boolean)value).getClass();
                        // One byte, matching the single raw byte that writeField writes.
                        size = 1;
                        break done;
                    case 8:
                        // Length-delimited: for a zzp, dataSize comes from d(), otherwise from h.b
                        // on the String; for example, a 3-byte payload costs 1 + 3 = 4 bytes.
                        if(value instanceof zzp) {
                            dataSize = ((zzp)value).d();
                            dataBits = StringHelper.scaledIntSize(dataSize, 9, 352);
                            break;
                        }
                        String str = (String)value;
                        dataSize = org.chromium.net.internal.com.google.protobuf.h.b(str);
                        dataBits = StringHelper.scaledIntSize(dataSize, 9, 352);
                        break;
                    case 9:
                        org.chromium.net.internal.com.google.protobuf.e message = (org.chromium.net.internal.com.google.protobuf.e)value;
                        // No length prefix is added, matching writeField case 9, which writes
                        // a(output) without one.
                        size = ((org.chromium.net.internal.com.google.protobuf.a)message).b(null);
                        break done;
                    case 10:
                        if(value instanceof LazyFieldValue) {
                            ((Object) null).getClass();
                            throw null;
                        }
                        org.chromium.net.internal.com.google.protobuf.e message2 = (org.chromium.net.internal.com.google.protobuf.e)value;
                        // Prefixed by the varint of the same b(null) result that writeField case
                        // 10 writes as the prefix.
                        dataSize = ((org.chromium.net.internal.com.google.protobuf.a)message2).b(null);
                        dataBits = StringHelper.scaledIntSize(dataSize, 9, 352);
                        break;
                    case 11:
                        if(value instanceof zzp) {
                            dataSize = ((zzp)value).d();
                            dataBits = StringHelper.scaledIntSize(dataSize, 9, 352);
                            break;
                        }
                        byte[] buffer = (byte[])value;
                        dataSize = buffer.length;
                        dataBits = StringHelper.scaledIntSize(dataSize, 9, 352);
                        break;
                    case 12:
                        // Unsigned varint of an int: 0 has 32 leading zeros and takes 1 byte, 300
                        // has 23 and takes 2, and any negative value takes 5.
                        numberOfLeadingZeros = Integer.numberOfLeadingZeros((Integer)value);
                        size = 352 - numberOfLeadingZeros * 9 >>> 6;
                        break done;
                    case 13:
                        bits = StringHelper.scaledLongSize(9, 640, ((Integer)value).intValue());
                        size = bits >>> 6;
                        break done;
                    case 14:
                        ((Integer)value).getClass();
                        break done;
                    case 15:
                        ((Long)value).getClass();
                        break eightBytes;
                    case 16:
                        int intValue = ((Integer)value).intValue();
                        // ZigZag maps small magnitudes to small varints: -1 becomes 1 (1 byte), 64
                        // becomes 128 (2 bytes) and -64 becomes 127 (1 byte).
                        bits = StringHelper.scaledIntSize(intValue >> 31 ^ intValue + intValue, 9, 352);
                        size = bits >>> 6;
                        break done;
                    case 17:
                        long longValue = ((Long)value).longValue();
                        // In the 64-bit form, Long.MIN_VALUE becomes -1, because MIN_VALUE +
                        // MIN_VALUE overflows to 0, and it is sized at 10 bytes.
                        bits = StringHelper.scaledLongSize(9, 640, longValue >> 63 ^ longValue + longValue);
                        size = bits >>> 6;
                        break done;
                    default:
                        // Returns 0 in total, without the tag bytes.
                        ErrorLogger.logError("There is no way to get here, but the compiler thinks otherwise.");
                        return 0;
                }
                // Only a plain break out of the switch reaches this line.
                size = (dataBits >>> 6) + dataSize;
                break done;
            }
            // Reached only through break eightBytes.
            size = 8;
        }
        return size + tagSize;
    }

    /**
     * Writes the tag with the wire type from zza(), then the value, one case per ordinal and in
     * step with computeFieldSize.
     */
    public static void writeField(CodedOutput output, zzda fieldType, int fieldNumber, Object value) throws zzz {
        if(fieldType == zzda.GROUP) {
            org.chromium.net.internal.com.google.protobuf.e message = (org.chromium.net.internal.com.google.protobuf.e)value;
            // Wire types 3 and 4 mark the start and end of the group, and no length is written
            // between them.
            output.writeTag(fieldNumber, 3);
            message.a(output);
            output.writeTag(fieldNumber, 4);
            return;
        }
        output.writeTag(fieldNumber, fieldType.zza());
        zzdb defaultType = zzdb.INT;
        switch(fieldType.ordinal()) {
            case 0:
                // Raw bits keep every NaN bit pattern unchanged.
                output.writeFixed64(Double.doubleToRawLongBits(((Double)value).doubleValue()));
                return;
            case 1:
                output.writeFixed32(Float.floatToRawIntBits(((Float)value).floatValue()));
                return;
            case 2:
                output.writeUInt64(((Long)value).longValue());
                return;
            case 3:
                output.writeUInt64(((Long)value).longValue());
                return;
            case 4:
                output.writeInt32(((Integer)value).intValue());
                return;
            case 5:
                output.writeFixed64(((Long)value).longValue());
                return;
            case 6:
                output.writeFixed32(((Integer)value).intValue());
                return;
            case 7:
                boolean flag = ((Boolean)value).booleanValue();
                output.writeRawByte(flag ? (byte) 1 : (byte) 0);
                return;
            case 8:
                if(value instanceof zzp) {
                    zzp byteString = (zzp)value;
                    int dataSize = byteString.d();
                    // The d() length is written as the prefix, then the output is passed to i.
                    output.writeUInt32(dataSize);
                    byteString.i(output);
                    return;
                }
                output.writeString(((String)value));
                return;
            case 9:
                org.chromium.net.internal.com.google.protobuf.e message = (org.chromium.net.internal.com.google.protobuf.e)value;
                message.a(output);
                return;
            case 10:
                org.chromium.net.internal.com.google.protobuf.e message2 = (org.chromium.net.internal.com.google.protobuf.e)value;
                // The prefix is computed before a(output) writes the body; it equals the size that
                // computeFieldSize adds for this case.
                int messageSize = ((org.chromium.net.internal.com.google.protobuf.a)message2).b(null);
                output.writeUInt32(messageSize);
                message2.a(output);
                return;
            case 11:
                if(value instanceof zzp) {
                    zzp byteString = (zzp)value;
                    int dataSize = byteString.d();
                    output.writeUInt32(dataSize);
                    byteString.i(output);
                    return;
                }
                byte[] buffer = (byte[])value;
                int length = buffer.length;
                output.writeUInt32(length);
                // The whole array is written from offset 0, after its length prefix.
                output.writeRawBytes(buffer, 0, length);
                return;
            case 12:
                output.writeUInt32((Integer)value);
                return;
            case 13:
                output.writeInt32(((Integer)value).intValue());
                return;
            case 14:
                output.writeFixed32(((Integer)value).intValue());
                return;
            case 15:
                output.writeFixed64(((Long)value).longValue());
                return;
            case 16:
                // Examples: -1 becomes 1, 1 becomes 2, -2 becomes 3.
                int intValue = ((Integer)value).intValue();
                // ZigZag encoding
                output.writeUInt32(intValue >> 31 ^ intValue + intValue);
                return;
            case 17:
                long longValue = ((Long)value).longValue();
                output.writeUInt64(longValue >> 63 ^ longValue + longValue);
                return;
            // An unmatched ordinal leaves only the tag written.
            default:
                return;
        }
    }

    /**
     * initialized is set only after the map has been marked immutable or was already immutable;
     * the path through reportError returns with it still false.
     */
    public final void makeImmutable() {
        if(this.initialized) {
            return;
        }
        FieldEntryMap extensionMap = this.extensions;
        extensionMap.refresh();
        if(extensionMap.arrayEntryCount > 0) {
            extensionMap.firstEntry();
            throw null;
        }
        if(!extensionMap.immutable) {
            extensionMap.refresh();
            Object[] array = extensionMap.entries;
            if(array == null || extensionMap.arrayEntryCount <= 0) {
                extensionMap.immutable = true;
            } else {
                array[0].getClass();
                ErrorLogger.reportError();
                return;
            }
        }
        this.initialized = true;
    }

    @Override
    public final Object clone() {
        ProtoMessage copy = new ProtoMessage();
        FieldEntryMap extensionMap = this.extensions;
        extensionMap.refresh();
        if(extensionMap.arrayEntryCount > 0) {
            extensionMap.firstEntry();
            throw null;
        }
        return copy;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only with the same count and key set, and each non-null value among own entries
        // equal to the other map's value for that key.
        if(this == object) {
            return true;
        }
        if(!(object instanceof ProtoMessage)) {
            return false;
        }
        FieldEntryMap otherExtensions = ((ProtoMessage)object).extensions;
        FieldEntryMap ownExtensions = this.extensions;
        // Both maps are refreshed before their counts are compared, and the count check rejects
        // cheaply before the key sets are compared.
        ownExtensions.refresh();
        int count = ownExtensions.arrayEntryCount;
        otherExtensions.refresh();
        if(count != otherExtensions.arrayEntryCount) {
            return false;
        }
        if(!ownExtensions.keySet().equals(otherExtensions.keySet())) {
            return false;
        }
        for(Map.Entry entry: (Iterable<Map.Entry>) (EntrySetView) ownExtensions.entrySet()) {
            Object key = entry.getKey();
            Object entryValue = entry.getValue();
            Object otherValue = otherExtensions.get(key);
            if(entryValue == null || entryValue.equals(otherValue)) {
                continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Taken from extensions alone; initialized affects neither this nor equals.
        return this.extensions.hashCode();
    }
}
