/*
 * Persists the selected VPN server as seven string entries in a private preferences file and
 * rebuilds it on read. saveServer writes every field through one editor created at construction
 * and commits asynchronously with apply. getServer substitutes placeholder defaults for missing
 * keys. isPrefsHasServer reports whether a server was ever saved by checking only the IP key.
 */
package com.example.newvpnkinglets.VpnBussinessLogic

import android.content.Context
import android.content.SharedPreferences
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server

class SharedPreference(context: Context) {
    private val mPreference: SharedPreferences =
        context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * One editor is reused for every save; each apply commits all pending puts on it.
     */
    private val mPrefEditor: SharedPreferences.Editor = mPreference.edit()

    fun saveServer(server: Server) {
        mPrefEditor.apply {
            putString(SERVER_COUNTRY_NAME, server.countryName)
            putString(SERVER_FLAG, server.flag)
            putString(SERVER_IP_ADDRESS, server.ipAddress)
            putString(SERVER_CITY_NAME, server.cityName)
            putString(SERVER_TYPE, server.type)
            putString(SERVER_PROTOCOL, server.protocol)
            putString(SERVER_CONTENT, server.serverContent)
            apply()
        }
    }

    /**
     * Arguments are positional and must match the Server constructor order. Missing entries read
     * as "Unknown" or "x.x.x.x", and the Elvis fallbacks cover a null return.
     */
    fun getServer(): Server {
       return Server(mPreference.getString(SERVER_COUNTRY_NAME,"Unknown")?:"Unknown",
           mPreference.getString(SERVER_FLAG,"Unknown")?:"Unknown",
           mPreference.getString(SERVER_IP_ADDRESS,"x.x.x.x")?:"x.x.x.x",
           mPreference.getString(SERVER_CITY_NAME,"Unknown")?:"Unknown",
           mPreference.getString(SERVER_TYPE,"Unknown")?:"Unknown",
           mPreference.getString(SERVER_PROTOCOL,"Unknown")?:"Unknown",
           mPreference.getString(SERVER_CONTENT,"Unknown")?:"Unknown",
           )
    }
    fun isPrefsHasServer(): Boolean {
        return mPreference.contains(SERVER_IP_ADDRESS)
    }

    companion object {
        private const val APP_PREFS_NAME = "VPNPreference"
        private const val SERVER_COUNTRY_NAME = "server_country_name"
        private const val SERVER_FLAG = "server_flag"
        private const val SERVER_IP_ADDRESS = "server_ip"
        private const val SERVER_CITY_NAME = "server_city_name"
        private const val SERVER_TYPE = "server_type"
        private const val SERVER_PROTOCOL = "server_protocol"
        private const val SERVER_CONTENT = "server_content"
    }
}
