package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Phone login: a code per phone number (sendCode "sends" it by printing it, as the SMS gateway
 * would; testSendCode also returns it), codeCheck creates the user on first login and opens a
 * session, logout ends it, cancellationAccount ends the account. WeChat login (open/wxLogin) and
 * one-key login (open/jgOnekeyLogin) are not served: their vendor stand-ins never hand the app an
 * openId or carrier token, and a server taking either on trust would grant sign-in unchecked.
 */
final class LoginEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        Store store = server.store();

        server.open("/api/open/sendCode", call -> {
            issueCode(store, call);
            return null;
        });

        server.open("/api/open/testSendCode", call -> "验证码为：" + issueCode(store, call));

        server.open("/api/open/codeCheck", call -> {
            String mobile = call.require("mobile");
            JsonObject sms = store.first("smscode", Store.where("mobile", mobile));
            if (sms == null || !sms.get("code").getAsString().equals(call.param("msgCode"))) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "验证码错误");
            }
            store.remove("smscode", Store.where("mobile", mobile));
            JsonObject user = store.first("user", Store.where("mobile", mobile));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("mobile", mobile);
                user.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
                user.addProperty("photo", "");
                user.addProperty("gender", 0);
                for (String unset : new String[]{"birthday", "stature", "weight", "briefIntroduction"}) {
                    user.addProperty(unset, "");
                }
                user.addProperty("isGuidePage", 0);
                user.addProperty("questionNaire", 0);
                user.addProperty("point", 0);
                store.insert("user", user);
            }
            if (call.param("openId") != null) {
                user.addProperty("openId", call.param("openId"));
            }
            if (call.param("registrationID") != null) {
                user.addProperty("registrationID", call.param("registrationID"));
            }
            JsonObject session = new JsonObject();
            session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            session.add("userId", user.get("id"));
            store.insert("session", session);
            return loginInfo(user, session.get("token").getAsString());
        });

        server.open("/api/open/logout", call -> {
            if (call.token() != null) {
                store.remove("session", Store.where("token", call.token()));
            }
            return null;
        });

        // Ends the caller's account: the user record and every session of it go, so the next
        // call with the old token is answered SESSION_EXPIRED.
        server.user("/api/feedback/cancellationAccount", call -> {
            JsonObject user = call.user();
            String id = user.get("id").getAsString();
            store.remove("session", Store.where("userId", id));
            store.remove("user", Store.where("id", id));
            JsonObject record = new JsonObject();
            record.addProperty("userId", id);
            record.add("mobile", user.get("mobile"));
            store.insert("cancellation", record);
            return null;
        });

        // The user named by userId, else the caller.
        server.user("/api/user/appUserInfo", call -> {
            JsonObject user = call.param("userId") == null ? call.user()
                    : store.first("user", Store.where("id", call.param("userId")));
            if (user == null) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "用户不存在");
            }
            return userInfo(store, user);
        });
    }

    /** A new 4-digit code for the mobile, replacing any earlier one. */
    private static String issueCode(Store store, Call call) {
        String mobile = call.require("mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new BackendServer.ApiError(BackendServer.FAILED, "手机号格式不正确");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        store.remove("smscode", Store.where("mobile", mobile));
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", code);
        store.insert("smscode", sms);
        System.out.println("[sms] " + mobile + " code " + code);
        return code;
    }

    /** What login answers (the app's UserInfoResp); remark "店长" marks a store manager. */
    private static JsonObject loginInfo(JsonObject user, String token) {
        JsonObject info = new JsonObject();
        info.add("id", user.get("id"));
        info.add("userId", user.get("id"));
        info.add("mobile", user.get("mobile"));
        info.add("nickname", user.get("nickName"));
        info.add("avatarUrl", user.get("photo"));
        info.add("photo", user.get("photo"));
        info.add("gender", user.get("gender"));
        info.add("openId", user.get("openId"));
        info.add("isGuidePage", user.get("isGuidePage"));
        info.add("questionNaire", user.get("questionNaire"));
        info.add("remark", user.get("remark"));
        info.addProperty("token", token);
        return info;
    }

    /** The profile with its counts (the app's AppUserInfoResp). */
    private static JsonObject userInfo(Store store, JsonObject user) {
        String id = user.get("id").getAsString();
        JsonObject info = new JsonObject();
        info.add("userId", user.get("id"));
        for (String field : new String[]{"mobile", "nickName", "photo", "gender", "birthday", "stature", "weight",
                "briefIntroduction", "point", "remark"}) {
            info.add(field, user.get(field));
        }
        info.addProperty("followsCount", store.count("follow", Store.where("userId", id)));
        info.addProperty("fansCount", store.count("follow", Store.where("followedId", id)));
        info.addProperty("likeCount", store.count("communitydynamiclike", Store.where("dynamicUserId", id)));
        info.addProperty("ifUnReadMessage", MessageEndpoints.unreadDynamic(store, id) + MessageEndpoints.unreadSystem(store, id));
        return info;
    }
}
