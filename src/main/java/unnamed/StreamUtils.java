/*
 * Drains a ByteArrayInputStream into a new byte array, reading in 1024-byte chunks.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class StreamUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final int DEFAULT_VALUE = 0;

    public static byte[] readAll(ByteArrayInputStream byteArrayInputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        // read returns -1 at the end, so an empty stream yields a zero-length array. Each write
        // copies only the bytes actually read: 1500 bytes arrive as 1024 then 476, with no
        // padding.
        while ((read = byteArrayInputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, DEFAULT_VALUE, read);
        }
        return byteArrayOutputStream.toByteArray();
    }

}
