/* Stand-in for the app's shop server: the paths of the mine tab: orders and after-sale, reviews, favourites, addresses, settings, account security, phone, feedback, service centre, team, member grade, withdrawal accounts, lab. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Paths of mine.api.MineApiService and the component APIs the mine tab calls. Orders and addresses are the shared
 * "orders" and "addresses" collections (shapes of seed/cart.json); goods come from "goods" (seed/home.json);
 * withdrawal accounts are the assets part's "withdraw_channels" (seed/assets.json); the rest (favourites, follows,
 * feedback, ...) are this part's own collections of seed/mine.json, most named "mine_...".
 * <p>
 * Order status: the app's codes are 10 unpaid, 20 paid (to ship), 30 shipped, 40 received (to review), 50 reviewed,
 * -10 closed. A row may carry them as such or as the short codes of seed/cart.json, 1..4 / 0 (unpaid, paid, shipped,
 * completed / cancelled; 5 reviewed); a write keeps the row's own scheme.
 */
public final class MineRoutes implements Routes.Module {

    public static final int NOT_FOUND = 300404;
    public static final int NOT_ALLOWED = 300403;

    @Override
    public void register(LifeServer server) {
        State state = server.state();
        registerCentre(server, state);
        registerOrders(server, state);
        registerAddresses(server, state);
        registerFavourites(server, state);
        registerAccount(server, state);
        registerReviewsAndLogistics(server, state);
        registerFeedback(server, state);
        registerInfo(server, state);
        registerAfterSale(server, state);
        registerTeam(server, state);
        registerServiceCentre(server, state);
        registerRecords(server, state);
        registerWithdrawAccounts(server, state);
        registerRealName(server, state);
        registerPalace(server, state);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Personal centre

    private void registerCentre(LifeServer server, State state) {
        server.route("POST", "order/member/order/satistics", req -> {
            int[] counts = new int[6];
            for (JsonObject o : myOrders(state, req)) {
                int s = appStatus(o);
                if (s == 10 || s == 15) {
                    counts[0]++;
                } else if (s == 20 || s == 25) {
                    counts[1]++;
                } else if (s == 30) {
                    counts[2]++;
                } else if (s == 40) {
                    counts[3]++;
                }
            }
            counts[4] = state.findAll("mine_after_sales", a -> mine(a, req) && State.num(a, "status") > 0
                    && State.num(a, "status") < 80).size();
            JsonObject data = new JsonObject();
            data.addProperty("pending_payment", counts[0]);
            data.addProperty("paid", counts[1]);
            data.addProperty("shipped", counts[2]);
            data.addProperty("confirmed_receipts", counts[3]);
            data.addProperty("refund_apply_count", counts[4]);
            return Reply.ok(data);
        });

        server.route("GET", "onshop/member/shop/favorite-count", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("goods_count", state.findAll("goods_favorites", f -> mine(f, req)).size());
            data.addProperty("shop_count", state.findAll("shop_follows", f -> mine(f, req)).size());
            return Reply.ok(data);
        });

        server.route("POST", "member/member/my/list", req -> {
            JsonObject data = new JsonObject();
            // The pension plan's entrance: open to the members of "mine_palace_members".
            data.addProperty("palace", state.find("mine_palace_members", "memberId", req.userId()) != null ? 1 : 0);
            data.addProperty("reward", 0);
            data.addProperty("statistic", 0);
            data.addProperty("supplier", 0);
            data.addProperty("service_provider", 0);
            // The account-operation entry (surrogacy): the member's row of "mine_surrogacies", where there is one.
            JsonObject surrogacy = state.find("mine_surrogacies", "memberId", req.userId());
            if (surrogacy != null) {
                data.add("surrogacy", surrogacy);
            }
            return Reply.ok(data);
        });

        server.route("GET", "offshop/member/canteen/member-balance", req -> {
            JsonObject card = state.find("canteen_balances", "memberId", req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("balance", card == null ? "0.00" : money(dec(card, "balance")));
            return Reply.ok(data);
        });

        // The kinds of shop the member runs (for the applet entries): "onshop" for an online shop, "offshop" for a
        // store.
        server.route("GET", "store/member/store/types", req -> {
            JsonArray types = new JsonArray();
            if (!state.findAll("shops", sh -> State.num(sh, "member_id") == req.userId()).isEmpty()) {
                types.add("onshop");
            }
            if (!state.findAll("offline_shops", sh -> State.num(sh, "member_id") == req.userId()).isEmpty()) {
                types.add("offshop");
            }
            JsonObject data = new JsonObject();
            data.add("types", types);
            return Reply.ok(data);
        });

        // Whether an entry is shown to the member: the store applet ("offshop_remark") to those who run a store.
        server.route("GET", "offshop/member/white/display", req -> {
            String type = req.require("type", "缺少类型");
            JsonObject data = new JsonObject();
            data.addProperty("white", "offshop_remark".equals(type)
                    && !state.findAll("offline_shops", sh -> State.num(sh, "member_id") == req.userId()).isEmpty());
            return Reply.ok(data);
        });

        // The branch the account belongs to: the province of the member's default (else first) address.
        server.route("GET", "member/member/member/belong", req -> {
            List<JsonObject> addresses = state.findAll("addresses", a -> mine(a, req));
            JsonObject address = null;
            for (JsonObject a : addresses) {
                if (address == null || State.num(a, "isDefault") == 1) {
                    address = a;
                }
            }
            String area = State.str(address, "area").trim();
            JsonObject data = new JsonObject();
            data.addProperty("bonus_status", 0);
            data.addProperty("province", area.isEmpty() ? "" : area.split("\\s+")[0].replaceAll("(省|市|自治区|特别行政区)$", ""));
            return Reply.ok(data);
        });

        // Whether a store's scan-code order is bound to the member: an order of "orders" of type scan_order that
        // carries her memberId (ordersn "0" asks of any such order, another number of that order). BindOrderBean:
        // code -1 none bound (the mine tab then offers its 绑定单号 entry), 0 bound.
        server.route("POST", "offorder/member/scan-code-orders/binduser", req -> {
            String sn = req.param("ordersn", "0");
            boolean bound = !state.findAll("orders", o -> CartRoutes.SCAN_ORDER.equals(State.str(o, "type")) && mine(o, req)
                    && ("0".equals(sn) || sn.equals(State.str(o, "order_sn")))).isEmpty();
            JsonObject data = new JsonObject();
            data.addProperty("code", bound ? 0 : -1);
            return Reply.ok(data);
        });

        // The entries the member is let into ("mine_white_lists" {memberId, name}: live_streaming, customer_service,
        // ...).
        server.route("POST", "member/member/get/white/list", req -> {
            JsonArray names = new JsonArray();
            for (JsonObject w : state.findAll("mine_white_lists", w -> mine(w, req))) {
                names.add(State.str(w, "name"));
            }
            JsonObject data = new JsonObject();
            data.add("white_list", names);
            return Reply.ok(data);
        });

        // The new-car switch of the 我的汽车 entry: the module "new_car" of "module_switches" has status "1".
        server.route("GET", "car-v2/member/newcar/on_off", req -> {
            JsonObject row = state.find("module_switches", "module", "new_car");
            JsonObject data = new JsonObject();
            data.addProperty("on_off", row != null && "1".equals(State.str(row, "status")));
            return Reply.ok(data);
        });
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Orders

    private void registerOrders(LifeServer server, State state) {
        // The orders of one kind ("type"): phone recharges and store payments each in their own shape (the recharge
        // list's status in its own scheme); any other kind lists the shop orders.
        server.route("POST", "order/member/order/list", req -> {
            int wanted = req.intParam("status", 0);
            String kind = req.param("type", "");
            boolean other = CartRoutes.OTHER_KINDS.contains(kind);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> orders = myOrders(state, req);
            orders.sort(Comparator.comparing((JsonObject o) -> State.str(o, "created_at")).reversed());
            for (JsonObject o : orders) {
                String type = o.has("type") ? State.str(o, "type") : "onorder";
                if (other ? !kind.equals(type) : CartRoutes.OTHER_KINDS.contains(type)) {
                    continue;
                }
                int s = appStatus(o);
                if (CartRoutes.RECHARGE.equals(kind)) {
                    JsonObject row = CartRoutes.rechargeListView(o, s);
                    // the tabs ask by the app's codes 10 (awaiting payment), 15 (recharging), 50 (done): the rows' 1, 2, 3
                    int tab = wanted == 10 ? 1 : wanted == 15 ? 2 : wanted == 50 ? 3 : wanted;
                    if (wanted == 0 || State.num(row, "status") == tab) {
                        rows.add(row);
                    }
                } else if (wanted == 0 || s == wanted || (wanted == 10 && s == 15) || (wanted == 20 && s == 25)) {
                    rows.add(CartRoutes.SCAN_ORDER.equals(kind) ? CartRoutes.scanListView(o, s) : listView(o));
                }
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "order/member/order/detail", req -> {
            JsonObject o = order(state, req);
            JsonObject v = detailView(state, o);
            // a phone recharge's detail (ThreeOrderDetailsBean) reads its own fields from list_extend
            if (CartRoutes.RECHARGE.equals(State.str(o, "type"))) {
                JsonObject ext = CartRoutes.rechargeListView(o, appStatus(o)).getAsJsonObject("list_extend");
                ext.addProperty("xb_order_sn", orderSn(o));
                ext.addProperty("created_at", State.str(o, "created_at"));
                ext.addProperty("pay_time", State.str(o, "paid_at"));
                ext.addProperty("cancel_time", State.str(o, "closed_at"));
                v.add("list_extend", ext);
            }
            return Reply.ok(v);
        });

        server.route("POST", "order/member/order/cancel", req -> {
            JsonObject o = order(state, req);
            int s = appStatus(o);
            if (s != 10 && s != 15) {
                return Reply.fail(NOT_ALLOWED, "当前订单状态不可取消");
            }
            setStatus(o, -10);
            o.addProperty("closed_at", state.nowText());
            return Reply.okMessage("取消成功", null);
        });

        server.route("POST", "order/member/order/delete", req -> {
            JsonObject o = order(state, req);
            int s = appStatus(o);
            if (s != -10 && s != -20 && s != 50) {
                return Reply.fail(NOT_ALLOWED, "当前订单状态不可删除");
            }
            state.remove("orders", row -> row == o);
            return Reply.okMessage("删除成功", null);
        });

        server.route("POST", "order/member/order/settle", req -> {
            JsonObject o = order(state, req);
            if (appStatus(o) != 30) {
                return Reply.fail(NOT_ALLOWED, "当前订单状态不可确认收货");
            }
            setStatus(o, 40);
            o.addProperty("confirm_time", state.nowText());
            return Reply.okMessage("确认收货成功", null);
        });
    }

    static boolean mine(JsonObject row, Request req) {
        return State.num(row, "memberId") == req.userId();
    }

    static List<JsonObject> myOrders(State state, Request req) {
        List<JsonObject> orders = state.findAll("orders", o -> mine(o, req));
        RechargeRoutes.supplyRecharges(state, orders);
        return orders;
    }

    static String orderSn(JsonObject o) {
        return o.has("order_sn") ? State.str(o, "order_sn") : State.str(o, "ordersn");
    }

    /** The user's order named by "ordersn" (or "order_sn"); stops with a not-found reply. */
    static JsonObject order(State state, Request req) {
        String sn = req.has("ordersn") ? req.param("ordersn").trim() : req.require("order_sn", "订单号不能为空");
        for (JsonObject o : myOrders(state, req)) {
            if (orderSn(o).equals(sn)) {
                return o;
            }
        }
        throw Reply.fail(NOT_FOUND, "订单不存在").stop();
    }

    private static final int[] SHORT_TO_APP = {-10, 10, 20, 30, 40, 50};

    /** The order's status as the app's code (see the class comment). */
    static int appStatus(JsonObject o) {
        int s = State.num(o, "status");
        if (s >= 0 && s <= 5) {
            return SHORT_TO_APP[s];
        }
        if (s == -1) {
            return -10;
        }
        return s;
    }

    /** Sets the order's status from the app's code, in the row's own scheme. */
    static void setStatus(JsonObject o, int app) {
        int s = State.num(o, "status");
        if (s >= -1 && s <= 5) {
            for (int i = 0; i < SHORT_TO_APP.length; i++) {
                if (SHORT_TO_APP[i] == app) {
                    o.addProperty("status", i);
                    return;
                }
            }
        }
        o.addProperty("status", app);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static BigDecimal dec(JsonObject row, String field) {
        try {
            return new BigDecimal(State.str(row, field).isEmpty() ? "0" : State.str(row, field));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The latest after-sale kept on the order for one of its goods, or null. */
    static JsonObject saleOf(JsonObject o, int orderGoodsId) {
        JsonObject latest = null;
        if (o.has("sales")) {
            for (JsonElement e : o.getAsJsonArray("sales")) {
                if (State.num(e.getAsJsonObject(), "orderGoodsId") == orderGoodsId) {
                    latest = e.getAsJsonObject();
                }
            }
        }
        return latest;
    }

    /** The order's goods as the app's OrderGoodsBean rows. */
    static JsonArray orderGoods(JsonObject o) {
        JsonArray goods = new JsonArray();
        JsonArray items = o.has("items") ? o.getAsJsonArray("items") : new JsonArray();
        int i = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("id", State.num(o, "id") * 100 + (++i));
            JsonObject sale = saleOf(o, State.num(o, "id") * 100 + i);
            // The app sends goods_id back as the order goods id (after-sale, review).
            g.addProperty("goods_id", String.valueOf(State.num(o, "id") * 100 + i));
            g.addProperty("real_goods_id", State.str(it, "goodsId"));
            g.addProperty("sku_id", State.str(it, "skuId"));
            g.addProperty("goods_name", State.str(it, "name"));
            g.addProperty("order_id", orderSn(o));
            g.addProperty("quantity", String.valueOf(Math.max(1, State.num(it, "count"))));
            g.addProperty("sale_price", money(dec(it, "price")));
            g.addProperty("specification_name", State.str(it, "sku"));
            g.addProperty("sku_image", State.str(it, "image"));
            g.addProperty("order_type", "onorder");
            g.addProperty("order_goods_type", "1");
            g.addProperty("is_review", State.num(o, "is_review"));
            g.addProperty("is_typ_goods", 0);
            int status = appStatus(o);
            boolean open = sale != null && !"-10".equals(State.str(sale, "status")) && !"80".equals(State.str(sale, "status"));
            g.addProperty("goos_has_after_sale", open);
            g.addProperty("goos_has_after_sale_complete", sale != null && "80".equals(State.str(sale, "status")));
            g.addProperty("sale_sn", sale == null ? "" : State.str(sale, "sale_sn"));
            g.addProperty("allow_refund_after_order_completed", status >= 20 && status <= 40 ? "1" : "0");
            goods.add(g);
        }
        return goods;
    }

    /** The order's parcels: "logistics" is one parcel or a list of them (an order shipped in several). */
    static List<JsonObject> packages(JsonObject o) {
        List<JsonObject> parcels = new ArrayList<>();
        JsonElement l = o.get("logistics");
        if (l != null && l.isJsonObject()) {
            parcels.add(l.getAsJsonObject());
        } else if (l != null && l.isJsonArray()) {
            for (JsonElement e : l.getAsJsonArray()) {
                parcels.add(e.getAsJsonObject());
            }
        }
        return parcels;
    }

    /** A parcel's traces, newest first (they are kept oldest first). */
    static JsonArray newestFirst(JsonObject parcel) {
        JsonArray traces = new JsonArray();
        JsonArray all = parcel.has("traces") ? parcel.getAsJsonArray("traces") : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            traces.add(all.get(i));
        }
        return traces;
    }

    /** An order as a row of the order list (mine.bean.MallGoodsListBean.DataBean.ListBean). */
    static JsonObject listView(JsonObject o) {
        JsonObject v = new JsonObject();
        v.addProperty("ordersn", orderSn(o));
        v.addProperty("type", o.has("type") ? State.str(o, "type") : "onorder");
        v.addProperty("status", appStatus(o));
        v.addProperty("storeid", State.num(o, "shop_id"));
        v.addProperty("order_amount", money(dec(o, "total")));
        v.addProperty("actual_amount", money(dec(o, "total")));
        v.addProperty("deduct_credits", "0");
        v.addProperty("created_at", State.str(o, "created_at"));
        JsonArray goods = orderGoods(o);
        int quantity = 0;
        for (JsonElement g : goods) {
            quantity += State.num(g.getAsJsonObject(), "quantity");
        }
        JsonObject ext = new JsonObject();
        ext.addProperty("shop_name", shopName(o));
        ext.addProperty("sum_quantity", String.valueOf(quantity));
        ext.addProperty("is_review", String.valueOf(State.num(o, "is_review")));
        ext.add("order_goods", goods);
        v.add("list_extend", ext);
        return v;
    }

    static String shopName(JsonObject o) {
        return o.has("shop_name") ? State.str(o, "shop_name") : "小八商城";
    }

    /** An order as the order detail (component.bean.MallOrderDetailBean.DataBean). */
    static JsonObject detailView(State state, JsonObject o) {
        JsonObject v = listView(o);
        v.remove("list_extend");
        v.addProperty("id", String.valueOf(State.num(o, "id")));
        v.addProperty("status", String.valueOf(appStatus(o)));
        v.addProperty("member_id", State.num(o, "memberId"));
        v.addProperty("shop_id", State.str(o, "shop_id"));
        v.addProperty("shop_name", shopName(o));
        v.addProperty("goods_type", "1");
        v.addProperty("is_self", "1");
        BigDecimal freight = dec(o, "freight");
        v.addProperty("postage", money(freight));
        v.addProperty("goods_amount", money(dec(o, "total").subtract(freight)));
        v.addProperty("discount_amount", "0.00");
        v.addProperty("store_all_discount_amount", "0.00");
        v.addProperty("deduct_balance", 0.0);
        v.addProperty("deduct_credit1", "0");
        v.addProperty("deduct_credit2", "0");
        v.addProperty("pay_time", State.str(o, "paid_at"));
        v.addProperty("delivery_time", State.str(o, "delivery_time"));
        v.addProperty("confirm_time", State.str(o, "confirm_time"));
        v.addProperty("close_time", State.str(o, "closed_at"));
        v.addProperty("evaluate_time", State.str(o, "evaluate_time"));
        v.addProperty("buyer_remark", State.str(o, "remark"));
        v.addProperty("is_refund", 0);
        v.addProperty("settle_type", 0);
        JsonObject address = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address")
                : state.byId("addresses", State.num(o, "addressId"));
        JsonObject d = new JsonObject();
        d.addProperty("consignee", State.str(address, "name"));
        d.addProperty("consignee_mobile", State.str(address, "phone"));
        d.addProperty("address_name", State.str(address, "area"));
        d.addProperty("address", State.str(address, "detail"));
        v.add("delivery_address", d);
        v.addProperty("real_goods_type", State.num(o, "real_goods_type"));
        JsonArray orderLogistics = new JsonArray();
        JsonArray goods = orderGoods(o);
        for (JsonObject logistics : packages(o)) {
            if (orderLogistics.size() == 0) {
                v.addProperty("post_name", State.str(logistics, "post_name"));
                v.addProperty("post_code", State.str(logistics, "post_code"));
                v.addProperty("post_no", State.str(logistics, "post_no"));
            }
            JsonObject l = new JsonObject();
            l.addProperty("created_at", State.str(o, "delivery_time"));
            l.addProperty("post_name", State.str(logistics, "post_name"));
            l.addProperty("post_code", State.str(logistics, "post_code"));
            l.addProperty("post_no", State.str(logistics, "post_no"));
            l.addProperty("order_id", orderSn(o));
            // The goods in this parcel ("goods": 1-based positions in the order's items; none: all of them).
            JsonArray inParcel = new JsonArray();
            for (int i = 0; i < goods.size(); i++) {
                if (!logistics.has("goods") || logistics.getAsJsonArray("goods").contains(new com.google.gson.JsonPrimitive(i + 1))) {
                    JsonObject g = goods.get(i).getAsJsonObject();
                    JsonObject p = new JsonObject();
                    p.addProperty("real_goods_id", State.str(g, "real_goods_id"));
                    p.addProperty("order_goods_id", State.str(g, "id"));
                    p.addProperty("sku_image", State.str(g, "sku_image"));
                    p.addProperty("goods_name", State.str(g, "goods_name"));
                    p.addProperty("specification_name", State.str(g, "specification_name"));
                    inParcel.add(p);
                }
            }
            l.add("order_goods", inParcel);
            orderLogistics.add(l);
        }
        v.add("order_logistics", orderLogistics);
        JsonObject main = new JsonObject();
        main.addProperty("actual_amount", money(dec(o, "total")));
        main.addProperty("order_amount", money(dec(o, "total")));
        main.addProperty("total_amount", money(dec(o, "total")));
        main.addProperty("deduct_coin", "0");
        main.addProperty("deduct_credits", "0");
        main.addProperty("return_credits", "0");
        v.add("main_order", main);
        v.add("order_goods", orderGoods(o));
        return v;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Addresses

    private void registerAddresses(LifeServer server, State state) {
        server.route("GET", "platformsys/index/areas/list", req -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            state.list("areas").forEach(list::add);
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("POST", "member/member/address/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = state.findAll("addresses", a -> mine(a, req));
            mine.sort(Comparator.comparingInt((JsonObject a) -> -State.num(a, "isDefault")));
            for (JsonObject a : mine) {
                JsonObject v = addressView(state, a);
                // true: a goods of the skus ordered ("goodSkuIds", "id,id") can't be delivered there
                v.addProperty("areaStatus", !delivers(state, a, req.param("goodSkuIds", "")));
                rows.add(v);
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "member/member/address/default", req -> {
            List<JsonObject> mine = state.findAll("addresses", r -> mine(r, req) && State.num(r, "isDefault") == 1);
            return Reply.ok(mine.isEmpty() ? null : addressView(state, mine.get(0)));
        });

        server.route("POST", "member/member/address/create", req -> {
            JsonObject a = new JsonObject();
            a.addProperty("memberId", req.userId());
            fillAddress(state, req, a);
            boolean first = state.findAll("addresses", r -> mine(r, req)).isEmpty();
            boolean makeDefault = first || "1".equals(req.param("is_default"));
            a.addProperty("isDefault", 0);
            state.insert("addresses", a);
            if (makeDefault) {
                makeDefault(state, req, a);
            }
            return Reply.okMessage("添加成功", addressView(state, a));
        });

        server.route("POST", "member/member/address/update", req -> {
            JsonObject a = address(state, req);
            fillAddress(state, req, a);
            if ("1".equals(req.param("is_default"))) {
                makeDefault(state, req, a);
            } else {
                a.addProperty("isDefault", 0);
            }
            return Reply.okMessage("保存成功", addressView(state, a));
        });

        server.route("POST", "member/member/address/delete", req -> {
            JsonObject a = address(state, req);
            state.remove("addresses", row -> row == a);
            if (State.num(a, "isDefault") == 1) {
                List<JsonObject> rest = state.findAll("addresses", r -> mine(r, req));
                if (!rest.isEmpty()) {
                    rest.get(0).addProperty("isDefault", 1);
                }
            }
            return Reply.okMessage("删除成功", null);
        });
    }

    static JsonObject address(State state, Request req) {
        JsonObject a = state.find("addresses", "id", req.require("id", "地址不存在"));
        if (a == null || !mine(a, req)) {
            throw Reply.fail(NOT_FOUND, "地址不存在").stop();
        }
        return a;
    }

    static void makeDefault(State state, Request req, JsonObject a) {
        for (JsonObject row : state.findAll("addresses", r -> mine(r, req))) {
            row.addProperty("isDefault", row == a ? 1 : 0);
        }
    }

    /** Checks and copies the form fields of a create or update into the address row. */
    static void fillAddress(State state, Request req, JsonObject a) {
        String name = req.require("realname", "请输入收货人姓名");
        String phone = req.require("mobile", "请输入联系电话");
        if (!phone.matches("\\d{6,15}")) {
            throw Reply.invalid("mobile", "联系电话格式不正确").stop();
        }
        String province = req.require("province", "请选择所在地区");
        String detail = req.require("detail_address", "请输入详细地址");
        List<String> names = new ArrayList<>();
        JsonArray level = new JsonArray();
        state.list("areas").forEach(level::add);
        for (String code : new String[]{province, req.param("city", ""), req.param("area", "")}) {
            JsonObject hit = null;
            for (JsonElement e : level) {
                if (State.str(e.getAsJsonObject(), "code").equals(code)) {
                    hit = e.getAsJsonObject();
                }
            }
            if (hit == null) {
                break;
            }
            names.add(State.str(hit, "name"));
            level = hit.has("children") ? hit.getAsJsonArray("children") : new JsonArray();
        }
        if (names.isEmpty()) {
            throw Reply.invalid("province", "所在地区不存在").stop();
        }
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        a.addProperty("area", String.join(" ", names));
        a.addProperty("detail", detail);
        a.addProperty("province", province);
        a.addProperty("city", req.param("city", "0"));
        a.addProperty("areaCode", req.param("area", "0"));
    }

    /** An address as the app reads it (component.bean.AddressBean.ListBean). */
    static JsonObject addressView(State state, JsonObject a) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.num(a, "id"));
        v.addProperty("realname", State.str(a, "name"));
        v.addProperty("mobile", State.str(a, "phone"));
        String[] codes = {State.str(a, "province"), State.str(a, "city"), State.str(a, "areaCode")};
        if (codes[0].isEmpty()) {
            codes = areaCodes(state, State.str(a, "area"));
        }
        v.addProperty("province", codes[0]);
        v.addProperty("city", codes[1]);
        v.addProperty("area", codes[2]);
        v.addProperty("address_name", State.str(a, "area").replace(" ", ""));
        v.addProperty("detail_address", State.str(a, "detail"));
        v.addProperty("is_default", String.valueOf(State.num(a, "isDefault") == 1 ? 1 : 0));
        return v;
    }

    /** False when a goods of one of the skus ("id,id") is from a shop whose delivery_areas leave out the province. */
    static boolean delivers(State state, JsonObject address, String skuIds) {
        String province = State.str(address, "area").trim().split("\\s+")[0];
        List<String> ids = java.util.Arrays.asList(skuIds.split(","));
        for (JsonObject g : state.list("goods")) {
            JsonObject shop = state.byId("shops", State.num(g, "shop_id"));
            for (JsonElement sku : g.has("skus") ? g.getAsJsonArray("skus") : new JsonArray()) {
                if (ids.contains(State.str(sku.getAsJsonObject(), "id"))
                        && shop != null && shop.has("delivery_areas")
                        && !shop.getAsJsonArray("delivery_areas")
                        .contains(new com.google.gson.JsonPrimitive(province))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The province, city and county codes of an area text such as "浙江省 杭州市 西湖区" ("0" for a level not found). */
    static String[] areaCodes(State state, String area) {
        String[] codes = {"0", "0", "0"};
        JsonArray level = new JsonArray();
        state.list("areas").forEach(level::add);
        String[] names = area.trim().split("\\s+");
        for (int i = 0; i < Math.min(3, names.length); i++) {
            JsonObject hit = null;
            for (JsonElement e : level) {
                if (State.str(e.getAsJsonObject(), "name").equals(names[i])) {
                    hit = e.getAsJsonObject();
                }
            }
            if (hit == null) {
                break;
            }
            codes[i] = State.str(hit, "code");
            level = hit.has("children") ? hit.getAsJsonArray("children") : new JsonArray();
        }
        return codes;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Favourites

    private void registerFavourites(LifeServer server, State state) {
        server.route("GET", "ongoods/member/member-favorite/goods-list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> favs = state.findAll("goods_favorites", f -> mine(f, req));
            favs.sort(Comparator.comparing((JsonObject f) -> State.str(f, "created_at")).reversed());
            for (JsonObject f : favs) {
                JsonObject g = state.byId("goods", State.num(f, "goodsId"));
                JsonObject v = new JsonObject();
                v.addProperty("id", State.str(f, "goodsId"));
                v.addProperty("name", g != null ? State.str(g, "name") : State.str(f, "name"));
                v.addProperty("thumb", g != null ? State.str(g, "thumb") : "");
                v.addProperty("activity_min_price", g != null ? State.str(g, "price") : "0.00");
                v.addProperty("is_point_goods", g != null ? State.str(g, "is_point_goods") : "0");
                v.addProperty("valid", g != null && State.num(g, "status") == 1);
                rows.add(v);
            }
            return pageByCurrent(req, rows);
        });

        server.route("GET", "ongoods/member/member-favorite/remove-goods", req -> {
            String goodsId = req.require("goods_id", "商品不存在");
            if (!state.remove("goods_favorites", f -> mine(f, req) && State.str(f, "goodsId").equals(goodsId))) {
                return Reply.fail(NOT_FOUND, "未收藏该商品");
            }
            JsonObject data = new JsonObject();
            data.addProperty("result", "1");
            return Reply.okMessage("取消收藏成功", data);
        });

        server.route("GET", "onshop/member/shop/follow-list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : state.findAll("shop_follows", f -> mine(f, req))) {
                JsonObject v = new JsonObject();
                v.addProperty("id", State.num(f, "shopId"));
                v.addProperty("shop_name", State.str(f, "shop_name"));
                v.addProperty("logo", State.str(f, "logo"));
                v.addProperty("shop_type", State.str(f, "shop_type"));
                v.addProperty("status", 1);
                v.addProperty("score", State.str(f, "score"));
                v.addProperty("score_times", State.num(f, "score_times"));
                v.addProperty("star", Float.parseFloat(State.str(f, "score").isEmpty() ? "0" : State.str(f, "score")));
                rows.add(v);
            }
            return Reply.page(req, rows);
        });

        for (String type : new String[]{"onshop", "offshop"}) {
            server.route("GET", type + "/member/shop/unfollow", req -> {
                String shopId = req.require("shop_id", "店铺不存在");
                if (!state.remove("shop_follows", f -> mine(f, req) && State.str(f, "shopId").equals(shopId)
                        && State.str(f, "shop_type").equals(type))) {
                    return Reply.fail(NOT_FOUND, "未关注该店铺");
                }
                return Reply.okMessage("取消关注成功", null);
            });
        }
    }

    /** A list page whose page number comes as "current_page". */
    static Reply pageByCurrent(Request req, List<?> rows) {
        JsonObject data = Reply.pageData(req, rows);
        int size = Math.max(1, req.intParam("pageSize", 10));
        int page = Math.max(1, req.intParam("current_page", 1));
        int from = Math.min(rows.size(), (page - 1) * size);
        JsonArray list = new JsonArray();
        for (Object row : rows.subList(from, Math.min(rows.size(), from + size))) {
            list.add((JsonElement) row);
        }
        data.add("list", list);
        data.addProperty("current_page", page);
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Settings, nickname, passwords, log-off

    private void registerAccount(LifeServer server, State state) {
        server.route("GET", "member/member/my_set", req -> {
            JsonObject set = settings(state, req);
            JsonObject data = new JsonObject();
            data.addProperty(req.param("key", "guess_like"), State.num(set, req.param("key", "guess_like")));
            return Reply.ok(data);
        });

        server.route("POST", "member/member/edit_my_set", req -> {
            String key = req.require("key", "设置项不能为空");
            String value = req.require("value", "设置值不能为空");
            if (!"guess_like".equals(key)) {
                return Reply.invalid("key", "设置项不存在");
            }
            if (!"0".equals(value) && !"1".equals(value)) {
                return Reply.invalid("value", "设置值不正确");
            }
            settings(state, req).addProperty(key, Integer.parseInt(value));
            return Reply.okMessage("设置成功", null);
        });

        server.route("POST", "member/member/member/nickname/update", req -> {
            String nickname = req.require("nickname", "请输入昵称");
            if (nickname.length() > 16) {
                return Reply.invalid("nickname", "昵称不能超过16个字");
            }
            req.user.addProperty("nickname", nickname);
            return Reply.okMessage("昵称修改成功", null);
        });

        server.route("POST", "member/member/member/head_pic/update", req -> {
            req.user.addProperty("head_pic", req.require("head_pic", "请选择头像"));
            return Reply.okMessage("头像修改成功", null);
        });

        server.route("POST", "member/member/member/password/update", req -> {
            String code = req.require("code", "请输入验证码");
            String password = UserRoutes.newPassword(req);
            UserRoutes.checkSms(state, State.str(req.user, "username"), code, true, "50");
            req.user.addProperty("password", password);
            return Reply.okMessage("密码修改成功", null);
        });

        // The check before the log-off notice. A member path, so only a logged-in member passes; the app sends
        // no field and reads only the code, and the notice then takes the application through the feedback form.
        server.route("POST", "member/member/member/cancel/verify", req -> Reply.ok());
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Phone change

    private void registerPhone(LifeServer server, State state) {
        server.route("POST", "member/member/member/check/phone/update", req -> {
            String phone = UserRoutes.phone(req, "phone");
            if (!phone.equals(State.str(req.user, "username"))) {
                return Reply.invalid("phone", "手机号与当前绑定手机号不一致");
            }
            UserRoutes.checkSms(state, phone, req.require("code", "请输入验证码"), true, "51");
            req.user.addProperty("phone_verified_at", state.now());
            return Reply.ok();
        });

        server.route("POST", "member/member/member/phone/update", req -> {
            String phone = UserRoutes.phone(req, "phone");
            String code = req.require("code", "请输入验证码");
            long verified = req.user.has("phone_verified_at") ? req.user.get("phone_verified_at").getAsLong() : 0;
            if (state.now() - verified > State.SMS_TTL_MS * 2) {
                return Reply.fail(NOT_ALLOWED, "请先验证原手机号");
            }
            if (phone.equals(State.str(req.user, "username"))) {
                return Reply.invalid("phone", "新手机号不能与原手机号相同");
            }
            if (state.userByPhone(phone) != null) {
                return Reply.fail(UserRoutes.PHONE_REGISTERED, "该手机号已注册");
            }
            UserRoutes.checkSms(state, phone, code, true, "51");
            req.user.addProperty("username", phone);
            req.user.remove("phone_verified_at");
            return Reply.okMessage("更换手机号成功", null);
        });
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Reviews and logistics

    private void registerReviewsAndLogistics(LifeServer server, State state) {
        registerPhone(server, state);

        server.route("POST", "platformsys/member/express/query", req -> {
            String com = req.require("com", "快递公司不能为空");
            String nu = req.require("nu", "快递单号不能为空");
            for (JsonObject o : myOrders(state, req)) {
                for (JsonObject l : packages(o)) {
                    if (State.str(l, "post_code").equals(com) && State.str(l, "post_no").equals(nu)) {
                        JsonObject data = new JsonObject();
                        data.addProperty("status_name", appStatus(o) >= 40 ? "已签收" : "运输中");
                        data.add("logistics_info", newestFirst(l));
                        return Reply.ok(data);
                    }
                }
            }
            return Reply.fail(NOT_FOUND, "暂无物流信息");
        });

        // The tracking of an order shipped from the cloud warehouse (real_goods_type 4): every parcel's waybill and
        // the traces of all of them, newest first. "order_id" is the order number.
        server.route("POST", "onorder/member/order/logistics-detail", req -> {
            String sn = req.require("order_id", "订单号不能为空");
            JsonObject o = null;
            for (JsonObject row : myOrders(state, req)) {
                if (orderSn(row).equals(sn)) {
                    o = row;
                }
            }
            if (o == null) {
                return Reply.fail(NOT_FOUND, "订单不存在");
            }
            JsonArray waybills = new JsonArray();
            List<JsonObject> traces = new ArrayList<>();
            for (JsonObject l : packages(o)) {
                JsonObject w = new JsonObject();
                w.addProperty("exp_name", State.str(l, "post_name"));
                w.addProperty("mail_no", State.str(l, "post_no"));
                waybills.add(w);
                for (JsonElement t : newestFirst(l)) {
                    traces.add(t.getAsJsonObject());
                }
            }
            traces.sort(Comparator.comparing((JsonObject t) -> State.str(t, "time")).reversed());
            JsonArray info = new JsonArray();
            traces.forEach(info::add);
            JsonObject data = new JsonObject();
            data.add("logistics", waybills);
            data.add("logistics_info", info);
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/evaluate/create", req -> {
            JsonObject o = orderOf(state, req, req.require("order_id", "订单不存在"));
            if (appStatus(o) != 40) {
                return Reply.fail(NOT_ALLOWED, "当前订单不可评价");
            }
            List<JsonObject> rows = reviewRows(req, o);
            for (JsonObject r : rows) {
                int score = State.num(r, "goods_score");
                if (score < 1 || score > 5) {
                    return Reply.invalid("goods_score", "请为商品评分");
                }
                if (State.str(r, "content").trim().isEmpty()) {
                    return Reply.invalid("content", "请输入评论内容");
                }
            }
            for (JsonObject r : rows) {
                r.addProperty("created_at", state.nowText());
                state.insert("mine_evaluations", r);
            }
            setStatus(o, 50);
            o.addProperty("is_review", 0);
            o.addProperty("evaluate_time", state.nowText());
            return Reply.okMessage("评价成功", null);
        });

        server.route("POST", "onorder/member/evaluate/create-evaluate-second", req -> {
            JsonObject o = orderOf(state, req, req.require("order_id", "订单不存在"));
            if (appStatus(o) != 50 || State.num(o, "is_review") != 0) {
                return Reply.fail(NOT_ALLOWED, "当前订单不可追加评价");
            }
            int added = 0;
            for (JsonObject r : reviewRows(req, o)) {
                if (State.str(r, "content").trim().isEmpty()) {
                    continue;
                }
                for (JsonObject e : state.findAll("mine_evaluations", e -> mine(e, req)
                        && State.str(e, "orderSn").equals(orderSn(o))
                        && State.str(e, "goodsId").equals(State.str(r, "goodsId")))) {
                    e.addProperty("second_content", State.str(r, "content"));
                    e.addProperty("second_at", state.nowText());
                    added++;
                }
            }
            if (added == 0) {
                return Reply.invalid("content", "请输入追评内容");
            }
            o.addProperty("is_review", 1);
            return Reply.okMessage("追评成功", null);
        });
    }

    /** The user's order with this number. */
    static JsonObject orderOf(State state, Request req, String sn) {
        for (JsonObject o : myOrders(state, req)) {
            if (orderSn(o).equals(sn)) {
                return o;
            }
        }
        throw Reply.fail(NOT_FOUND, "订单不存在").stop();
    }

    /** The "data[i][...]" rows of a review form, as evaluation records of the order. */
    static List<JsonObject> reviewRows(Request req, JsonObject o) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; req.param("data[" + i + "][goods_id]") != null; i++) {
            String p = "data[" + i + "]";
            JsonObject r = new JsonObject();
            r.addProperty("memberId", req.userId());
            r.addProperty("orderSn", orderSn(o));
            r.addProperty("goodsId", req.param(p + "[goods_id]"));
            r.addProperty("goods_score", req.intParam(p + "[goods_score]", 5));
            r.addProperty("express_score", req.intParam(p + "[express_score]", 5));
            r.addProperty("is_anonymous", req.intParam(p + "[is_anonymous]", 0));
            r.addProperty("content", req.param(p + "[content]", ""));
            JsonArray images = new JsonArray();
            for (int j = 0; req.param(p + "[images][" + j + "]") != null; j++) {
                images.add(req.param(p + "[images][" + j + "]"));
            }
            r.add("images", images);
            rows.add(r);
        }
        if (rows.isEmpty()) {
            throw Reply.invalid("data", "请选择评价的商品").stop();
        }
        return rows;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Feedback and log-off agreement

    private void registerFeedback(LifeServer server, State state) {
        server.route("POST", "cms/member/feedback/category/get/all", req -> {
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject c : state.list("mine_feedback_categories")) {
                JsonObject v = new JsonObject();
                v.addProperty("id", State.str(c, "id"));
                v.addProperty("name", State.str(c, "name"));
                list.add(v);
            }
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("POST", "cms/member/feedback/create", req -> {
            String category = req.require("feedback_category_id", "请选择反馈类型");
            if (state.byId("mine_feedback_categories", (int) Double.parseDouble(category.matches("\\d+") ? category : "0")) == null) {
                return Reply.invalid("feedback_category_id", "反馈类型不存在");
            }
            String content = req.require("content", "请输入反馈内容");
            if (content.length() < 15 || content.length() > 200) {
                return Reply.invalid("content", "反馈内容限制15-200个字符");
            }
            JsonObject f = new JsonObject();
            f.addProperty("memberId", req.userId());
            f.addProperty("categoryId", Integer.parseInt(category));
            f.addProperty("content", content);
            f.add("images", formImages(req, "images[]"));
            f.addProperty("status", 0);
            f.addProperty("created_at", state.nowText());
            state.insert("mine_feedbacks", f);
            return Reply.okMessage("反馈成功", null);
        });

        server.route("POST", "cms/member/feedback/get/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = state.findAll("mine_feedbacks", f -> mine(f, req));
            mine.sort(Comparator.comparing((JsonObject f) -> State.str(f, "created_at")).reversed());
            for (JsonObject f : mine) {
                JsonObject v = new JsonObject();
                v.addProperty("id", State.str(f, "id"));
                v.addProperty("created_at", State.str(f, "created_at"));
                v.addProperty("content", State.str(f, "content"));
                v.addProperty("status", State.num(f, "status"));
                v.add("images", f.has("images") ? f.get("images") : new JsonArray());
                rows.add(v);
            }
            JsonObject page = Reply.pageData(req, rows);
            JsonObject list = new JsonObject();
            list.addProperty("last_page", page.get("last_page").getAsInt());
            list.add("data", page.get("list"));
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("GET", "cms/member/feedback/detail", req -> {
            JsonObject f = feedback(state, req);
            JsonObject v = new JsonObject();
            v.addProperty("created_at", State.str(f, "created_at"));
            v.addProperty("content", State.str(f, "content"));
            v.addProperty("status", State.num(f, "status"));
            v.add("images", f.has("images") ? f.get("images") : new JsonArray());
            if (f.has("reply")) {
                v.add("reply", f.get("reply"));
            }
            return Reply.ok(v);
        });

        server.route("POST", "cms/member/feedback/reply", req -> {
            JsonObject f = feedback(state, req);
            String content = req.require("content", "请输入反馈内容");
            JsonArray asks = f.has("asks") ? f.getAsJsonArray("asks") : new JsonArray();
            JsonObject ask = new JsonObject();
            ask.addProperty("content", content);
            ask.add("images", formImages(req, "reply_images[]"));
            ask.addProperty("created_at", state.nowText());
            asks.add(ask);
            f.add("asks", asks);
            f.addProperty("status", 0);
            return Reply.okMessage("追问成功", null);
        });

        server.route("POST", "cms/member/feedback/resolved", req -> {
            feedback(state, req).addProperty("status", 2);
            return Reply.ok();
        });

        server.route("GET", "cms/index/agreement/detail", req -> {
            JsonObject a = state.find("mine_agreements", "number", req.require("number", "协议编号不能为空"));
            if (a == null) {
                return Reply.fail(NOT_FOUND, "协议不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", State.str(a, "title"));
            data.addProperty("content", State.str(a, "content"));
            return Reply.ok(data);
        });
    }

    static JsonObject feedback(State state, Request req) {
        JsonObject f = state.find("mine_feedbacks", "id", req.require("id", "反馈不存在"));
        if (f == null || !mine(f, req)) {
            throw Reply.fail(NOT_FOUND, "反馈不存在").stop();
        }
        return f;
    }

    static JsonArray formImages(Request req, String key) {
        JsonArray images = new JsonArray();
        String v = req.param(key);
        if (v != null && !v.isEmpty()) {
            images.add(v);
        }
        return images;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // About, version history, lab

    private void registerInfo(LifeServer server, State state) {
        server.route("GET", "cms/index/copy/detail", req -> {
            JsonObject c = state.find("mine_copies", "serial_num", req.require("serial_num", "文案编号不能为空"));
            if (c == null) {
                return Reply.fail(NOT_FOUND, "文案不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", State.str(c, "title"));
            data.addProperty("content", State.str(c, "content"));
            return Reply.ok(data);
        });

        server.route("POST", "platformsys/index/app/version/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> versions = state.findAll("app_versions", v -> State.num(v, "status") == 1
                    && State.str(v, "client_type").equals(req.param("client_type", "android"))
                    && State.str(v, "app_type").equals(req.param("app_type", "1")));
            versions.sort((a, b) -> CommonRoutes.compareVersions(State.str(b, "version"), State.str(a, "version")));
            for (JsonObject v : versions) {
                JsonObject row = new JsonObject();
                row.addProperty("version", State.str(v, "version"));
                row.addProperty("shelf_time", State.str(v, v.has("shelf_time") ? "shelf_time" : "created_at"));
                row.addProperty("update_log", State.str(v, v.has("update_log") ? "update_log" : "content"));
                rows.add(row);
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "platformsys/member/laboratory/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject lab : state.list("mine_laboratories")) {
                list.add(labView(state, req, lab));
            }
            return Reply.ok(list);
        });

        server.route("POST", "platformsys/member/laboratory/insert", req -> {
            JsonObject lab = state.find("mine_laboratories", "id", req.require("id", "测试项目不存在"));
            if (lab == null) {
                return Reply.fail(NOT_FOUND, "测试项目不存在");
            }
            if (!State.str(lab, "end_time").isEmpty() && State.str(lab, "end_time").compareTo(state.nowText()) < 0) {
                return Reply.fail(NOT_ALLOWED, "内测已结束");
            }
            List<JsonObject> joined = state.findAll("mine_laboratory_members", m -> State.num(m, "labId") == State.num(lab, "id"));
            if (joined.stream().anyMatch(m -> mine(m, req))) {
                return Reply.fail(NOT_ALLOWED, "您已参与该测试");
            }
            if (joined.size() >= State.num(lab, "people_num")) {
                return Reply.fail(NOT_ALLOWED, "参与人数已满");
            }
            JsonObject m = new JsonObject();
            m.addProperty("labId", State.num(lab, "id"));
            m.addProperty("memberId", req.userId());
            m.addProperty("created_at", state.nowText());
            state.insert("mine_laboratory_members", m);
            return Reply.okMessage("参与成功", null);
        });
    }

    static JsonObject labView(State state, Request req, JsonObject lab) {
        List<JsonObject> joined = state.findAll("mine_laboratory_members", m -> State.num(m, "labId") == State.num(lab, "id"));
        JsonObject v = new JsonObject();
        v.addProperty("id", State.num(lab, "id"));
        v.addProperty("service_id", State.num(lab, "service_id"));
        v.addProperty("title", State.str(lab, "title"));
        v.addProperty("remark", State.str(lab, "remark"));
        v.addProperty("img", State.str(lab, "img"));
        v.addProperty("end_time", State.str(lab, "end_time"));
        v.addProperty("people_num", String.valueOf(State.num(lab, "people_num")));
        v.addProperty("part_in_count", String.valueOf(joined.size()));
        v.addProperty("is_part_in", joined.stream().anyMatch(m -> mine(m, req)) ? "1" : "-1");
        v.addProperty("has_online_android", State.str(lab, "has_online_android"));
        v.addProperty("jump_type", State.num(lab, "jump_type"));
        v.addProperty("jump_url", State.str(lab, "jump_url"));
        return v;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // After-sale. An after-sale is kept on its order ("sales") so the order shows it. Type: 1 return and
    // refund, 2 refund only. Status: 10 waiting for the shop, 20 agreed (send the goods back), 30 goods sent back,
    // 60/70 refunding, 80 done, -10 cancelled.

    static final String[][] REASONS = {{"不想要了"}, {"拍错/多拍"}, {"商品质量问题"}, {"商品与描述不符"}, {"未按约定时间发货"}};

    private void registerAfterSale(LifeServer server, State state) {
        server.route("POST", "onorder/member/sale/show-sale", req -> {
            Object[] hit = orderGoodsOf(state, req, req.require("order_goods_id", "商品不存在"));
            JsonObject o = (JsonObject) hit[0];
            JsonObject item = (JsonObject) hit[1];
            boolean shipped = appStatus(o) >= 30;
            JsonObject data = new JsonObject();
            BigDecimal goods = dec(item, "price").multiply(BigDecimal.valueOf(Math.max(1, State.num(item, "count"))));
            data.addProperty("back_money", money(shipped ? goods : goods.add(dec(o, "freight"))));
            data.addProperty("goods_postage", money(dec(o, "freight")));
            data.addProperty("order_goods_type", "1");
            JsonObject options = new JsonObject();
            JsonArray reasons = new JsonArray();
            for (String[] r : REASONS) {
                JsonObject v = new JsonObject();
                v.addProperty("label", r[0]);
                reasons.add(v);
            }
            options.add("reason", reasons);
            options.add("goods_status", labels("未收到货", "1", "已收到货", "2"));
            options.add("return_type", labels("原路退回", "1"));
            data.add("options_", options);
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/sale/return-goods-new", req -> {
            String orderGoodsId = req.require("order_goods_id", "商品不存在");
            Object[] hit = orderGoodsOf(state, req, orderGoodsId);
            JsonObject o = (JsonObject) hit[0];
            JsonObject item = (JsonObject) hit[1];
            int status = appStatus(o);
            if (status < 20 || status > 40) {
                return Reply.fail(NOT_ALLOWED, "当前订单不可申请售后");
            }
            JsonObject open = saleOf(o, Integer.parseInt(orderGoodsId));
            if (open != null && !"-10".equals(State.str(open, "status"))) {
                return Reply.fail(NOT_ALLOWED, "该商品已有售后申请");
            }
            String reason = req.require("reason", "请选择退款原因");
            String type = req.require("type", "请选择售后类型");
            if (!"1".equals(type) && !"2".equals(type)) {
                return Reply.invalid("type", "售后类型不正确");
            }
            JsonObject sale = new JsonObject();
            sale.addProperty("id", state.nextId("mine_after_sales"));
            sale.addProperty("sale_sn", "SH" + orderSn(o).substring(2) + State.num(sale, "id"));
            sale.addProperty("memberId", req.userId());
            sale.addProperty("orderSn", orderSn(o));
            sale.addProperty("orderGoodsId", Integer.parseInt(orderGoodsId));
            sale.addProperty("type", Integer.parseInt(type));
            sale.addProperty("status", "10");
            sale.addProperty("reason", reason);
            sale.addProperty("goods_status", req.param("goods_status", ""));
            sale.addProperty("return_type", req.param("return_type", "1"));
            sale.addProperty("remark", req.param("remark", ""));
            BigDecimal max = dec(item, "price").multiply(BigDecimal.valueOf(Math.max(1, State.num(item, "count"))));
            if (status < 30) {
                max = max.add(dec(o, "freight"));
            }
            sale.addProperty("return_amount", money(max));
            sale.addProperty("created_at", state.nowText());
            state.insert("mine_after_sales", sale);
            if (!o.has("sales")) {
                o.add("sales", new JsonArray());
            }
            o.getAsJsonArray("sales").add(sale);
            JsonObject data = new JsonObject();
            data.addProperty("sale_sn", State.str(sale, "sale_sn"));
            return Reply.okMessage("售后申请成功", data);
        });

        server.route("POST", "order/member/refund/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> sales = state.findAll("mine_after_sales", a -> mine(a, req));
            sales.sort(Comparator.comparing((JsonObject a) -> State.str(a, "created_at")).reversed());
            for (JsonObject a : sales) {
                JsonObject o = orderOfSale(state, a);
                JsonObject v = new JsonObject();
                v.addProperty("refund_sn", State.str(a, "sale_sn"));
                v.addProperty("type", "onorder");
                JsonObject ext = new JsonObject();
                ext.addProperty("shop_name", o == null ? "" : shopName(o));
                ext.addProperty("status", saleStatusText(a));
                ext.add("order_goods", o == null ? new JsonObject() : goodsOfSale(o, a));
                v.add("list_extend", ext);
                rows.add(v);
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "order/member/refund/detail", req -> {
            JsonObject a = sale(state, req, req.require("refund_sn", "售后单不存在"));
            JsonObject o = orderOfSale(state, a);
            JsonObject v = new JsonObject();
            v.addProperty("id", State.num(a, "id"));
            v.addProperty("type", State.num(a, "type"));
            v.addProperty("goods_type", 1);
            v.addProperty("status", State.str(a, "status"));
            v.addProperty("order_status", String.valueOf(o == null ? 0 : appStatus(o)));
            v.addProperty("sale_sn", State.str(a, "sale_sn"));
            v.addProperty("ordersn", State.str(a, "orderSn"));
            v.addProperty("order_goods_id", State.str(a, "orderGoodsId"));
            v.add("order_goods", o == null ? new JsonObject() : goodsOfSale(o, a));
            v.addProperty("reason", State.str(a, "reason"));
            v.addProperty("answer", State.str(a, "answer"));
            v.addProperty("return_amount", State.str(a, "return_amount"));
            v.addProperty("actual_refund", State.str(a, "actual_refund"));
            v.addProperty("actual_return_type", State.str(a, "return_type"));
            v.addProperty("back_balance", 0.0);
            // the points and red packets the order took off, given back
            v.addProperty("back_credit1", String.valueOf(o == null ? 0 : State.num(o, "deduct_credit1")));
            v.addProperty("back_credit2", money(o == null ? BigDecimal.ZERO : dec(o, "deduct_credit2")));
            // when the goods were sent back
            v.addProperty("delivery_time", State.str(a, "delivery_time"));
            v.addProperty("created_at", State.str(a, "created_at"));
            v.addProperty("auto_cancel_time", "");
            v.addProperty("is_can_return", "1");
            v.addProperty("return_post_name", State.str(a, "return_post_name"));
            v.addProperty("return_post_no", State.str(a, "return_post_no"));
            v.addProperty("shop_id", o == null ? 0 : State.num(o, "shop_id"));
            v.addProperty("shop_name", o == null ? "" : shopName(o));
            v.addProperty("shop_tel", "");
            return Reply.ok(v);
        });

        server.route("POST", "onorder/member/sale/get-residue-degree", req -> {
            String orderGoodsId = req.require("order_goods_id", "商品不存在");
            int used = state.findAll("mine_after_sales", a -> mine(a, req)
                    && State.str(a, "orderGoodsId").equals(orderGoodsId)).size();
            JsonObject data = new JsonObject();
            data.addProperty("residue_degree", Math.max(0, 3 - used));
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/sale/cancel-sale", req -> {
            JsonObject a = sale(state, req, req.require("sale_id", "售后单不存在"));
            String status = State.str(a, "status");
            if (!"10".equals(status) && !"20".equals(status) && !"40".equals(status)) {
                return Reply.fail(NOT_ALLOWED, "当前售后状态不可撤销");
            }
            a.addProperty("status", "-10");
            a.addProperty("cancel_time", state.nowText());
            return Reply.okMessage("撤销成功", null);
        });

        server.route("POST", "platformsys/member/express/logistics/list", req -> {
            List<JsonObject> rows = new ArrayList<>(state.list("mine_express_companies"));
            return Reply.page(req, rows);
        });

        server.route("POST", "onorder/member/sale/return-goods-express", req -> {
            JsonObject a = sale(state, req, req.require("sale_id", "售后单不存在"));
            if (!"20".equals(State.str(a, "status"))) {
                return Reply.fail(NOT_ALLOWED, "商家同意退货后才能填写物流单号");
            }
            a.addProperty("return_post_name", req.require("return_post_name", "请选择物流公司"));
            a.addProperty("return_post_code", req.require("return_post_code", "请选择物流公司"));
            a.addProperty("return_post_no", req.require("return_post_no", "请填写物流单号"));
            a.addProperty("status", "30");
            a.addProperty("delivery_time", state.nowText());
            return Reply.okMessage("物流单号填写成功", null);
        });

        server.route("POST", "onorder/member/consult-history/list", req -> {
            JsonObject a = sale(state, req, req.require("sale_id", "售后单不存在"));
            List<JsonObject> rows = new ArrayList<>();
            JsonObject first = new JsonObject();
            first.addProperty("operator_user_type", "member");
            first.addProperty("name", State.str(req.user, "nickname"));
            first.addProperty("head_pic", State.str(req.user, "head_pic"));
            first.addProperty("updated_at", State.str(a, "created_at"));
            first.addProperty("status_label", "买家发起了" + (State.num(a, "type") == 1 ? "退货退款" : "退款") + "申请");
            first.addProperty("content", "退款原因：" + State.str(a, "reason") + "\n退款金额：" + State.str(a, "return_amount"));
            first.add("images", new JsonArray());
            rows.add(first);
            if ("-10".equals(State.str(a, "status"))) {
                JsonObject c = new JsonObject();
                c.addProperty("operator_user_type", "member");
                c.addProperty("name", State.str(req.user, "nickname"));
                c.addProperty("head_pic", State.str(req.user, "head_pic"));
                c.addProperty("updated_at", State.str(a, "cancel_time"));
                c.addProperty("status_label", "买家撤销了售后申请");
                c.addProperty("content", "");
                c.add("images", new JsonArray());
                rows.add(0, c);
            }
            JsonObject data = Reply.pageData(req, rows);
            return Reply.ok(data);
        });
    }

    static JsonArray labels(String... labelValues) {
        JsonArray list = new JsonArray();
        for (int i = 0; i + 1 < labelValues.length; i += 2) {
            JsonObject v = new JsonObject();
            v.addProperty("label", labelValues[i]);
            v.addProperty("value", labelValues[i + 1]);
            list.add(v);
        }
        return list;
    }

    /** The user's order and item of an order goods id (order id * 100 + position from 1). */
    static Object[] orderGoodsOf(State state, Request req, String orderGoodsId) {
        int id = 0;
        try {
            id = Integer.parseInt(orderGoodsId.trim());
        } catch (NumberFormatException ignored) {
            // not a number: not found below
        }
        JsonObject o = state.byId("orders", id / 100);
        int index = id % 100 - 1;
        if (o == null || !mine(o, req) || index < 0 || !o.has("items") || index >= o.getAsJsonArray("items").size()) {
            throw Reply.fail(NOT_FOUND, "商品不存在").stop();
        }
        return new Object[]{o, o.getAsJsonArray("items").get(index).getAsJsonObject()};
    }

    static JsonObject sale(State state, Request req, String saleSn) {
        JsonObject a = state.find("mine_after_sales", "sale_sn", saleSn);
        if (a == null) {
            a = state.find("mine_after_sales", "id", saleSn);
        }
        if (a == null || !mine(a, req)) {
            throw Reply.fail(NOT_FOUND, "售后单不存在").stop();
        }
        return a;
    }

    static JsonObject orderOfSale(State state, JsonObject a) {
        return state.find("orders", "order_sn", State.str(a, "orderSn"));
    }

    static JsonObject goodsOfSale(JsonObject o, JsonObject a) {
        for (JsonElement g : orderGoods(o)) {
            if (State.num(g.getAsJsonObject(), "id") == State.num(a, "orderGoodsId")) {
                return g.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    static String saleStatusText(JsonObject a) {
        switch (State.str(a, "status")) {
            case "10":
            case "40":
                return "待商家处理";
            case "20":
                return "待寄回商品";
            case "30":
                return "待商家收货";
            case "60":
            case "70":
                return "退款中";
            case "80":
                return "售后完成";
            default:
                return "售后关闭";
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Team: "mine_fans" rows {ownerId, username, level, grade (1 direct, 2 second, 3 third), source_type
    // (1 exclusive, 2 recommended), month_coin, is_activation, activation_at, created_at}.

    private void registerTeam(LifeServer server, State state) {
        server.route("POST", "member/member/all/coin/tributary", req -> {
            List<JsonObject> fans = fans(state, req);
            JsonObject team = new JsonObject();
            for (String g : new String[]{"one", "two", "three"}) {
                int grade = "one".equals(g) ? 1 : "two".equals(g) ? 2 : 3;
                team.addProperty(g, (int) fans.stream().filter(f -> State.num(f, "grade") == grade).count());
            }
            team.addProperty("marchant", (int) fans.stream().filter(f -> State.num(f, "is_merchant") == 1).count());
            BigDecimal coin = BigDecimal.ZERO;
            for (JsonObject f : fans) {
                coin = coin.add(dec(f, "month_coin"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", money(coin));
            data.add("team", team);
            return Reply.ok(data);
        });

        server.route("POST", "member/member/member/exclusive/followers", req -> tributes(req,
                fans(state, req).stream().filter(f -> State.num(f, "source_type") == 1).collect(java.util.stream.Collectors.toList())));
        server.route("POST", "member/member/member/recommend/followers", req -> tributes(req,
                fans(state, req).stream().filter(f -> State.num(f, "source_type") == 2).collect(java.util.stream.Collectors.toList())));
        server.route("POST", "member/member/member/coin/tributary", req -> {
            int level = req.intParam("level", 0);
            return tributes(req, fans(state, req).stream().filter(f -> level == 0 || State.num(f, "grade") == level)
                    .collect(java.util.stream.Collectors.toList()));
        });
        server.route("POST", "member/member/shop/coin/tributary", req -> tributes(req,
                fans(state, req).stream().filter(f -> State.num(f, "is_merchant") == 1).collect(java.util.stream.Collectors.toList())));

        server.route("POST", "member/member/member/team/list", req -> {
            int grade = req.intParam("grade", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : fans(state, req)) {
                if (grade != 0 && State.num(f, "grade") != grade) {
                    continue;
                }
                JsonObject v = new JsonObject();
                v.addProperty("head_pic", State.str(f, "head_pic"));
                v.addProperty("created_at", State.str(f, "created_at"));
                JsonObject member = new JsonObject();
                member.addProperty("username", State.str(f, "username"));
                JsonObject levels = new JsonObject();
                levels.addProperty("name", State.str(f, "level"));
                member.add("member_levels", levels);
                v.add("member", member);
                JsonObject team = new JsonObject();
                team.addProperty("one", 0);
                team.addProperty("two", 0);
                team.addProperty("three", 0);
                v.add("member_team", team);
                rows.add(v);
            }
            return Reply.page(req, rows);
        });
    }

    static List<JsonObject> fans(State state, Request req) {
        List<JsonObject> fans = state.findAll("mine_fans", f -> State.num(f, "ownerId") == req.userId());
        boolean asc = "asc".equalsIgnoreCase(req.param("sort", "desc"));
        String by = "month_coin".equals(req.param("orderBy")) ? "month_coin" : "created_at";
        Comparator<JsonObject> order = "month_coin".equals(by)
                ? Comparator.comparing((JsonObject f) -> dec(f, "month_coin"))
                : Comparator.comparing((JsonObject f) -> State.str(f, "created_at"));
        fans.sort(asc ? order : order.reversed());
        return fans;
    }

    /** Fans as the app's CoinTributaryBean: {"list": {"total", "data"}}, one page of them. */
    static Reply tributes(Request req, List<JsonObject> fans) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : fans) {
            JsonObject v = new JsonObject();
            v.addProperty("source_type", State.num(f, "source_type"));
            v.addProperty("month_coin", dec(f, "month_coin").doubleValue());
            v.addProperty("is_activation", State.num(f, "is_activation"));
            v.addProperty("activation_at", State.str(f, "activation_at"));
            v.addProperty("created_at", State.str(f, "created_at"));
            JsonObject member = new JsonObject();
            member.addProperty("username", State.str(f, "username"));
            member.addProperty("rank", State.str(f, "level"));
            member.addProperty("share_count", 0);
            v.add("member", member);
            JsonObject info = new JsonObject();
            info.addProperty("head_pic", State.str(f, "head_pic"));
            v.add("member_info", info);
            rows.add(v);
        }
        JsonObject page = Reply.pageData(req, rows);
        JsonObject list = new JsonObject();
        list.addProperty("total", rows.size());
        list.add("data", page.get("list"));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Service centre, group-owner page, pension plan info

    private void registerServiceCentre(LifeServer server, State state) {
        server.route("POST", "customer/member/customer/home", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("online_type", 1);
            data.addProperty("online", "在线客服");
            JsonArray business = new JsonArray();
            for (JsonObject b : state.list("mine_service_business")) {
                JsonObject v = new JsonObject();
                v.addProperty("id", State.num(b, "id"));
                v.addProperty("name", State.str(b, "name"));
                v.addProperty("icon", State.str(b, "icon"));
                business.add(v);
            }
            data.add("business", business);
            JsonArray questions = new JsonArray();
            java.util.Map<String, JsonArray> byCategory = new java.util.LinkedHashMap<>();
            for (JsonObject q : state.list("mine_service_questions")) {
                JsonObject v = new JsonObject();
                v.addProperty("id", State.num(q, "id"));
                v.addProperty("title", State.str(q, "title"));
                byCategory.computeIfAbsent(State.str(q, "category"), k -> new JsonArray()).add(v);
            }
            for (java.util.Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("name", e.getKey());
                c.add("question_type", e.getValue());
                questions.add(c);
            }
            data.add("question", questions);
            return Reply.ok(data);
        });

        // One business of the centre ("mine_service_business", opened from its grid) or one part's help
        // ("mine_service_models", opened from that part): how to reach service, and its questions by category.
        String[][] centres = {{"customer/member/customer/getBusinessQuestion", "mine_service_business", "businessId"},
                {"customer/index/customer/getModelQuestion", "mine_service_models", "modelId"}};
        for (String[] centre : centres) {
            server.route("POST", centre[0], req -> {
                JsonObject c = state.find(centre[1], "id", req.require("id", "业务不存在"));
                if (c == null) {
                    return Reply.fail(NOT_FOUND, "业务不存在");
                }
                JsonObject data = new JsonObject();
                data.addProperty("online_type", State.num(c, "online_type"));
                data.addProperty("online", State.str(c, "online"));
                data.addProperty("icon", State.str(c, "icon"));
                data.addProperty("name", State.str(c, "name"));
                java.util.Map<String, JsonArray> byCategory = new java.util.LinkedHashMap<>();
                for (JsonObject q : state.findAll("mine_service_questions",
                        q -> State.num(q, centre[2]) == State.num(c, "id"))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", State.num(q, "id"));
                    v.addProperty("title", State.str(q, "title"));
                    byCategory.computeIfAbsent(State.str(q, "category"), k -> new JsonArray()).add(v);
                }
                JsonArray types = new JsonArray();
                for (java.util.Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
                    JsonObject t = new JsonObject();
                    t.addProperty("icon", "");
                    t.addProperty("name", e.getKey());
                    t.add("question_type", e.getValue());
                    types.add(t);
                }
                data.add("service_type", types);
                return Reply.ok(data);
            });
        }

        server.route("POST", "customer/member/customer/getQuestionDetail", req -> {
            JsonObject q = state.find("mine_service_questions", "id", req.require("id", "问题不存在"));
            if (q == null) {
                return Reply.fail(NOT_FOUND, "问题不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", State.str(q, "title"));
            data.addProperty("content", State.str(q, "answer"));
            JsonObject type = new JsonObject();
            type.addProperty("online_type", 1);
            type.addProperty("online", "在线客服");
            data.add("business_type", type);
            return Reply.ok(data);
        });

        server.route("GET", "member-relation/member/group/get/config", req -> {
            JsonObject f = state.find("mine_function_protect", "type", req.param("type", "1"));
            JsonObject info = new JsonObject();
            info.addProperty("status", f == null ? -1 : State.num(f, "status"));
            info.addProperty("content", State.str(f, "content"));
            JsonObject data = new JsonObject();
            data.add("function_protect_info", info);
            return Reply.ok(data);
        });
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Trade snapshot, grade orders, pay password

    private void registerRecords(LifeServer server, State state) {
        server.route("POST", "onorder/member/get/quick/image", req -> {
            JsonObject o = state.byId("orders", req.intParam("order_id", 0));
            if (o == null || !mine(o, req)) {
                return Reply.fail(NOT_FOUND, "订单不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject g = state.byId("goods", State.num(it, "goodsId"));
                JsonObject v = new JsonObject();
                v.addProperty("goods_id", String.valueOf(State.num(it, "goodsId")));
                v.addProperty("goods_name", State.str(it, "name"));
                v.addProperty("specification_name", State.str(it, "sku"));
                v.addProperty("sku_image", State.str(it, "image"));
                v.addProperty("quantity", String.valueOf(Math.max(1, State.num(it, "count"))));
                v.addProperty("sale_price", money(dec(it, "price")));
                v.addProperty("goods_type", "1");
                v.addProperty("lose_efficacy", g == null || State.num(g, "status") != 1 ? 1 : 0);
                JsonArray thumbs = new JsonArray();
                if (g != null && g.has("images")) {
                    thumbs = g.getAsJsonArray("images").deepCopy();
                } else {
                    thumbs.add(State.str(it, "image"));
                }
                v.add("goods_thumb", thumbs);
                v.addProperty("goods_detail", g == null ? "" : State.str(g, "detail"));
                rows.add(v);
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "member/member/member/grade/order/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> orders = state.findAll("mine_grade_orders", g -> mine(g, req));
            orders.sort(Comparator.comparing((JsonObject g) -> State.str(g, "created_at")).reversed());
            for (JsonObject g : orders) {
                JsonObject v = new JsonObject();
                v.addProperty("level", State.num(g, "level"));
                v.addProperty("status", State.num(g, "status"));
                v.addProperty("expire_date", State.str(g, "expire_date"));
                v.addProperty("ordersn", State.str(g, "ordersn"));
                v.addProperty("created_at", State.str(g, "created_at"));
                v.addProperty("order_amount", dec(g, "order_amount").doubleValue());
                rows.add(v);
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "member/member/member/pay/password/update", req -> {
            String code = req.require("code", "请输入验证码");
            String password = req.require("password", "请输入您要设置的密码");
            if (!password.matches("\\d{6}")) {
                return Reply.invalid("password", "支付密码为6位数字");
            }
            if (!password.equals(req.param("password_confirmation", ""))) {
                return Reply.invalid("password_confirmation", "两次密码输入不一致");
            }
            if (password.chars().distinct().count() == 1 || "0123456789".contains(password) || "9876543210".contains(password)) {
                return Reply.fail(200003, "支付密码过于简单");
            }
            UserRoutes.checkSms(state, State.str(req.user, "username"), code, true, "49");
            req.user.addProperty("traders_password", md5(password));
            return Reply.okMessage("修改密码成功", null);
        });
    }

    static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Withdrawal accounts: the assets part's "withdraw_channels" {id, memberId, channel (alipay, wechat,
    // yzt_customer), channelName, accountNo, accountName, bankName, logo, deleted} (its paths list them for a
    // withdrawal). Binding needs the SMS code sent to the user's phone.

    private void registerWithdrawAccounts(LifeServer server, State state) {
        server.route("POST", "finance/member/withdraw/account/binds", req -> {
            JsonObject data = new JsonObject();
            data.add("alipay", accountView(firstAccount(state, req, "alipay")));
            data.add("wx", accountView(firstAccount(state, req, "wechat")));
            data.add("yzt_customer", accountView(null));
            JsonArray banks = new JsonArray();
            for (JsonObject a : accounts(state, req, "yzt_customer")) {
                banks.add(accountView(a));
            }
            data.add("per_bank", banks);
            return Reply.ok(data);
        });

        server.route("POST", "finance/member/withdraw/account/create", req -> {
            String channel = req.require("channel", "请选择账户类型");
            if (!"alipay".equals(channel) && !"wechat".equals(channel) && !"yzt_customer".equals(channel)) {
                return Reply.invalid("channel", "账户类型不正确");
            }
            String accountNo = req.require("accountNo", "请输入账号");
            String accountName = req.require("accountName", "请输入真实姓名");
            String code = req.require("code", "请输入验证码");
            JsonObject a = req.has("id") ? state.find("withdraw_channels", "id", req.param("id")) : null;
            if (req.has("id") && (a == null || !mine(a, req) || State.num(a, "deleted") == 1)) {
                return Reply.fail(NOT_FOUND, "账户不存在");
            }
            if (a == null && firstAccount(state, req, channel) != null && !"yzt_customer".equals(channel)) {
                return Reply.fail(NOT_ALLOWED, "已绑定该类型账户");
            }
            UserRoutes.checkSms(state, State.str(req.user, "username"), code, true, a == null ? "53" : "47");
            if (a == null) {
                a = new JsonObject();
                a.addProperty("memberId", req.userId());
                a.addProperty("channel", channel);
                a.addProperty("channelName", "alipay".equals(channel) ? "支付宝" : "wechat".equals(channel) ? "微信" : "银行卡");
                a.addProperty("bankName", req.param("bankName", ""));
                a.addProperty("logo", "");
                a.addProperty("deleted", 0);
                state.insert("withdraw_channels", a);
            }
            a.addProperty("accountNo", accountNo);
            a.addProperty("accountName", accountName);
            return Reply.okMessage("绑定成功", accountView(a));
        });

        server.route("POST", "finance/member/withdraw/account/delete", req -> {
            String id = req.require("id", "账户不存在");
            JsonObject a = state.find("withdraw_channels", "id", id);
            if (a == null || !mine(a, req) || State.num(a, "deleted") == 1) {
                return Reply.fail(NOT_FOUND, "账户不存在");
            }
            a.addProperty("deleted", 1);
            return Reply.okMessage("解绑成功", null);
        });
        // The banks a card can be of ("bankName": a part of the name to look for).
        server.route("POST", "pay/index/bank/list", req -> {
            String wanted = req.param("bankName", "").trim();
            JsonArray list = new JsonArray();
            for (JsonObject b : state.list("mine_banks")) {
                if (State.str(b, "bankName").contains(wanted)) {
                    list.add(b.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        // Binds a bank card for withdrawals, or changes the bound one ("id"), with the SMS code sent to the user.
        server.route("POST", "finance/member/withdraw/account/create/bank", req -> {
            String bank = req.require("channelName", "请选择开户银行").trim();
            String accountNo = req.require("accountNo", "请输入银行卡号").replace(" ", "");
            if (!accountNo.matches("\\d{12,19}")) {
                return Reply.invalid("accountNo", "请输入正确的银行卡号");
            }
            String accountName = req.require("accountName", "请输入开户人姓名").trim();
            String bankMobile = req.require("bankMobile", "请输入银行预留手机号");
            if (!bankMobile.matches("1\\d{10}")) {
                return Reply.invalid("bankMobile", "请输入正确的银行预留手机号");
            }
            String code = req.require("code", "请输入验证码");
            JsonObject a = req.has("id") ? state.find("withdraw_channels", "id", req.param("id")) : null;
            if (req.has("id") && (a == null || !mine(a, req) || State.num(a, "deleted") == 1)) {
                return Reply.fail(NOT_FOUND, "账户不存在");
            }
            UserRoutes.checkSms(state, State.str(req.user, "username"), code, true, a == null ? "53" : "47");
            if (a == null) {
                a = new JsonObject();
                a.addProperty("memberId", req.userId());
                a.addProperty("channel", "yzt_customer");
                a.addProperty("deleted", 0);
                state.insert("withdraw_channels", a);
            }
            a.addProperty("channelName", bank);
            a.addProperty("bankName", bank);
            a.addProperty("logo", req.param("logo", ""));
            a.addProperty("accountNo", accountNo);
            a.addProperty("accountName", accountName);
            a.addProperty("mobile", bankMobile);
            a.addProperty("cardType", req.intParam("cardType", 1));
            return Reply.okMessage("绑定成功", accountView(a));
        });

        // Unbinds WeChat from the account (its WeChat login and WeChat withdrawals).
        server.route("POST", "member/member/member/divide/wechat", req -> {
            JsonArray third = req.user.has("thirdparty") ? req.user.getAsJsonArray("thirdparty") : new JsonArray();
            JsonArray kept = new JsonArray();
            for (JsonElement e : third) {
                if (!e.getAsJsonObject().has("wechat")) {
                    kept.add(e);
                }
            }
            if (kept.size() == third.size()) {
                return Reply.fail(NOT_ALLOWED, "未绑定微信");
            }
            req.user.add("thirdparty", kept);
            for (JsonObject a : accounts(state, req, "wechat")) {
                a.addProperty("deleted", 1);
            }
            return Reply.okMessage("解绑成功", null);
        });

        // The member's depository account ("mine_depository_users"): its opening state and the details sent.
        server.route("POST", "finance/member/withdraw/user/info", req -> {
            JsonObject u = state.find("mine_depository_users", "memberId", req.userId());
            return Reply.ok(u == null ? null : depositoryView(u));
        });

        // Applies to open the depository account (then under review: "pending").
        server.route("POST", "finance/member/withdraw/user/save", req -> {
            String name = req.require("name", "请输入姓名").trim();
            String id = req.require("identityId", "请输入身份证号码").trim().toUpperCase();
            if (!validIdNumber(id)) {
                return Reply.invalid("identityId", "请输入正确的身份证号码");
            }
            String mobile = req.require("mobile", "请输入手机号码");
            req.require("cardFront", "请上传身份证照片正面");
            req.require("cardBack", "请上传身份证照片背面");
            JsonObject u = state.find("mine_depository_users", "memberId", req.userId());
            if (u != null && ("pending".equals(State.str(u, "status")) || "succeeded".equals(State.str(u, "status")))) {
                return Reply.fail(NOT_ALLOWED, "pending".equals(State.str(u, "status")) ? "开户审核中" : "已开户");
            }
            if (u == null) {
                u = new JsonObject();
                u.addProperty("memberId", req.userId());
                state.insert("mine_depository_users", u);
            }
            for (String f : new String[]{"cardFront", "cardBack", "validFrom", "validUntil", "gender", "profession",
                    "citizenship", "address", "alwaysLiveHome"}) {
                u.addProperty(f, req.param(f, ""));
            }
            u.addProperty("name", name);
            u.addProperty("identityId", id);
            u.addProperty("mobile", mobile);
            u.addProperty("status", "pending");
            u.addProperty("remark", "开户申请已提交，请等待审核");
            return Reply.ok(depositoryView(u));
        });

        // Binds the card of the depository account (a personal bank card, with the holder's ID card).
        server.route("POST", "finance/member/withdraw/account/save/customer", req -> {
            String accountNo = req.require("accountNo", "请输入银行卡卡号").replace(" ", "");
            if (!accountNo.matches("\\d{12,19}")) {
                return Reply.invalid("accountNo", "请输入正确的银行卡卡号");
            }
            String accountName = req.require("accountName", "请输入开户人姓名").trim();
            String bank = req.require("openBank", "请选择银行").trim();
            String id = req.require("identityId", "请输入持卡人身份证号码").trim().toUpperCase();
            if (!validIdNumber(id)) {
                return Reply.invalid("identityId", "请输入正确的身份证号码");
            }
            req.require("cardFront", "请上传身份证照片正面");
            req.require("cardBack", "请上传身份证照片背面");
            JsonObject a = new JsonObject();
            a.addProperty("memberId", req.userId());
            a.addProperty("channel", "yzt_customer");
            a.addProperty("channelName", bank);
            a.addProperty("bankName", bank);
            a.addProperty("logo", req.param("logo", ""));
            a.addProperty("accountNo", accountNo);
            a.addProperty("accountName", accountName);
            a.addProperty("mobile", req.param("mobile", ""));
            a.addProperty("cardType", req.intParam("cardType", 1));
            a.addProperty("deleted", 0);
            state.insert("withdraw_channels", a);
            return Reply.okMessage("绑定成功", accountView(a));
        });
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Real-name check: the member's record in "mine_real_names" {memberId, auth_type, realname, id_number,
    // positive_card_image, back_card_image, begin_time, end_time, status, isrealface, apply_count, rejected_reason,
    // created_at}. Status: 0 name and number kept, the face check to come; 1 sent for review; 2 verified; -1 refused.
    // Face checks are counted per member in "mine_face_checks" {memberId, allcount}: after FREE_FACE_CHECKS a check
    // is paid for, and after MAX_FACE_CHECKS none is allowed.

    static final int FREE_FACE_CHECKS = 3;
    static final int MAX_FACE_CHECKS = 10;

    private void registerRealName(LifeServer server, State state) {
        // Whether the name and number may be verified: a well-formed number that no other member has used.
        server.route("POST", "member/member/member/auth/check", req -> {
            req.require("realname", "请输入真实姓名");
            String number = idNumber(req, 1);
            checkIdFree(state, req, number);
            JsonObject data = new JsonObject();
            data.addProperty("list", 1);
            return Reply.ok(data);
        });

        // The name and number of a new application (type "new"), kept for the face check that follows.
        server.route("POST", "member/member/card/image/save", req -> {
            String name = req.require("realname", "请输入真实姓名").trim();
            int type = req.intParam("auth_type", 1);
            String number = idNumber(req, type);
            checkIdFree(state, req, number);
            JsonObject r = realName(state, req.userId(), true);
            if (State.num(r, "status") == 2) {
                return Reply.fail(NOT_ALLOWED, "您已完成实名认证");
            }
            r.addProperty("auth_type", type);
            r.addProperty("realname", name);
            r.addProperty("id_number", number);
            r.addProperty("status", 0);
            r.addProperty("isrealface", "0");
            r.addProperty("updated_at", state.nowText());
            return Reply.ok(realNameView(r));
        });

        // The application itself (from the photo form, or an appeal: auth_type 6), sent for review.
        server.route("POST", "member/member/member/auth", req -> {
            String number = req.require("id_number", "请输入证件号码").trim().toUpperCase();
            String name = req.require("realname", "请输入真实姓名").trim();
            int type = req.intParam("auth_type", 1);
            if ((type == 1 || type == 6) && !validIdNumber(number)) {
                return Reply.invalid("id_number", "请输入有效的身份证号码");
            }
            String front = req.param("positive_card_image", "");
            String back = req.param("back_card_image", "");
            if (type != 1 && type != 5 && back.isEmpty()) {
                return Reply.invalid("back_card_image", "请上传证件照片");
            }
            checkIdFree(state, req, number);
            JsonObject r = realName(state, req.userId(), true);
            if (State.num(r, "status") == 2 && type != 6) {
                return Reply.fail(NOT_ALLOWED, "您已完成实名认证");
            }
            r.addProperty("auth_type", type);
            r.addProperty("realname", name);
            r.addProperty("id_number", number);
            if (!front.isEmpty()) {
                r.addProperty("positive_card_image", front);
            }
            r.addProperty("back_card_image", back);
            r.addProperty("status", 1);
            r.addProperty("apply_count", State.num(r, "apply_count") + 1);
            r.addProperty("apply_date", state.nowText());
            r.addProperty("updated_at", state.nowText());
            return Reply.okMessage("提交成功", realNameView(r));
        });

        // The card's side read from its photo. Reading a card is the recognition service's work, which the
        // stand-in does not have: a photo is answered as one where nothing was recognised.
        server.route("POST", "member/member/upload/card", req -> {
            String side = req.require("side", "缺少证件面");
            if (!"front".equals(side) && !"back".equals(side)) {
                return Reply.invalid("side", "证件面不正确");
            }
            req.require("image", "请上传证件照片");
            JsonObject data = new JsonObject();
            data.addProperty("realname", "");
            data.addProperty("id_number", "");
            data.addProperty("begin_time", "");
            data.addProperty("end_time", "");
            return Reply.ok(data);
        });

        // Removes one side's photo from the application.
        server.route("POST", "member/member/card/image/delete", req -> {
            String side = req.require("side", "缺少证件面");
            JsonObject r = realName(state, req.userId(), false);
            String field = "front".equals(side) ? "positive_card_image" : "back_card_image";
            if (r == null || State.str(r, field).isEmpty()) {
                return Reply.fail(NOT_FOUND, "证件照片不存在");
            }
            r.addProperty(field, "");
            JsonObject data = new JsonObject();
            data.addProperty("ststus", true);
            return Reply.ok(data);
        });

        // Removes an uploaded file of the member's space ("disk", "uri").
        server.route("POST", "member/member/qiniu/delete", req -> {
            req.require("disk", "缺少存储空间");
            req.require("uri", "缺少文件地址");
            JsonObject data = new JsonObject();
            data.addProperty("ststus", true);
            return Reply.ok(data);
        });

        // The member's face checks: num "0" reads the count, "2" is asked before a check starts (refused when
        // none is left), "1" counts one done.
        server.route("POST", "member/member/face/getusenum", req -> {
            String num = req.require("num", "缺少参数");
            JsonObject c = state.find("mine_face_checks", "memberId", req.userId());
            if (c == null) {
                c = new JsonObject();
                c.addProperty("memberId", req.userId());
                c.addProperty("allcount", 0);
                state.insert("mine_face_checks", c);
            }
            int count = State.num(c, "allcount");
            if ("2".equals(num) && count >= MAX_FACE_CHECKS) {
                return Reply.fail(NOT_ALLOWED, "人脸认证次数已用完");
            } else if ("1".equals(num)) {
                c.addProperty("allcount", ++count);
            }
            JsonObject data = new JsonObject();
            data.addProperty("code", count < MAX_FACE_CHECKS ? -1 : 0);
            data.addProperty("allcount", count);
            data.addProperty("usepay", count >= FREE_FACE_CHECKS ? 1 : 0);
            return Reply.ok(data);
        });

        // A face check the face service passed (its query id): the application is verified.
        server.route("POST", "member/member/face/gettoken", req -> {
            req.require("queryId", "缺少认证流水号");
            JsonObject r = realName(state, req.userId(), false);
            if (r == null || State.str(r, "id_number").isEmpty()) {
                return Reply.fail(NOT_FOUND, "请先提交实名信息");
            }
            r.addProperty("status", 2);
            r.addProperty("isrealface", "1");
            r.addProperty("pass_time", state.nowText());
            req.user.addProperty("is_auth", 1);
            return Reply.ok(realNameView(r));
        });
    }

    /** The member's real-name record, created empty when asked to. */
    static JsonObject realName(State state, int userId, boolean create) {
        JsonObject r = state.find("mine_real_names", "memberId", userId);
        if (r == null && create) {
            r = new JsonObject();
            r.addProperty("memberId", userId);
            r.addProperty("status", 0);
            r.addProperty("apply_count", 0);
            r.addProperty("created_at", state.nowText());
            state.insert("mine_real_names", r);
        }
        return r;
    }

    /** The record as the app's IdcardResultBean / IdentifyInfoBean (text fields). */
    public static JsonObject realNameView(JsonObject r) {
        JsonObject v = new JsonObject();
        v.addProperty("member_id", State.num(r, "memberId"));
        v.addProperty("auth_type", State.num(r, "auth_type"));
        v.addProperty("status", State.num(r, "status"));
        int status = State.num(r, "status");
        v.addProperty("status_text", status == 2 ? "已认证" : status == 1 ? "审核中" : status == -1 ? "认证失败" : "未完成");
        for (String f : new String[]{"realname", "id_number", "positive_card_image", "back_card_image", "begin_time",
                "end_time", "rejected_reason", "created_at", "pass_time", "apply_date"}) {
            v.addProperty(f, State.str(r, f));
        }
        v.addProperty("isrealface", r.has("isrealface") ? State.str(r, "isrealface") : "0");
        v.addProperty("apply_count", String.valueOf(State.num(r, "apply_count")));
        v.addProperty("is_invalid", 0);
        return v;
    }

    /** The request's "id_number", upper-cased; a mainland ID card's (type 1) must be well formed. */
    static String idNumber(Request req, int type) {
        String number = req.require("id_number", "请输入证件号码").trim().toUpperCase();
        if (type == 1 && !validIdNumber(number)) {
            throw Reply.invalid("id_number", "请输入有效的身份证号码").stop();
        }
        return number;
    }

    /** Stops when another member's record holds the number. */
    static void checkIdFree(State state, Request req, String number) {
        for (JsonObject r : state.list("mine_real_names")) {
            if (State.num(r, "memberId") != req.userId() && number.equals(State.str(r, "id_number"))) {
                throw Reply.fail(NOT_ALLOWED, "该证件号码已被其他账号认证").stop();
            }
        }
    }

    /** An 18-character mainland ID number whose check character is right. */
    static boolean validIdNumber(String number) {
        if (!number.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Pension plan: open to the members of "mine_palace_members"; a member's plan in "mine_palace_plans"
    // {memberId, status, created_at} (0 being filled in, 1 sent, 2 accepted, -1/-2 refused) and its business licences
    // in "mine_palace_stores" {memberId, certificate_no, created_at}.

    private void registerPalace(LifeServer server, State state) {
        // The member's plan, or {} before the first licence is added.
        server.route("GET", "member/member/palace/info", req -> {
            JsonObject plan = state.find("mine_palace_plans", "memberId", req.userId());
            return Reply.ok(plan == null ? new JsonObject() : palaceView(state, plan));
        });

        // Adds a business licence number to the member's plan (starting it on the first).
        server.route("GET", "member/member/palace/add", req -> {
            if (state.find("mine_palace_members", "memberId", req.userId()) == null) {
                return Reply.fail(NOT_ALLOWED, "暂未开放");
            }
            String no = req.require("certificate_no", "请输入营业执照号").trim().toUpperCase();
            if (!no.matches("[0-9A-Z]{18}") && !no.matches("\\d{15}")) {
                return Reply.invalid("certificate_no", "营业执照号格式不正确");
            }
            JsonObject plan = state.find("mine_palace_plans", "memberId", req.userId());
            if (plan != null && (State.num(plan, "status") == 1 || State.num(plan, "status") == 2)) {
                return Reply.fail(NOT_ALLOWED, "申请已提交，暂不能修改");
            }
            for (JsonObject st : state.findAll("mine_palace_stores", row -> mine(row, req))) {
                if (no.equals(State.str(st, "certificate_no"))) {
                    return Reply.fail(NOT_ALLOWED, "该营业执照号已添加");
                }
            }
            if (plan == null) {
                plan = new JsonObject();
                plan.addProperty("memberId", req.userId());
                plan.addProperty("created_at", state.nowText());
                state.insert("mine_palace_plans", plan);
            }
            plan.addProperty("status", 0);
            JsonObject st = new JsonObject();
            st.addProperty("memberId", req.userId());
            st.addProperty("certificate_no", no);
            st.addProperty("created_at", state.nowText());
            state.insert("mine_palace_stores", st);
            return Reply.ok(palaceView(state, plan));
        });
    }

    static JsonObject palaceView(State state, JsonObject plan) {
        JsonObject data = new JsonObject();
        JsonArray stores = new JsonArray();
        for (JsonObject st : state.findAll("mine_palace_stores", row -> State.num(row, "memberId") == State.num(plan, "memberId"))) {
            JsonObject v = new JsonObject();
            v.addProperty("certificate_no", State.str(st, "certificate_no"));
            v.addProperty("created_at", State.str(st, "created_at"));
            v.addProperty("status", State.num(plan, "status"));
            stores.add(v);
        }
        data.addProperty("status", State.num(plan, "status"));
        data.add("stores", stores);
        return data;
    }

    static List<JsonObject> accounts(State state, Request req, String channel) {
        return state.findAll("withdraw_channels", a -> mine(a, req) && State.num(a, "deleted") == 0
                && channel.equals(State.str(a, "channel")));
    }

    static JsonObject firstAccount(State state, Request req, String channel) {
        List<JsonObject> all = accounts(state, req, channel);
        return all.isEmpty() ? null : all.get(0);
    }

    static JsonObject accountView(JsonObject a) {
        JsonObject v = new JsonObject();
        if (a == null) {
            return v;
        }
        v.addProperty("id", State.str(a, "id"));
        v.addProperty("channel", State.str(a, "channel"));
        v.addProperty("channelName", State.str(a, "channelName"));
        v.addProperty("accountNo", State.str(a, "accountNo"));
        v.addProperty("accountName", State.str(a, "accountName"));
        v.addProperty("mobile", State.str(a, "mobile"));
        v.addProperty("cardType", 1);
        v.addProperty("logo", State.str(a, "logo"));
        return v;
    }

    static JsonObject depositoryView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("memberId");
        v.remove("id");
        return v;
    }

    static JsonObject settings(State state, Request req) {
        JsonObject set = state.find("mine_member_settings", "memberId", req.userId());
        if (set == null) {
            set = new JsonObject();
            set.addProperty("memberId", req.userId());
            set.addProperty("guess_like", 1);
            state.list("mine_member_settings").add(set);
        }
        return set;
    }
}
