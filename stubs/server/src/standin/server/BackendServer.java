package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN for the app's backend, which can't be had: a small HTTP server on this machine that
 * answers the endpoints the app calls, in the envelope the app parses ({status, message, data},
 * status 0 is success). An in-memory Store keeps what the app posts and answers from it; content
 * the app only reads (app versions, courses, goods...) is seeded at start from the .json files of
 * stubs/server/seed/, one per job. Files the app downloads are served from stubs/server/files/ under
 * /files/.
 *
 * Each job registers its endpoints, path to handler, in a class of its own (AppStartEndpoints,
 * LoginEndpoints, ...); a path ending in "/*" also takes one more segment, e.g. an id. Endpoints
 * registered with user() need the session cookie JSESSIONID=token that login hands out; a missing
 * or unknown token gets SESSION_EXPIRED. Parameters come from the query, a form body or a JSON body.
 *
 * Start: mvn -q test-compile exec:java -Dexec.mainClass=standin.server.BackendServer -Dexec.args="8090"
 */
public final class BackendServer {
    /** A status the app takes as "log in again". */
    public static final int SESSION_EXPIRED = 200004;
    /** A request the server turns down (wrong code, missing parameter...); the message says why. */
    public static final int FAILED = -1;

    /** Answers one call; what it returns becomes the envelope's data. */
    public interface Handler {
        Object handle(Call call);
    }

    /** Thrown by a handler to answer with a non-zero status. */
    public static final class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Path FILES = Paths.get("stubs/server/files").toAbsolutePath().normalize();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Store store;
    private final HttpServer http;
    private final Map<String, Handler> openRoutes = new HashMap<>();
    private final Map<String, Handler> userRoutes = new HashMap<>();

    private BackendServer(Store store, int port) throws IOException {
        this.store = store;
        AppStartEndpoints.register(this);
        LoginEndpoints.register(this);
        HomeEndpoints.register(this);
        SearchEndpoints.register(this);
        ArticleEndpoints.register(this);
        RankEndpoints.register(this);
        PointsEndpoints.register(this);
        ShopEndpoints.register(this);
        CouponEndpoints.register(this);
        SportEndpoints.register(this);
        PlanEndpoints.register(this);
        ThemeCourseEndpoints.register(this);
        GameEndpoints.register(this);
        ProfileEndpoints.register(this);
        MessageEndpoints.register(this);
        ShareEndpoints.register(this);
        PhysiqueEndpoints.register(this);
        CommunityEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", this::serveFile);
        http.createContext("/" + ProfileEndpoints.BUCKET + "/", exchange -> ProfileEndpoints.storeObject(store, exchange));
    }

    /** Starts on the port (0 picks a free one) with the content of the seed files or directories. */
    public static BackendServer start(int port, Path... seeds) throws IOException {
        BackendServer server = new BackendServer(Store.load(seeds), port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** An endpoint anyone may call. */
    void open(String path, Handler handler) {
        openRoutes.put(path, handler);
    }

    /** An endpoint for a logged-in user only. */
    void user(String path, Handler handler) {
        userRoutes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String[] match = new String[1];
            Handler handler = route(openRoutes, path, match);
            boolean needsUser = handler == null;
            if (needsUser) {
                handler = route(userRoutes, path, match);
            }
            if (handler == null) {
                send(exchange, 404, "{\"status\":404,\"message\":\"no such endpoint: " + path + "\",\"data\":null}");
                return;
            }
            String token = token(exchange);
            JsonObject user = token == null ? null : userOf(token);
            JsonObject envelope = new JsonObject();
            if (needsUser && user == null) {
                envelope.addProperty("status", SESSION_EXPIRED);
                envelope.addProperty("message", "登录已失效，请重新登录");
                envelope.add("data", null);
            } else {
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                JsonElement body = readBody(exchange, params);
                try {
                    Object data = handler.handle(new Call(store, params, body, user, token, match[0]));
                    envelope.addProperty("status", 0);
                    envelope.addProperty("message", "success");
                    envelope.add("data", GSON.toJsonTree(data));
                } catch (ApiError e) {
                    envelope.addProperty("status", e.status);
                    envelope.addProperty("message", e.getMessage());
                    envelope.add("data", null);
                }
            }
            send(exchange, 200, GSON.toJson(envelope));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{\"status\":500,\"message\":\"" + e + "\",\"data\":null}");
        }
    }

    /** The handler for the path, exact or "prefix/*" with the last segment put in match[0]. */
    private static Handler route(Map<String, Handler> routes, String path, String[] match) {
        Handler handler = routes.get(path);
        int slash = path.lastIndexOf('/');
        if (handler == null && slash > 0) {
            handler = routes.get(path.substring(0, slash) + "/*");
            match[0] = path.substring(slash + 1);
        }
        return handler;
    }

    private JsonObject userOf(String token) {
        JsonObject session = store.first("session", Store.where("token", token));
        return session == null ? null : store.first("user", Store.where("id", session.get("userId").getAsString()));
    }

    private static String token(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("JSESSIONID") && !kv[1].isEmpty()) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /** A file of stubs/server/files, as a download. */
    private void serveFile(HttpExchange exchange) throws IOException {
        Path file = FILES.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(FILES) || !java.nio.file.Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, java.nio.file.Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            java.nio.file.Files.copy(file, out);
        }
    }

    /** Adds form or JSON-object fields to params; returns a JSON body as it is, else null. */
    private static JsonElement readBody(HttpExchange exchange, Map<String, String> params) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (type.contains("application/x-www-form-urlencoded")) {
            parseForm(text, params);
        } else if (type.startsWith("application/json") && !text.isEmpty()) {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            return json;
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: port (default 8090), then seed files or directories (default stubs/server/seed). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path[] seeds = new Path[Math.max(1, args.length - 1)];
        seeds[0] = Paths.get("stubs/server/seed");
        for (int i = 1; i < args.length; i++) {
            seeds[i - 1] = Paths.get(args[i]);
        }
        BackendServer server = start(port, seeds);
        System.out.println("Backend stand-in listening on http://localhost:" + server.getPort() + "/");
        Thread.currentThread().join();
    }
}
