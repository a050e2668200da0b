/*
 * Writes an ElementArray as a list whose items go through ElementSerializer, and rebuilds one from
 * a decoded list; both directions first pass the encoder or decoder to JsonSupport. INSTANCE and
 * its descriptor are set once in the static initializer.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class RxListSerializer implements ListResult {
    public static final RxListSerializer INSTANCE;
    public static final ElementArrayDescriptor descriptor;

    static {
        RxListSerializer rxListSerializer = new RxListSerializer();
        INSTANCE = rxListSerializer;
        descriptor = ElementArrayDescriptor.INSTANCE;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Collection collection = (ElementArray) obj;
        JsonSupport.asJsonEncoder(encoder);
        ListResult serialize = ElementSerializer.INSTANCE;
        // The list descriptor is rebuilt on each call from the element serializer's descriptor,
        // which must not be null.
        ListDescriptor listDescriptor = new ListDescriptor(Objects.requireNonNull(serialize.getDescriptor()), 1);
        int size = collection.size();
        StructureEncoder composite = encoder.beginStructure(listDescriptor);
        Iterator it = collection.iterator();
        // Items are written at positions 0 to size-1 in iteration order, then the structure is
        // closed.
        for (int i = 0; i < size; i++) {
            composite.encodeElement(listDescriptor, i, serialize, it.next());
        }
        composite.endStructure(listDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonSupport.asJsonDecoder(decoder);
        return new ElementArray((List) new CollectionSerializer(ElementSerializer.INSTANCE, 0).readFrom(decoder));
    }

    @Override
    public final SerialAnnotation getDescriptor() {
        return descriptor;
    }
}
