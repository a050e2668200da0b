// Stand-in for the app's own backend: the data it serves, read from stubs/backend/data.json.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/** Gson model of data.json; field names are the JSON names the app reads. */
final class BackendData {
    static final String RELATIVE_PATH = "stubs/backend/data.json";

    /** The JSON object the app's remote config key "fastestServer" holds: name -> {"value": ...}. */
    Map<String, Map<String, String>> fastestServer;
    Ovpn ovpn;
    List<VpnServer> servers;
    List<BestServer> bestServers;
    SpeedTest speedTest;

    /** Shared parts of the OpenVPN client configs. */
    static final class Ovpn {
        String proto;
        int port;
        List<String> directives;
        List<String> ca;
    }

    /** A server of /api/getServersData; port goes only into its config. */
    static final class VpnServer {
        String country_name;
        String flag;
        String ip_address;
        String city_name;
        String type;
        String protocol;
        int port;
    }

    /** Field names as the app's BestServer reads them. */
    static final class BestServer {
        String ip_address;
        String location;
        String country_flag;
        String city_name;
        String cpu_usage;
        int ram_used;
        int ram_total;
        int total_users;
        int total_bandwidth;
        boolean is_premium;
    }

    /** The provider that /ip reports. */
    static final class SpeedTest {
        String isp;
        String country;
    }

    String marker(String name) {
        return fastestServer.get(name).get("value");
    }

    /** Reads stubs/backend/data.json under the working directory, the repository root. */
    static BackendData load() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(RELATIVE_PATH), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, BackendData.class);
        }
    }
}
