/*
 * Measures a string's UTF-8 byte length by calling String.encodedLength(Charset) through
 * reflection. The method is looked up once, when the class loads.
 */
package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class EncodedLengthCalculator extends StringSizer {
    public static final Method ENCODED_LENGTH_METHOD;

    static {
        Method encodedLengthMethod = null;
        try {
            encodedLengthMethod = String.class.getMethod("encodedLength", Charset.class);
        } catch (ReflectiveOperationException e) {
            // Method is not available.
        }
        ENCODED_LENGTH_METHOD = encodedLengthMethod;
    }

    @Override
    public final int encodedLength(String sequence) {
        try {
            // Relies on the method having been found. A reflective failure during the call is
            // rethrown as IllegalStateException.
            return (Integer) ENCODED_LENGTH_METHOD.invoke(sequence, StandardCharsets.UTF_8);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public EncodedLengthCalculator(int i) {
        super(i);
    }
}
