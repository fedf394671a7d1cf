/* Stand-in for the app's shop server: the paths of the recharge centre (phone, data, fuel cards) and utility payments. */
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
import java.util.List;

/**
 * Paths of rechargecenter.api.RcApiService and payment.api.LivingPaymentApiService. The recharge centre's entries are
 * "recharge_navigation" rows; a member's utility accounts are "utility_units" rows (type 10 water, 20 power, 30 gas),
 * found at the "utility_companies" of his city; his monthly reminders are "utility_reminds" rows (status 1 on, -1 off).
 * A bill is paid in by one of the "utility_denominations" (or the arrears) through a "utility_orders" row; fuel card
 * orders are "oil_orders" rows (of "oil_combos"). Both kinds of order are created through the shared order paths
 * (see {@link #isBillOrder}, {@link #isOilOrder}) and paid through the shared pay paths, which find them by
 * "order_sn".
 */
public final class RechargeRoutes implements Routes.Module {

    public static final int NOT_FOUND = 300201;
    public static final int DUPLICATE = 300202;
    public static final int NOT_PAYABLE = 300203;

    /** order[type] of a utility bill, by the account's type (10 water, 20 power, 30 gas). */
    static final String[] BILL_KINDS = {"water", "electric", "coal"};
    /** order[type] of a fuel card package. */
    static final String OIL_ORDER = "oil";
    /** Minutes an unpaid fuel card order waits for its payment. */
    static final int PAY_MINUTES = 30;
    /** Days after which a shipped fuel card counts as received. */
    static final int RECEIPT_DAYS = 10;
    /** What a new fuel card costs. */
    static final BigDecimal OIL_CARD_FEE = new BigDecimal("10");
    /** How long the supplier takes to put a paid phone recharge (credit or data) through. */
    public static final long RECHARGE_MS = 60 * 1000L;

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        server.route("POST", "setting/index/recharge/navigation", req -> Reply.ok(copies(state.list("recharge_navigation"))));

        // Whether a module is open (status "1"); a module not listed is under maintenance.
        server.route("POST", "setting/index/switch/on-off", req -> {
            JsonObject row = state.find("module_switches", "module", req.require("module", "缺少模块"));
            JsonObject data = new JsonObject();
            data.addProperty("status", row == null ? "0" : State.str(row, "status"));
            data.addProperty("messages", row == null ? "非常抱歉，该功能正在维护中！" : State.str(row, "messages"));
            return Reply.ok(data);
        });

        // ---- phone credit and data ----------------------------------------------------------------------------

        // The carrier of a mainland phone by its prefix, and its area where known.
        server.route("POST", "rechargemobile/member/goods/phone/info", req -> {
            String phone = req.require("phone", "请输入手机号").replaceAll("\\s", "");
            String operator = operator(phone);
            if (operator == null) {
                return Reply.fail(NOT_FOUND, "暂不支持此号码充值");
            }
            JsonObject area = phone.length() >= 7 ? state.find("phone_areas", "prefix", phone.substring(0, 7)) : null;
            JsonObject data = new JsonObject();
            data.addProperty("area", area == null ? "" : State.str(area, "area"));
            data.addProperty("operator", operator);
            return Reply.ok(data);
        });

        // The goods of a module; those the member's own carrier can't take are marked.
        server.route("POST", "rechargemobile/member/goods/list", req -> {
            String module = req.require("module", "缺少模块");
            String operator = operator(State.str(req.user, "username"));
            JsonArray list = new JsonArray();
            for (JsonObject goods : state.findAll("recharge_goods", g -> State.str(g, "module").equals(module))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.str(goods, "id"));
                row.addProperty("xb_goods_name", State.str(goods, "xb_goods_name"));
                row.addProperty("price", State.str(goods, "price"));
                row.addProperty("nonsupport", operator == null || !State.str(goods, "operators").contains(operator));
                list.add(row);
            }
            return Reply.ok(list);
        });

        server.route("POST", "setting/index/explain", req -> {
            JsonObject explain = state.find("recharge_explains", "module", req.require("module", "缺少模块"));
            if (explain == null) {
                return Reply.fail(NOT_FOUND, "暂无说明");
            }
            JsonObject view = explain.deepCopy();
            view.remove("module");
            JsonObject data = new JsonObject();
            data.add("explain", view);
            return Reply.ok(data);
        });

        // ---- fuel cards -------------------------------------------------------------------------------------------

        // Binds a card: 1 PetroChina (16 digits from 9), 2 Sinopec (19 digits from 1); the first card is the default.
        server.route("POST", "oil/member/card/add", req -> {
            String number = req.require("card_number", "请输入卡号").replaceAll("\\s", "");
            int type = req.intParam("type", 0);
            if (type == 1 ? !number.matches("9\\d{15}") : type == 2 ? !number.matches("1\\d{18}") : true) {
                return Reply.invalid("card_number", "请输入正确的油卡卡号");
            }
            List<JsonObject> mine = oilCards(state, req);
            if (mine.stream().anyMatch(c -> State.str(c, "card_number").equals(number))) {
                return Reply.fail(DUPLICATE, "该油卡已绑定");
            }
            JsonObject card = new JsonObject();
            card.addProperty("memberId", req.userId());
            card.addProperty("type", type);
            card.addProperty("status", 1);
            card.addProperty("card_number", number);
            card.addProperty("is_default", mine.isEmpty() ? 1 : 0);
            state.insert("oil_cards", card);
            return Reply.okMessage("绑定成功", null);
        });

        server.route("POST", "oil/member/card/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject card : oilCards(state, req)) {
                JsonObject row = card.deepCopy();
                row.remove("memberId");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("current_page", req.intParam("page", 1));
            data.addProperty("last_page", 1);
            return Reply.ok(data);
        });

        server.route("POST", "oil/member/card/remove/binding", req -> {
            JsonObject card = oilCard(state, req);
            state.remove("oil_cards", c -> c == card);
            if (State.num(card, "is_default") == 1 && !oilCards(state, req).isEmpty()) {
                oilCards(state, req).get(0).addProperty("is_default", 1);
            }
            return Reply.okMessage("解绑成功", null);
        });

        server.route("POST", "oil/member/card/default/card", req -> {
            JsonObject card = oilCard(state, req);
            for (JsonObject c : oilCards(state, req)) {
                c.addProperty("is_default", c == card ? 1 : 0);
            }
            return Reply.okMessage("设置成功", null);
        });

        // ---- buying a fuel card recharge package ---------------------------------------------------------------

        // Whether fuel cards can be bought and recharged, and for which companies (cnpc PetroChina, sinopec Sinopec).
        server.route("POST", "oil/index/switch/on-off", false, req -> {
            JsonObject row = state.find("module_switches", "module", "oil");
            JsonObject open = new JsonObject();
            open.addProperty("cnpc", 1);
            open.addProperty("sinopec", 1);
            JsonObject info = new JsonObject();
            info.addProperty("status", row == null ? "10" : State.str(row, "status"));
            info.addProperty("card_fee", OIL_CARD_FEE.intValue());
            info.addProperty("messages", row == null ? "油卡通道已关闭" : State.str(row, "messages"));
            info.add("open_types", open);
            info.addProperty("month_limit", "5");
            JsonObject data = new JsonObject();
            data.addProperty("buy", 1);
            data.add("switch_info", info);
            return Reply.ok(data);
        });

        server.route("POST", "oil/member/card/fee", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("card_fee", money(OIL_CARD_FEE));
            return Reply.ok(data);
        });

        server.route("POST", "oil/member/combo/list", req -> {
            JsonObject data = new JsonObject();
            data.add("list", copies(state.list("oil_combos")));
            return Reply.ok(data);
        });

        server.route("POST", "oil/member/goods/list", req -> {
            oilCombo(state, req.require("combo_id", "请选择套餐"));
            JsonObject data = new JsonObject();
            data.add("list", copies(state.list("oil_goods")));
            return Reply.ok(data);
        });

        // The package's price to a card (OrderConfirmBean).
        server.route("POST", "oil/member/order/confirm", req -> {
            JsonObject price = oilPrice(state, req);
            JsonObject data = new JsonObject();
            data.addProperty("card_type", req.intParam("card_type", 0));
            data.addProperty("combo_name", State.str(price, "combo_name"));
            for (String f : new String[]{"card_fee", "freight", "recharge_amount", "pay_money"}) {
                data.addProperty(f, State.str(price, f));
            }
            return Reply.ok(data);
        });

        // ---- fuel card orders -------------------------------------------------------------------------------------

        // The member's fuel card orders, newest first; status 0 is all, 8 those in after-sale.
        server.route("POST", "oil/member/order/list", req -> {
            int status = req.intParam("status", 0);
            List<JsonObject> orders = state.findAll("oil_orders", o -> State.num(o, "memberId") == req.userId()
                    && (status == 0 || (status == 8 ? State.num(o, "after_sale") == 1 : State.num(o, "status") == status)));
            orders.sort((a, b) -> State.str(b, "created_at").compareTo(State.str(a, "created_at")));
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject order : orders) {
                rows.add(oilOrderView(state, order));
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "oil/member/order/detail", req -> Reply.ok(oilOrderView(state,
                oilOrder(state, req, "order_sn", req.require("ordersn", "缺少订单号")))));

        // A new card that has come by post is received, which completes the order.
        server.route("POST", "oil/member/order/confirm/goods", req -> {
            JsonObject order = oilOrder(state, req, "order_sn", req.require("ordersn", "缺少订单号"));
            if (State.num(order, "status") != 3) {
                return Reply.fail(NOT_PAYABLE, "订单当前状态不能确认收货");
            }
            order.addProperty("status", 6);
            order.addProperty("collect_time", state.nowText());
            order.addProperty("finish_time", state.nowText());
            return Reply.okMessage("确认收货成功", null);
        });

        server.route("POST", "oil/member/order/cancel", req -> {
            JsonObject order = oilOrder(state, req, "id", req.require("id", "缺少订单"));
            if (State.num(order, "status") != 1) {
                return Reply.fail(NOT_PAYABLE, "订单当前状态不能取消");
            }
            order.addProperty("status", -1);
            order.addProperty("cancel_time", state.nowText());
            return Reply.okMessage("取消成功", null);
        });

        // Only a closed or finished order can be deleted.
        server.route("POST", "oil/member/order/delete", req -> {
            JsonObject order = oilOrder(state, req, "id", req.require("id", "缺少订单"));
            int status = State.num(order, "status");
            if (status != -1 && status != 6) {
                return Reply.fail(NOT_PAYABLE, "订单当前状态不能删除");
            }
            state.remove("oil_orders", o -> o == order);
            return Reply.okMessage("删除成功", null);
        });

        // The app's notice that it has paid an order: answered with the order's state, which paying changed.
        server.route("POST", "oil/member/order/pay/notice", req -> {
            JsonObject order = oilOrder(state, req, "id", req.require("id", "缺少订单"));
            JsonObject data = new JsonObject();
            data.addProperty("status", State.num(order, "status"));
            return Reply.ok(data);
        });

        // ---- utilities home ------------------------------------------------------------------------------------

        server.route("POST", "utilities/member/tips", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_tips", 0);
            data.addProperty("text", "");
            data.addProperty("pay_tips_status", 0);
            data.addProperty("pay_tips", "");
            data.addProperty("south_status", 1);
            data.addProperty("country_status", 1);
            data.addProperty("byn_pay_tips_status", 0);
            data.addProperty("byn_pay_tips", "");
            data.addProperty("byn_city_tips_status", 0);
            data.addProperty("byn_city_tips", "");
            data.addProperty("deduct_content", "");
            return Reply.ok(data);
        });

        server.route("POST", "utilities/member/nav/list", req -> Reply.ok(copies(state.list("utility_navs"))));

        // Which platform each kind of bill is paid through ("data" at the top of the reply, as the app reads it).
        server.route("POST", "utilities/member/nav/platform/list", req -> {
            JsonArray data = new JsonArray();
            for (String name : new String[]{"水费", "电费", "燃气费"}) {
                JsonObject platform = new JsonObject();
                platform.addProperty("short_name", "BynApi");
                JsonObject bound = new JsonObject();
                bound.add("platform", platform);
                JsonArray bin = new JsonArray();
                bin.add(bound);
                JsonObject row = new JsonObject();
                row.addProperty("name", name);
                row.add("bin_ding_platform", bin);
                data.add(row);
            }
            return Reply.ok(data);
        });

        server.route("POST", "utilities/member/unit/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject unit : units(state, req)) {
                list.add(unitView(state, unit));
            }
            JsonObject config = new JsonObject();
            config.addProperty("tips_status", 0);
            config.addProperty("tips", "");
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("config", config);
            return Reply.ok(data);
        });

        // The member's accounts by group (UnitManageListBean {group_type, list}), the groups in order of appearance.
        server.route("POST", "utilities/member/unit/manage/list", req -> {
            java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
            for (JsonObject unit : units(state, req)) {
                groups.computeIfAbsent(State.str(unit, "group_type"), g -> new JsonArray()).add(unitView(state, unit));
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> e : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("group_type", e.getKey());
                group.add("list", e.getValue());
                list.add(group);
            }
            return Reply.ok(list);
        });

        server.route("POST", "utilities/member/unit/detail", req -> Reply.ok(unitView(state, unit(state, req))));

        // A new account: the number must be new for the member, the city must have a company for the kind of bill.
        server.route("POST", "utilities/member/add/unit", req -> {
            JsonObject unit = new JsonObject();
            unit.addProperty("id", String.valueOf(state.nextId("utility_units")));
            unit.addProperty("memberId", req.userId());
            fill(state, req, unit);
            for (JsonObject other : units(state, req)) {
                if (State.str(other, "number").equals(State.str(unit, "number"))
                        && State.num(other, "type") == State.num(unit, "type")) {
                    return Reply.fail(DUPLICATE, "该户号已添加");
                }
            }
            unit.addProperty("status", 1);
            unit.addProperty("completion", "1");
            unit.addProperty("balance", "0.00");
            unit.addProperty("owe", "0.00");
            state.insert("utility_units", unit);
            JsonObject data = new JsonObject();
            data.addProperty("id", State.str(unit, "id"));
            return Reply.okMessage("添加成功", data);
        });

        server.route("POST", "utilities/member/unit/update", req -> {
            JsonObject unit = unit(state, req);
            fill(state, req, unit);
            JsonObject data = new JsonObject();
            data.addProperty("id", State.str(unit, "id"));
            return Reply.okMessage("更新成功", data);
        });

        server.route("POST", "utilities/member/unit/del", req -> {
            JsonObject unit = unit(state, req);
            state.remove("utility_units", u -> u == unit);
            return Reply.okMessage("删除成功", null);
        });

        // The companies taking a kind of bill in a city (the account form's unit picker).
        server.route("POST", "utilities/member/unit/query", req -> {
            List<JsonObject> found = companies(state, req.require("city", "请选择城市"), req.intParam("type", 0));
            if (found.isEmpty()) {
                return Reply.fail(NOT_FOUND, "该城市暂不支持充值");
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : found) {
                JsonObject row = new JsonObject();
                row.addProperty("status", "1");
                row.addProperty("unit", State.str(c, "unit"));
                row.addProperty("unit_num", State.str(c, "unit_num"));
                list.add(row);
            }
            return Reply.ok(list);
        });

        // The bill of one of the member's accounts: what it owes or holds and the amounts it can be topped up by.
        server.route("POST", "utilities/member/balance/query", req -> Reply.ok(bill(state, unit(state, req))));

        // ---- utility orders ---------------------------------------------------------------------------------------

        // The member's bill orders, newest first; status 0 is all (10 unpaid, 20 paying in, 30 done, 50 refund, 60 closed).
        server.route("POST", "utilities/member/order/list", req -> {
            int status = req.intParam("status", 0);
            List<JsonObject> orders = state.findAll("utility_orders", o -> State.num(o, "memberId") == req.userId()
                    && (status == 0 || State.num(o, "status") == status));
            orders.sort((a, b) -> State.str(b, "created_at").compareTo(State.str(a, "created_at")));
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject order : orders) {
                JsonObject row = order.deepCopy();
                row.remove("memberId");
                JsonObject unit = state.find("utility_units", "id", State.str(order, "unitId"));
                JsonObject goods = new JsonObject();
                goods.addProperty("name", unit == null ? "" : State.str(unit, "unit"));
                goods.addProperty("number", unit == null ? "" : State.str(unit, "number"));
                row.add("goods", goods);
                rows.add(row);
            }
            return AssetsRoutes.page(req, rows);
        });

        // One of the member's bill orders (PaymentOrderDetailBean): its account, what was paid, its after-sale rows.
        server.route("POST", "utilities/member/order/detail", req -> {
            JsonObject order = state.find("utility_orders", "id", req.require("id", "缺少订单"));
            if (order == null || State.num(order, "memberId") != req.userId()) {
                return Reply.fail(NOT_FOUND, "订单不存在");
            }
            return Reply.ok(billOrderView(state, order));
        });

        // ---- reminders -------------------------------------------------------------------------------------------

        server.route("POST", "utilities/member/remind/setting/list", req -> {
            JsonArray list = new JsonArray();
            List<JsonObject> units = units(state, req);
            for (JsonObject remind : state.findAll("utility_reminds", r -> State.num(r, "memberId") == req.userId())) {
                int type = State.num(remind, "type");
                boolean added = units.stream().anyMatch(u -> State.num(u, "type") == type);
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(remind, "id"));
                row.addProperty("type", type);
                row.addProperty("is_add", added ? 1 : -1);
                row.addProperty("status", State.num(remind, "status"));
                row.addProperty("reminder_date", State.str(remind, "reminder_date"));
                list.add(row);
            }
            return Reply.ok(list);
        });

        // On or off; a reminder turns on only once an account of its kind is added.
        server.route("POST", "utilities/member/remind/setting/status", req -> {
            JsonObject remind = state.find("utility_reminds", "id", req.require("id", "缺少提醒"));
            if (remind == null || State.num(remind, "memberId") != req.userId()) {
                return Reply.fail(NOT_FOUND, "提醒不存在");
            }
            int status = req.intParam("status", 0);
            if (status != 1 && status != -1) {
                return Reply.invalid("status", "状态不正确");
            }
            int type = State.num(remind, "type");
            if (status == 1 && units(state, req).stream().noneMatch(u -> State.num(u, "type") == type)) {
                return Reply.fail(NOT_FOUND, "请先添加相应户号");
            }
            remind.addProperty("status", status);
            return Reply.ok();
        });
    }

    static JsonArray copies(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row.deepCopy());
        }
        return list;
    }

    /** The carrier of a mainland mobile number by its first three digits, or null. */
    static String operator(String phone) {
        if (!phone.matches("1[3-9]\\d{9}")) {
            return null;
        }
        String p = phone.substring(0, 3);
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198".contains(p)) {
            return "中国移动";
        }
        if ("130 131 132 145 155 156 166 167 171 175 176 185 186 196".contains(p)) {
            return "中国联通";
        }
        if ("133 149 153 173 174 177 180 181 189 190 191 193 199".contains(p)) {
            return "中国电信";
        }
        return null;
    }

    static List<JsonObject> oilCards(State state, Request req) {
        return state.findAll("oil_cards", c -> State.num(c, "memberId") == req.userId());
    }

    static JsonObject oilCard(State state, Request req) {
        JsonObject card = state.find("oil_cards", "id", req.require("id", "请选择油卡"));
        if (card == null || State.num(card, "memberId") != req.userId()) {
            throw Reply.fail(NOT_FOUND, "油卡不存在").stop();
        }
        return card;
    }

    /**
     * The supplier puts the member's paid phone recharges (CartRoutes' "rechargemobile" orders, paid: status 2) through
     * as they are next read once {@link #RECHARGE_MS} has passed since their payment: each becomes done (status 5, the
     * app's 50 已完成) with its "finished_at". The orders are the member's orders as read; any other kind is left alone.
     */
    public static void supplyRecharges(State state, List<JsonObject> orders) {
        for (JsonObject o : orders) {
            if (!CartRoutes.RECHARGE.equals(State.str(o, "type")) || State.num(o, "payState") != 1
                    || State.num(o, "status") != 2) {
                continue;
            }
            // a paid order with no time of payment stays with the supplier
            long paid = time(State.str(o, "paid_at"));
            if (paid > 0 && state.now() - paid >= RECHARGE_MS) {
                o.addProperty("status", 5);
                o.addProperty("finished_at", state.nowText());
            }
        }
    }

    static List<JsonObject> units(State state, Request req) {
        return state.findAll("utility_units", u -> State.num(u, "memberId") == req.userId());
    }

    /** The member's unit named by "id", or stops. */
    static JsonObject unit(State state, Request req) {
        JsonObject unit = state.find("utility_units", "id", req.require("id", "缺少户号"));
        if (unit == null || State.num(unit, "memberId") != req.userId()) {
            throw Reply.fail(NOT_FOUND, "户号不存在").stop();
        }
        return unit;
    }

    /** The unit's fields from the request, checked as the form checks them; the company from the city. */
    static void fill(State state, Request req, JsonObject unit) {
        String number = req.require("number", "请输入缴费户号");
        String name = req.require("name", "请输入户主姓名");
        String city = req.require("city", "请选择省市");
        int type = req.intParam("type", 0);
        if (type != 10 && type != 20 && type != 30) {
            throw Reply.invalid("type", "请选择类型").stop();
        }
        // The company the member picked (unit_num), else the city's first.
        List<JsonObject> found = companies(state, city, type);
        String unitNum = req.param("unit_num", "");
        JsonObject company = found.stream().filter(c -> State.str(c, "unit_num").equals(unitNum)).findFirst()
                .orElse(found.isEmpty() ? null : found.get(0));
        if (company == null) {
            throw Reply.fail(NOT_FOUND, "该城市暂不支持此项缴费").stop();
        }
        unit.addProperty("number", number);
        unit.addProperty("name", name);
        unit.addProperty("city", city);
        // A field the request leaves out keeps what the account holds (an edit sends only what its form shows); a new
        // account takes the default.
        unit.addProperty("province", kept(req, unit, "province", ""));
        unit.addProperty("type", type);
        unit.addProperty("group_type", kept(req, unit, "group_type", "1"));
        unit.addProperty("account_type", number(kept(req, unit, "account_type", "1"), 1));
        // The grid (1 State Grid, 2 Southern Grid) is an electricity account's; water and gas have none.
        unit.addProperty("unit_type", type == 20 ? Math.max(1, number(kept(req, unit, "unit_type", "1"), 1)) : 0);
        unit.addProperty("id_card", kept(req, unit, "id_card", ""));
        unit.addProperty("unit", State.str(company, "unit"));
        unit.addProperty("unit_num", State.str(company, "unit_num"));
        unit.addProperty("address", kept(req, unit, "address", State.str(company, "area")));
    }

    /** The request's value of the field where it sends one (blank too); else the account's own (on an edit); else def. */
    private static String kept(Request req, JsonObject unit, String field, String def) {
        if (req.param(field) != null) {
            return req.param(field).trim();
        }
        return unit.has(field) && !unit.get(field).isJsonNull() ? State.str(unit, field) : def;
    }

    private static int number(String text, int def) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A unit as the app reads it (UnitDetailBean), with the state of its kind's entry ("utility_navs"). */
    static JsonObject unitView(State state, JsonObject unit) {
        JsonObject view = unit.deepCopy();
        view.remove("memberId");
        JsonObject entry = state.find("utility_navs", "type", State.num(unit, "type"));
        JsonObject nav = new JsonObject();
        nav.addProperty("status", State.num(entry, "status"));
        nav.addProperty("is_show", State.num(entry, "is_show"));
        view.add("nav", nav);
        return view;
    }

    /** The companies of a city (with or without its trailing 市) taking bills of the type. */
    static List<JsonObject> companies(State state, String city, int type) {
        String name = city.trim().replaceAll("市$", "");
        return state.findAll("utility_companies", c -> State.num(c, "type") == type
                && State.str(c, "city").replaceAll("市$", "").equals(name));
    }

    static BigDecimal amount(JsonObject row, String field) {
        String text = State.str(row, field);
        return new BigDecimal(text.isEmpty() ? "0" : text);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A unit's bill (PayWaterChargesDean.DataBean): its arrears, balance and the top-up amounts of its kind. */
    static JsonObject bill(State state, JsonObject unit) {
        JsonObject bill = new JsonObject();
        bill.addProperty("id", State.num(unit, "id"));
        bill.addProperty("type", State.num(unit, "type"));
        bill.addProperty("status", 1);
        for (String f : new String[]{"number", "name", "unit_num", "address", "city", "province", "id_card"}) {
            bill.addProperty(f, State.str(unit, f));
        }
        bill.addProperty("unit_name", State.str(unit, "unit"));
        bill.addProperty("balance", amount(unit, "balance").doubleValue());
        bill.addProperty("arrears", amount(unit, "owe").doubleValue());
        bill.addProperty("late_fee", "0.00");
        bill.addProperty("accounting_period", state.nowText().replaceAll("\\D", "").substring(0, 6));
        bill.addProperty("accounting_period_id", "");
        bill.addProperty("contract_no", "");
        bill.addProperty("extend", "");
        bill.addProperty("iden", 0);
        bill.addProperty("account_type", State.num(unit, "account_type"));
        bill.addProperty("unit_type", State.num(unit, "unit_type"));
        bill.add("list", copies(state.list("utility_denominations")));
        return bill;
    }

    /** Whether an order/member/order/confirm|create request is for a utility bill. */
    public static boolean isBillOrder(Request req) {
        return java.util.Arrays.asList(BILL_KINDS).contains(req.param("order[type]", ""));
    }

    /**
     * What a bill order pays, {amount, fee}: an account in arrears pays its arrears, else the chosen denomination;
     * the fee is the chosen scale's markup (percent) of it.
     */
    static BigDecimal[] billAmount(State state, Request req, JsonObject unit) {
        int type = State.num(unit, "type");
        if (!BILL_KINDS[Math.max(0, Math.min(2, type / 10 - 1))].equals(req.param("order[type]", ""))) {
            throw Reply.invalid("order[type]", "缴费类型与户号不符").stop();
        }
        BigDecimal owe = amount(unit, "owe");
        String scaleId = req.param("scale_id", "");
        JsonObject scale = null;
        BigDecimal amount;
        if (owe.signum() > 0) {
            amount = owe;
            scale = state.find("utility_denominations", "id", scaleId);
        } else {
            JsonObject denomination = state.find("utility_denominations", "id", req.param("denomination_id", ""));
            if (denomination == null) {
                throw Reply.invalid("denomination_id", "请选择充值金额").stop();
            }
            amount = amount(denomination, "denomination");
            for (com.google.gson.JsonElement e : denomination.getAsJsonArray("scale_setting_list")) {
                if (scaleId.equals(State.str(e.getAsJsonObject(), "id"))) {
                    scale = e.getAsJsonObject();
                }
            }
        }
        if (scale == null) {
            throw Reply.invalid("scale_id", "请选择档位").stop();
        }
        BigDecimal fee = amount.multiply(amount(scale, "markup_scale")).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        return new BigDecimal[]{amount, fee};
    }

    /** One confirm line (storeid 0, the platform) of an order's total. */
    static JsonObject confirmLine(BigDecimal total) {
        JsonObject c = new JsonObject();
        c.addProperty("storeid", "0");
        c.addProperty("deduct_coin", "0.00");
        c.addProperty("actual_amount", money(total));
        c.addProperty("order_amount", money(total));
        c.addProperty("return_credits", "0");
        c.addProperty("deduct_credits", "0");
        c.addProperty("deduct_active", "0.00");
        c.addProperty("total_amount", money(total));
        c.addProperty("store_service_rate", "0");
        c.addProperty("deduct_balance", "0");
        return c;
    }

    /** The confirmed bill order (PaymentSubmitOrderBean.DataBean), which the app posts back to create it. */
    public static Reply confirmBill(State state, Request req) {
        JsonObject unit = unit(state, req);
        BigDecimal[] amount = billAmount(state, req, unit);
        JsonObject data = bill(state, unit);
        data.remove("list");
        data.addProperty("denomination_id", req.param("denomination_id", ""));
        data.addProperty("recharge_amount", money(amount[0]));
        data.addProperty("scale_id", req.param("scale_id", ""));
        data.addProperty("short_name", req.param("short_name", ""));
        JsonArray confirm = new JsonArray();
        confirm.add(confirmLine(amount[0].add(amount[1])));
        JsonObject order = new JsonObject();
        order.add("confirm", confirm);
        data.add("order", order);
        return Reply.ok(data);
    }

    /**
     * Creates the bill order: a "utility_orders" row {id, order_sn, memberId, unitId, type, status 10 (unpaid),
     * recharge_amount (what is paid in; the pay routes charge it), fee, created_at}; answers OrderResultBean.
     */
    public static Reply createBill(State state, Request req) {
        JsonObject unit = unit(state, req);
        BigDecimal[] amount = billAmount(state, req, unit);
        BigDecimal total = amount[0].add(amount[1]);
        int id = state.nextId("utility_orders");
        String sn = "UT" + state.nowText().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", id);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_sn", sn);
        order.addProperty("memberId", req.userId());
        order.addProperty("unitId", State.str(unit, "id"));
        order.addProperty("type", State.num(unit, "type"));
        order.addProperty("status", 10);
        order.addProperty("is_refund", 0);
        order.addProperty("after_count", 0);
        order.addProperty("recharge_amount", money(total));
        order.addProperty("fee", money(amount[1]));
        order.addProperty("created_at", state.nowText());
        state.insert("utility_orders", order);
        return Reply.okMessage("下单成功", orderResult(sn, total));
    }

    /** A bill order as its detail page reads it; an unpaid one can be paid until PAY_MINUTES after it was made. */
    static JsonObject billOrderView(State state, JsonObject order) {
        BigDecimal paid = new BigDecimal(State.str(order, "recharge_amount"));
        BigDecimal fee = order.has("fee") ? new BigDecimal(State.str(order, "fee")) : BigDecimal.ZERO;
        JsonObject view = new JsonObject();
        view.addProperty("id", State.num(order, "id"));
        view.addProperty("order_sn", State.str(order, "order_sn"));
        view.addProperty("type", State.num(order, "type"));
        view.addProperty("status", State.num(order, "status"));
        view.addProperty("iden", 1);
        view.addProperty("is_refund", State.num(order, "is_refund"));
        view.addProperty("short_name", "");
        view.addProperty("recharge_amount", money(paid));
        view.addProperty("actual_recharge_amount", money(paid.subtract(fee)));
        view.addProperty("scale_price", money(fee));
        view.addProperty("deduct_coin", "0");
        view.addProperty("deduct_balance", "0");
        view.addProperty("pay_money", money(paid));
        view.addProperty("total_price", money(paid));
        view.addProperty("created_at", State.str(order, "created_at"));
        view.addProperty("pay_time", State.str(order, "pay_time"));
        view.addProperty("cancel_time", State.str(order, "cancel_time"));
        view.addProperty("recharge_arrival_time", State.str(order, "recharge_arrival_time"));
        view.addProperty("not_pay_cancel_time",
                String.valueOf((time(State.str(order, "created_at")) + PAY_MINUTES * 60000L) / 1000));
        JsonObject unit = state.find("utility_units", "id", State.str(order, "unitId"));
        JsonObject goods = new JsonObject();
        goods.addProperty("name", unit == null ? "" : State.str(unit, "name"));
        goods.addProperty("number", unit == null ? "" : State.str(unit, "number"));
        goods.addProperty("unit_name", unit == null ? "" : State.str(unit, "unit"));
        view.add("goods", goods);
        view.add("after", order.has("after") ? order.get("after").deepCopy() : new JsonArray());
        return view;
    }

    /** OrderResultBean of a new order. */
    static JsonObject orderResult(String sn, BigDecimal total) {
        JsonObject data = new JsonObject();
        data.addProperty("ordersn", sn);
        data.addProperty("order_amount", money(total));
        data.addProperty("actual_amount", money(total));
        data.addProperty("deduct_coin", "0");
        data.addProperty("deduct_credits", "0");
        data.addProperty("return_credits", 0);
        data.addProperty("actual_return_credits", 0);
        data.addProperty("is_alert", false);
        return data;
    }

    /** The member's fuel card order whose field holds the value, or stops. */
    static JsonObject oilOrder(State state, Request req, String field, String value) {
        JsonObject order = state.find("oil_orders", field, value);
        if (order == null || State.num(order, "memberId") != req.userId()) {
            throw Reply.fail(NOT_FOUND, "订单不存在").stop();
        }
        return order;
    }

    /** A fuel card order as the app reads it (OrderItemBean.ListBean, OrderDetailBean): its number as xb_order_sn. */
    static JsonObject oilOrderView(State state, JsonObject order) {
        JsonObject view = order.deepCopy();
        view.remove("memberId");
        view.remove("order_sn");
        view.addProperty("xb_order_sn", State.str(order, "order_sn"));
        JsonObject combo = state.find("oil_combos", "id", State.str(order, "combo_id"));
        JsonObject c = new JsonObject();
        c.addProperty("id", State.num(order, "combo_id"));
        c.addProperty("name", combo == null ? "" : State.str(combo, "name"));
        view.add("combo", c);
        if (!view.has("recharge_record_list")) {
            view.add("recharge_record_list", new JsonArray());
        }
        // A shipped card counts as received RECEIPT_DAYS after it was sent: the seconds left until then.
        long left = 0;
        if (State.num(order, "status") == 3) {
            left = Math.max(0, (time(State.str(order, "send_time")) + RECEIPT_DAYS * 86400000L - state.now()) / 1000);
        }
        view.addProperty("remaining_receipt_time", left);
        if (State.num(order, "status") == 1) {
            view.addProperty("not_pay_cancel_time", later(State.str(order, "created_at"), PAY_MINUTES * 60000L));
        }
        return view;
    }

    static JsonObject oilCombo(State state, String id) {
        JsonObject combo = state.find("oil_combos", "id", id);
        if (combo == null) {
            throw Reply.fail(NOT_FOUND, "套餐不存在").stop();
        }
        return combo;
    }

    /**
     * The price of a package to a card: the monthly amount (goods) times the combo's months, less the combo's
     * return rate (percent); a new card (card_id 0) adds its fee. One point is given per 20 yuan paid.
     */
    static JsonObject oilPrice(State state, Request req) {
        JsonObject combo = oilCombo(state, req.require("combo_id", "请选择套餐"));
        JsonObject goods = state.find("oil_goods", "id", req.require("goods_id", "请选择充值金额"));
        if (goods == null) {
            throw Reply.fail(NOT_FOUND, "充值金额不存在").stop();
        }
        int cardType = req.intParam("card_type", 0);
        if (cardType != 1 && cardType != 2) {
            throw Reply.invalid("card_type", "请选择油卡类型").stop();
        }
        String cardId = req.param("card_id", "0");
        JsonObject card = null;
        if (!"0".equals(cardId) && !cardId.isEmpty()) {
            card = state.find("oil_cards", "id", cardId);
            if (card == null || State.num(card, "memberId") != req.userId() || State.num(card, "type") != cardType) {
                throw Reply.fail(NOT_FOUND, "油卡不存在").stop();
            }
        }
        BigDecimal single = amount(goods, "recharge_price");
        BigDecimal recharge = single.multiply(new BigDecimal(State.num(combo, "recharge_number")));
        BigDecimal pay = recharge.multiply(new BigDecimal(100).subtract(amount(combo, "return_rates")))
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        BigDecimal fee = card == null ? OIL_CARD_FEE : BigDecimal.ZERO;
        JsonObject price = new JsonObject();
        price.addProperty("combo_id", State.num(combo, "id"));
        price.addProperty("combo_name", State.str(combo, "name"));
        price.addProperty("card_type", cardType);
        price.addProperty("recharge_card", card == null ? "" : State.str(card, "card_number"));
        price.addProperty("new_purchase_card", card == null ? 1 : 0);
        price.addProperty("single_recharge_amount", money(single));
        price.addProperty("recharge_amount", money(recharge));
        price.addProperty("card_fee", money(fee));
        price.addProperty("freight", "0.00");
        price.addProperty("pay_money", money(pay.add(fee)));
        price.addProperty("giving_credits", String.valueOf(pay.divide(new BigDecimal(20), 0, RoundingMode.DOWN)));
        return price;
    }

    /** Whether an order/member/order/confirm|create request is for a fuel card package. */
    public static boolean isOilOrder(Request req) {
        return OIL_ORDER.equals(req.param("order[type]", ""));
    }

    /** The confirmed package order (RechargeConfirmBean), which the app posts back to create it. */
    public static Reply confirmOil(State state, Request req) {
        JsonObject price = oilPrice(state, req);
        JsonArray confirm = new JsonArray();
        confirm.add(confirmLine(amount(price, "pay_money")));
        JsonObject order = new JsonObject();
        order.add("confirm", confirm);
        JsonObject data = new JsonObject();
        data.add("order", order);
        return Reply.ok(data);
    }

    /**
     * Creates the package order: an "oil_orders" row {id, order_sn, memberId, status 1 (awaiting payment; paid: 2
     * awaiting a new card's shipping, else 5 recharging), pay_money (what the pay routes charge), card_type,
     * combo_id, new_purchase_card, recharge_card, amounts, address (a new card's), created_at}; answers
     * OrderResultBean.
     */
    public static Reply createOil(State state, Request req) {
        JsonObject price = oilPrice(state, req);
        JsonObject address = null;
        if (State.num(price, "new_purchase_card") == 1) {
            if (req.param("address[mobile]", "").isEmpty()) {
                return Reply.invalid("address", "请选择收货地址");
            }
            address = new JsonObject();
            for (String f : new String[]{"id", "realname", "mobile", "province", "city", "area", "address_name",
                    "detail_address"}) {
                address.addProperty(f, req.param("address[" + f + "]", ""));
            }
        }
        int id = state.nextId("oil_orders");
        String sn = "OIL" + state.nowText().replaceAll("\\D", "").substring(0, 8) + String.format("%04d", id);
        JsonObject order = price.deepCopy();
        order.remove("combo_name");
        order.addProperty("id", id);
        order.addProperty("order_sn", sn);
        order.addProperty("memberId", req.userId());
        order.addProperty("status", 1);
        order.addProperty("after_sale", 0);
        if (address != null) {
            order.add("address", address);
        }
        order.addProperty("created_at", state.nowText());
        order.addProperty("pay_time", "");
        state.insert("oil_orders", order);
        return Reply.okMessage("下单成功", orderResult(sn, amount(price, "pay_money")));
    }

    /** The time of a "yyyy-MM-dd HH:mm:ss" text in milliseconds, 0 when it is not one. */
    static long time(String text) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The time the given milliseconds after a "yyyy-MM-dd HH:mm:ss" text, in that form. */
    static String later(String text, long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(time(text) + ms));
    }
}
