/*
 * Callback taking a MediaExtractor, whose use may throw IOException, or a MediaMetadataRetriever,
 * plus one extra argument.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaDataCallback {
    void extract(MediaExtractor mediaExtractor, Object obj) throws IOException;

    void retrieveMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object obj);
}
