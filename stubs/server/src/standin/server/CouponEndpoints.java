package standin.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Coupons: the opening gift (the seeded "openingreward" list: points and coupons) is handed to each
 * user once; a coupon ("couponuser") is usable until its endTime, and its code is written off once,
 * at a store, by the store manager (a user whose remark is "店长") who scans it.
 */
final class CouponEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** couponuser.status; an unused coupon past its endTime is expired. */
    private static final int UNUSED = 1;
    private static final int USED = 2;
    private static final int EXPIRED = 3;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(BackendServer server) {
        Store store = server.store();

        // What the caller receives now: the whole gift the first time, nothing after.
        server.user("/api/activity/app/openingRewardReceive", call -> {
            JsonObject user = call.user();
            String userId = user.get("id").getAsString();
            List<JsonObject> gifts = store.find("openingreward", r -> true);
            synchronized (store) {
                if (store.count("openingrewardreceive", Store.where("userId", userId)) > 0) {
                    gifts.clear();
                } else {
                    JsonObject receipt = new JsonObject();
                    receipt.addProperty("userId", userId);
                    store.insert("openingrewardreceive", receipt);
                }
            }
            gifts.replaceAll(gift -> {
                JsonObject answer = gift.deepCopy();
                if (gift.get("type").getAsInt() == 1) {
                    PointsEndpoints.change(store, user, gift.get("integralNum").getAsInt(), "开业礼包");
                } else {
                    JsonObject coupon = issue(store, userId, gift);
                    answer.addProperty("validUntilTime", coupon.get("endTime").getAsString().substring(0, 10));
                }
                return answer;
            });
            return gifts;
        });

        // The caller's coupons of one status (1 usable, 2 used, 3 expired).
        server.user("/api/couponuser/app/list", call -> {
            Predicate<JsonObject> status = status(ShopEndpoints.intParam(call, "status", UNUSED));
            List<JsonObject> coupons = store.find("couponuser", Store.where("userId", call.user().get("id").getAsString()).and(status));
            coupons.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
            return Store.page(coupons, ShopEndpoints.intParam(call, "pageNum", 1), ShopEndpoints.intParam(call, "pageSize", 10));
        });

        // A scanned code: an unused, unexpired coupon is written off by the caller, a store manager, once.
        server.user("/api/coupon/app/writeOff", call -> {
            if (!Store.where("remark", "店长").test(call.user())) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "仅门店店长可核销电子券");
            }
            JsonObject coupon = store.first("couponuser", Store.where("couponNo", call.require("couponNo")));
            if (coupon == null) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "券码无效");
            }
            synchronized (store) {
                if (coupon.get("status").getAsInt() == USED) {
                    throw new BackendServer.ApiError(BackendServer.FAILED, "该券已核销，不能重复使用");
                }
                if (!status(UNUSED).test(coupon)) {
                    throw new BackendServer.ApiError(BackendServer.FAILED, "该券已过期");
                }
                coupon.addProperty("status", USED);
                coupon.addProperty("writeOffTime", now(0));
                coupon.add("writeOffUserId", call.user().get("id"));
            }
            return "核销成功：" + coupon.get("couponName").getAsString();
        });

        // The coupons the caller wrote off, with their owners' numbers.
        server.user("/api/coupon/app/writeOffList", call -> {
            List<JsonObject> used = store.find("couponuser", Store.where("writeOffUserId", call.user().get("id").getAsString()));
            used.replaceAll(coupon -> {
                JsonObject record = coupon.deepCopy();
                JsonObject owner = store.first("user", Store.where("id", coupon.get("userId").getAsString()));
                record.add("mobile", owner == null ? null : owner.get("mobile"));
                return record;
            });
            return Store.page(used, ShopEndpoints.intParam(call, "pageNum", 1), ShopEndpoints.intParam(call, "pageSize", 10));
        });
    }

    /** A new coupon of the gift for the user, valid for the gift's validDays. */
    private static JsonObject issue(Store store, String userId, JsonObject gift) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("userId", userId);
        synchronized (store) {
            String code;
            do {
                code = String.format("%012d", (RANDOM.nextLong() & Long.MAX_VALUE) % 1_000_000_000_000L);
            } while (store.count("couponuser", Store.where("couponNo", code)) > 0);
            coupon.addProperty("couponNo", code);
        }
        coupon.add("couponName", gift.get("couponName"));
        coupon.add("details", gift.get("details"));
        coupon.add("iconUrl", gift.get("iconUrl"));
        coupon.addProperty("receiveTime", now(0));
        coupon.addProperty("endTime", now(gift.get("validDays").getAsInt()));
        coupon.addProperty("status", UNUSED);
        return store.insert("couponuser", coupon);
    }

    private static Predicate<JsonObject> status(int status) {
        String now = now(0);
        switch (status) {
            case USED:
                return Store.where("status", USED);
            case EXPIRED:
                return Store.where("status", UNUSED).and(c -> c.get("endTime").getAsString().compareTo(now) <= 0);
            default:
                return Store.where("status", UNUSED).and(c -> c.get("endTime").getAsString().compareTo(now) > 0);
        }
    }

    /** The time the given number of days from now. */
    private static String now(int days) {
        return new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)));
    }
}
