package com.example.newvpnkinglets.VpnBussinessLogic.Utils

import okhttp3.Response
import org.json.JSONArray

/**
 * Reads the getServersData answer: a JSON array of servers whose ip_address and server_content
 * stay encrypted (they are decrypted when a server is chosen).
 */
object ServerParser {
    @JvmStatic
    fun parse(response: Response): List<Server> {
        val body = response.body?.string() ?: throw IllegalStateException("empty server list answer")
        val array = JSONArray(body)
        val servers = ArrayList<Server>(array.length())
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            servers.add(
                Server(
                    item.getString("country_name"),
                    item.getString("flag"),
                    item.getString("ip_address"),
                    item.getString("city_name"),
                    item.getString("type"),
                    item.getString("protocol"),
                    item.getString("server_content")
                )
            )
        }
        return servers
    }
}
