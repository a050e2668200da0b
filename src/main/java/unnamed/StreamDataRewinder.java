/*
 * Glide factory that wraps InputStream data in an InputStreamRewinder, which buffers through the
 * given byte array pool so the stream can be rewound after a decoder reads ahead.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.InputStream;

public final class StreamDataRewinder implements DataRewinder.Factory {
    public final ArrayPool byteArrayPool;

    public StreamDataRewinder(ArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override // unnamed.DataRewinderFactory
    public final DataRewinder build(Object obj) {
        // Data that is not an InputStream fails this cast. getDataClass limits this factory to
        // InputStream data.
        InputStream inputStream = (InputStream) obj;
        return new InputStreamRewinder(inputStream, this.byteArrayPool);
    }

    @Override // unnamed.DataRewinderFactory
    public final Class getDataClass() {
        return InputStream.class;
    }
}
