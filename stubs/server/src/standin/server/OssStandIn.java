package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN for Aliyun OSS, the cloud object storage the app uploads pictures to: a small HTTP
 * server on this machine that keeps objects in memory. A PUT stores its body when it is signed
 * with temporary credentials that getCredentials handed out (access key id in the Authorization
 * header, security token in x-oss-security-token); anything else is refused as OSS refuses it. A
 * GET of the same address answers the object. One per JVM, on a free port: the app's OSS client
 * is pointed at it with the system property oss.endpoint (AliOssManager reads it).
 */
public final class OssStandIn {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static OssStandIn instance;

    private final HttpServer http;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();
    /** Security token to the access key id issued with it. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private OssStandIn() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static synchronized OssStandIn get() {
        if (instance == null) {
            try {
                instance = new OssStandIn();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** The value for the system property oss.endpoint. */
    public String endpoint() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** The object stored under the path of its address (e.g. /image/x.png), or null. */
    public byte[] object(String path) {
        return objects.get(path);
    }

    /** New temporary credentials for one hour, as the app's OssBean reads them. */
    JsonObject issueCredentials() {
        String keyId = "STS." + Long.toHexString(RANDOM.nextLong());
        String token = UUID.randomUUID().toString();
        tokens.put(token, keyId);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject credentials = new JsonObject();
        credentials.addProperty("accessKeyId", keyId);
        credentials.addProperty("accessKeySecret", Long.toHexString(RANDOM.nextLong()));
        credentials.addProperty("securityToken", token);
        credentials.addProperty("expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000)));
        return credentials;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if ("PUT".equals(exchange.getRequestMethod())) {
            String keyId = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token")));
            String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            if (keyId == null || !authorization.startsWith("OSS " + keyId + ":")) {
                sendError(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
                return;
            }
            objects.put(path, body);
            types.put(path, String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        } else if (objects.containsKey(path)) {
            byte[] data = objects.get(path);
            exchange.getResponseHeaders().set("Content-Type", types.get(path));
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        } else {
            sendError(exchange, 404, "NoSuchKey", "The specified key does not exist.");
        }
    }

    private static void sendError(HttpExchange exchange, int status, String code, String message) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>localhost</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }
}
