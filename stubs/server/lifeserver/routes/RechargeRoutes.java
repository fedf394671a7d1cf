/* Stand-in for the app's shop server: the paths of the recharge centre (phone, data, fuel cards) and utility payments. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.util.List;

/**
 * Paths of rechargecenter.api.RcApiService and payment.api.LivingPaymentApiService. The recharge centre's entries are
 * "recharge_navigation" rows; a member's utility accounts are "utility_units" rows (type 10 water, 20 power, 30 gas),
 * found at the "utility_companies" of his city; his monthly reminders are "utility_reminds" rows (status 1 on, -1 off).
 */
public final class RechargeRoutes implements Routes.Module {

    public static final int NOT_FOUND = 300201;
    public static final int DUPLICATE = 300202;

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
                list.add(unitView(unit));
            }
            JsonObject config = new JsonObject();
            config.addProperty("tips_status", 0);
            config.addProperty("tips", "");
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("config", config);
            return Reply.ok(data);
        });

        server.route("POST", "utilities/member/unit/manage/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject unit : units(state, req)) {
                list.add(unitView(unit));
            }
            return Reply.ok(list);
        });

        server.route("POST", "utilities/member/unit/detail", req -> Reply.ok(unitView(unit(state, req))));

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
        JsonObject company = null;
        for (JsonObject c : state.list("utility_companies")) {
            if (State.num(c, "type") == type && State.str(c, "city").equals(city)) {
                company = c;
            }
        }
        if (company == null) {
            throw Reply.fail(NOT_FOUND, "该城市暂不支持此项缴费").stop();
        }
        unit.addProperty("number", number);
        unit.addProperty("name", name);
        unit.addProperty("city", city);
        unit.addProperty("province", req.param("province", ""));
        unit.addProperty("type", type);
        unit.addProperty("group_type", req.param("group_type", "1"));
        unit.addProperty("account_type", req.intParam("account_type", 1));
        unit.addProperty("unit_type", req.intParam("unit_type", 1));
        unit.addProperty("id_card", req.param("id_card", ""));
        unit.addProperty("unit", State.str(company, "unit"));
        unit.addProperty("unit_num", State.str(company, "unit_num"));
    }

    /** A unit as the app reads it (UnitDetailBean). */
    static JsonObject unitView(JsonObject unit) {
        JsonObject view = unit.deepCopy();
        view.remove("memberId");
        JsonObject nav = new JsonObject();
        nav.addProperty("status", 1);
        nav.addProperty("is_show", 1);
        view.add("nav", nav);
        return view;
    }
}
