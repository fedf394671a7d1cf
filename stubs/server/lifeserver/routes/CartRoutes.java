/* Stand-in for the app's shop server: the paths of the shopping cart, order confirmation, paying, pay results, QR payments, the payment code and invoices. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Collections (seed stubs/server/seed/cart.json):
 * <ul>
 * <li>"cart": {id, memberId, goodsId, skuId, count, selected (1/0)}; goods and skus from "goods", shops from
 * "shops";</li>
 * <li>"addresses": {id, memberId, name, phone, area, detail, isDefault (1/0)};</li>
 * <li>"wallets" (seeded by the wallet part): {memberId, balance ("0.00"), points, ...}; paying from them writes
 * "balance_logs" / "credit_logs" rows as the wallet part does;</li>
 * <li>"orders": {id, order_sn, memberId, type ("onorder"; "scan_order" for a merchant's order or a payment at an
 * offline store; "rechargemobile" for phone credit/data, with goodsId, goods_type, xb_goods_name, mobile, area), status (1 awaiting
 * payment, 2 paid awaiting shipment, 3 shipped, 4 completed, 0 cancelled; or the app's codes 10, 20, 30, 40, -10,
 * kept by a write), payState (0 unpaid, 1 paid), payChannel, shop_id, shop_name, addressId,
 * address {name, phone, area, detail}, items [{goodsId, skuId, name, sku, price, count, image}], total, freight,
 * remark, created_at, paid_at};</li>
 * <li>"payments": third-party pay orders, which the SDK stand-ins never complete {ordersn, scene, amount, status};</li>
 * <li>the pay paths also pay the orders other parts keep (agent fees, train tickets, group buys, utility bills,
 * fuel cards, power-bank rentals), each found by its number and marked paid in its own collection (see
 * {@link #KINDS});</li>
 * <li>"invoices": {id, memberId, type (1 person, 2 company), invoice_title, email, name, phone,
 * ratepaying_identify, ..., order_number, status, created_at}.</li>
 * </ul>
 */
public final class CartRoutes implements Routes.Module {

    public static final int NOT_FOUND = 300001;
    public static final int STOCK_SHORT = 300002;
    public static final int ORDER_NOT_PAYABLE = 300003;
    public static final int BALANCE_SHORT = 300004;
    public static final int PAY_PASSWORD_WRONG = 300005;
    public static final int PAY_PASSWORD_UNSET = 300006;
    public static final int INVOICE_EXISTS = 300007;
    /** The confirm screen reloads its data on this code ("有商品失效"). */
    public static final int GOODS_CHANGED = 150000;

    /** The pay channels of an order: scene, channel, display name, mode id. */
    private static final String[][] CHANNELS = {
            {"BALANCE", "Balance", "余额支付", "1"},
            {"INTEGRAL_PAY", "Integral", "积分支付", "2"},
            {"ALIPAY_APP", "Alipay", "支付宝支付", "3"},
            {"WECHAT_APP", "Wechat", "微信支付", "4"},
    };

    /** The channels of a merchant's scan order: scene, channel, display name, mode id. */
    private static final String[][] CODE_CHANNELS = {
            {"BALANCE", "BalancePay", "余额支付", "11"},
            {"ALIPAY_APP", "Alipay", "支付宝支付", "13"},
            {"WECHAT_APP", "Wechat", "微信支付", "14"},
    };

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        // -- Cart --------------------------------------------------------------------------------------------------

        server.route("POST", "onorder/member/cart/list", req -> Reply.ok(cartView(state, req.userId())));

        server.route("POST", "onorder/member/cart/select-change", req -> {
            JsonArray ids = parseArray(req.param("cart_list", "[]"));
            List<String> chosen = new ArrayList<>();
            for (JsonElement id : ids) {
                chosen.add(id.getAsString());
            }
            for (JsonObject line : cartOf(state, req.userId())) {
                line.addProperty("selected", chosen.contains(State.str(line, "id")) ? 1 : 0);
            }
            JsonObject data = new JsonObject();
            data.addProperty("cart_total", money(cartTotal(state, req.userId())));
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/cart/quantity-change", req -> {
            JsonObject line = ownLine(state, req, req.require("cart_id", "请选择商品"));
            int quantity = req.intParam("quantity", 0);
            if (quantity < 1) {
                return Reply.invalid("quantity", "购买数量不能少于1件");
            }
            JsonObject sku = sku(state, line);
            int stock = sku == null ? 0 : State.num(sku, "stock");
            if (quantity > stock) {
                JsonObject data = new JsonObject();
                data.addProperty("inventory", stock);
                return Reply.fail(STOCK_SHORT, "库存不足，最多可购买" + stock + "件", data);
            }
            line.addProperty("count", quantity);
            JsonObject data = new JsonObject();
            data.addProperty("cart_total", money(cartTotal(state, req.userId())));
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/cart/del-cart", req -> {
            List<String> ids = req.formValues.getOrDefault("cart_ids[]", new ArrayList<>());
            if (ids.isEmpty()) {
                return Reply.invalid("cart_ids", "请先选择要删除的商品");
            }
            int member = req.userId();
            state.remove("cart", l -> State.num(l, "memberId") == member && ids.contains(State.str(l, "id")));
            return Reply.okMessage("删除成功", null);
        });

        // -- Confirm and create an order -------------------------------------------------------------------------

        // The order's kind (order[type]): attraction tickets, utility bills, fuel card packages, vending machine goods,
        // phone credit/data and paying a store on the spot have their own forms; every other kind is a shop order of goods.
        server.route("POST", "order/member/order/confirm", req -> {
            String type = req.param("order[type]", "");
            if (TravelRoutes.isTicketOrder(req)) {
                return TravelRoutes.confirmTickets(state, req);
            }
            if (RechargeRoutes.isBillOrder(req)) {
                return RechargeRoutes.confirmBill(state, req);
            }
            if (RechargeRoutes.isOilOrder(req)) {
                return RechargeRoutes.confirmOil(state, req);
            }
            if (OfflineRoutes.isMachineOrder(req)) {
                return OfflineRoutes.confirmMachine(state, req);
            }
            if (RECHARGE.equals(type)) {
                return Reply.ok(rechargeConfirm(state, req));
            }
            if (SCAN_ORDER.equals(type)) {
                return Reply.ok(scanConfirm(state, req));
            }
            return Reply.ok(confirmView(state, req, orderLines(state, req)));
        });

        server.route("POST", "order/member/order/create", req -> {
            String type = req.param("order[type]", "");
            if (TravelRoutes.isTicketOrder(req)) {
                return TravelRoutes.createTickets(state, req);
            }
            if (RechargeRoutes.isBillOrder(req)) {
                return RechargeRoutes.createBill(state, req);
            }
            if (RechargeRoutes.isOilOrder(req)) {
                return RechargeRoutes.createOil(state, req);
            }
            if (OfflineRoutes.isMachineOrder(req)) {
                return OfflineRoutes.createMachine(state, req);
            }
            if (AgentRoutes.isDepositOrder(req)) {
                return AgentRoutes.createDeposit(state, req);
            }
            if (RECHARGE.equals(type)) {
                return Reply.okMessage("下单成功", rechargeCreate(state, req));
            }
            if (SCAN_ORDER.equals(type)) {
                return Reply.okMessage("下单成功", scanCreate(state, req));
            }
            List<JsonObject> lines = orderLines(state, req);
            JsonObject address = address(state, req);
            if (address == null) {
                return Reply.invalid("address_id", "请先设置收货地址");
            }
            if (lines.isEmpty()) {
                return Reply.fail(NOT_FOUND, "请先选择要结算的商品");
            }
            for (JsonObject line : lines) {
                if (failed(state, line)) {
                    return Reply.fail(GOODS_CHANGED, "有商品已失效");
                }
            }
            int member = req.userId();
            String orderSn = newOrderSn(state);
            BigDecimal total = BigDecimal.ZERO;
            JsonArray items = new JsonArray();
            Integer shopId = null;
            for (JsonObject line : lines) {
                JsonObject goods = goods(state, line);
                JsonObject sku = sku(state, line);
                JsonObject item = new JsonObject();
                item.addProperty("goodsId", State.num(line, "goodsId"));
                item.addProperty("skuId", State.num(line, "skuId"));
                item.addProperty("name", State.str(goods, "name"));
                item.addProperty("sku", State.str(sku, "name"));
                item.addProperty("price", State.str(sku, "price"));
                item.addProperty("count", State.num(line, "count"));
                item.addProperty("image", State.str(sku, "image"));
                items.add(item);
                total = total.add(lineTotal(state, line));
                sku.addProperty("stock", State.num(sku, "stock") - State.num(line, "count"));
                shopId = shopId == null ? State.num(goods, "shop_id") : shopId;
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", orderSn);
            order.addProperty("memberId", member);
            order.addProperty("type", "onorder");
            order.addProperty("status", 1);
            order.addProperty("payState", 0);
            order.addProperty("payChannel", "");
            order.addProperty("shop_id", shopId);
            order.addProperty("shop_name", State.str(state.byId("shops", shopId), "shop_name"));
            order.addProperty("addressId", State.num(address, "id"));
            JsonObject snapshot = new JsonObject();
            for (String f : new String[]{"name", "phone", "area", "detail"}) {
                snapshot.addProperty(f, State.str(address, f));
            }
            order.add("address", snapshot);
            order.add("items", items);
            order.addProperty("total", money(total));
            order.addProperty("freight", "0.00");
            order.addProperty("remark", remarks(req));
            order.addProperty("created_at", state.nowText());
            order.addProperty("paid_at", "");
            state.insert("orders", order);
            if (!"1".equals(req.param("is_buy_now"))) {
                List<String> bought = new ArrayList<>();
                for (JsonObject line : lines) {
                    bought.add(State.str(line, "id"));
                }
                state.remove("cart", l -> State.num(l, "memberId") == member && bought.contains(State.str(l, "id")));
            }
            JsonObject data = new JsonObject();
            data.addProperty("ordersn", orderSn);
            data.addProperty("order_amount", total.doubleValue());
            data.addProperty("actual_amount", total.doubleValue());
            data.addProperty("deduct_coin", 0);
            data.addProperty("deduct_credits", 0);
            data.addProperty("return_credits", returnCredits(total));
            data.addProperty("actual_return_credits", returnCredits(total));
            data.addProperty("is_alert", false);
            return Reply.okMessage("下单成功", data);
        });

        server.route("POST", "order/member/order/alert", req -> {
            PayOrder order = payOrder(state, req, req.param("ordersn", ""));
            JsonObject data = new JsonObject();
            data.addProperty("is_alert", false);
            data.add("message", new JsonArray());
            data.addProperty("return_credits", returnCredits(order.total()));
            return Reply.ok(data);
        });

        // -- Paying ----------------------------------------------------------------------------------------------

        server.route("GET", "order/member/new/get/pay/channel", req -> {
            PayOrder order = payOrder(state, req, req.require("ordersn", "缺少订单号"));
            JsonObject data = new JsonObject();
            data.addProperty("id", State.num(order.row, "id"));
            data.addProperty("app_id", "xb-app-1");
            data.addProperty("name", "订单支付");
            JsonArray list = new JsonArray();
            for (String[] c : CHANNELS) {
                JsonObject ch = new JsonObject();
                ch.addProperty("mode_id", Integer.parseInt(c[3]));
                ch.addProperty("channel_id", Integer.parseInt(c[3]));
                ch.addProperty("scene", c[0]);
                ch.addProperty("channel", c[1]);
                ch.addProperty("display_name", c[2]);
                ch.addProperty("activity_title", "");
                ch.addProperty("wx_app_id", "WECHAT_APP".equals(c[0]) ? "wx-app-id" : "");
                ch.add("deductConfig", new JsonObject());
                list.add(ch);
            }
            data.add("channelList", list);
            JsonObject item = new JsonObject();
            item.addProperty("app_id", "xb-app-1");
            item.addProperty("order_title", "订单支付");
            item.addProperty("description", "订单" + order.sn);
            data.add("item", item);
            data.add("deductConfig", new JsonObject());
            return Reply.ok(data);
        });

        server.route("GET", "member/member/ysepay/credit/agreement/card/list", req -> Reply.ok(new JsonArray()));

        // PaymentOrderVerifyApi's default path: balance and points are paid here; other channels get a pay order
        // that their SDK stand-ins leave unpaid.
        server.route("POST", "order/member/payment/pay", req -> {
            PayOrder order = payOrder(state, req, req.require("ordersn", "缺少订单号"));
            if (!order.payable()) {
                return Reply.fail(ORDER_NOT_PAYABLE, "订单已支付或已关闭");
            }
            String scene = sceneOf(req.param("mode_id", ""));
            if (scene == null) {
                return Reply.invalid("mode_id", "请选择支付方式");
            }
            BigDecimal total = order.total();
            if ("BALANCE".equals(scene) || "INTEGRAL_PAY".equals(scene)) {
                checkPayPassword(req.user, req.require("password", "请输入支付密码"));
                if ("BALANCE".equals(scene)) {
                    payFromBalance(state, req, order.sn, total);
                } else {
                    payFromPoints(state, req, order.sn, total);
                }
                order.markPaid(state, scene);
                return Reply.ok(payView(order.sn, scene));
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("ordersn", order.sn);
            payment.addProperty("scene", scene);
            payment.addProperty("amount", money(total));
            payment.addProperty("status", 0);
            payment.addProperty("created_at", state.nowText());
            state.insert("payments", payment);
            return Reply.ok(payView(order.sn, scene));
        });

        server.route("GET", "order/index/order/is/pay", false, req -> {
            PayOrder order = findPayOrder(state, req.param("ordersn", ""));
            if (order == null) {
                return Reply.fail(NOT_FOUND, "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("is_pay", order.paid());
            data.addProperty("status", State.num(order.row, order.kind.statusField));
            return Reply.ok(data);
        });

        // The pay screen's check after paying outside the app: "10" paid, "20" still awaiting payment, "30" no longer
        // payable (closed).
        server.route("GET", "order/member/payment/query/order/status", req -> {
            PayOrder order = payOrder(state, req, req.require("ordersn", "缺少订单号"));
            JsonObject data = new JsonObject();
            data.addProperty("order_status", order.paid() ? "10" : order.payable() ? "20" : "30");
            return Reply.ok(data);
        });

        // ApiService writes this path with a trailing space, which the request keeps.
        server.route("POST", "payment/member/payment/close ", req -> {
            String sn = payOrder(state, req, req.require("ordersn", "缺少订单号")).sn;
            for (JsonObject p : state.list("payments")) {
                if (sn.equals(State.str(p, "ordersn")) && State.num(p, "status") == 0) {
                    p.addProperty("status", -1);
                }
            }
            return Reply.ok();
        });

        // -- Paying a merchant's order (scan order) by the payment-code channels ----------------------------------

        server.route("GET", "payment-code/member/channel", req -> {
            JsonObject wallet = wallet(state, req.userId());
            JsonArray list = new JsonArray();
            for (String[] c : CODE_CHANNELS) {
                JsonObject ch = new JsonObject();
                ch.addProperty("mode_id", Integer.parseInt(c[3]));
                ch.addProperty("channel_id", Integer.parseInt(c[3]));
                ch.addProperty("scene", c[0]);
                ch.addProperty("channel", c[1]);
                ch.addProperty("display_name", c[2]);
                ch.addProperty("activity_title", "");
                ch.addProperty("wx_app_id", "WECHAT_APP".equals(c[0]) ? "wx-app-id" : "");
                if ("BALANCE".equals(c[0])) {
                    ch.addProperty("leftover_balance", Double.parseDouble(State.str(wallet, "balance").isEmpty()
                            ? "0" : State.str(wallet, "balance")));
                }
                list.add(ch);
            }
            return Reply.ok(list);
        });

        server.route("POST", "payment-code/member/order/pay", req -> {
            PayOrder order = payOrder(state, req, req.require("order_sn", "缺少订单号"));
            if (!order.payable()) {
                return Reply.fail(ORDER_NOT_PAYABLE, "订单已支付或已关闭");
            }
            String scene = req.require("scene", "请选择支付方式");
            BigDecimal total = order.total();
            if ("BALANCE".equals(scene)) {
                checkPayPassword(req.user, req.require("password", "请输入支付密码"));
                payFromBalance(state, req, order.sn, total);
                order.markPaid(state, scene);
                return Reply.ok();
            }
            JsonObject payment = new JsonObject();
            payment.addProperty("ordersn", order.sn);
            payment.addProperty("scene", scene);
            payment.addProperty("amount", money(total));
            payment.addProperty("status", 0);
            payment.addProperty("created_at", state.nowText());
            state.insert("payments", payment);
            JsonObject payData = new JsonObject();
            payData.addProperty("url", "ordersn=" + order.sn + "&scene=" + scene);
            JsonObject data = new JsonObject();
            data.add("pay_data", payData);
            return Reply.ok(data);
        });

        // -- Invoices (fmis) ---------------------------------------------------------------------------------------

        server.route("POST", "fmis/member/invoice/create", req -> {
            String type = req.require("type", "请选择发票类型");
            if (!"1".equals(type) && !"2".equals(type)) {
                return Reply.invalid("type", "发票类型错误");
            }
            String company = "2".equals(type) ? "单位名称" : "姓名";
            String title = req.require("invoice_title", "请输入" + company);
            String email = req.require("email", "请输入电子邮箱");
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return Reply.invalid("email", "请输入正确的电子邮箱");
            }
            String orderNumber = req.require("order_number", "缺少订单号");
            for (JsonObject i : state.list("invoices")) {
                if (orderNumber.equals(State.str(i, "order_number")) && State.num(i, "memberId") == req.userId()) {
                    return Reply.fail(INVOICE_EXISTS, "该订单已申请过发票");
                }
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("memberId", req.userId());
            invoice.addProperty("type", Integer.parseInt(type));
            invoice.addProperty("invoice_title", title);
            invoice.addProperty("email", email);
            if ("2".equals(type)) {
                invoice.addProperty("ratepaying_identify",
                        req.require("ratepaying_identify", "请输入纳税人识别号"));
                invoice.addProperty("name", req.require("name", "请输入姓名"));
                invoice.addProperty("phone", req.require("phone", "请输入电话号码"));
            } else {
                invoice.addProperty("name", title);
                invoice.addProperty("phone", State.str(req.user, "username"));
                invoice.addProperty("ratepaying_identify", "");
            }
            for (String f : new String[]{"address", "company_phone", "open_bank", "bank_account", "service_provider",
                    "client", "order_money", "order_company_name"}) {
                invoice.addProperty(f, req.param(f, ""));
            }
            invoice.addProperty("order_number", orderNumber);
            invoice.addProperty("status", 0);
            invoice.addProperty("created_at", state.nowText());
            state.insert("invoices", invoice);
            return Reply.okMessage("申请发票成功", null);
        });

        // The titles the member invoiced before, newest first, each title once (InvoiceHistoryRecordBean).
        server.route("POST", "fmis/member/invoice/history", req -> {
            JsonArray list = new JsonArray();
            List<String> seen = new ArrayList<>();
            List<JsonObject> own = state.findAll("invoices", i -> State.num(i, "memberId") == req.userId());
            for (int k = own.size() - 1; k >= 0; k--) {
                JsonObject i = own.get(k);
                String key = State.num(i, "type") + "/" + State.str(i, "invoice_title");
                if (seen.contains(key)) {
                    continue;
                }
                seen.add(key);
                JsonObject h = new JsonObject();
                for (String f : new String[]{"name", "phone", "invoice_title", "ratepaying_identify", "email"}) {
                    h.addProperty(f, State.str(i, f));
                }
                h.addProperty("type", State.num(i, "type"));
                list.add(h);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
    }

    // -----------------------------------------------------------------------------------------------------------
    // Cart

    static List<JsonObject> cartOf(State state, int member) {
        return state.findAll("cart", l -> State.num(l, "memberId") == member);
    }

    static JsonObject ownLine(State state, Request req, String id) {
        JsonObject line = state.find("cart", "id", id);
        if (line == null || State.num(line, "memberId") != req.userId()) {
            throw Reply.fail(NOT_FOUND, "购物车中没有该商品").stop();
        }
        return line;
    }

    static JsonObject goods(State state, JsonObject line) {
        return state.byId("goods", State.num(line, "goodsId"));
    }

    static JsonObject sku(State state, JsonObject line) {
        JsonObject goods = goods(state, line);
        if (goods == null || !goods.has("skus")) {
            return null;
        }
        for (JsonElement s : goods.getAsJsonArray("skus")) {
            if (State.num(s.getAsJsonObject(), "id") == State.num(line, "skuId")) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** A line that can't be bought: goods off sale or gone, sku gone, or fewer in stock than in the cart. */
    static boolean failed(State state, JsonObject line) {
        JsonObject goods = goods(state, line);
        JsonObject sku = sku(state, line);
        return goods == null || State.num(goods, "status") != 1 || sku == null
                || State.num(sku, "stock") < Math.max(1, State.num(line, "count"));
    }

    static BigDecimal lineTotal(State state, JsonObject line) {
        JsonObject sku = sku(state, line);
        String price = State.str(sku, "price");
        return new BigDecimal(price.isEmpty() ? "0" : price).multiply(BigDecimal.valueOf(State.num(line, "count")));
    }

    static BigDecimal cartTotal(State state, int member) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : cartOf(state, member)) {
            if (State.num(line, "selected") == 1 && !failed(state, line)) {
                total = total.add(lineTotal(state, line));
            }
        }
        return total;
    }

    /** ShopCartListBean.DataBean: the cart by shop, with the server's total of the selected lines. */
    static JsonObject cartView(State state, int member) {
        Map<Integer, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject line : cartOf(state, member)) {
            JsonObject goods = goods(state, line);
            int shopId = State.num(goods, "shop_id");
            JsonObject shop = shops.computeIfAbsent(shopId, id -> {
                JsonObject s = new JsonObject();
                JsonObject rec = state.byId("shops", id);
                s.addProperty("shop_id", String.valueOf(id));
                s.addProperty("shop_name", State.str(rec, "shop_name"));
                s.addProperty("shop_status", rec != null && State.num(rec, "status") == 1 ? "1" : "0");
                s.addProperty("member_rebate_rate", 1);
                s.add("goods", new JsonArray());
                return s;
            });
            JsonObject sku = sku(state, line);
            JsonObject g = new JsonObject();
            g.addProperty("id", State.str(line, "id"));
            g.addProperty("goods_id", State.str(line, "goodsId"));
            g.addProperty("goods_name", State.str(goods, "name"));
            g.addProperty("sku_img", sku != null ? State.str(sku, "image") : State.str(goods, "thumb"));
            g.addProperty("specification_name", State.str(sku, "name"));
            g.addProperty("sale_price", State.str(sku, "price"));
            g.addProperty("quantity", State.str(line, "count"));
            g.addProperty("selected", State.num(line, "selected") == 1 ? "1" : "0");
            g.addProperty("is_failure", failed(state, line) ? "1" : "0");
            shop.getAsJsonArray("goods").add(g);
        }
        JsonObject data = new JsonObject();
        data.addProperty("cart_total", money(cartTotal(state, member)));
        JsonArray list = new JsonArray();
        shops.values().forEach(list::add);
        data.add("list", list);
        return data;
    }

    // -----------------------------------------------------------------------------------------------------------
    // Orders

    /**
     * The lines an order is made of: the buy-now goods (goods_id, sku_id, quantity; not stored) or the member's
     * selected cart lines.
     */
    static List<JsonObject> orderLines(State state, Request req) {
        List<JsonObject> lines = new ArrayList<>();
        if ("1".equals(req.param("is_buy_now"))) {
            JsonObject line = new JsonObject();
            line.addProperty("id", "0");
            line.addProperty("memberId", req.userId());
            line.addProperty("goodsId", req.intParam("goods_id", 0));
            line.addProperty("skuId", req.intParam("sku_id", 0));
            line.addProperty("count", req.intParam("quantity", 0));
            line.addProperty("selected", 1);
            if (goods(state, line) == null) {
                throw Reply.fail(NOT_FOUND, "商品不存在").stop();
            }
            if (State.num(line, "count") < 1) {
                throw Reply.invalid("quantity", "请输入正确的购买数量").stop();
            }
            lines.add(line);
            return lines;
        }
        for (JsonObject line : cartOf(state, req.userId())) {
            if (State.num(line, "selected") == 1) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The chosen address (address_id) of the member, else the default one, else the first, else null. */
    static JsonObject address(State state, Request req) {
        int member = req.userId();
        List<JsonObject> own = state.findAll("addresses", a -> State.num(a, "memberId") == member);
        if (req.has("address_id") && !"0".equals(req.param("address_id"))) {
            for (JsonObject a : own) {
                if (State.str(a, "id").equals(req.param("address_id").trim())) {
                    return a;
                }
            }
            throw Reply.fail(NOT_FOUND, "收货地址不存在").stop();
        }
        for (JsonObject a : own) {
            if (State.num(a, "isDefault") == 1) {
                return a;
            }
        }
        return own.isEmpty() ? null : own.get(0);
    }

    /** ConfirmOrderBean.DataBean: lines by shop (valid and failed apart), amounts, address. */
    static JsonObject confirmView(State state, Request req, List<JsonObject> lines) {
        Map<Integer, JsonObject> ok = new LinkedHashMap<>();
        Map<Integer, JsonObject> bad = new LinkedHashMap<>();
        BigDecimal okTotal = BigDecimal.ZERO;
        BigDecimal badTotal = BigDecimal.ZERO;
        int okNum = 0;
        int badNum = 0;
        JsonArray confirm = new JsonArray();
        Map<Integer, BigDecimal> shopTotals = new LinkedHashMap<>();
        Map<Integer, List<String>> shopGoods = new LinkedHashMap<>();
        StringBuilder skuIds = new StringBuilder();
        for (JsonObject line : lines) {
            JsonObject goods = goods(state, line);
            JsonObject sku = sku(state, line);
            boolean failed = failed(state, line);
            int shopId = State.num(goods, "shop_id");
            JsonObject shop = (failed ? bad : ok).computeIfAbsent(shopId, id -> shopView(state, id, req));
            JsonObject g = new JsonObject();
            g.addProperty("goods_id", State.str(line, "goodsId"));
            g.addProperty("sku_img", sku != null ? State.str(sku, "image") : State.str(goods, "thumb"));
            g.addProperty("goods_name", State.str(goods, "name"));
            g.addProperty("sale_price", State.str(sku, "price"));
            g.addProperty("specification_name", State.str(sku, "name"));
            g.addProperty("quantity", State.num(line, "count"));
            g.addProperty("is_failure", failed ? "1" : "0");
            g.addProperty("is_free_shipping", "1");
            g.addProperty("postage", "0.00");
            g.addProperty("order_goods_type", "1");
            g.addProperty("postage_type_name", "包邮");
            g.addProperty("distriStatus", true);
            g.addProperty("is_typ_goods", 0);
            g.addProperty("is_equipment_goods", 0);
            shop.getAsJsonArray("activity").get(0).getAsJsonObject().getAsJsonArray("goods").add(g);
            shop.getAsJsonArray("activity").get(0).getAsJsonObject().getAsJsonArray("goods_id")
                    .add(State.num(line, "goodsId"));
            if (failed) {
                badTotal = badTotal.add(lineTotal(state, line));
                badNum += State.num(line, "count");
            } else {
                BigDecimal t = lineTotal(state, line);
                okTotal = okTotal.add(t);
                okNum += State.num(line, "count");
                shopTotals.merge(shopId, t, BigDecimal::add);
                shopGoods.computeIfAbsent(shopId, k -> new ArrayList<>()).add(State.str(line, "goodsId"));
                skuIds.append(skuIds.length() == 0 ? "" : ",").append(State.num(line, "skuId"));
            }
        }
        for (Map.Entry<Integer, BigDecimal> e : shopTotals.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("storeid", String.valueOf(e.getKey()));
            c.addProperty("goods_id", String.join(",", shopGoods.get(e.getKey())));
            c.addProperty("deduct_coin", "0.00");
            c.addProperty("actual_amount", money(e.getValue()));
            c.addProperty("order_amount", money(e.getValue()));
            c.addProperty("return_credits", String.valueOf(returnCredits(e.getValue())));
            c.addProperty("deduct_credits", "0");
            c.addProperty("deduct_active", "0.00");
            c.addProperty("total_amount", money(e.getValue()));
            c.addProperty("store_service_rate", "0");
            c.addProperty("deduct_balance", 0);
            confirm.add(c);
        }
        JsonObject data = new JsonObject();
        JsonObject orderArea = new JsonObject();
        orderArea.add("confirm", confirm);
        data.add("order_area", orderArea);
        JsonObject areaList = new JsonObject();
        JsonArray success = new JsonArray();
        ok.values().forEach(success::add);
        JsonArray fail = new JsonArray();
        bad.values().forEach(fail::add);
        areaList.add("success", success);
        areaList.add("fail", fail);
        data.add("area_list", areaList);
        JsonObject info = new JsonObject();
        info.add("success", sums(okTotal, okNum));
        info.add("fail", sums(badTotal, badNum));
        data.add("is_failure_goods_info", info);
        JsonObject address = address(state, req);
        if (address != null) {
            String[] area = State.str(address, "area").split(" ");
            JsonObject a = new JsonObject();
            a.addProperty("consignee", State.str(address, "name"));
            a.addProperty("consignee_mobile", State.str(address, "phone"));
            a.addProperty("address_name", State.str(address, "area").replace(" ", ""));
            a.addProperty("address", State.str(address, "detail"));
            a.addProperty("province", area.length > 0 ? area[0] : "");
            a.addProperty("city", area.length > 1 ? area[1] : "");
            a.addProperty("district", area.length > 2 ? area[2] : "");
            a.addProperty("postal_code", "");
            data.add("address", a);
            data.addProperty("address_id", State.str(address, "id"));
        }
        data.addProperty("order_goods_type", "1");
        data.addProperty("total", money(okTotal));
        data.addProperty("sum_postage", "0.00");
        data.addProperty("cart_goods_sku", String.valueOf(okNum));
        data.addProperty("failure_count", String.valueOf(badNum));
        data.addProperty("sku_ids_array", skuIds.toString());
        data.addProperty("member_return_credits", String.valueOf(returnCredits(okTotal)));
        data.addProperty("deduct_credit1_total", "0");
        data.addProperty("can_deduct_credit2", "0");
        data.addProperty("deduct_credit2", "0.00");
        data.addProperty("actual_deduct_credit2", "0.00");
        data.addProperty("return_deduct_credit2", 0);
        data.addProperty("is_non_distribution", "0");
        return data;
    }

    private static JsonObject shopView(State state, int shopId, Request req) {
        JsonObject rec = state.byId("shops", shopId);
        JsonObject s = new JsonObject();
        s.addProperty("shop_id", shopId);
        s.addProperty("shop_name", State.str(rec, "shop_name"));
        s.addProperty("shop_status", rec != null && State.num(rec, "status") == 1 ? 1 : 0);
        s.addProperty("is_self", State.num(rec, "self_id") == 1 ? 1 : 0);
        s.addProperty("buyer_remark", req.param("buyer_remark[" + shopId + "]", ""));
        JsonArray activity = new JsonArray();
        JsonObject act = new JsonObject();
        act.add("goods", new JsonArray());
        act.add("goods_id", new JsonArray());
        act.addProperty("shop_discount_id", 0);
        act.addProperty("shop_activity_name", "");
        activity.add(act);
        s.add("activity", activity);
        return s;
    }

    private static JsonObject sums(BigDecimal total, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("goods_sku_total", money(total));
        o.addProperty("goods_sku_num", String.valueOf(num));
        return o;
    }

    private static String remarks(Request req) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : req.form.entrySet()) {
            if (e.getKey().startsWith("buyer_remark[") && !e.getValue().trim().isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "；").append(e.getValue().trim());
            }
        }
        return sb.toString();
    }

    static String newOrderSn(State state) {
        return "XB" + state.nowText().replaceAll("\\D", "").substring(0, 8)
                + String.format("%04d", state.nextId("orders"));
    }

    // -----------------------------------------------------------------------------------------------------------
    // Phone credit / data orders (order[type] "rechargemobile"; goods are the recharge part's "recharge_goods")

    static final String RECHARGE = "rechargemobile";
    static final String SCAN_ORDER = "scan_order";
    /** Order kinds that are not shop orders: the shop's order list leaves them out. */
    static final List<String> OTHER_KINDS = java.util.Arrays.asList(RECHARGE, SCAN_ORDER, "third-tickets");

    static JsonObject rechargeGoods(State state, Request req) {
        JsonObject goods = state.find("recharge_goods", "id", req.require("goods_id", "请选择充值项"));
        if (goods == null) {
            throw Reply.fail(NOT_FOUND, "充值项不存在").stop();
        }
        return goods;
    }

    /** One confirm line (SubmitOrderBean.Confirm) of an amount, for a store (0 for the platform). */
    static JsonObject confirmLine(String storeId, BigDecimal amount) {
        JsonObject c = new JsonObject();
        c.addProperty("storeid", storeId);
        c.addProperty("deduct_coin", "0.00");
        c.addProperty("actual_amount", money(amount));
        c.addProperty("order_amount", money(amount));
        c.addProperty("return_credits", String.valueOf(returnCredits(amount)));
        c.addProperty("deduct_credits", "0");
        c.addProperty("deduct_active", "0.00");
        c.addProperty("total_amount", money(amount));
        c.addProperty("store_service_rate", "0");
        c.addProperty("deduct_balance", 0);
        return c;
    }

    /** RechargeConfirmBean: the order's confirm lines for the chosen goods. */
    static JsonObject rechargeConfirm(State state, Request req) {
        JsonObject goods = rechargeGoods(state, req);
        JsonObject line = confirmLine("0", new BigDecimal(State.str(goods, "price")));
        line.addProperty("goods_id", State.str(goods, "id"));
        JsonArray confirm = new JsonArray();
        confirm.add(line);
        JsonObject order = new JsonObject();
        order.add("confirm", confirm);
        JsonObject data = new JsonObject();
        data.add("order", order);
        return data;
    }

    /** A recharge of the goods to a phone whose carrier the goods take: an unpaid order (OrderResultBean). */
    static JsonObject rechargeCreate(State state, Request req) {
        JsonObject goods = rechargeGoods(state, req);
        String phone = req.require("phone", "请输入手机号").replaceAll("\\s", "");
        String operator = RechargeRoutes.operator(phone);
        if (operator == null || !State.str(goods, "operators").contains(operator)) {
            throw Reply.fail(NOT_FOUND, "暂不支持此号码充值").stop();
        }
        BigDecimal total = new BigDecimal(State.str(goods, "price"));
        String orderSn = newOrderSn(state);
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", orderSn);
        order.addProperty("memberId", req.userId());
        order.addProperty("type", RECHARGE);
        order.addProperty("status", 1);
        order.addProperty("payState", 0);
        order.addProperty("payChannel", "");
        order.addProperty("shop_id", 0);
        order.addProperty("goodsId", State.str(goods, "id"));
        order.addProperty("goods_type", State.str(goods, "module").endsWith("flow") ? 2 : 1);
        order.addProperty("xb_goods_name", State.str(goods, "xb_goods_name"));
        order.addProperty("mobile", phone);
        order.addProperty("area", req.param("area", ""));
        order.addProperty("operator", operator);
        order.add("items", new JsonArray());
        order.addProperty("total", money(total));
        order.addProperty("freight", "0.00");
        order.addProperty("created_at", state.nowText());
        order.addProperty("paid_at", "");
        state.insert("orders", order);
        return orderResult(orderSn, total);
    }

    /** OrderResultBean / OfflineScanCreateOrderBean of a new order. */
    static JsonObject orderResult(String orderSn, BigDecimal total) {
        JsonObject data = new JsonObject();
        data.addProperty("ordersn", orderSn);
        data.addProperty("order_amount", money(total));
        data.addProperty("actual_amount", money(total));
        data.addProperty("deduct_coin", "0");
        data.addProperty("deduct_credits", "0");
        data.addProperty("return_credits", returnCredits(total));
        data.addProperty("actual_return_credits", returnCredits(total));
        data.addProperty("is_alert", false);
        return data;
    }

    /**
     * A recharge order as a row of the recharge orders list (ThreeOrderListBean.ListBean); its status in the
     * recharge scheme: 1 awaiting payment, 2 recharging (paid), 3 done, -1 closed.
     */
    public static JsonObject rechargeListView(JsonObject o, int appStatus) {
        int status = appStatus == 10 || appStatus == 15 ? 1 : appStatus == 20 || appStatus == 30 ? 2
                : appStatus >= 40 ? 3 : -1;
        JsonObject ext = new JsonObject();
        ext.addProperty("status", status);
        ext.addProperty("id", State.str(o, "id"));
        ext.addProperty("goods_type", State.num(o, "goods_type"));
        JsonObject goods = new JsonObject();
        goods.addProperty("logo", "");
        ext.add("goods", goods);
        ext.addProperty("area", State.str(o, "area"));
        ext.addProperty("mobile", State.str(o, "mobile"));
        ext.addProperty("xb_goods_name", State.str(o, "xb_goods_name"));
        ext.addProperty("pay_money", State.str(o, "total"));
        JsonObject v = new JsonObject();
        v.addProperty("id", State.num(o, "id"));
        v.addProperty("ordersn", State.str(o, "order_sn"));
        v.addProperty("status", status);
        v.addProperty("order_amount", State.str(o, "total"));
        v.addProperty("actual_amount", State.str(o, "total"));
        v.addProperty("deduct_credits", "0");
        v.add("list_extend", ext);
        return v;
    }

    // -----------------------------------------------------------------------------------------------------------
    // Paying an offline store on the spot (order[type] "scan_order"; stores are the offline part's "offline_shops")

    static JsonObject offlineShop(State state, Request req) {
        JsonObject shop = state.byId("offline_shops", req.intParam("shop_id", 0));
        if (shop == null) {
            throw Reply.fail(NOT_FOUND, "店铺不存在").stop();
        }
        return shop;
    }

    /** The amount the member types; on submitting (is_submit 1) it must be at least 0.01. */
    static BigDecimal scanAmount(Request req) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.param("order_amount", "0").trim().isEmpty() ? "0" : req.param("order_amount").trim());
        } catch (NumberFormatException e) {
            throw Reply.invalid("order_amount", "请输入正确的金额").stop();
        }
        if ("1".equals(req.param("is_submit", "0")) && amount.compareTo(new BigDecimal("0.01")) < 0) {
            throw Reply.invalid("order_amount", "金额不能小于0.01").stop();
        }
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    /** OfflineCoinsBean: the store, the amount and the points it returns; these stores take no red packets. */
    static JsonObject scanConfirm(State state, Request req) {
        JsonObject shop = offlineShop(state, req);
        BigDecimal amount = scanAmount(req);
        JsonObject data = new JsonObject();
        data.addProperty("shop_name", State.str(shop, "shop_name"));
        data.addProperty("is_join_shara_canteen", State.num(shop, "is_shared_canteen"));
        data.addProperty("order_amount", money(amount));
        data.addProperty("actual_amount", money(amount));
        data.addProperty("return_credits", String.valueOf(returnCredits(amount)));
        String coins = State.str(wallet(state, req.userId()), "coins");
        data.addProperty("now_coin", coins.isEmpty() ? "0" : coins);
        data.addProperty("can_deduct_credit2", "0");
        data.addProperty("deduct_credit2", "0.00");
        JsonObject calculate = new JsonObject();
        calculate.addProperty("store_integral_rate", "1");
        calculate.addProperty("store_service_rate", "0");
        data.add("calculate", calculate);
        JsonArray confirm = new JsonArray();
        confirm.add(confirmLine(State.str(shop, "id"), amount));
        JsonObject order = new JsonObject();
        order.add("confirm", confirm);
        data.add("order", order);
        return data;
    }

    /** An unpaid order of the amount at the store (status in the app's codes: 10 awaiting payment). */
    static JsonObject scanCreate(State state, Request req) {
        JsonObject shop = offlineShop(state, req);
        BigDecimal amount = scanAmount(req);
        if (amount.compareTo(new BigDecimal("0.01")) < 0) {
            throw Reply.invalid("order_amount", "金额不能小于0.01").stop();
        }
        String orderSn = newOrderSn(state);
        JsonObject order = new JsonObject();
        order.addProperty("order_sn", orderSn);
        order.addProperty("memberId", req.userId());
        order.addProperty("type", SCAN_ORDER);
        order.addProperty("status", 10);
        order.addProperty("payState", 0);
        order.addProperty("payChannel", "");
        order.addProperty("shop_id", State.num(shop, "id"));
        order.addProperty("shop_name", State.str(shop, "shop_name"));
        order.add("items", new JsonArray());
        order.addProperty("total", money(amount));
        order.addProperty("freight", "0.00");
        order.addProperty("created_at", state.nowText());
        order.addProperty("paid_at", "");
        state.insert("orders", order);
        return orderResult(orderSn, amount);
    }

    /** A store order as a row of the offline orders' scan tab (OfflineScanOrderListBean.ListBean). */
    public static JsonObject scanListView(JsonObject o, int appStatus) {
        JsonObject v = new JsonObject();
        v.addProperty("ordersn", State.str(o, "order_sn"));
        v.addProperty("order_amount", State.str(o, "total"));
        v.addProperty("status", appStatus);
        v.addProperty("pay_type", 0);
        v.addProperty("created_at", State.str(o, "created_at"));
        return v;
    }

    /** One point back for each whole yuan paid. */
    static int returnCredits(BigDecimal amount) {
        return amount.setScale(0, RoundingMode.DOWN).intValue();
    }

    // -----------------------------------------------------------------------------------------------------------
    // The orders the pay screens pay, whichever part of the server keeps them

    /** Marks a row of one kind paid, in that kind's own fields. */
    private interface PaidMark {
        void mark(JsonObject row, String scene, String now);
    }

    /**
     * One kind of order the pay routes pay: the collection keeping it, the fields its number stands in, the field of
     * its member, amount and status, whether it still awaits payment, and how it is marked paid.
     */
    private static final class Kind {
        final String collection;
        final String[] snFields;
        final String memberField;
        final Function<JsonObject, String> amount;
        final String statusField;
        final Predicate<JsonObject> payable;
        final Predicate<JsonObject> paid;
        final PaidMark mark;

        Kind(String collection, String[] snFields, String memberField, String amountField, String statusField,
             Predicate<JsonObject> payable, Predicate<JsonObject> paid, PaidMark mark) {
            this(collection, snFields, memberField, o -> State.str(o, amountField), statusField, payable, paid, mark);
        }

        /** A kind whose amount to pay depends on the row (the taxi's fare or its cancel fee). */
        Kind(String collection, String[] snFields, String memberField, Function<JsonObject, String> amount,
             String statusField, Predicate<JsonObject> payable, Predicate<JsonObject> paid, PaidMark mark) {
            this.collection = collection;
            this.snFields = snFields;
            this.memberField = memberField;
            this.amount = amount;
            this.statusField = statusField;
            this.payable = payable;
            this.paid = paid;
            this.mark = mark;
        }
    }

    /**
     * Every kind, in the order the lookup tries them: shop, phone-credit and store orders ("orders": status 1 or the
     * app's 10 awaiting payment); agent fee orders ("three_year_agents", number "TYA...": status 1 to pay, 2 paid);
     * train orders ("train_orders": 15 awaiting payment, 20 paid); group-buy orders ("group_orders": order_status 1
     * awaiting payment, 2 in progress); utility bills ("utility_orders": 10 unpaid, 20 paying in); fuel card
     * packages ("oil_orders": 1 awaiting payment, then 2 a new card to ship or 5 recharging); power-bank rentals
     * ("power_orders": 30/50 to pay, 60 done); power-bank deposits ("power_deposit_records" of type 1: 10 to pay, 30
     * paid); house orders ("house_orders": 1 to pay, 2 paid); taxi fares ("taxi_orders": 40 trip over to pay, 50
     * paid) and taxi cancel fees (80 cancelled after the driver came, its cancel_money to pay; pay_status 1 paid).
     */
    private static final List<Kind> KINDS = java.util.Arrays.asList(
            new Kind("orders", new String[]{"order_sn"}, "memberId", "total", "status",
                    o -> State.num(o, "payState") != 1 && (State.num(o, "status") == 1 || State.num(o, "status") == 10),
                    o -> State.num(o, "payState") == 1,
                    (o, scene, now) -> {
                        o.addProperty("payState", 1);
                        o.addProperty("status", State.num(o, "status") == 10 ? 20 : 2);
                        o.addProperty("payChannel", scene);
                        o.addProperty("paid_at", now);
                    }),
            new Kind("three_year_agents", new String[]{"order_sn"}, "member_id", "money", "status",
                    a -> State.num(a, "status") == 1,
                    a -> State.num(a, "status") >= 2,
                    (a, scene, now) -> {
                        a.addProperty("status", 2);
                        a.addProperty("pay_channel", scene);
                        a.addProperty("paid_at", now);
                    }),
            new Kind("train_orders", new String[]{"order_sn", "train_order_sn"}, "member_id", "pay_money", "status",
                    o -> State.num(o, "status") == 15,
                    o -> !State.str(o, "pay_time").isEmpty(),
                    (o, scene, now) -> {
                        o.addProperty("status", 20);
                        o.addProperty("pay_time", now);
                    }),
            new Kind("group_orders", new String[]{"ordersn"}, "memberId", "actual_amount", "order_status",
                    g -> State.num(g, "order_status") == 1,
                    g -> State.num(g, "order_status") != 1 && !State.str(g, "pay_time").isEmpty(),
                    (g, scene, now) -> {
                        g.addProperty("order_status", 2);
                        g.addProperty("pay_time", now);
                    }),
            new Kind("utility_orders", new String[]{"order_sn"}, "memberId", "recharge_amount", "status",
                    o -> State.num(o, "status") == 10,
                    o -> State.num(o, "status") >= 20 && State.num(o, "status") <= 30,
                    (o, scene, now) -> {
                        o.addProperty("status", 20);
                        o.addProperty("pay_time", now);
                    }),
            new Kind("oil_orders", new String[]{"order_sn"}, "memberId", "pay_money", "status",
                    o -> State.num(o, "status") == 1,
                    o -> State.num(o, "status") != 1 && !State.str(o, "pay_time").isEmpty(),
                    (o, scene, now) -> {
                        o.addProperty("status", State.num(o, "new_purchase_card") == 1 ? 2 : 5);
                        o.addProperty("pay_time", now);
                    }),
            new Kind("power_orders", new String[]{"ordersn"}, "member_id", "order_amount", "status",
                    o -> State.num(o, "status") == 30 || State.num(o, "status") == 50,
                    o -> State.num(o, "status") == 60,
                    (o, scene, now) -> {
                        o.addProperty("status", 60);
                        o.addProperty("actual_amount", State.str(o, "order_amount"));
                        o.addProperty("pay_time", now);
                    }),
            new Kind("power_deposit_records", new String[]{"ordersn"}, "member_id", "amount", "status",
                    r -> State.num(r, "type") == 1 && State.num(r, "status") == 10,
                    r -> State.num(r, "type") == 1 && State.num(r, "status") == 30,
                    (r, scene, now) -> {
                        r.addProperty("status", 30);
                        r.addProperty("updated_at", now);
                    }),
            new Kind("house_orders", new String[]{"order_sn"}, "member_id", "pay_money", "status",
                    o -> State.num(o, "status") == 1,
                    o -> State.num(o, "status") == 2,
                    (o, scene, now) -> {
                        o.addProperty("status", 2);
                        o.addProperty("pay_time", now);
                    }),
            new Kind("taxi_orders", new String[]{"order_sn", "taxis_order_sn"}, "member_id",
                    o -> State.str(o, cancelFee(o) ? "cancel_money" : "pay_money"), "status",
                    o -> (State.num(o, "status") == 40 || cancelFee(o)) && State.num(o, "pay_status") != 1,
                    o -> State.num(o, "pay_status") == 1,
                    (o, scene, now) -> {
                        if (!cancelFee(o)) {
                            o.addProperty("status", 50);
                        }
                        o.addProperty("pay_status", 1);
                        o.addProperty("pay_time", now);
                    })
    );

    /** A taxi order cancelled after its driver came, with a fee to pay (status 80). */
    private static boolean cancelFee(JsonObject o) {
        return State.num(o, "status") == 80 && o.has("cancel_money") && o.get("cancel_money").getAsDouble() > 0;
    }

    /** An order found by its number: its kind and its row in that kind's collection. */
    static final class PayOrder {
        final Kind kind;
        final JsonObject row;
        final String sn;

        PayOrder(Kind kind, JsonObject row, String sn) {
            this.kind = kind;
            this.row = row;
            this.sn = sn;
        }

        BigDecimal total() {
            String amount = kind.amount.apply(row);
            return new BigDecimal(amount.isEmpty() ? "0" : amount);
        }

        boolean payable() {
            return kind.payable.test(row);
        }

        boolean paid() {
            return kind.paid.test(row);
        }

        void markPaid(State state, String scene) {
            kind.mark.mark(row, scene, state.nowText());
        }
    }

    /** The order with this number in any kind's collection, or null. */
    static PayOrder findPayOrder(State state, String orderSn) {
        if (orderSn == null || orderSn.trim().isEmpty()) {
            return null;
        }
        for (Kind kind : KINDS) {
            for (String field : kind.snFields) {
                JsonObject row = state.find(kind.collection, field, orderSn.trim());
                if (row != null) {
                    return new PayOrder(kind, row, orderSn.trim());
                }
            }
        }
        return null;
    }

    /** The member's order with this number (of any kind); stops with NOT_FOUND otherwise. */
    static PayOrder payOrder(State state, Request req, String orderSn) {
        PayOrder order = findPayOrder(state, orderSn);
        if (order == null || State.num(order.row, order.kind.memberField) != req.userId()) {
            throw Reply.fail(NOT_FOUND, "订单不存在").stop();
        }
        return order;
    }

    // -----------------------------------------------------------------------------------------------------------
    // Wallet and paying

    /** The member's wallet, created empty when the member has none. */
    public static JsonObject wallet(State state, int member) {
        JsonObject wallet = state.find("wallets", "memberId", member);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("memberId", member);
            wallet.addProperty("balance", "0.00");
            wallet.addProperty("points", 0);
            state.insert("wallets", wallet);
        }
        return wallet;
    }

    /** Takes the order's total off the member's balance, logged as a shopping expense. */
    static void payFromBalance(State state, Request req, String orderSn, BigDecimal total) {
        JsonObject wallet = wallet(state, req.userId());
        String text = State.str(wallet, "balance");
        BigDecimal balance = new BigDecimal(text.isEmpty() ? "0" : text);
        if (balance.compareTo(total) < 0) {
            throw Reply.fail(BALANCE_SHORT, "余额不足").stop();
        }
        wallet.addProperty("balance", money(balance.subtract(total)));
        JsonObject log = new JsonObject();
        log.addProperty("id", state.nextId("balance_logs"));
        log.addProperty("memberId", req.userId());
        log.addProperty("accountType", 1);
        log.addProperty("amount", money(total.negate()));
        log.addProperty("afterBalance", State.str(wallet, "balance"));
        log.addProperty("type", "13");
        log.addProperty("typeName", "购物消费");
        log.addProperty("content", "订单支付");
        log.addProperty("remark", "");
        log.addProperty("orderNo", orderSn);
        log.addProperty("createTime", state.nowText());
        log.addProperty("counterpartId", 0);
        state.insert("balance_logs", log);
    }

    /** Takes one point per (started) yuan of the total off the member's points, logged. */
    static void payFromPoints(State state, Request req, String orderSn, BigDecimal total) {
        JsonObject wallet = wallet(state, req.userId());
        int points = State.num(wallet, "points");
        int need = total.setScale(0, RoundingMode.CEILING).intValue();
        if (points < need) {
            throw Reply.fail(BALANCE_SHORT, "可用积分不足").stop();
        }
        spendPoints(state, req, need, "积分支付订单", orderSn);
    }

    /** Takes the points off the member's points, logged as an exchange for what the content names. */
    static void spendPoints(State state, Request req, int points, String content, String orderNo) {
        JsonObject wallet = wallet(state, req.userId());
        wallet.addProperty("points", State.num(wallet, "points") - points);
        JsonObject log = new JsonObject();
        log.addProperty("memberId", req.userId());
        log.addProperty("nickname", State.str(req.user, "nickname"));
        log.addProperty("mobile", State.str(req.user, "username"));
        log.addProperty("credits", -points);
        log.addProperty("typeCode", "exchange");
        log.addProperty("typeName", "积分兑换");
        log.addProperty("content", content);
        log.addProperty("orderNo", orderNo);
        log.addProperty("created_at", state.nowText());
        state.list("credit_logs").add(log);
    }

    static String sceneOf(String modeId) {
        for (String[] c : CHANNELS) {
            if (c[3].equals(modeId.trim())) {
                return c[0];
            }
        }
        return null;
    }

    /** PaymentPayBean: what an SDK needs to start paying (no simulation page). */
    private static JsonObject payView(String orderSn, String scene) {
        JsonObject payData = new JsonObject();
        payData.addProperty("scene", scene);
        payData.addProperty("simulationUrl", "");
        JsonObject paymentData = new JsonObject();
        paymentData.addProperty("url", "ordersn=" + orderSn + "&scene=" + scene);
        paymentData.addProperty("partnerid", "xb-partner");
        paymentData.addProperty("prepayid", "prepay-" + orderSn);
        paymentData.addProperty("nonceStr", orderSn);
        paymentData.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        paymentData.addProperty("package", "Sign=WXPay");
        paymentData.addProperty("sign", "");
        paymentData.add("pay_data", payData);
        JsonObject data = new JsonObject();
        data.add("payment_data", paymentData);
        data.addProperty("ordersn", orderSn);
        return data;
    }

    /** Stops unless the user has a pay password and password (plain digits) matches it (kept as MD5). */
    static void checkPayPassword(JsonObject user, String password) {
        String stored = State.str(user, "traders_password");
        if (stored.isEmpty()) {
            throw Reply.fail(PAY_PASSWORD_UNSET, "请先设置支付密码").stop();
        }
        if (!stored.equalsIgnoreCase(md5(password))) {
            throw Reply.fail(PAY_PASSWORD_WRONG, "支付密码错误").stop();
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray parseArray(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            throw Reply.invalid("cart_list", "参数格式错误").stop();
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
