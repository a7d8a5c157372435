package standin.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The points shop: seeded goods ("commodity") and banners, the region tree of the address picker,
 * the user's delivery addresses and the orders. An order is paid with points: the good's own
 * price is taken from the balance, and an order the balance or the stock can't cover is refused;
 * cancelling a waiting order gives both back.
 */
final class ShopEndpoints {
    /** Order status: 0 cancelled, 1 waiting for delivery, 2 shipped, 3 received; 4 asks for all. */
    private static final int CANCELLED = 0;
    private static final int WAITING = 1;
    private static final int ALL = 4;
    private static final String[] ADDRESS_FIELDS = {"name", "phone", "address", "provinceId", "provinceName",
            "cityId", "cityName", "countyId", "countyName", "townId", "townName"};

    static void register(BackendServer server) {
        Store store = server.store();

        server.open("/api/advertisement/commodityBannerList", call -> store.find("commoditybanner", r -> true));

        server.open("/api/commodity/userList", call -> {
            List<JsonObject> goods = store.find("commodity", r -> true);
            goods.replaceAll(g -> forUser(g, call.user()));
            return Store.page(goods, intParam(call, "pageNum", 1), intParam(call, "pageSize", 10));
        });

        server.open("/api/commodity/userCommodityInfo", call -> forUser(commodity(store, call.require("commodityId")), call.user()));

        server.open("/api/chinaprovince/list", call -> store.find("chinaprovince", r -> true));
        server.open("/api/chinacity/list", call -> store.find("chinacity", Store.where("parentId", call.require("id"))));
        server.open("/api/chinacounty/list", call -> store.find("chinacounty", Store.where("parentId", call.require("id"))));
        server.open("/api/chinatown/list", call -> store.find("chinatown", Store.where("parentId", call.require("id"))));

        // The caller's addresses, the default first.
        server.user("/api/address/list", call -> {
            List<JsonObject> addresses = addresses(store, call.user());
            addresses.sort(Comparator.comparing((JsonObject a) -> a.get("isDefault").getAsInt()).reversed());
            return addresses;
        });

        server.user("/api/address/defaultAddrss", call -> {
            List<JsonObject> addresses = addresses(store, call.user());
            JsonObject main = addresses.stream().filter(a -> a.get("isDefault").getAsInt() == 1).findFirst().orElse(null);
            JsonObject answer = new JsonObject();
            answer.addProperty("hasOtherAddress", addresses.size() > (main == null ? 0 : 1) ? 1 : 0);
            answer.add("addressData", main);
            return answer;
        });

        server.user("/api/address/save", call -> {
            JsonObject address = new JsonObject();
            address.add("userId", call.user().get("id"));
            fill(address, call);
            store.insert("address", address);
            setDefault(store, call.user(), address, call.param("isDefault"));
            return address.get("id").getAsString();
        });

        server.user("/api/address/update", call -> {
            JsonObject address = address(store, call);
            fill(address, call);
            setDefault(store, call.user(), address, call.param("isDefault"));
            return address.get("id").getAsString();
        });

        server.user("/api/address/updateDefaultAddress", call -> {
            setDefault(store, call.user(), address(store, call), "1");
            return null;
        });

        server.user("/api/address/delete", call -> {
            JsonObject address = address(store, call);
            store.remove("address", r -> r == address);
            return null;
        });

        // Pays the good with points at its own price (not the "payment" the app shows) and ships
        // it to one of the caller's addresses; answers the new order's number.
        server.user("/api/commodityorder/save", call -> {
            JsonObject good = commodity(store, call.require("commodity"));
            JsonObject address = store.first("address", Store.where("id", call.require("addressId"))
                    .and(Store.where("userId", call.user().get("id").getAsString())));
            if (address == null) {
                throw new BackendServer.ApiError(BackendServer.FAILED, "请选择收货地址");
            }
            JsonObject order = new JsonObject();
            synchronized (store) {
                if (good.get("stock").getAsInt() <= 0) {
                    throw new BackendServer.ApiError(BackendServer.FAILED, "库存不足");
                }
                PointsEndpoints.change(store, call.user(), -good.get("redeem").getAsInt(),
                        "兑换商品：" + good.get("name").getAsString());
                good.addProperty("stock", good.get("stock").getAsInt() - 1);
                order.add("userId", call.user().get("id"));
                order.add("commodityId", good.get("id"));
                order.add("commodityName", good.get("name"));
                order.add("commodityImage", good.get("image"));
                order.add("payment", good.get("redeem"));
                order.addProperty("status", WAITING);
                order.addProperty("courierNumber", "");
                order.add("name", address.get("name"));
                order.add("phone", address.get("phone"));
                order.addProperty("address", text(address, "provinceName") + text(address, "cityName")
                        + text(address, "countyName") + text(address, "townName") + " " + text(address, "address"));
                store.insert("commodityorder", order);
                order.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                        + String.format("%04d", order.get("id").getAsLong() % 10000));
            }
            return order.get("orderNo").getAsString();
        });

        server.user("/api/commodityorder/userOrderInfo", call -> order(store, call));

        // The caller's orders of one status (4: all), newest first.
        server.user("/api/commodityorder/userOrderList", call -> {
            int status = intParam(call, "status", ALL);
            List<JsonObject> orders = store.find("commodityorder", Store.where("userId", call.user().get("id").getAsString())
                    .and(r -> status == ALL || r.get("status").getAsInt() == status));
            orders.sort(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed());
            return Store.page(orders, intParam(call, "pageNum", 1), intParam(call, "pageSize", 10));
        });

        // Only an order still waiting for delivery can be cancelled; its points and stock return.
        server.user("/api/commodityorder/cancelOrder", call -> {
            JsonObject order = order(store, call);
            synchronized (store) {
                if (order.get("status").getAsInt() != WAITING) {
                    throw new BackendServer.ApiError(BackendServer.FAILED, "订单已发货或已取消，无法取消");
                }
                order.addProperty("status", CANCELLED);
                JsonObject good = store.first("commodity", Store.where("id", order.get("commodityId").getAsString()));
                if (good != null) {
                    good.addProperty("stock", good.get("stock").getAsInt() + 1);
                }
                PointsEndpoints.change(store, call.user(), order.get("payment").getAsInt(),
                        "取消订单：" + order.get("commodityName").getAsString());
            }
            return null;
        });
    }

    /** The good as the user sees it: isExchange 1 when the user's points cover its price. */
    private static JsonObject forUser(JsonObject good, JsonObject user) {
        JsonObject view = good.deepCopy();
        boolean enough = user != null && PointsEndpoints.balance(user) >= good.get("redeem").getAsInt();
        view.addProperty("isExchange", enough ? 1 : 0);
        return view;
    }

    private static JsonObject commodity(Store store, String id) {
        return store.existing("commodity", Store.where("id", id), "商品");
    }

    private static List<JsonObject> addresses(Store store, JsonObject user) {
        return store.find("address", Store.where("userId", user.get("id").getAsString()));
    }

    /** The caller's address named by the id parameter. */
    private static JsonObject address(Store store, Call call) {
        return store.existing("address", Store.where("id", call.require("id"))
                .and(Store.where("userId", call.user().get("id").getAsString())), "地址");
    }

    private static void fill(JsonObject address, Call call) {
        call.require("name");
        call.require("phone");
        call.require("address");
        for (String field : ADDRESS_FIELDS) {
            address.addProperty(field, call.param(field));
        }
    }

    /** isDefault "1" makes the address the user's only default; else it is not the default. */
    private static void setDefault(Store store, JsonObject user, JsonObject address, String isDefault) {
        boolean main = "1".equals(isDefault);
        if (main) {
            addresses(store, user).forEach(a -> a.addProperty("isDefault", 0));
        }
        address.addProperty("isDefault", main ? 1 : 0);
    }

    /** The caller's order named by orderNo. */
    private static JsonObject order(Store store, Call call) {
        return store.existing("commodityorder", Store.where("orderNo", call.require("orderNo"))
                .and(Store.where("userId", call.user().get("id").getAsString())), "订单");
    }

    private static String text(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    static int intParam(Call call, String name, int fallback) {
        String value = call.param(name);
        return value == null ? fallback : Integer.parseInt(value);
    }
}
