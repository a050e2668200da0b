/*
 * Declares one operation that queries a content Uri for a Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQueryHandler {
    Cursor query(Uri uri);
}
