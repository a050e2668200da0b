// Stand-in for the app's own backend: the data it serves, read from stubs/backend/data.json.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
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

    static final class SpeedTest {
        String isp;
        String country;
        List<Map<String, String>> servers;
    }

    String marker(String name) {
        Map<String, String> entry = fastestServer.get(name);
        if (entry == null || entry.get("value") == null) {
            throw new IllegalStateException("data.json: fastestServer." + name + ".value missing");
        }
        return entry.get("value");
    }

    /**
     * Reads the file named by the system property backend.data, else stubs/backend/data.json under
     * the working directory or under a parent of the folder this class was loaded from (e.g.
     * target/classes), else the class path resource backend/data.json.
     */
    static BackendData load() throws IOException {
        Path path = locate();
        if (path != null) {
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                return parse(reader);
            }
        }
        InputStream in = BackendData.class.getResourceAsStream("/backend/data.json");
        if (in == null) {
            throw new IOException("data file not found: set -Dbackend.data or run from the repository root");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return parse(reader);
        }
    }

    private static Path locate() {
        String property = System.getProperty("backend.data");
        if (property != null) {
            return Paths.get(property);
        }
        Path cwd = Paths.get(RELATIVE_PATH);
        if (Files.isRegularFile(cwd)) {
            return cwd;
        }
        try {
            Path dir = Paths.get(BackendData.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve(RELATIVE_PATH);
                if (Files.isRegularFile(candidate)) {
                    return candidate;
                }
            }
        } catch (URISyntaxException | SecurityException | NullPointerException ignored) {
            // No usable code source: fall back to the class path.
        }
        return null;
    }

    private static BackendData parse(Reader reader) {
        BackendData data = new Gson().fromJson(reader, BackendData.class);
        if (data == null || data.fastestServer == null || data.ovpn == null || data.servers == null
                || data.bestServers == null || data.speedTest == null) {
            throw new IllegalStateException("data.json lacks a section");
        }
        return data;
    }
}
