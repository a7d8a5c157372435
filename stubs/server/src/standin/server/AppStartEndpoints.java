package standin.server;

import com.google.gson.JsonObject;

import java.util.Comparator;

/** App start: the update check and the install-channel record. */
final class AppStartEndpoints {

    static void register(BackendServer server) {
        Store store = server.store();

        // The newest of the seeded versions of the package, or null when it has none. A download
        // path given relative to this server (files/...) is answered as a full address.
        server.open("/api/version/latestVersion", call -> store
                .find("version", Store.where("packageName", call.require("packageName"))).stream()
                .max(Comparator.comparing(v -> v.get("latestVersion").getAsString(), AppStartEndpoints::compareVersions))
                .map(v -> {
                    JsonObject answer = v.deepCopy();
                    String path = v.get("path").getAsString();
                    if (path.startsWith("files/")) {
                        answer.addProperty("path", "http://localhost:" + server.getPort() + "/" + path);
                    }
                    return answer;
                })
                .orElse(null));

        server.open("/api/appchanneldownloadrecord/save", call -> {
            JsonObject record = new JsonObject();
            record.addProperty("chanelName", call.param("chanelName"));
            store.insert("appchanneldownloadrecord", record);
            return null;
        });
    }

    /** Compares dotted versions number by number: 2.10.0 is newer than 2.9.1. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
