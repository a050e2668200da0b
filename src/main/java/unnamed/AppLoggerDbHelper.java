/*
 * Opens and upgrades an SQLite database whose tables come from a map shared with the TableSource.
 * A per-instance name built from the account id and a unique suffix is returned by both
 * getTableName and rz. createTables and the version-2 upgrade walk the same map. On open, normal
 * sync is turned on when write-ahead logging is active.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.uq.kgy;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class AppLoggerDbHelper extends kgy implements DatabaseCallback {
    public final boolean encryptionEnabled;
    public final String tableName;
    public final ConcurrentHashMap tables;

    public AppLoggerDbHelper(Context context, TableSource tableSource, DbSettings dbSettings) {
        super(context);
        String accountId = dbSettings.getAccountId();
        int mode = DbUtils.mode;
        // String.valueOf turns a null account id into the text "null" instead of failing. Because
        // of the unique suffix, two helpers for the same account still get different names.
        this.tableName = StringHelper.prefixed("events_".concat(String.valueOf(accountId)), "_").append(ObjectUtils.uniqueSuffix()).toString();
        this.encryptionEnabled = dbSettings.isEncrypted();
        // This keeps the TableSource's own map, so tables added to it later are seen by
        // createTables and by upgrades.
        this.tables = tableSource.tables;
    }

    @Override
    public final String getTableName() {
        return this.tableName;
    }

    @Override
    public final void createTables(SQLiteDatabase database) {
        DbUtils.createTables(database, this.tables);
    }

    @Override
    public final boolean isEncryptionEnabled() {
        return this.encryptionEnabled;
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return yo().getReadableDatabase();
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        return yo().getWritableDatabase();
    }

    @Override
    public final String kgy() {
        // Fixed name reported by the kgy base; it is the same for every instance, unlike the
        // suffixed name above.
        return "AppLoggerDBOpenHelperV2";
    }

    @Override
    public final void kgy(SQLiteDatabase db) {
        int mode = DbUtils.mode;
        try {
            // NORMAL is applied only under WAL, where SQLite keeps the database consistent with
            // fewer syncs. Any failure, including the WAL check, is swallowed so opening still
            // succeeds.
            if (db.isWriteAheadLoggingEnabled()) {
                db.execSQL("PRAGMA synchronous = NORMAL;");
            }
        } catch (Exception e) {
            // The pragma is optional; failures are ignored.
        }
    }

    @Override
    public final void kgy(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases below version 2 lack cypher_type. Each table in the map gets the column with
        // default 0, so existing rows read as 0. A table that is no longer in the map is not
        // altered.
        if (oldVersion < 2) {
            Iterator iterator = this.tables.values().iterator();
            while (iterator.hasNext()) {
                db.execSQL("ALTER TABLE " + ((TableEntry) iterator.next()).table.getTableName() + " ADD COLUMN cypher_type INTEGER DEFAULT 0;");
            }
        }
    }

    @Override
    public final String rz() {
        return this.tableName;
    }

    @Override
    public final int uq() {
        // Schema version fed to the upgrade callback. Raising it needs a matching branch in the
        // upgrade method above.
        return 2;
    }
}
