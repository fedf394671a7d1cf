/* Stand-in for the app's shop server: the paths of offline stores: nearby stores, store detail, following, paying on the spot, vending machines, offline orders. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Paths of offlineold.api.OffineApiService and the store notice of component.api.ApiService. Stores are
 * "offline_shops" rows, the store categories "offline_shop_categories" (top categories with their children, apart from
 * the online shops' own goods categories "shop_categories" of the home routes), photos "shop_images" (typed by "shop_image_types") and
 * who follows which store "shop_follows" (shared with the mine routes: {memberId, shopId, shop_type "offshop", shop_name,
 * logo, score, created_at}); the member's declaration orders are "declaration_orders"; the goods of
 * vending-machine aisles "machine_aisles"; an aisle's goods bought through the shared order paths (see
 * {@link #isMachineOrder}) are "orders" rows of type "micro_shop". A store's "certificates" (its licence page) are
 * {type: 1 legal person's ID, 2 business licence, 3 other; certificate_type, image}.
 */
public final class OfflineRoutes implements Routes.Module {

    public static final int SHOP_NOT_FOUND = 400101;
    public static final int ALREADY_FOLLOWED = 400102;
    public static final int NOT_FOLLOWED = 400103;
    public static final int ORDER_NOT_FOUND = 400104;
    public static final int AISLE_NOT_FOUND = 400105;
    public static final int AISLE_EMPTY = 400106;

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        // The store categories (OfflineCategoryBean): top categories, each with its children.
        server.route("GET", "offshop/index/shop-category/list", req -> {
            JsonArray list = new JsonArray();
            state.list("offline_shop_categories").forEach(c -> list.add(c.deepCopy()));
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        // Stores by city, name, category and distance (metres from lng/lat), nearest first when a position is given.
        server.route("POST", "offshop/index/shop/search", req -> {
            String city = req.param("city", "");
            String name = req.param("name", "").trim();
            String top = req.param("top_category", "");
            String second = req.param("second_category", "");
            double[] from = position(req);
            double within = req.has("distance") ? Double.parseDouble(req.param("distance")) : 0;
            List<JsonObject> shops = state.findAll("offline_shops", s ->
                    (city.isEmpty() || city.equals(State.str(s, "city")))
                            && (name.isEmpty() || State.str(s, "shop_name").contains(name))
                            && (top.isEmpty() || top.equals(State.str(s, "top_category")))
                            && (second.isEmpty() || second.equals(State.str(s, "second_category")))
                            && (within <= 0 || from == null || metres(from, s) <= within));
            if (from != null) {
                shops = shops.stream().sorted(Comparator.comparingDouble(s -> metres(from, s))).collect(Collectors.toList());
            }
            JsonArray rows = new JsonArray();
            for (JsonObject s : shops) {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(s, "id"));
                row.addProperty("shop_name", State.str(s, "shop_name"));
                row.addProperty("logo", State.str(s, "logo"));
                row.addProperty("star", State.str(s, "star"));
                row.addProperty("main_product", State.str(s, "main_product"));
                row.addProperty("distance", from == null ? "" : km(metres(from, s)));
                rows.add(row);
            }
            JsonObject data = Reply.pageData(req, asList(rows));
            return Reply.ok(data);
        });

        server.route("GET", "offshop/index/shop/detail", req -> {
            JsonObject s = shop(state, req.require("id", "缺少店铺"));
            JsonObject shop = new JsonObject();
            for (String f : new String[]{"shop_name", "logo", "star", "area_name", "address", "customer_service_tel",
                    "business_hours_start", "business_hours_end", "latitude", "longitude"}) {
                shop.addProperty(f, State.str(s, f));
            }
            int id = State.num(s, "id");
            shop.addProperty("id", id);
            for (String f : new String[]{"is_shared_canteen", "is_risk", "allow_recharge_on_line"}) {
                shop.addProperty(f, State.num(s, f));
            }
            shop.addProperty("images_count", state.findAll("shop_images", i -> State.num(i, "shop_id") == id).size());
            JsonObject stats = new JsonObject();
            stats.addProperty("collect_num", String.valueOf(followers(state, id)));
            shop.add("stats", stats);
            shop.add("certificates", s.has("certificates") ? s.get("certificates").deepCopy() : new JsonArray());
            JsonObject qrcode = new JsonObject();
            qrcode.addProperty("url", State.str(s, "qrcode"));
            double[] from = position(req);
            JsonObject data = new JsonObject();
            data.add("shop", shop);
            data.addProperty("distance", from == null ? "" : km(metres(from, s)));
            data.add("gathering_qrcode", qrcode);
            return Reply.ok(data);
        });

        server.route("GET", "offshop/index/shop-image/list", req -> {
            int id = State.num(shop(state, req.require("shop_id", "缺少店铺")), "id");
            String type = req.param("type", "");
            JsonArray types = new JsonArray();
            for (JsonObject t : state.list("shop_image_types")) {
                JsonObject row = t.deepCopy();
                row.addProperty("images_count", state.findAll("shop_images", i -> State.num(i, "shop_id") == id
                        && State.num(i, "type") == State.num(t, "id")).size());
                types.add(row);
            }
            JsonArray images = new JsonArray();
            for (JsonObject i : state.findAll("shop_images", i -> State.num(i, "shop_id") == id
                    && (type.isEmpty() || "0".equals(type) || type.equals(State.str(i, "type"))))) {
                JsonObject row = new JsonObject();
                row.addProperty("url", State.str(i, "url"));
                images.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("types", types);
            data.add("images", images);
            return Reply.ok(data);
        });

        server.route("GET", "offshop/member/shop/user-follow-status", req -> {
            int id = State.num(shop(state, req.require("shop_id", "缺少店铺")), "id");
            JsonObject data = new JsonObject();
            data.addProperty("result", follow(state, req.userId(), id) != null ? "1" : "-1");
            return Reply.ok(data);
        });

        server.route("GET", "offshop/member/shop/follow", req -> {
            int id = State.num(shop(state, req.require("shop_id", "缺少店铺")), "id");
            if (follow(state, req.userId(), id) != null) {
                return Reply.fail(ALREADY_FOLLOWED, "您已收藏该店铺");
            }
            JsonObject s = state.find("offline_shops", "id", id);
            JsonObject row = new JsonObject();
            row.addProperty("memberId", req.userId());
            row.addProperty("shopId", id);
            row.addProperty("shop_type", "offshop");
            row.addProperty("shop_name", State.str(s, "shop_name"));
            row.addProperty("logo", State.str(s, "logo"));
            row.addProperty("score", State.str(s, "star"));
            row.addProperty("created_at", state.nowText());
            state.insert("shop_follows", row);
            return Reply.okMessage("收藏成功", result(true));
        });

        server.route("GET", "offshop/member/shop/unfollow", req -> {
            int id = State.num(shop(state, req.require("shop_id", "缺少店铺")), "id");
            int memberId = req.userId();
            if (!state.remove("shop_follows", f -> State.num(f, "memberId") == memberId && isFollowOf(f, id))) {
                return Reply.fail(NOT_FOLLOWED, "您未收藏该店铺");
            }
            return Reply.okMessage("已取消收藏", result(true));
        });

        // The member's declaration orders (receipts of a store purchase sent in for rewards), newest first.
        server.route("GET", "offorder/member/declaration-order/list", req -> {
            int memberId = req.userId();
            List<JsonObject> mine = state.findAll("declaration_orders", o -> State.num(o, "memberId") == memberId);
            mine.sort(Comparator.comparing((JsonObject o) -> State.str(o, "created_at")).reversed());
            List<JsonObject> rows = mine.stream().map(o -> {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(o, "id"));
                row.addProperty("ordersn", State.str(o, "ordersn"));
                row.addProperty("amount", State.str(o, "amount"));
                row.addProperty("status", State.num(o, "status"));
                row.addProperty("created_at", State.str(o, "created_at"));
                return row;
            }).collect(Collectors.toList());
            return Reply.page(req, rows);
        });

        server.route("GET", "offorder/member/declaration-order/detail", req -> {
            JsonObject o = state.find("declaration_orders", "id", req.require("id", "缺少订单"));
            if (o == null || State.num(o, "memberId") != req.userId()) {
                return Reply.fail(ORDER_NOT_FOUND, "订单不存在");
            }
            JsonObject data = new JsonObject();
            for (String f : new String[]{"ordersn", "amount", "remark", "created_at", "updated_at"}) {
                data.addProperty(f, State.str(o, f));
            }
            data.addProperty("status", State.num(o, "status"));
            data.add("trade_certificates", o.get("trade_certificates").deepCopy());
            JsonObject member = new JsonObject();
            member.addProperty("nickname", State.str(req.user, "nickname"));
            member.addProperty("username", State.str(req.user, "username"));
            data.add("member", member);
            return Reply.ok(data);
        });

        // The goods in one aisle of a vending machine, as its QR code names it; an empty aisle can't be sold.
        server.route("POST", "microshop/index/machine/aisle/payment/detail", req -> {
            String serial = req.require("serial_number", "缺少售货机编号");
            String aisle = req.require("aisle_number", "缺少货道编号");
            List<JsonObject> rows = state.findAll("machine_aisles", a -> serial.equals(State.str(a, "serial_number"))
                    && aisle.equals(State.str(a, "aisle_number")));
            if (rows.isEmpty()) {
                return Reply.fail(AISLE_NOT_FOUND, "售货机货道不存在");
            }
            JsonObject a = rows.get(0);
            if (State.num(a, "inventory_number") <= 0) {
                return Reply.fail(AISLE_EMPTY, "该货道商品已售罄");
            }
            JsonObject data = new JsonObject();
            for (String f : new String[]{"machine_id", "goods_id", "goods_name", "thumb", "sale_price", "shop_id"}) {
                data.addProperty(f, State.str(a, f));
            }
            data.addProperty("is_point", State.num(a, "is_point"));
            data.addProperty("inventory_number", State.num(a, "inventory_number"));
            data.addProperty("forced_upgrade", "0");
            return Reply.ok(data);
        });

        // The store's notice (type 2): {content}, or no data when it has none.
        server.route("GET", "cms/index/shop/notice/detail", req -> {
            JsonObject s = shop(state, req.require("store_id", "缺少店铺"));
            String notice = State.str(s, "notice");
            if (notice.isEmpty()) {
                return Reply.ok();
            }
            JsonObject data = new JsonObject();
            data.addProperty("content", notice);
            return Reply.ok(data);
        });
    }

    // ---------------------------------------------------------------------------------------------------------------

    private static JsonObject shop(State state, String id) {
        JsonObject s = state.find("offline_shops", "id", id);
        if (s == null) {
            throw Reply.fail(SHOP_NOT_FOUND, "店铺不存在或已下架").stop();
        }
        return s;
    }

    private static JsonObject follow(State state, int memberId, int shopId) {
        List<JsonObject> rows = state.findAll("shop_follows", f -> State.num(f, "memberId") == memberId
                && isFollowOf(f, shopId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static int followers(State state, int shopId) {
        return state.findAll("shop_follows", f -> isFollowOf(f, shopId)).size();
    }

    private static boolean isFollowOf(JsonObject follow, int shopId) {
        return "offshop".equals(State.str(follow, "shop_type")) && State.num(follow, "shopId") == shopId;
    }

    private static JsonObject result(boolean ok) {
        JsonObject data = new JsonObject();
        data.addProperty("result", ok);
        return data;
    }

    /** The request's position {lng, lat}, or null when absent or 0,0. */
    private static double[] position(Request req) {
        try {
            double lng = Double.parseDouble(req.param("lng", "0"));
            double lat = Double.parseDouble(req.param("lat", "0"));
            return lng == 0 && lat == 0 ? null : new double[]{lng, lat};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres from a position to a store. */
    private static double metres(double[] from, JsonObject shop) {
        double lng = Double.parseDouble(State.str(shop, "longitude"));
        double lat = Double.parseDouble(State.str(shop, "latitude"));
        double p1 = Math.toRadians(from[1]);
        double p2 = Math.toRadians(lat);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng - from[0]);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String km(double metres) {
        return String.format(Locale.ROOT, "%.2f", metres / 1000);
    }

    private static List<JsonObject> asList(JsonArray rows) {
        return java.util.stream.StreamSupport.stream(rows.spliterator(), false)
                .map(e -> e.getAsJsonObject()).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Buying the goods of a vending-machine aisle (order[type] "micro_shop" on the shared order paths)

    static final String MACHINE_ORDER = "micro_shop";

    /** Whether an order/member/order/confirm|create request buys from a vending machine. */
    public static boolean isMachineOrder(Request req) {
        return MACHINE_ORDER.equals(req.param("order[type]", ""));
    }

    /** The aisle of the request's machine_id and aisle_number, with goods in it; stops otherwise. */
    private static JsonObject machineAisle(State state, Request req) {
        String machine = req.require("machine_id", "缺少售货机");
        String aisle = req.require("aisle_number", "缺少货道编号");
        List<JsonObject> rows = state.findAll("machine_aisles", a -> machine.equals(State.str(a, "machine_id"))
                && aisle.equals(State.str(a, "aisle_number")));
        if (rows.isEmpty()) {
            throw Reply.fail(AISLE_NOT_FOUND, "售货机货道不存在").stop();
        }
        if (State.num(rows.get(0), "inventory_number") <= 0) {
            throw Reply.fail(AISLE_EMPTY, "该货道商品已售罄").stop();
        }
        return rows.get(0);
    }

    /**
     * The confirm line of one item of the aisle (MachineSubmitOrderBean.Confirm). Goods sold for points cost their
     * price in points; others may take red packet money off (is_use_deduct_coin 1), at most half the price.
     */
    private static JsonObject machineLine(State state, Request req, JsonObject aisle) {
        BigDecimal price = new BigDecimal(State.str(aisle, "sale_price"));
        boolean points = State.num(aisle, "is_point") == 1;
        BigDecimal deduct = BigDecimal.ZERO;
        if (!points && req.intParam("is_use_deduct_coin", 0) == 1) {
            String coins = State.str(CartRoutes.wallet(state, req.userId()), "coins");
            BigDecimal have = new BigDecimal(coins.isEmpty() ? "0" : coins);
            BigDecimal half = price.divide(new BigDecimal(2), 2, RoundingMode.FLOOR);
            deduct = have.min(half);
        }
        String actual = price.subtract(deduct).setScale(2, RoundingMode.HALF_UP).toPlainString();
        JsonObject c = new JsonObject();
        c.addProperty("shop_id", State.num(aisle, "shop_id"));
        c.addProperty("shop_type", MACHINE_ORDER);
        c.addProperty("machine_id", State.num(aisle, "machine_id"));
        c.addProperty("aisle_number", State.str(aisle, "aisle_number"));
        c.addProperty("goods_id", State.str(aisle, "goods_id"));
        c.addProperty("goods_name", State.str(aisle, "goods_name"));
        c.addProperty("thumb", State.str(aisle, "thumb"));
        c.addProperty("specification", "");
        c.addProperty("factory_name", "");
        c.addProperty("is_point_goods", points ? 1 : 0);
        c.addProperty("order_amount", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        c.addProperty("total_amount", price.doubleValue());
        c.addProperty("actual_amount", Double.parseDouble(actual));
        c.addProperty("alipay_price", actual);
        c.addProperty("wechat_price", actual);
        c.addProperty("deduct_coin", deduct.doubleValue());
        c.addProperty("is_use_deduct_coin", String.valueOf(req.intParam("is_use_deduct_coin", 0)));
        c.addProperty("deduct_credits", points ? price.doubleValue() : 0);
        c.addProperty("return_credits", points ? 0 : price.setScale(0, RoundingMode.DOWN).doubleValue());
        c.addProperty("deduct_active", 0);
        c.addProperty("deduct_balance", 0);
        c.addProperty("store_service_rate", "0");
        c.addProperty("store_service_amount", "0.00");
        c.addProperty("store_profit_sharing_amount", "0.00");
        c.addProperty("qrCode", "");
        c.addProperty("randNum", req.param("rand_num", ""));
        return c;
    }

    /** MachineSubmitOrderBean: the member's red packet money and points, and the aisle's confirm line. */
    public static Reply confirmMachine(State state, Request req) {
        JsonObject aisle = machineAisle(state, req);
        JsonObject wallet = CartRoutes.wallet(state, req.userId());
        JsonArray confirm = new JsonArray();
        confirm.add(machineLine(state, req, aisle));
        JsonObject order = new JsonObject();
        order.addProperty("type", MACHINE_ORDER);
        order.addProperty("client", 10);
        order.add("confirm", confirm);
        order.addProperty("coin", State.str(wallet, "coins").isEmpty() ? "0" : State.str(wallet, "coins"));
        order.addProperty("credits", String.valueOf(State.num(wallet, "points")));
        JsonObject data = new JsonObject();
        data.add("order", order);
        return Reply.ok(data);
    }

    /**
     * An unpaid order of one item of the aisle, kept in the shop's "orders" (type "micro_shop", the app's status 10
     * awaiting payment, total what is left to pay, in points for point goods); the item is held back from the aisle.
     * Answers OfflineScanCreateOrderBean.
     */
    public static Reply createMachine(State state, Request req) {
        JsonObject aisle = machineAisle(state, req);
        JsonObject line = machineLine(state, req, aisle);
        JsonObject shop = state.find("offline_shops", "id", State.str(aisle, "shop_id"));
        String total = State.str(line, "alipay_price");
        String sn = CartRoutes.newOrderSn(state);
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", State.num(aisle, "goods_id"));
        item.addProperty("name", State.str(aisle, "goods_name"));
        item.addProperty("sku", State.str(aisle, "aisle_number"));
        item.addProperty("price", State.str(aisle, "sale_price"));
        item.addProperty("count", 1);
        item.addProperty("image", State.str(aisle, "thumb"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", sn);
        order.addProperty("memberId", req.userId());
        order.addProperty("type", MACHINE_ORDER);
        order.addProperty("status", 10);
        order.addProperty("payState", 0);
        order.addProperty("payChannel", "");
        order.addProperty("shop_id", State.num(aisle, "shop_id"));
        order.addProperty("shop_name", State.str(shop, "shop_name"));
        order.addProperty("machine_id", State.str(aisle, "machine_id"));
        order.addProperty("is_point", State.num(aisle, "is_point"));
        order.add("items", items);
        order.addProperty("total", total);
        order.addProperty("deduct_coin", State.str(line, "deduct_coin"));
        order.addProperty("freight", "0.00");
        order.addProperty("created_at", state.nowText());
        order.addProperty("paid_at", "");
        state.insert("orders", order);
        aisle.addProperty("inventory_number", State.num(aisle, "inventory_number") - 1);
        JsonObject data = new JsonObject();
        data.addProperty("ordersn", sn);
        data.addProperty("order_amount", State.str(line, "order_amount"));
        data.addProperty("actual_amount", total);
        data.addProperty("deduct_credits", State.str(line, "deduct_credits"));
        return Reply.okMessage("下单成功", data);
    }
}
