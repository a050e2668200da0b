/*
 * Moves android.util.SizeF values into and out of a Bundle, and works only through the
 * Bundle-backed encoder and decoder. Both directions take the target bundle and key from that
 * encoder or decoder and use the Bundle's typed SizeF accessors. Any other encoder or decoder type
 * is reported through ErrorUtils.fail. A shared INSTANCE and a descriptor with no child
 * descriptors are created when the class loads.
 */
package unnamed;

import android.os.Bundle;
import android.util.SizeF;

public final class SizeFSerializer implements ValueSerializer {

    public static final SizeFSerializer INSTANCE;

    public static final PrimitiveDescriptor descriptor;

    static {
        SizeFSerializer sizeFSerializer = new SizeFSerializer();
        INSTANCE = sizeFSerializer;
        SerialDescriptor[] array = new SerialDescriptor[0];
        // The serial name android.util.SizeF is the one passed to the invalid-encoding and
        // invalid-decoding errors.
        descriptor = SerialDescriptors.build("android.util.SizeF", array);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Object sizeF;
        decoder.getClass();
        if (decoder instanceof BundleDecoder) {
            Bundle bundle = ((BundleDecoder) decoder).bundle;
            String key = ((BundleDecoder) decoder).key;
            key.getClass();
            SizeF sizeF2 = bundle.getSizeF(key);
            // getSizeF gives null both when the key is absent and when it holds another type, and
            // either case is reported as a missing key instead of being returned.
            if (sizeF2 != null) {
                sizeF = sizeF2;
            } else {
                Exceptions.throwMissingKey(key);
                throw null;
            }
        } else {
            ErrorUtils.fail(SerializationErrors.invalidDecoding(descriptor.serialName, decoder));
            sizeF = null;
        }
        return sizeF;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SizeF sizeF = (SizeF) obj;
        encoder.getClass();
        // The value must not be null, and getClass rejects null before anything is written.
        sizeF.getClass();
        if (encoder instanceof BundleEncoder) {
            Bundle bundle = ((BundleEncoder) encoder).bundle;
            String key = ((BundleEncoder) encoder).key;
            key.getClass();
            // putSizeF replaces any value already stored under the same key.
            bundle.putSizeF(key, sizeF);
        } else {

            ErrorUtils.fail(SerializationErrors.invalidEncoding(encoder, descriptor.serialName));
        }
    }

}
