/*
 * Names the server table and its columns for use by the schema and the queries. ALL_COLUMNS lists
 * BaseColumns._ID and then the seven text columns, and DbHelper.getAll uses it as the projection,
 * so any column added here must also appear in SQL_CREATE_SERVER.
 */
package com.example.newvpnkinglets.VpnBussinessLogic.db

import android.provider.BaseColumns

object ServerContract {
    object ServerEntry : BaseColumns {
        const val TABLE_NAME = "server"
        const val COLUMN_NAME_COUNTRY_NAME = "country_name"
        const val COLUMN_NAME_FLAG = "flag"
        const val COLUMN_NAME_IP_ADDRESS = "ip_address"
        const val COLUMN_NAME_CITY_NAME = "city_name"
        const val COLUMN_NAME_TYPE = "type"
        const val COLUMN_NAME_PROTOCOL = "protocol"
        const val COLUMN_NAME_SERVER_CONTENT = "server_content"

        val ALL_COLUMNS = arrayOf(
            BaseColumns._ID,
            COLUMN_NAME_COUNTRY_NAME,
            COLUMN_NAME_FLAG,
            COLUMN_NAME_IP_ADDRESS,
            COLUMN_NAME_CITY_NAME,
            COLUMN_NAME_TYPE,
            COLUMN_NAME_PROTOCOL,
            COLUMN_NAME_SERVER_CONTENT
        )
    }
}
