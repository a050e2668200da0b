/*
 * Holds the SQL that DbHelper runs to create and drop the server table. The create statement is
 * built from ServerContract names: an integer primary key _ID, then seven TEXT columns.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.db

import android.provider.BaseColumns
import com.example.newvpnkinglets.VpnBussinessLogic.db.ServerContract.ServerEntry

object ServerDatabase {

    private const val TEXT_TYPE = " TEXT"
    private const val COMMA_SEP = ","

    /**
     * IF EXISTS lets the drop run even when the table was never created.
     */
    const val SQL_DELETE_SERVER = "DROP TABLE IF EXISTS ${ServerEntry.TABLE_NAME}"

    /**
     * COMMA_SEP follows every column except the last, so the column list parses.
     */
    val SQL_CREATE_SERVER = """
        CREATE TABLE ${ServerEntry.TABLE_NAME} (
        ${BaseColumns._ID} INTEGER PRIMARY KEY,
        ${ServerEntry.COLUMN_NAME_COUNTRY_NAME} $TEXT_TYPE$COMMA_SEP
        ${ServerEntry.COLUMN_NAME_FLAG} $TEXT_TYPE$COMMA_SEP
        ${ServerEntry.COLUMN_NAME_IP_ADDRESS} $TEXT_TYPE$COMMA_SEP
        ${ServerEntry.COLUMN_NAME_CITY_NAME} $TEXT_TYPE$COMMA_SEP
        ${ServerEntry.COLUMN_NAME_TYPE} $TEXT_TYPE$COMMA_SEP
        ${ServerEntry.COLUMN_NAME_PROTOCOL} $TEXT_TYPE$COMMA_SEP
        ${ServerEntry.COLUMN_NAME_SERVER_CONTENT} $TEXT_TYPE
        )""".trimIndent()

}
