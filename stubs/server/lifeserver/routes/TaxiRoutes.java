/* Stand-in for the app's shop server: the paths of taxi, points phone calls and the address book, and the map. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Paths of call.api.CallIntegralService (the points phone: VoIP account, calls, call records, the address book).
 * Contacts are rows of "call_contacts" {id, member_id, name, icon, mobile_list: "a,b"}; calls are rows of
 * "call_records" {id, member_id, call_mobile, area, connect_time, talk_time}.
 */
public final class TaxiRoutes implements Routes.Module {

    public static final int NOT_FOUND = 404001;
    /** Points a call needs before it is put through: one minute at 2 points a minute. */
    public static final int CALL_MIN_CREDITS = 2;
    public static final int CREDITS_SHORT = 404002;

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        server.route("POST", "pushmsg/member/user/register", req -> {
            JsonObject user = req.user;
            if (!user.has("voip_account")) {
                user.addProperty("voip_account", "voip" + req.userId());
            }
            return Reply.ok();
        });

        server.route("POST", "pushmsg/member/get/mail/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : contacts(state, req)) {
                list.add(contactView(c));
            }
            return Reply.ok(list);
        });

        server.route("POST", "pushmsg/member/add/contact", req -> {
            String mobiles = mobiles(req);
            JsonObject c = new JsonObject();
            c.addProperty("member_id", req.userId());
            c.addProperty("name", req.has("name") ? req.param("name").trim() : mobiles.split(",")[0]);
            c.addProperty("icon", req.param("icon", ""));
            c.addProperty("mobile_list", mobiles);
            state.insert("call_contacts", c);
            return Reply.okMessage("添加成功", contactView(c));
        });

        server.route("POST", "pushmsg/member/update/contact", req -> {
            JsonObject c = contact(state, req);
            c.addProperty("mobile_list", mobiles(req));
            if (req.has("name")) {
                c.addProperty("name", req.param("name").trim());
            }
            if (req.has("icon")) {
                c.addProperty("icon", req.param("icon"));
            }
            return Reply.okMessage("修改成功", contactView(c));
        });

        server.route("POST", "pushmsg/member/del/contact", req -> {
            JsonObject c = contact(state, req);
            state.list("call_contacts").remove(c);
            return Reply.okMessage("删除成功", null);
        });

        server.route("POST", "pushmsg/member/contact/detail", req -> {
            JsonObject c = contact(state, req);
            JsonObject data = contactView(c);
            JsonArray mobiles = new JsonArray();
            JsonArray records = new JsonArray();
            for (String m : State.str(c, "mobile_list").split(",")) {
                JsonObject row = new JsonObject();
                row.addProperty("mobile", m);
                row.addProperty("area", area(m));
                mobiles.add(row);
                for (JsonObject r : records(state, req)) {
                    if (m.equals(State.str(r, "call_mobile"))) {
                        records.add(recordView(state, req, r));
                    }
                }
            }
            data.add("mobile_list", mobiles);
            data.add("record_list", records);
            return Reply.ok(data);
        });

        server.route("POST", "pushmsg/member/make/call", req -> {
            String phone = req.require("phoneNumber", "请输入电话号码").replaceAll("\\s", "");
            if (!phone.matches("1[3-9]\\d{9}|0\\d{9,11}")) {
                return Reply.invalid("phoneNumber", "请输入正确的手机号码");
            }
            JsonObject wallet = state.find("wallets", "memberId", req.userId());
            if (State.num(wallet, "points") < CALL_MIN_CREDITS) {
                return Reply.fail(CREDITS_SHORT, "积分不足，无法拨打电话");
            }
            JsonObject r = new JsonObject();
            r.addProperty("member_id", req.userId());
            r.addProperty("call_mobile", phone);
            r.addProperty("area", area(phone));
            r.addProperty("connect_time", state.nowText());
            r.addProperty("talk_time", "0");
            state.insert("call_records", r);
            return Reply.okMessage("正在呼叫", null);
        });

        server.route("POST", "pushmsg/member/call/record/list", req -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : records(state, req)) {
                all.add(recordView(state, req, r));
            }
            return Reply.page(req, all);
        });

        server.route("POST", "pushmsg/member/call/record/detail", req -> {
            JsonObject r = state.byId("call_records", req.intParam("id", 0));
            if (r == null || State.num(r, "member_id") != req.userId()) {
                return Reply.fail(NOT_FOUND, "通话记录不存在");
            }
            return Reply.ok(recordView(state, req, r));
        });
    }

    private static List<JsonObject> contacts(State state, Request req) {
        List<JsonObject> list = state.findAll("call_contacts", c -> State.num(c, "member_id") == req.userId());
        list.sort(Comparator.comparing(c -> State.str(c, "name")));
        return list;
    }

    /** The user's own contact named by "id"; stops with NOT_FOUND otherwise. */
    private static JsonObject contact(State state, Request req) {
        JsonObject c = state.byId("call_contacts", req.intParam("id", 0));
        if (c == null || State.num(c, "member_id") != req.userId()) {
            throw Reply.fail(NOT_FOUND, "联系人不存在").stop();
        }
        return c;
    }

    /** "mobile_list": one to three mobile numbers joined by commas. */
    private static String mobiles(Request req) {
        String mobiles = req.require("mobile_list", "请输入手机号码").replaceAll("\\s", "");
        String[] parts = mobiles.split(",");
        if (parts.length > 3) {
            throw Reply.invalid("mobile_list", "最多添加3个号码").stop();
        }
        for (String m : parts) {
            if (!m.matches("1[3-9]\\d{9}")) {
                throw Reply.invalid("mobile_list", "请输入正确的手机号").stop();
            }
        }
        return mobiles;
    }

    private static List<JsonObject> records(State state, Request req) {
        List<JsonObject> list = state.findAll("call_records", r -> State.num(r, "member_id") == req.userId());
        list.sort(Comparator.comparing((JsonObject r) -> State.str(r, "connect_time")).reversed());
        return list;
    }

    private static JsonObject recordView(State state, Request req, JsonObject r) {
        JsonObject view = r.deepCopy();
        view.remove("member_id");
        String mobile = State.str(r, "call_mobile");
        JsonObject user = new JsonObject();
        for (JsonObject c : contacts(state, req)) {
            if ((',' + State.str(c, "mobile_list") + ',').contains(',' + mobile + ',')) {
                user.addProperty("name", State.str(c, "name"));
            }
        }
        view.add("user", user);
        return view;
    }

    private static JsonObject contactView(JsonObject c) {
        JsonObject view = c.deepCopy();
        view.remove("member_id");
        view.addProperty("id", State.str(c, "id"));
        return view;
    }

    /** The area of a number by its leading digits, as a number lookup would tell. */
    private static String area(String mobile) {
        if (mobile.startsWith("0")) {
            return mobile.startsWith("010") ? "北京 固话" : mobile.startsWith("021") ? "上海 固话" : "固话";
        }
        String[] areas = {"北京 移动", "上海 联通", "广州 电信", "深圳 移动", "杭州 联通"};
        return areas[Math.abs(mobile.hashCode()) % areas.length];
    }
}
