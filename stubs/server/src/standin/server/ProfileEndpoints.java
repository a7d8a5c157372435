package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

/**
 * The Mine tab and settings: the profile edit, the message setting, feedback, the count of the
 * user's usable coupons ("couponuser" of the coupon endpoints) and the
 * object storage the avatar goes to. With the app's OSS endpoint set to this server
 * (system property oss.endpoint=http://localhost:PORT), the SDK's uploads land in storeObject.
 */
final class ProfileEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The bucket the app's uploads name. */
    static final String BUCKET = "hydtraining";
    private static final String[] PROFILE = {"nickName", "photo", "birthday", "stature", "weight", "briefIntroduction"};

    static void register(BackendServer server) {
        Store store = server.store();

        // Unused and not past its endTime, as the coupon endpoints count a usable coupon.
        server.user("/api/coupon/app/availableNum", call -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            return String.valueOf(store.count("couponuser", Store.where("userId", call.user().get("id").getAsString())
                    .and(Store.where("status", 1)).and(c -> c.get("endTime").getAsString().compareTo(now) > 0)));
        });

        // The app posts every profile field each time; an empty one clears it.
        server.user("/api/user/appUpdateUser", call -> {
            JsonObject user = call.user();
            for (String field : PROFILE) {
                String value = call.param(field);
                user.addProperty(field, value == null ? "" : value);
            }
            if (call.param("gender") != null) {
                user.addProperty("gender", Integer.parseInt(call.param("gender")));
            }
            return "修改成功";
        });

        // 1: messages from users one does not follow are accepted (the default), 0: not.
        server.user("/api/user/getIfAcceptMsgUnfollowUser", call -> call.user().has("ifAcceptMsgUnfollowUser")
                ? call.user().get("ifAcceptMsgUnfollowUser").getAsInt() : 1);

        server.user("/api/user/updateIfAcceptMsgUnfollowUser", call -> {
            String value = call.require("ifAcceptMsgUnfollowUser");
            if (!value.matches("[01]")) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "参数错误");
            }
            call.user().addProperty("ifAcceptMsgUnfollowUser", Integer.parseInt(value));
            return null;
        });

        server.user("/api/feedback/save", call -> {
            JsonObject feedback = new JsonObject();
            feedback.add("userId", call.user().get("id"));
            feedback.addProperty("mobile", call.param("mobile"));
            feedback.addProperty("content", call.require("content"));
            store.insert("feedback", feedback);
            return null;
        });

        // Short-lived keys as the storage's token service hands them out; storeObject checks them.
        server.user("/api/getCredentials", call -> {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
            credentials.addProperty("accessKeySecret", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
            credentials.addProperty("securityToken", UUID.randomUUID().toString());
            credentials.addProperty("expiration", Instant.now().plus(1, ChronoUnit.HOURS).toString());
            return store.insert("osscredential", credentials);
        });
    }

    /**
     * The object storage's own protocol, path-style as the SDK uses it for a host that is not the
     * storage's: PUT /BUCKET/FOLDER/NAME, signed with keys from getCredentials (else 403 as the
     * storage refuses it), keeps the object in "ossobject"; a GET of the same address answers it.
     */
    static void storeObject(Store store, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.substring(BUCKET.length() + 2);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if ("PUT".equals(exchange.getRequestMethod())) {
            Headers headers = exchange.getRequestHeaders();
            JsonObject credentials = store.first("osscredential",
                    Store.where("securityToken", String.valueOf(headers.getFirst("x-oss-security-token"))));
            // Only the prefix "OSS " plus the access key id and a colon is checked in the
            // Authorization header. The real object storage also recomputes the request signature
            // with the access key secret and refuses an expired security token. This stub never
            // reads accessKeySecret or expiration, so any signature text after the colon passes.
            if (credentials == null || !String.valueOf(headers.getFirst("Authorization"))
                    .startsWith("OSS " + credentials.get("accessKeyId").getAsString() + ":")) {
                exchange.sendResponseHeaders(403, -1);
                exchange.close();
                return;
            }
            JsonObject object = new JsonObject();
            object.addProperty("bucket", BUCKET);
            object.addProperty("key", key);
            object.addProperty("contentType", headers.getFirst("Content-Type"));
            object.addProperty("content", Base64.getEncoder().encodeToString(body));
            store.remove("ossobject", Store.where("key", key));
            store.insert("ossobject", object);
            // The ETag here is the hex of Arrays.hashCode of the body. The real object storage
            // answers a simple upload with the MD5 of the content.
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        JsonObject object = store.first("ossobject", Store.where("key", key));
        if (object == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] content = Base64.getDecoder().decode(object.get("content").getAsString());
        exchange.getResponseHeaders().set("Content-Type", object.get("contentType").getAsString());
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }
}
