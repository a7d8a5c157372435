package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.UUID;

/**
 * The Mine tab and settings: the profile edit, the message setting, feedback, the count of the
 * user's usable coupons ("couponuser" of the coupon endpoints) and the
 * object storage the avatar goes to. getCredentials hands out short-lived keys as the storage's
 * token service would; with the app's OSS endpoint set to this server (system property
 * oss.endpoint=http://localhost:PORT), the SDK's PUT of an image or video object lands here and
 * is recorded in "ossobject" (its key; the bytes are not kept).
 */
final class ProfileEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The bucket the app's uploads name. */
    private static final String BUCKET = "hydtraining";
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

        server.user("/api/getCredentials", call -> {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
            credentials.addProperty("accessKeySecret", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
            credentials.addProperty("securityToken", UUID.randomUUID().toString());
            credentials.addProperty("expiration", Instant.now().plus(1, ChronoUnit.HOURS).toString());
            return credentials;
        });

        // The SDK puts path-style to a host that is not the storage's own: /BUCKET/FOLDER/NAME.
        for (String folder : new String[]{"image", "video"}) {
            server.open("/" + BUCKET + "/" + folder + "/*", call -> {
                JsonObject object = new JsonObject();
                object.addProperty("bucket", BUCKET);
                object.addProperty("key", folder + "/" + call.segment());
                store.insert("ossobject", object);
                return null;
            });
        }
    }
}
