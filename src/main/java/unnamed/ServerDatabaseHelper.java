/*
 * Keeps Server records in one SQLite table named server, with an integer _id and seven TEXT
 * columns that mirror the string fields of Server. cursorToServer and serverToValues convert
 * between a row and a Server. readAllServers loads every row into a list, and replaceAllServers
 * swaps the whole table contents inside one transaction. Any schema version change, upward or
 * downward, drops and recreates the table, discarding the stored rows.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ServerDatabaseHelper extends SQLiteOpenHelper {
    public static final ServerLruCache serverCache = new ServerLruCache(26);
    public static volatile ServerDatabaseHelper instance;

    /**
     * Each of the seven columns must exist and hold a non-null value: a null value makes
     * requireNonNull throw NullPointerException, and a missing column name makes getColumnIndex
     * return -1.
     */
    public static Server cursorToServer(Cursor cursor) {
        return new Server(
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndex("country_name"))),
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndex("flag"))),
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndex("ip_address"))),
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndex("city_name"))),
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndex("type"))),
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndex("protocol"))),
                Objects.requireNonNull(cursor.getString(cursor.getColumnIndex("server_content"))));
    }

    /**
     * Does the reverse of cursorToServer; _id is left out, so SQLite assigns it on insert.
     */
    public static ContentValues serverToValues(Server server) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("country_name", server.getCountryName());
        contentValues.put("flag", server.getFlag());
        contentValues.put("ip_address", server.getIpAddress());
        contentValues.put("city_name", server.getCityName());
        contentValues.put("type", server.getType());
        contentValues.put("protocol", server.getProtocol());
        contentValues.put("server_content", server.getServerContent());
        return contentValues;
    }

    /**
     * No ORDER BY is given, so rows come back in the order the query yields them; an empty table
     * gives an empty list.
     */
    public final ArrayList<Server> readAllServers() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<Server> servers = new ArrayList<>();
        String[] columns = ServerColumns.allColumns;

        Cursor cursor = db.query("server", columns, null, null, null, null, null);
        // getClass() serves only as a null check on the returned cursor.
        cursor.getClass();
        try {
            if (cursor.moveToFirst()) {
                do {
                    servers.add(cursorToServer(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Throwable throwable) {
            // Close the cursor without hiding the original failure
            CloseableUtils.closeFinally(cursor, throwable);
            throw throwable;
        }
        cursor.close();
        // The database is closed after each read, so the next call opens it again through the
        // helper.
        db.close();
        return servers;
    }

    /**
     * Replaces the whole table with the given list; a null list throws before the database is
     * opened.
     */
    public final void replaceAllServers(ArrayList<Server> servers) {
        servers.getClass();
        SQLiteDatabase db = getWritableDatabase();
        db.getClass();
        // The delete and all inserts commit together or not at all; if anything throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, keeping the old rows.
        db.beginTransaction();
        try {
            db.delete("server", null, null);
            Iterator<Server> iterator = servers.iterator();
            while (iterator.hasNext()) {
                db.insert("server", null, serverToValues(iterator.next()));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        db.close();
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        db.getClass();
        // _id INTEGER PRIMARY KEY aliases the SQLite rowid; the other columns accept NULL, but
        // cursorToServer rejects null values when reading.
        db.execSQL("CREATE TABLE server (\n_id INTEGER PRIMARY KEY,\ncountry_name  TEXT,\nflag  TEXT,\nip_address  TEXT,\ncity_name  TEXT,\ntype  TEXT,\nprotocol  TEXT,\nserver_content  TEXT\n)");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.getClass();
        // A downgrade takes the same path as an upgrade, which replaces the default
        // SQLiteOpenHelper behaviour of throwing on a downgrade.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.getClass();
        // Stored servers are lost on every version change, and the table stays empty until
        // replaceAllServers runs again; the CREATE statement must match the one in onCreate.
        db.execSQL("DROP TABLE IF EXISTS server");
        db.execSQL("CREATE TABLE server (\n_id INTEGER PRIMARY KEY,\ncountry_name  TEXT,\nflag  TEXT,\nip_address  TEXT,\ncity_name  TEXT,\ntype  TEXT,\nprotocol  TEXT,\nserver_content  TEXT\n)");
    }

    public ServerDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }
}
