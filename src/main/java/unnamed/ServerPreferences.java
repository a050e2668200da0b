/*
 * Stores the seven string fields of one selected server in the private SharedPreferences file
 * VPNPreference and reads them back into a Server. The Editor is obtained once in the constructor
 * and reused by every save, and saveServer puts all seven keys before a single apply. hasServer
 * tests only the IP key, so a caller can check it before loadServer to tell a stored entry from
 * the defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server;

public final class ServerPreferences {

    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public ServerPreferences(Context context) {

        // Each getClass call acts as a null check and throws NullPointerException at once if the
        // value is null.
        context.getClass();
        SharedPreferences preferences = context.getSharedPreferences("VPNPreference", Context.MODE_PRIVATE);
        preferences.getClass();
        this.preferences = preferences;
        // Holding one Editor means every save goes through the same instance, and apply applies
        // its pending puts together.
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.getClass();
        this.editor = edit;
    }

    public final Server loadServer() {

        SharedPreferences preferences = this.preferences;
        String countryName = preferences.getString("server_country_name", "Unknown");
        // Each field gets its default both as the getString fallback and when null comes back, so
        // the Server is never built with a null field.
        if (countryName == null) {
            countryName = "Unknown";
        }
        String flag = preferences.getString("server_flag", "Unknown");
        if (flag == null) {
            flag = "Unknown";
        }
        String ipAddress = preferences.getString("server_ip", "x.x.x.x");
        if (ipAddress == null) {
            ipAddress = "x.x.x.x";
        }
        String cityName = preferences.getString("server_city_name", "Unknown");
        if (cityName == null) {
            cityName = "Unknown";
        }
        String type = preferences.getString("server_type", "Unknown");
        if (type == null) {
            type = "Unknown";
        }
        String protocol = preferences.getString("server_protocol", "Unknown");
        if (protocol == null) {
            protocol = "Unknown";
        }
        String serverContent = preferences.getString("server_content", "Unknown");
        if (serverContent == null) {
            serverContent = "Unknown";
        }
        return new Server(countryName, flag, ipAddress, cityName, type, protocol, serverContent);
    }

    public final boolean hasServer() {
        // Only the IP key is checked, so a file that holds other server keys but no IP reports
        // false.
        return preferences.contains("server_ip");
    }


    public final void saveServer(Server server) {
        server.getClass();
        SharedPreferences.Editor editor = this.editor;

        editor.putString("server_country_name", server.getCountryName());
        editor.putString("server_flag", server.getFlag());
        editor.putString("server_ip", server.getIpAddress());
        editor.putString("server_city_name", server.getCityName());
        editor.putString("server_type", server.getType());
        editor.putString("server_protocol", server.getProtocol());
        editor.putString("server_content", server.getServerContent());
        // apply updates the in-memory values at once and writes to disk in the background, so no
        // write result is reported here.
        editor.apply();
    }
}
