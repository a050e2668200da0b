/*
 * Wraps another serializer so values may be null. Serialize writes a null marker for null and
 * delegates otherwise; deserialize reads the not-null mark first and only then delegates. The
 * descriptor wraps the inner descriptor, and equality and hash depend only on the wrapped
 * serializer.
 */
package unnamed;

public final class NullableSerializer implements ValueSerializer {
  public final ValueSerializer serializer;

  public final NullableTypeDescriptor descriptor;

  public NullableSerializer(ValueSerializer serializer) {
    this.serializer = serializer;
    this.descriptor = new NullableTypeDescriptor(serializer.getDescriptor());
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    // When the mark says null, no payload follows and null is returned without touching the inner
    // serializer.
    if (decoder.decodeNotNullMark()) {
      return decoder.decodeSerializableValue(this.serializer);
    }
    return null;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null && NullableSerializer.class == obj.getClass()) {
      if (!FloatAccessor.areEqual(this.serializer, ((NullableSerializer) obj).serializer)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final TypeDescriptor getDescriptor() {
    return this.descriptor;
  }

  @Override
  public final int hashCode() {
    return this.serializer.hashCode();
  }

  @Override
  public final void serialize(Encoder encoder, Object obj) {
    if (obj != null) {
      encoder.encodeSerializableValue(this.serializer, obj);
    } else {
      encoder.encodeNull();
    }
  }
}
