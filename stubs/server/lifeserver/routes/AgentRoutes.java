/* Stand-in for the app's shop server: the paths of the agent and supplier programme (threeyear) and power-bank rental. */
package lifeserver.routes;

import com.google.gson.JsonArray;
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
import java.util.Locale;

/**
 * Paths of sharedpower.api.SharedApiService (stores, the deposit wallet, rental orders; the stations are devices
 * that this server plays: a rent pops the power bank of the lowest full slot) and of threeyear.api.ThreeYearApiService
 * (agents, suppliers, settlements, refund bills, agent withdrawals).
 */
public final class AgentRoutes implements Routes.Module {

    public static final int NOT_FOUND = 300404;
    public static final int DEPOSIT_UNPAID = 300101;
    public static final int NO_POWER_BANK = 300102;
    public static final int ORDER_IN_USE = 300103;
    public static final int NOT_ALLOWED = 300104;

    /** Price per started hour of a rental, after the free minutes. */
    static final double PRICE_PER_HOUR = 2.0;
    static final int FREE_MINUTES = 5;

    /** The merchant app id of power-bank rentals on the pay screen. */
    static final String POWER_APP_ID = "xb-power";

    /** The pay channels of a merchant app's order: scene, channel, display name, mode id (the shop's mode ids). */
    private static final String[][] PAY_CHANNELS = {
            {"BALANCE", "Balance", "余额支付", "1"},
            {"INTEGRAL_PAY", "Integral", "积分支付", "2"},
            {"ALIPAY_APP", "Alipay", "支付宝支付", "3"},
            {"WECHAT_APP", "Wechat", "微信支付", "4"},
    };

    @Override
    public void register(LifeServer server) {
        State state = server.state();
        registerPower(server, state);
        registerThreeYear(server, state);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Power-bank rental

    private void registerPower(LifeServer server, State state) {
        server.route("POST", "shared-power/index/store/distance", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject store : storesByDistance(state, req)) {
                list.add(storeView(state, store, req));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("POST", "shared-power/index/store/list", req -> {
            int status = req.intParam("status", 1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject store : storesByDistance(state, req)) {
                JsonObject view = storeView(state, store, req);
                if (status == 2 && (State.num(store, "status") != 1 || State.num(view, "lease_status") == 3)) {
                    continue;
                }
                if (status == 3 && (State.num(store, "status") != 1 || State.num(view, "return_status") == 3)) {
                    continue;
                }
                rows.add(view);
            }
            int size = Math.max(1, req.intParam("size", 10));
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                list.add(rows.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return Reply.ok(data);
        });

        server.route("POST", "shared-power/index/store/details", req -> {
            JsonObject store = state.find("power_stores", "id", req.require("id", "请选择门店"));
            if (store == null) {
                return Reply.fail(NOT_FOUND, "门店不存在");
            }
            return Reply.ok(storeView(state, store, req));
        });

        // The operator's switches of the "become a partner/claimer" poster entries.
        server.route("POST", "shared-power/index/on-off", req -> {
            JsonObject switches = state.find("power_configs", "key", "poster_switch");
            JsonObject data = new JsonObject();
            data.addProperty("is_vindicate", State.num(switches, "is_vindicate"));
            data.addProperty("vindicate_reason", State.str(switches, "vindicate_reason"));
            data.addProperty("status", State.num(switches, "status"));
            data.addProperty("hover_button_display", State.num(switches, "hover_button_display"));
            return Reply.ok(data);
        });

        server.route("GET", "shared-power/member/deposit/detail", req -> {
            JsonObject wallet = wallet(state, req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("phone", State.str(req.user, "username"));
            data.addProperty("deposit", State.str(wallet, "deposit"));
            data.addProperty("return_status", State.num(wallet, "return_status"));
            data.addProperty("is_vip", State.num(wallet, "is_vip"));
            data.addProperty("config", priceText());
            return Reply.ok(data);
        });

        server.route("POST", "shared-power/member/deposit/list", req -> {
            List<JsonObject> rows = state.findAll("power_deposit_records", r -> State.num(r, "member_id") == req.userId());
            rows.sort(Comparator.comparing((JsonObject r) -> State.num(r, "id")).reversed());
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("GET", "shared-power/member/deposit/refund", req -> {
            JsonObject wallet = wallet(state, req.userId());
            if (State.num(wallet, "return_status") != 1) {
                return Reply.fail(DEPOSIT_UNPAID, "暂无可退押金");
            }
            if (activeOrder(state, req.userId()) != null) {
                return Reply.fail(ORDER_IN_USE, "您有未完成的订单，暂不能退押金");
            }
            wallet.addProperty("return_status", 2);
            depositRecord(state, req.userId(), "SPR" + System.currentTimeMillis(), State.str(wallet, "deposit"), 2, 50,
                    "押金退款中");
            JsonObject data = new JsonObject();
            data.addProperty("result", true);
            return Reply.okMessage("押金退款申请已提交", data);
        });

        server.route("GET", "shared-power/member/deposit/order/close", req -> {
            String ordersn = req.require("ordersn", "缺少订单号");
            JsonObject record = state.find("power_deposit_records", "ordersn", ordersn);
            if (record == null || State.num(record, "member_id") != req.userId()) {
                return Reply.fail(NOT_FOUND, "订单不存在");
            }
            if (State.num(record, "status") == 10) {
                state.remove("power_deposit_records", r -> r == record);
            }
            return Reply.ok(ordersn);
        });

        // Paying the deposit (CreateDepositBean): the confirm line of the deposit, which the app then orders
        // (order[type] "shared_power_deposit", see createDeposit) and pays.
        server.route("POST", "shared-power/member/deposit/confirm", req -> {
            JsonObject wallet = wallet(state, req.userId());
            if (State.num(wallet, "return_status") == 1) {
                return Reply.fail(NOT_ALLOWED, "押金已支付");
            }
            JsonArray confirm = new JsonArray();
            confirm.add(CartRoutes.confirmLine("0", new BigDecimal(State.str(wallet, "deposit"))));
            JsonObject order = new JsonObject();
            order.add("confirm", confirm);
            JsonObject data = new JsonObject();
            data.add("order", order);
            return Reply.ok(data);
        });

        server.route("POST", "shared-power/member/order/create", req -> {
            String equipment = req.require("equipment_number", "请扫描设备二维码");
            JsonObject device = state.find("power_devices", "equipment_number", equipment);
            if (device == null) {
                return Reply.fail(NOT_FOUND, "设备不存在");
            }
            JsonObject wallet = wallet(state, req.userId());
            if (State.num(wallet, "return_status") != 1 && State.num(wallet, "is_vip") != 1) {
                return Reply.fail(DEPOSIT_UNPAID, "请先支付押金");
            }
            if (activeOrder(state, req.userId()) != null) {
                return Reply.fail(ORDER_IN_USE, "您有正在使用中的充电宝，请归还后再借");
            }
            JsonArray slots = device.getAsJsonArray("slots");
            if (slots.size() == 0) {
                return Reply.fail(NO_POWER_BANK, "该设备暂无可借充电宝，请换个机器");
            }
            int slot = slots.remove(0).getAsInt();
            JsonObject store = state.byId("power_stores", State.num(device, "store_id"));
            JsonObject order = new JsonObject();
            order.addProperty("member_id", req.userId());
            order.addProperty("ordersn", "SP" + System.currentTimeMillis() + state.randomText(3, "0123456789"));
            order.addProperty("store_id", State.num(device, "store_id"));
            order.addProperty("equipment_number", equipment);
            order.addProperty("brand_id", State.num(device, "brand_id"));
            order.addProperty("power_slot", slot);
            order.addProperty("status", 20);
            order.addProperty("order_type", 1);
            order.addProperty("rent_type", 1);
            order.addProperty("order_amount", "0.00");
            order.addProperty("actual_amount", "0.00");
            order.addProperty("using_time", 0);
            order.addProperty("created_at", state.nowText());
            order.addProperty("leave_time", state.nowText());
            order.addProperty("leave_ms", state.now());
            order.addProperty("rent_place", State.str(store, "store_shop_name"));
            state.insert("power_orders", order);
            JsonObject data = new JsonObject();
            data.addProperty("ordersn", State.str(order, "ordersn"));
            return Reply.ok(data);
        });

        // The station reports whether the power bank popped out: here at once, from the order's slot.
        server.route("GET", "shared-power/index/event/loop/detail", req -> {
            JsonObject order = state.find("power_orders", "ordersn", req.require("ordersn", "缺少订单号"));
            if (order == null) {
                return Reply.fail(NOT_FOUND, "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", 1);
            data.addProperty("slot", State.num(order, "power_slot"));
            data.addProperty("ordersn", State.str(order, "ordersn"));
            return Reply.ok(data);
        });

        server.route("GET", "shared-power/member/order/home/list", req -> {
            JsonObject order = activeOrder(state, req.userId());
            if (order == null) {
                return Reply.ok(new JsonArray());
            }
            JsonObject row = new JsonObject();
            row.addProperty("ordersn", State.str(order, "ordersn"));
            row.addProperty("using_time", usingMinutes(state, order));
            row.addProperty("resonDes", "");
            row.addProperty("statusDsc", "使用中");
            row.addProperty("status", State.num(order, "status"));
            JsonArray list = new JsonArray();
            list.add(row);
            return Reply.ok(list);
        });

        server.route("POST", "shared-power/member/order/list", req -> {
            List<JsonObject> rows = state.findAll("power_orders", o -> State.num(o, "member_id") == req.userId());
            rows.sort(Comparator.comparing((JsonObject o) -> State.num(o, "id")).reversed());
            int size = Math.max(1, req.intParam("size", 10));
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                JsonObject o = rows.get(i);
                JsonObject row = new JsonObject();
                for (String f : new String[]{"ordersn", "order_amount", "leave_time", "status", "order_type"}) {
                    row.add(f, o.get(f));
                }
                row.addProperty("using_time", usingMinutes(state, o));
                row.addProperty("rent_place", rentPlace(state, o));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("GET", "shared-power/member/order/delete", req -> {
            JsonObject order = ownOrder(state, req);
            if (State.num(order, "status") != 60) {
                return Reply.fail(NOT_ALLOWED, "订单未完成，不可删除");
            }
            state.remove("power_orders", o -> o == order);
            JsonObject data = new JsonObject();
            data.addProperty("list", 1);
            return Reply.okMessage("删除成功", data);
        });

        server.route("GET", "shared-power/member/order/detail", req -> Reply.ok(orderDetail(state, ownOrder(state, req))));

        server.route("GET", "shared-power/member/check/order/status", req -> {
            JsonObject order = ownOrder(state, req);
            JsonObject data = new JsonObject();
            data.addProperty("status", State.num(order, "status"));
            return Reply.ok(data);
        });

        server.route("GET", "shared-power/member/order/loan/detail", req -> {
            JsonObject order = ownOrder(state, req);
            JsonObject data = new JsonObject();
            data.addProperty("status", String.valueOf(State.num(order, "status")));
            data.addProperty("is_new", 1);
            data.addProperty("free_time", FREE_MINUTES);
            data.addProperty("leave_time", State.str(order, "leave_time"));
            data.addProperty("is_return_status", State.num(order, "status") == 20 ? 0 : 1);
            data.addProperty("amount", amountText(usingMinutes(state, order)));
            data.addProperty("using_time", String.valueOf(usingMinutes(state, order)));
            JsonArray stores = new JsonArray();
            for (JsonObject store : storesByDistance(state, req)) {
                JsonObject view = storeView(state, store, req);
                if (State.num(store, "status") == 1 && State.num(view, "return_status") != 3) {
                    stores.add(view);
                }
            }
            data.addProperty("total", stores.size());
            data.add("store_list", stores);
            return Reply.ok(data);
        });

        // Buying the power bank in use (BuyPowerBean): its brand, the price (the deposit), and how it is paid: 2 from
        // the deposit paid, 1 online.
        server.route("GET", "shared-power/member/choose/payment/method", req -> {
            JsonObject order = ownOrder(state, req);
            if (State.num(order, "status") != 20) {
                return Reply.fail(NOT_ALLOWED, "该订单不可购买充电宝");
            }
            JsonObject wallet = wallet(state, req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("brand_id", State.num(order, "brand_id"));
            data.addProperty("title", State.str(state.byId("power_brands", State.num(order, "brand_id")), "title"));
            data.addProperty("deposit", State.str(wallet, "deposit"));
            data.addProperty("status", State.num(wallet, "return_status") == 1 ? 2 : 1);
            return Reply.ok(data);
        });

        // Buys the power bank in use with the deposit paid: the deposit is spent (a "买宝扣除" record, type 4) and
        // the order is done as a purchase (order_type 2).
        server.route("GET", "shared-power/member/buy/power/by/deposit", req -> {
            JsonObject order = ownOrder(state, req);
            if (State.num(order, "status") != 20) {
                return Reply.fail(NOT_ALLOWED, "该订单不可购买充电宝");
            }
            JsonObject wallet = wallet(state, req.userId());
            if (State.num(wallet, "return_status") != 1) {
                return Reply.fail(DEPOSIT_UNPAID, "暂无可用押金");
            }
            String price = State.str(wallet, "deposit");
            wallet.addProperty("return_status", 0);
            order.addProperty("using_time", usingMinutes(state, order));
            order.addProperty("status", 60);
            order.addProperty("order_type", 2);
            order.addProperty("order_amount", price);
            order.addProperty("actual_amount", price);
            order.addProperty("pay_time", state.nowText());
            order.addProperty("pay_type_describe", "押金抵扣");
            depositRecord(state, req.userId(), State.str(order, "ordersn"), price, 4, 80, "押金扣除");
            JsonObject data = new JsonObject();
            data.addProperty("status", 1);
            return Reply.okMessage("购买成功", data);
        });

        server.route("POST", "shared-power/member/order/complaint", req -> {
            ownOrder(state, req);
            JsonArray types = new JsonArray();
            String[][] rows = {{"1", "已归还但仍在计费"}, {"2", "充电宝无法充电"}, {"3", "其他问题"}};
            for (String[] r : rows) {
                JsonObject t = new JsonObject();
                t.addProperty("type", Integer.parseInt(r[0]));
                t.addProperty("title", r[1]);
                types.add(t);
            }
            JsonObject data = new JsonObject();
            data.add("list", types);
            return Reply.ok(data);
        });

        server.route("POST", "shared-power/member/order/submit/complaint", req -> {
            JsonObject order = ownOrder(state, req);
            String type = req.require("type", "请选择申诉类型");
            int status = State.num(order, "status");
            if (status != 20 && status != 30 && status != 50) {
                return Reply.fail(NOT_ALLOWED, "该订单不可申诉");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("type", type);
            complaint.addProperty("created_at", state.nowText());
            complaint.addProperty("current_time", req.param("current_time", ""));
            JsonArray images = new JsonArray();
            req.formValues.getOrDefault("image[]", List.of()).forEach(images::add);
            complaint.add("image", images);
            order.add("complaint", complaint);
            order.addProperty("status", 40);
            JsonObject data = new JsonObject();
            data.addProperty("status", true);
            return Reply.okMessage("申诉已提交", data);
        });

        // Paying a rental that is due (status 30, or 50 after an appeal): NewOrderConfirmBean for the pay screen,
        // which then lists the channels of the power app and pays through the power path.
        server.route("POST", "shared-power/member/credits/confirm", req -> {
            JsonObject order = ownOrder(state, req);
            int status = State.num(order, "status");
            if (status != 30 && status != 50) {
                return Reply.fail(NOT_ALLOWED, "该订单无需支付");
            }
            JsonObject data = new JsonObject();
            data.addProperty("ordersn", State.str(order, "ordersn"));
            data.addProperty("order_amount", State.str(order, "order_amount"));
            data.addProperty("actual_amount", State.str(order, "order_amount"));
            data.addProperty("coin", "0");
            data.addProperty("reserveCoinAmount", "0.00");
            data.addProperty("credits", "0");
            data.addProperty("standard", priceText());
            data.addProperty("using_time", String.valueOf(State.num(order, "using_time")));
            data.addProperty("app_id", POWER_APP_ID);
            return Reply.ok(data);
        });

        // BusinessPayChannelApi: the channels of a merchant app's order (any kind the shared pay lookup knows).
        server.route("GET", "payment/member/pay/channel/list", req -> {
            CartRoutes.PayOrder order = CartRoutes.payOrder(state, req, req.require("ordersn", "缺少订单号"));
            String appId = req.param("app_id", "");
            JsonObject data = new JsonObject();
            data.addProperty("id", State.num(order.row, "id"));
            data.addProperty("app_id", appId);
            data.addProperty("name", "订单支付");
            JsonArray list = new JsonArray();
            for (String[] c : PAY_CHANNELS) {
                JsonObject ch = new JsonObject();
                ch.addProperty("mode_id", Integer.parseInt(c[3]));
                ch.addProperty("channel_id", Integer.parseInt(c[3]));
                ch.addProperty("scene", c[0]);
                ch.addProperty("channel", c[1]);
                ch.addProperty("display_name", c[2]);
                ch.addProperty("activity_title", "");
                ch.addProperty("wx_app_id", "");
                ch.add("deductConfig", new JsonObject());
                list.add(ch);
            }
            data.add("channelList", list);
            JsonObject item = new JsonObject();
            item.addProperty("app_id", appId);
            item.addProperty("order_title", "订单支付");
            item.addProperty("description", "订单" + order.sn);
            data.add("item", item);
            data.add("deductConfig", new JsonObject());
            return Reply.ok(data);
        });

        // The pay screen's customPayUrl for rentals: balance (with the pay password) pays here; other channels get a
        // pay order that their SDK stand-ins leave unpaid.
        server.route("POST", "shared-power/member/order/paid/pay", req -> {
            CartRoutes.PayOrder order = CartRoutes.payOrder(state, req, State.str(ownOrder(state, req), "ordersn"));
            if (!order.payable()) {
                return Reply.fail(CartRoutes.ORDER_NOT_PAYABLE, "订单已支付或已关闭");
            }
            String scene = CartRoutes.sceneOf(req.param("mode_id", ""));
            if (scene == null) {
                return Reply.invalid("mode_id", "请选择支付方式");
            }
            if ("BALANCE".equals(scene) || "INTEGRAL_PAY".equals(scene)) {
                CartRoutes.checkPayPassword(req.user, req.require("password", "请输入支付密码"));
                if ("BALANCE".equals(scene)) {
                    CartRoutes.payFromBalance(state, req, order.sn, order.total());
                } else {
                    CartRoutes.payFromPoints(state, req, order.sn, order.total());
                }
                order.markPaid(state, scene);
            } else {
                JsonObject payment = new JsonObject();
                payment.addProperty("ordersn", order.sn);
                payment.addProperty("scene", scene);
                payment.addProperty("amount", CartRoutes.money(order.total()));
                payment.addProperty("status", 0);
                payment.addProperty("created_at", state.nowText());
                state.insert("payments", payment);
            }
            JsonObject payData = new JsonObject();
            payData.addProperty("scene", scene);
            payData.addProperty("simulationUrl", "");
            JsonObject paymentData = new JsonObject();
            paymentData.addProperty("url", "ordersn=" + order.sn + "&scene=" + scene);
            paymentData.addProperty("prepayid", "prepay-" + order.sn);
            paymentData.addProperty("nonceStr", order.sn);
            paymentData.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            paymentData.addProperty("package", "Sign=WXPay");
            paymentData.addProperty("sign", "");
            paymentData.add("pay_data", payData);
            JsonObject data = new JsonObject();
            data.add("payment_data", paymentData);
            data.addProperty("ordersn", order.sn);
            return Reply.ok(data);
        });
    }

    /**
     * The user's deposit wallet, created unpaid on first use; a deposit paid since it was last read (a record of type 1
     * paid, status 30, not yet "credited") is paid into it.
     */
    static JsonObject wallet(State state, int memberId) {
        JsonObject wallet = state.find("power_wallets", "member_id", memberId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("member_id", memberId);
            wallet.addProperty("deposit", "99.00");
            wallet.addProperty("return_status", 0);
            wallet.addProperty("is_vip", 0);
            state.insert("power_wallets", wallet);
        }
        for (JsonObject paid : state.findAll("power_deposit_records", r -> State.num(r, "member_id") == memberId
                && State.num(r, "type") == 1 && State.num(r, "status") == 30 && !r.has("credited"))) {
            paid.addProperty("credited", true);
            wallet.addProperty("deposit", State.str(paid, "amount"));
            wallet.addProperty("return_status", 1);
        }
        return wallet;
    }

    /** Whether order/member/order/create orders the deposit (order[type] "shared_power_deposit"). */
    static boolean isDepositOrder(Request req) {
        return "shared_power_deposit".equals(req.param("order[type]"));
    }

    /**
     * Orders the deposit: a record of type 1 awaiting payment (status 10), which the shared pay lookup pays (status
     * 30, then credited to the wallet when it is read); OrderResultBean for the pay screen.
     */
    static Reply createDeposit(State state, Request req) {
        JsonObject wallet = wallet(state, req.userId());
        if (State.num(wallet, "return_status") == 1) {
            return Reply.fail(NOT_ALLOWED, "押金已支付");
        }
        JsonObject record = depositRecord(state, req.userId(), "SPD" + state.now() + state.randomText(3, "0123456789"),
                State.str(wallet, "deposit"), 1, 10, "押金支付");
        JsonObject data = new JsonObject();
        data.addProperty("ordersn", State.str(record, "ordersn"));
        data.addProperty("order_amount", Double.parseDouble(State.str(record, "amount")));
        data.addProperty("actual_amount", Double.parseDouble(State.str(record, "amount")));
        data.addProperty("deduct_coin", 0);
        data.addProperty("deduct_credits", 0);
        return Reply.okMessage("下单成功", data);
    }

    /** Stores a record of the member's deposit (type 1 paid in, 2 refunded, 4 spent on a purchase). */
    private static JsonObject depositRecord(State state, int memberId, String ordersn, String amount, int type, int status,
            String statusDes) {
        JsonObject record = new JsonObject();
        record.addProperty("member_id", memberId);
        record.addProperty("ordersn", ordersn);
        record.addProperty("amount", amount);
        record.addProperty("source", 3);
        record.addProperty("status", status);
        record.addProperty("statusDes", statusDes);
        record.addProperty("type", type);
        record.addProperty("updated_at", state.nowText());
        state.insert("power_deposit_records", record);
        return record;
    }

    /** The user's power bank still out (status 20), or null. */
    static JsonObject activeOrder(State state, int memberId) {
        for (JsonObject o : state.list("power_orders")) {
            if (State.num(o, "member_id") == memberId && State.num(o, "status") == 20) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject ownOrder(State state, Request req) {
        JsonObject order = state.find("power_orders", "ordersn", req.require("ordersn", "缺少订单号"));
        if (order == null || State.num(order, "member_id") != req.userId()) {
            throw Reply.fail(NOT_FOUND, "订单不存在").stop();
        }
        return order;
    }

    /**
     * The station takes the power bank back into a free slot (the device's report): the order is due for payment
     * (status 30) with the amount for the time used. Null when done, else why not.
     */
    public static String returnPowerBank(State state, String ordersn, String equipmentNumber) {
        synchronized (state) {
            JsonObject order = state.find("power_orders", "ordersn", ordersn);
            JsonObject device = state.find("power_devices", "equipment_number", equipmentNumber);
            if (order == null || device == null || State.num(order, "status") != 20) {
                return "no such rental";
            }
            JsonArray slots = device.getAsJsonArray("slots");
            if (slots.size() >= State.num(device, "capacity")) {
                return "station full";
            }
            int minutes = usingMinutes(state, order);
            slots.add(State.num(order, "power_slot"));
            JsonObject store = state.byId("power_stores", State.num(device, "store_id"));
            order.addProperty("using_time", minutes);
            order.addProperty("order_amount", amountText(minutes));
            order.addProperty("actual_amount", amountText(minutes));
            order.addProperty("return_time", state.nowText());
            order.addProperty("return_place", State.str(store, "store_shop_name"));
            order.addProperty("status", minutes <= FREE_MINUTES ? 60 : 30);
            return null;
        }
    }

    static int usingMinutes(State state, JsonObject order) {
        if (State.num(order, "status") != 20 || !order.has("leave_ms")) {
            return State.num(order, "using_time");
        }
        return (int) ((state.now() - order.get("leave_ms").getAsLong()) / 60000);
    }

    static String amountText(int minutes) {
        if (minutes <= FREE_MINUTES) {
            return "0.00";
        }
        return String.format(Locale.ROOT, "%.2f", Math.ceil(minutes / 60.0) * PRICE_PER_HOUR);
    }

    static String priceText() {
        return String.format(Locale.ROOT, "前%d分钟免费，之后%.0f元/小时，不足1小时按1小时计", FREE_MINUTES, PRICE_PER_HOUR);
    }

    private static String rentPlace(State state, JsonObject order) {
        return State.str(state.byId("power_stores", State.num(order, "store_id")), "store_shop_name");
    }

    private static JsonObject orderDetail(State state, JsonObject order) {
        JsonObject d = new JsonObject();
        int minutes = usingMinutes(state, order);
        int status = State.num(order, "status");
        d.addProperty("id", State.num(order, "id"));
        d.addProperty("ordersn", State.str(order, "ordersn"));
        d.addProperty("source", 3);
        d.addProperty("payer_member_id", State.num(order, "member_id"));
        d.addProperty("status", status);
        d.addProperty("rent_place", rentPlace(state, order));
        d.addProperty("rent_type", State.num(order, "rent_type"));
        d.addProperty("deposit_amount", "99.00");
        d.addProperty("using_time", minutes);
        d.addProperty("return_time", State.str(order, "return_time"));
        d.addProperty("return_place", State.str(order, "return_place"));
        d.addProperty("order_amount", status == 20 ? amountText(minutes) : State.str(order, "order_amount"));
        d.addProperty("actual_amount", State.str(order, "actual_amount"));
        d.addProperty("created_at", State.str(order, "created_at"));
        d.addProperty("updated_at", State.str(order, "created_at"));
        d.addProperty("equipment_number", State.str(order, "equipment_number"));
        d.addProperty("is_return_status", status == 20 ? 0 : 1);
        d.addProperty("store_id", String.valueOf(State.num(order, "store_id")));
        d.addProperty("is_pay", status == 60 ? 1 : 0);
        d.addProperty("free_time", FREE_MINUTES);
        d.addProperty("store", rentPlace(state, order));
        d.addProperty("leave_time", State.str(order, "leave_time"));
        d.addProperty("order_type", State.num(order, "order_type"));
        d.addProperty("pay_time", State.str(order, "pay_time"));
        d.addProperty("pay_type_describe", State.str(order, "pay_type_describe"));
        d.addProperty("config", priceText());
        d.addProperty("power_slot", State.num(order, "power_slot"));
        d.addProperty("statusDes", statusText(status));
        d.addProperty("resonDes", "");
        d.addProperty("is_new", 1);
        d.addProperty("is_deposit_pay", 1);
        d.addProperty("is_closed", 0);
        if (order.has("complaint")) {
            d.add("complaint", order.get("complaint"));
        }
        return d;
    }

    static String statusText(int status) {
        switch (status) {
            case 20: return "使用中";
            case 30: case 50: return "待支付";
            case 40: return "申诉中";
            case 45: return "申诉成功";
            case 60: return "订单完成";
            default: return "";
        }
    }

    /** The stores, nearest first from the request's "latitude"/"longitude" (when given). */
    private static List<JsonObject> storesByDistance(State state, Request req) {
        List<JsonObject> stores = new ArrayList<>(state.list("power_stores"));
        stores.sort(Comparator.comparingDouble(s -> distance(req, s)));
        return stores;
    }

    private static double distance(Request req, JsonObject store) {
        double lat = parse(req.param("latitude"));
        double lng = parse(req.param("longitude"));
        if (lat == 0 && lng == 0) {
            return 0;
        }
        double dLat = Math.toRadians(parse(State.str(store, "latitude")) - lat);
        double dLng = Math.toRadians(parse(State.str(store, "longitude")) - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(parse(State.str(store, "latitude")))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A store as the app reads it, with its distance (m) and its stations' stock: 1 almost out, 2 plenty, 3 none. */
    private static JsonObject storeView(State state, JsonObject store, Request req) {
        JsonObject view = store.deepCopy();
        int stock = 0;
        int free = 0;
        for (JsonObject d : state.findAll("power_devices", d -> State.num(d, "store_id") == State.num(store, "id"))) {
            int n = d.getAsJsonArray("slots").size();
            stock += n;
            free += State.num(d, "capacity") - n;
        }
        view.addProperty("lease_status", stock == 0 ? 3 : stock <= 2 ? 1 : 2);
        view.addProperty("return_status", free == 0 ? 3 : free <= 2 ? 1 : 2);
        double metres = distance(req, store);
        view.addProperty("distance", metres == 0 ? "" : String.valueOf(Math.round(metres)));
        return view;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Agents and suppliers

    private void registerThreeYear(LifeServer server, State state) {
        server.route("GET", "onshop/index/common/configs/get/typ/direction", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("typ_agent_direction", State.str(state.find("three_year_configs", "key", "agent_direction"), "value"));
            return Reply.ok(data);
        });

        // The agent's application: status 0 none, 1 to pay, 2 paid, 3 contract to sign, 4 signed (under review),
        // 5 approved (agent), -1 refused, -4 contract refused.
        server.route("GET", "member-relation/member/rebate/agent/status", req -> {
            JsonObject agent = agentOf(state, req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("agent_id", agent == null ? "" : String.valueOf(State.num(agent, "id")));
            data.addProperty("status", agent == null ? 0 : State.num(agent, "status"));
            data.addProperty("is_resign", 0);
            data.addProperty("balance_status", agent == null ? 0 : State.num(agent, "balance_status"));
            data.addProperty("balance_content", "");
            data.addProperty("pop_content", "");
            data.addProperty("remark", State.str(agent, "remark"));
            data.addProperty("order_sn", State.str(agent, "order_sn"));
            return Reply.ok(data);
        });

        server.route("POST", "member-relation/member/rebate/agent/create", req -> {
            String areaName = req.require("address_name", "请选择所在区域");
            String detail = req.require("detail_address", "请输入详细地址");
            JsonObject agent = agentOf(state, req.userId());
            if (agent != null && State.num(agent, "status") != 1 && State.num(agent, "status") != -1) {
                return Reply.fail(NOT_ALLOWED, "您已提交过经纪人申请");
            }
            if (agent == null) {
                agent = new JsonObject();
                agent.addProperty("member_id", req.userId());
                for (String f : new String[]{"agent_balance", "agent_settled", "agent_withdrawn", "withdrawing"}) {
                    agent.addProperty(f, "0.00");
                }
                state.insert("three_year_agents", agent);
            }
            agent.addProperty("status", 1);
            agent.addProperty("province", req.param("province", ""));
            agent.addProperty("city", req.param("city", ""));
            agent.addProperty("area", req.param("area", ""));
            agent.addProperty("address_name", areaName);
            agent.addProperty("detail_address", detail);
            agent.addProperty("order_sn", "TYA" + System.currentTimeMillis());
            agent.addProperty("money", "2000.00");
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", State.str(agent, "order_sn"));
            order.addProperty("money", "2000.00");
            JsonObject data = new JsonObject();
            data.add("order", order);
            return Reply.ok(data);
        });

        // The tripartite contract of a paid application: made (status 3, to sign), signed with an SMS code and the
        // signature image (status 4, under review), or made again after a refusal (-1 refused, -4 contract refused).
        server.route("POST", "member-relation/member/rebate/agent/create/contract", req -> {
            JsonObject agent = agentOf(state, req.userId());
            int status = agent == null ? 0 : State.num(agent, "status");
            if (status != 2 && status != 3) {
                return Reply.fail(NOT_ALLOWED, status == 1 ? "请先支付代理费" : "当前状态不能签署合同");
            }
            agent.addProperty("status", 3);
            return Reply.ok(contractView(newContract(state, agent)));
        });

        server.route("POST", "member-relation/member/rebate/agent/resign", req -> {
            JsonObject agent = agentOf(state, req.userId());
            int status = agent == null ? 0 : State.num(agent, "status");
            if (status != -1 && status != -4 && status != 3) {
                return Reply.fail(NOT_ALLOWED, "当前状态不能重新签署");
            }
            for (String f : new String[]{"province", "city", "area", "address_name", "detail_address"}) {
                if (req.has(f)) {
                    agent.addProperty(f, req.param(f).trim());
                }
            }
            agent.addProperty("status", 3);
            agent.addProperty("remark", "");
            return Reply.ok(contractView(newContract(state, agent)));
        });

        server.route("POST", "member-relation/member/rebate/agent/contract/detail", req -> {
            JsonObject agent = agentOf(state, req.userId());
            if (agent == null || !agent.has("contract")) {
                return Reply.fail(NOT_FOUND, "合同不存在");
            }
            return Reply.ok(contractView(agent.getAsJsonObject("contract")));
        });

        server.route("POST", "member-relation/member/rebate/agent/sign/contract", req -> {
            JsonObject agent = agentOf(state, req.userId());
            if (agent == null || State.num(agent, "status") != 3 || !agent.has("contract")) {
                return Reply.fail(NOT_ALLOWED, "没有待签署的合同");
            }
            JsonObject contract = agent.getAsJsonObject("contract");
            Reply refused = sign(state, req, contract);
            if (refused != null) {
                return refused;
            }
            agent.addProperty("status", 4);
            return Reply.okMessage("签署成功", contractView(contract));
        });

        // The member as supplier (farmer): his record among the agents' suppliers is the one of his phone. Status 0
        // info to submit, 1 submitted, 2 paid wrongly, 3 normal, 4 banned, 5 contract to sign, 6 signed (under
        // review), -1 refused, -2 contract refused; a normal supplier asked to sign again has is_resign 1 and
        // resign_status 3 to sign, 0 signed (under review), -1 refused.
        server.route("POST", "member-relation/member/three/year/supplier/status", req -> {
            JsonObject s = supplierOf(state, req);
            JsonObject contract = s == null ? null : currentContract(s);
            // An approved application (5) comes with its contract to sign, made when it is first asked for.
            if (s != null && State.num(s, "status") == 5 && contract == null) {
                contract = newSupplierContract(state, s);
            }
            JsonObject data = new JsonObject();
            data.addProperty("supplier_status", "1");
            data.addProperty("supplier_id", s == null ? "" : String.valueOf(State.num(s, "id")));
            data.addProperty("status", s == null ? 0 : State.num(s, "status"));
            data.addProperty("is_resign", s == null ? 0 : State.num(s, "is_resign"));
            data.addProperty("resign_status", s == null ? 0 : State.num(s, "resign_status"));
            data.addProperty("resign_remark", State.str(s, "resign_remark"));
            data.addProperty("remark", State.str(s, "remark"));
            data.addProperty("contract_id", contract == null ? "" : String.valueOf(State.num(contract, "contract_id")));
            data.addProperty("tax_type", State.str(s, "tax_type"));
            data.addProperty("base_file_url", State.str(contract, "base_file_url"));
            return Reply.ok(data);
        });

        // The supplier's tripartite contract: made (again) for signing (status 5), signed with an SMS code and the
        // signature image (status 6, under review), or made anew for re-signing (resign_status 3, then 0).
        server.route("POST", "member-relation/member/three/year/supplier/create-contract-again", req -> {
            JsonObject s = supplierOf(state, req);
            int status = s == null ? 0 : State.num(s, "status");
            if (status != 5 && status != -2) {
                return Reply.fail(NOT_ALLOWED, "当前状态不能签署合同");
            }
            s.addProperty("status", 5);
            s.addProperty("remark", "");
            return Reply.ok(contractView(newSupplierContract(state, s)));
        });

        server.route("POST", "member-relation/member/three/year/supplier/resign", req -> {
            JsonObject s = supplierOf(state, req);
            if (s == null || State.num(s, "is_resign") != 1 || (State.num(s, "resign_status") != 3
                    && State.num(s, "resign_status") != -1)) {
                return Reply.fail(NOT_ALLOWED, "当前状态不能续签");
            }
            s.addProperty("resign_status", 3);
            s.addProperty("resign_remark", "");
            return Reply.ok(contractView(newSupplierContract(state, s)));
        });

        server.route("POST", "member-relation/member/three/year/supplier/contract-detail", req -> {
            JsonObject s = supplierOf(state, req);
            String id = req.param("contract_id", "").trim();
            JsonObject contract = null;
            if (s != null && s.has("contracts")) {
                for (com.google.gson.JsonElement e : s.getAsJsonArray("contracts")) {
                    if (id.isEmpty() || id.equals(State.str(e.getAsJsonObject(), "contract_id"))) {
                        contract = e.getAsJsonObject();
                    }
                }
            }
            if (contract == null) {
                return Reply.fail(NOT_FOUND, "合同不存在");
            }
            return Reply.ok(contractView(contract));
        });

        server.route("POST", "member-relation/member/three/year/supplier/autograph", req -> {
            JsonObject s = supplierOf(state, req);
            if (s == null || !String.valueOf(State.num(s, "id")).equals(req.param("id", "").trim())) {
                return Reply.fail(NOT_FOUND, "供应方不存在");
            }
            boolean resign = State.num(s, "is_resign") == 1 && State.num(s, "resign_status") == 3;
            JsonObject contract = currentContract(s);
            if ((State.num(s, "status") != 5 && !resign) || contract == null || State.num(contract, "contract_status") != 0) {
                return Reply.fail(NOT_ALLOWED, "没有待签署的合同");
            }
            Reply refused = sign(state, req, contract);
            if (refused != null) {
                return refused;
            }
            if (req.has("tax_type")) {
                s.addProperty("tax_type", req.param("tax_type").trim());
            }
            if (resign) {
                s.addProperty("resign_status", 0);
            } else {
                s.addProperty("status", 6);
            }
            return Reply.okMessage("签署成功", contractView(contract));
        });

        server.route("POST", "member-relation/member/rebate/agent/detail", req -> {
            JsonObject agent = requireAgent(state, req);
            JsonObject data = new JsonObject();
            for (String f : new String[]{"agent_balance", "agent_settled", "agent_withdrawn", "withdrawing", "province",
                    "city", "area", "address_name", "detail_address"}) {
                data.addProperty(f, State.str(agent, f));
            }
            return Reply.ok(data);
        });

        server.route("POST", "member-relation/member/three/year/supplier/list", req -> {
            JsonObject agent = requireAgent(state, req);
            String status = req.param("status", "");
            String name = req.param("supplier_shop_name", "");
            List<JsonObject> rows = state.findAll("three_year_suppliers", s -> State.num(s, "rebate_agent_id") == State.num(agent, "id")
                    && (status.isEmpty() || State.str(s, "status").equals(status))
                    && State.str(s, "supplier_shop_name").contains(name));
            rows.sort(Comparator.comparing((JsonObject s) -> State.num(s, "id")).reversed());
            int limit = req.intParam("num", rows.size());
            JsonArray list = new JsonArray();
            for (JsonObject s : rows.subList(0, Math.min(limit, rows.size()))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"id", "status", "supplier_shop_name", "turnover", "settlement"}) {
                    row.add(f, s.get(f));
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("POST", "member-relation/member/three/year/supplier/detail", req -> {
            JsonObject agent = requireAgent(state, req);
            JsonObject s = state.find("three_year_suppliers", "id", req.require("id", "缺少供应方ID"));
            if (s == null || State.num(s, "rebate_agent_id") != State.num(agent, "id")) {
                return Reply.fail(NOT_FOUND, "供应方不存在");
            }
            JsonObject data = new JsonObject();
            for (String f : new String[]{"supplier_shop_name", "supplier_settled", "settlement", "status", "supplier_check_in_at"}) {
                data.add(f, s.get(f));
            }
            return Reply.ok(data);
        });

        server.route("POST", "member-relation/member/three/year/supplier/add/supplier", req -> {
            JsonObject agent = requireAgent(state, req);
            String shop = req.require("supplier_shop_name", "请输入供应方名称");
            String name = req.require("supplier_name", "请输入联系人姓名");
            String tel = UserRoutes.phone(req, "supplier_tel");
            if (state.find("three_year_suppliers", "supplier_shop_name", shop) != null) {
                return Reply.fail(NOT_ALLOWED, "该供应方已存在");
            }
            JsonObject s = new JsonObject();
            s.addProperty("rebate_agent_id", State.num(agent, "id"));
            s.addProperty("supplier_shop_name", shop);
            s.addProperty("supplier_name", name);
            s.addProperty("supplier_tel", tel);
            s.addProperty("remark", req.param("remark", ""));
            s.addProperty("status", 1);
            s.addProperty("turnover", 0.0);
            s.addProperty("settlement", 0.0);
            s.addProperty("supplier_settled", "0.00");
            s.addProperty("supplier_check_in_at", state.nowText());
            state.insert("three_year_suppliers", s);
            return Reply.okMessage("添加成功", null);
        });

        server.route("POST", "member-relation/member/three/year/supplier/invoice-info", req -> {
            JsonObject info = state.find("three_year_configs", "key", "invoice_info");
            return Reply.ok(info == null ? null : info.get("value"));
        });

        server.route("POST", "onorder/member/get/settle/info", req -> {
            JsonObject agent = requireAgent(state, req);
            String keyword = req.param("goods_name", req.param("keyword", ""));
            String start = req.param("start_time", "0");
            String end = req.param("end_time", "0");
            List<JsonObject> rows = state.findAll("three_year_settlements", r -> State.num(r, "agent_id") == State.num(agent, "id")
                    && (State.str(r, "goods_name").contains(keyword) || State.str(r, "supplier_shop_name").contains(keyword))
                    && ("0".equals(start) || start.isEmpty() || State.str(r, "confirm_time").compareTo(start) >= 0)
                    && ("0".equals(end) || end.isEmpty() || State.str(r, "confirm_time").compareTo(end + " 23:59:59") <= 0));
            rows.sort(Comparator.comparing((JsonObject r) -> State.str(r, "confirm_time")).reversed());
            JsonObject page = Reply.pageData(req, rows);
            JsonArray list = new JsonArray();
            for (int i = 0; i < page.getAsJsonArray("list").size(); i++) {
                JsonObject r = page.getAsJsonArray("list").get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("total", State.str(r, "total"));
                row.addProperty("goods_name", State.str(r, "goods_name"));
                row.addProperty("supplier_shop_name", State.str(r, "supplier_shop_name"));
                JsonObject order = new JsonObject();
                order.addProperty("confirm_time", State.str(r, "confirm_time"));
                row.add("get_order", order);
                list.add(row);
            }
            page.add("list", list);
            return Reply.ok(page);
        });

        server.route("POST", "member-relation/member/agent/withdrawal/list", req -> {
            JsonObject agent = requireAgent(state, req);
            String status = req.param("status", "");
            List<JsonObject> rows = state.findAll("three_year_withdrawals", w -> State.num(w, "agent_id") == State.num(agent, "id")
                    && (status.isEmpty() || State.str(w, "status").equals(status)));
            rows.sort(Comparator.comparing((JsonObject w) -> State.num(w, "id")).reversed());
            JsonObject page = Reply.pageData(req, rows);
            JsonArray list = new JsonArray();
            for (int i = 0; i < page.getAsJsonArray("list").size(); i++) {
                JsonObject w = page.getAsJsonArray("list").get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(w, "id"));
                row.addProperty("created_at", State.str(w, "created_at"));
                row.addProperty("balance", Double.parseDouble(State.str(w, "balance")));
                row.addProperty("status", State.num(w, "status"));
                list.add(row);
            }
            page.add("list", list);
            return Reply.ok(page);
        });

        server.route("GET", "member-relation/member/agent/withdrawal/detail", req -> {
            JsonObject agent = requireAgent(state, req);
            JsonObject w = state.find("three_year_withdrawals", "id", req.require("id", "缺少提现ID"));
            if (w == null || State.num(w, "agent_id") != State.num(agent, "id")) {
                return Reply.fail(NOT_FOUND, "提现记录不存在");
            }
            JsonObject data = w.deepCopy();
            data.remove("agent_id");
            return Reply.ok(data);
        });

        server.route("POST", "member-relation/member/agent/withdrawal/apply", req -> {
            JsonObject agent = requireAgent(state, req);
            String balanceText = req.require("balance", "请输入提现金额");
            String password = req.require("password", "请输入支付密码");
            double amount;
            try {
                amount = Double.parseDouble(balanceText);
            } catch (NumberFormatException e) {
                return Reply.invalid("balance", "请输入正确的提现金额");
            }
            if (amount <= 0) {
                return Reply.invalid("balance", "请输入正确的提现金额");
            }
            if (!State.str(req.user, "traders_password").equals(md5(password))) {
                return Reply.fail(NOT_ALLOWED, "支付密码错误");
            }
            double available = Double.parseDouble(State.str(agent, "agent_balance"));
            if (amount > available) {
                return Reply.fail(NOT_ALLOWED, "可提现余额不足");
            }
            JsonArray invoice = new JsonArray();
            for (java.util.Map.Entry<String, List<String>> e : req.formValues.entrySet()) {
                if (e.getKey().startsWith("invoice")) {
                    e.getValue().forEach(invoice::add);
                }
            }
            if (invoice.size() == 0) {
                return Reply.invalid("invoice", "请上传发票");
            }
            agent.addProperty("agent_balance", money(available - amount));
            agent.addProperty("withdrawing", money(Double.parseDouble(State.str(agent, "withdrawing")) + amount));
            JsonObject w = new JsonObject();
            w.addProperty("agent_id", State.num(agent, "id"));
            w.addProperty("balance", money(amount));
            w.addProperty("status", 1);
            w.addProperty("account", State.str(agent, "account"));
            w.addProperty("ordersn", "TYW" + System.currentTimeMillis());
            w.addProperty("created_at", state.nowText());
            w.addProperty("updated_at", state.nowText());
            w.addProperty("reason", "");
            w.add("invoice", invoice);
            state.insert("three_year_withdrawals", w);
            JsonObject data = new JsonObject();
            data.addProperty("id", State.num(w, "id"));
            return Reply.okMessage("提现申请已提交", data);
        });

        // Three-year refund bills: each order is paid back in stages; a stage is {stage, each_amount, return_date, status}.
        server.route("POST", "onorder/member/order/refund-of-bills", req -> {
            double paid = 0;
            double wait = 0;
            java.util.TreeSet<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
            for (JsonObject[] s : stages(state, req.userId())) {
                double each = Double.parseDouble(State.str(s[1], "each_amount"));
                if (State.num(s[1], "status") == 1) {
                    paid += each;
                } else {
                    wait += each;
                }
                years.add(State.str(s[1], "return_date").substring(0, 4));
            }
            JsonObject data = new JsonObject();
            data.addProperty("complete", money(paid));
            data.addProperty("wait", money(wait));
            JsonArray list = new JsonArray();
            years.forEach(list::add);
            data.add("years", list);
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/order/refund-list", req -> {
            String year = req.require("time", "请选择年份");
            java.util.TreeMap<String, double[]> months = new java.util.TreeMap<>();
            for (JsonObject[] s : stages(state, req.userId())) {
                String date = State.str(s[1], "return_date");
                if (date.startsWith(year)) {
                    double[] sums = months.computeIfAbsent(date.substring(5, 7), k -> new double[2]);
                    sums[State.num(s[1], "status") == 1 ? 1 : 0] += Double.parseDouble(State.str(s[1], "each_amount"));
                }
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, double[]> m : months.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("year", year);
                row.addProperty("mouth", m.getKey());
                row.addProperty("remarks", m.getValue()[0] > 0 ? "待退还" : "已退还");
                row.addProperty("wait_amount", money(m.getValue()[0]));
                row.addProperty("already_amount", money(m.getValue()[1]));
                list.add(row);
            }
            return Reply.ok(list);
        });

        server.route("POST", "onorder/member/order/section", req -> {
            java.util.TreeSet<String> months = new java.util.TreeSet<>();
            for (JsonObject[] s : stages(state, req.userId())) {
                String date = State.str(s[1], "return_date");
                months.add(date.substring(0, 4) + date.substring(5, 7));
            }
            JsonArray list = new JsonArray();
            months.forEach(list::add);
            return Reply.ok(list);
        });

        server.route("POST", "onorder/member/order/refund-detail", req -> {
            String time = req.require("time", "请选择月份").replace("-", "");
            double paid = 0;
            double unpaid = 0;
            JsonArray detail = new JsonArray();
            for (JsonObject[] s : stages(state, req.userId())) {
                String date = State.str(s[1], "return_date");
                if (!(date.substring(0, 4) + date.substring(5, 7)).equals(time)) {
                    continue;
                }
                double each = Double.parseDouble(State.str(s[1], "each_amount"));
                if (State.num(s[1], "status") == 1) {
                    paid += each;
                } else {
                    unpaid += each;
                }
                JsonObject row = new JsonObject();
                row.addProperty("ordersn", State.str(s[0], "ordersn"));
                row.addProperty("stage", State.str(s[1], "stage"));
                row.addProperty("each_amount", State.str(s[1], "each_amount"));
                row.addProperty("return_date", date);
                row.add("order", orderGoods(s[0]));
                detail.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("remark", unpaid > 0 ? "待退还" : "已退还");
            data.addProperty("paid", money(paid));
            data.addProperty("unpaid", money(unpaid));
            data.add("detail", detail);
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/order/order-detail", req -> {
            JsonObject order = state.find("three_year_refund_orders", "ordersn", req.require("ordersn", "缺少订单号"));
            if (order == null || State.num(order, "member_id") != req.userId()) {
                return Reply.fail(NOT_FOUND, "订单不存在");
            }
            double paid = 0;
            for (com.google.gson.JsonElement e : order.getAsJsonArray("stages")) {
                if (State.num(e.getAsJsonObject(), "status") == 1) {
                    paid += Double.parseDouble(State.str(e.getAsJsonObject(), "each_amount"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("ordersn", State.str(order, "ordersn"));
            data.addProperty("stage", req.param("stage", ""));
            data.addProperty("order_amount", State.str(order, "order_amount"));
            data.addProperty("paid", paid);
            data.addProperty("created_at", State.str(order, "created_at"));
            data.addProperty("updated_at", State.str(order, "created_at"));
            JsonObject o = orderGoods(order);
            o.add("three_year_log", order.getAsJsonArray("stages").deepCopy());
            data.add("order", o);
            return Reply.ok(data);
        });
    }

    /** A new unsigned contract of the agent's application, kept on his record. */
    private static JsonObject newContract(State state, JsonObject agent) {
        int id = State.num(agent, "contract_seq") + 1;
        agent.addProperty("contract_seq", id);
        JsonObject contract = unsignedContract(state, State.num(agent, "member_id") * 1000 + id,
                "HT" + State.num(agent, "member_id") + String.format("%03d", id), "销巴采购经纪人三方协议");
        agent.add("contract", contract);
        return contract;
    }

    /** A new unsigned contract of the supplier, the last of the contracts kept on his record. */
    private static JsonObject newSupplierContract(State state, JsonObject supplier) {
        if (!supplier.has("contracts")) {
            supplier.add("contracts", new JsonArray());
        }
        JsonArray contracts = supplier.getAsJsonArray("contracts");
        int id = contracts.size() + 1;
        JsonObject contract = unsignedContract(state, 500000 + State.num(supplier, "id") * 1000 + id,
                "GY" + State.num(supplier, "id") + String.format("%03d", id), "销巴集采供应方三方协议");
        contracts.add(contract);
        return contract;
    }

    /** A contract to sign: its id, number, name and unsigned file. */
    private static JsonObject unsignedContract(State state, int id, String number, String name) {
        JsonObject contract = new JsonObject();
        contract.addProperty("contract_id", id);
        contract.addProperty("contract_number", number);
        contract.addProperty("contract_name", name);
        contract.addProperty("contract_status", 0);
        contract.addProperty("base_file_url", "https://files.invalid/contracts/" + number + ".pdf");
        contract.addProperty("sign_file_url", "");
        contract.addProperty("created_at", state.nowText());
        return contract;
    }

    /**
     * Signs the contract with the request's SMS code (type 8) and signature image ("seal"): null once signed, else the
     * reply refusing it.
     */
    private static Reply sign(State state, Request req, JsonObject contract) {
        String code = req.require("code", "请输入验证码");
        String seal = req.require("seal", "请签名");
        String error = state.checkSms(State.str(req.user, "username"), code, true, "8");
        if (error != null) {
            return Reply.invalid("code", error);
        }
        contract.addProperty("contract_status", 1);
        contract.addProperty("seal", seal);
        contract.addProperty("sign_file_url", State.str(contract, "base_file_url").replace(".pdf", "-signed.pdf"));
        contract.addProperty("sign_at", state.nowText());
        return null;
    }

    /** The supplier's latest contract, or null. */
    private static JsonObject currentContract(JsonObject supplier) {
        JsonArray contracts = supplier.getAsJsonArray("contracts");
        return contracts == null || contracts.size() == 0 ? null : contracts.get(contracts.size() - 1).getAsJsonObject();
    }

    /** The user's supplier record (the one of his phone), or null. */
    private static JsonObject supplierOf(State state, Request req) {
        return state.find("three_year_suppliers", "supplier_tel", State.str(req.user, "username"));
    }

    /** CreateContractBean.DataBean of a contract. */
    private static JsonObject contractView(JsonObject contract) {
        JsonObject view = new JsonObject();
        for (String f : new String[]{"contract_id", "contract_number", "contract_name", "contract_status",
                "base_file_url", "sign_file_url", "created_at"}) {
            view.add(f, contract.get(f));
        }
        view.addProperty("updated_at", State.str(contract, "sign_at").isEmpty()
                ? State.str(contract, "created_at") : State.str(contract, "sign_at"));
        return view;
    }

    /** The user's agent record, or null. */
    static JsonObject agentOf(State state, int memberId) {
        return state.find("three_year_agents", "member_id", memberId);
    }

    /** The user's agent record once signed (status 5); else the request stops. */
    private static JsonObject requireAgent(State state, Request req) {
        JsonObject agent = agentOf(state, req.userId());
        if (agent == null || State.num(agent, "status") != 5) {
            throw Reply.fail(NOT_ALLOWED, "您还不是经纪人").stop();
        }
        return agent;
    }

    /** Every stage of the user's three-year refund orders, as {order, stage}. */
    private static List<JsonObject[]> stages(State state, int memberId) {
        List<JsonObject[]> all = new ArrayList<>();
        for (JsonObject order : state.findAll("three_year_refund_orders", o -> State.num(o, "member_id") == memberId)) {
            for (com.google.gson.JsonElement e : order.getAsJsonArray("stages")) {
                all.add(new JsonObject[]{order, e.getAsJsonObject()});
            }
        }
        return all;
    }

    private static JsonObject orderGoods(JsonObject order) {
        JsonObject goods = new JsonObject();
        goods.addProperty("goods_name", State.str(order, "goods_name"));
        JsonArray list = new JsonArray();
        list.add(goods);
        JsonObject o = new JsonObject();
        o.add("order_goods", list);
        return o;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String md5(String text) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
