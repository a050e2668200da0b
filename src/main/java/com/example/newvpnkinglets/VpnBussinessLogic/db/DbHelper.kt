/*
 * Keeps a list of Server records in one SQLite table and reads them back, and each save replaces
 * the whole table. Callers get the single instance from getInstance, which is built on the
 * application context. save and getAll are synchronized on that instance, and each closes the
 * database once its work is done. Any schema version change drops the table and creates it again,
 * so stored rows do not survive a version bump.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server

class DbHelper private constructor(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(ServerDatabase.SQL_CREATE_SERVER)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(ServerDatabase.SQL_DELETE_SERVER)
        onCreate(db)
    }

    /**
     * A downgrade takes the upgrade path, so moving to a lower DATABASE_VERSION also rebuilds an
     * empty table.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    /**
     * The delete and all inserts share one transaction. If anything throws before
     * setTransactionSuccessful, the old rows are kept. An empty list leaves the table empty.
     */
    @Synchronized
    fun save(servers: List<Server>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            deleteOld(db)
            servers.forEach {
                // insert returns -1 on a failed row instead of throwing, so that row is skipped
                // and the rest still commit.
                db.insert("server", null, getContentValues(it))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // After this close, the next call reopens the database through writableDatabase or
        // readableDatabase.
        db.close()
    }

    private fun deleteOld(db: SQLiteDatabase) {
        db.delete("server", null, null)
    }

    @Synchronized
    fun getAll(): List<Server> {
        val db = readableDatabase
        val list = mutableListOf<Server>()
        // This query has no filter or sort. _ID is selected but never mapped into Server.
        db.query(
            "server",
            ServerContract.ServerEntry.ALL_COLUMNS,
            null, null, null, null, null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                // Using do-while after moveToFirst means an empty table gives an empty list, and
                // use still closes the cursor.
                do {
                    list.add(cursorToServer(cursor))
                } while (cursor.moveToNext())
            }
        }
        db.close()
        return list
    }

    private fun getContentValues(server: Server): ContentValues {
        // The keys match the ServerContract column names, and _ID is left for SQLite to assign.
        return ContentValues().apply {
            put("country_name", server.countryName)
            put("flag", server.flag)
            put("ip_address", server.ipAddress)
            put("city_name", server.cityName)
            put("type", server.type)
            put("protocol", server.protocol)
            put("server_content", server.serverContent)
        }
    }

    /**
     * Columns are looked up by name, so their order in ALL_COLUMNS does not matter here.
     */
    private fun cursorToServer(cursor: Cursor): Server {
        return Server(
            countryName = cursor.getString(cursor.getColumnIndex("country_name")),
            flag = cursor.getString(cursor.getColumnIndex("flag")),
            ipAddress = cursor.getString(cursor.getColumnIndex("ip_address")),
            cityName = cursor.getString(cursor.getColumnIndex("city_name")),
            type = cursor.getString(cursor.getColumnIndex("type")),
            protocol = cursor.getString(cursor.getColumnIndex("protocol")),
            serverContent = cursor.getString(cursor.getColumnIndex("server_content"))
        )
    }

    companion object {
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "vpndb.db"

        @Volatile
        private var INSTANCE: DbHelper? = null

        fun getInstance(context: Context): DbHelper {
            // The volatile read skips the lock once the instance exists. The second check inside
            // synchronized stops two threads from each building a helper.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DbHelper(context.applicationContext).also { instance ->
                    INSTANCE = instance
                }
            }
        }
    }
}
