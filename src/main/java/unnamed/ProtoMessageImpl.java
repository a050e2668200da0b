/*
 * Message builder whose clone returns copyBuilder's result and whose default instance is the one
 * given to the constructor.
 */
package unnamed;

public final class ProtoMessageImpl extends MessageBuilderBase implements MessageAccessor {

    public ProtoMessageImpl(com.google.crypto.tink.shaded.protobuf.h defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.h getDefaultInstanceForType() {
        return defaultInstance;
    }
}
