/* Stand-in for the app's shop server: the paths of train tickets and attraction tickets. */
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
 * Paths of train.api.TrainApiService: the booking settings ("train_settings", one row) and the member's passengers
 * ("train_passengers" {id, member_id, name, sex, phone, passenger_type 1-4, number_type 1/C/G, number,
 * birthday_date, number_end_time, verification_status, phone_status, is_get: -1 added here, 1 synced from 12306}).
 * The timetable is "train_schedules" (ScheduleListBean.DataBean rows, the same every day).
 * Paths of attractionstickets.api: the settings ("tickets_settings"), the scenic spots ("scenic_spots", in the shape
 * of ScenicDetailBean.DataBean) and the member's "want to go" list ("tickets_collections" {member_id, scenic_id,
 * scenic_name, img, recommend, score, city, sale_price, line_price}).
 */
public final class TravelRoutes implements Routes.Module {

    public static final int NOT_FOUND = 405001;
    public static final int PASSENGER_EXISTS = 405002;
    /** Most passengers one member may keep. */
    public static final int MAX_PASSENGERS = 15;

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        server.route("POST", "third-train/index/setting", req -> Reply.ok(first(state, "train_settings")));

        server.route("POST", "third-train/member/passenger/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : passengers(state, req)) {
                list.add(view(p));
            }
            return Reply.ok(list);
        });

        server.route("POST", "third-train/member/passenger/create", req -> {
            JsonObject p = new JsonObject();
            p.addProperty("member_id", req.userId());
            fill(state, req, p);
            if (passengers(state, req).size() >= MAX_PASSENGERS) {
                return Reply.fail(PASSENGER_EXISTS, "乘车人数量已达上限");
            }
            p.addProperty("verification_status", 1);
            p.addProperty("phone_status", 1);
            p.addProperty("is_get", -1);
            state.insert("train_passengers", p);
            return Reply.okMessage("新增乘车人成功", view(p));
        });

        server.route("POST", "third-train/member/passenger/update", req -> {
            JsonObject p = passenger(state, req);
            fill(state, req, p);
            return Reply.okMessage("更新信息成功", view(p));
        });

        server.route("POST", "third-train/member/passenger/delete", req -> {
            JsonObject p = passenger(state, req);
            state.list("train_passengers").remove(p);
            return Reply.okMessage("删除乘车人成功", null);
        });

        server.route("POST", "third-train/member/search", req -> {
            String from = req.require("from_station_code", "请选择出发地");
            String to = req.require("to_station_code", "请选择目的地");
            String date = req.require("date", "请选择出发日期");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return Reply.invalid("date", "出发日期不正确");
            }
            if (date.compareTo(state.nowText().substring(0, 10)) < 0) {
                return Reply.invalid("date", "出发日期不能早于今天");
            }
            String type = req.param("request_type", "0");
            boolean highSpeedOnly = "2".equals(type) || "3".equals(type);
            JsonArray list = new JsonArray();
            for (JsonObject t : state.list("train_schedules")) {
                String code = State.str(t, "trainCode");
                if (from.equals(State.str(t, "from_station_code")) && to.equals(State.str(t, "to_station_code"))
                        && (!highSpeedOnly || code.matches("[GDC].*"))) {
                    list.add(t);
                }
            }
            return Reply.ok(list);
        });

        // ---- attraction tickets: settings, scenic spot detail, "want to go"
        server.route("POST", "third-tickets/index/setting", req -> Reply.ok(first(state, "tickets_settings")));

        server.route("POST", "third-tickets/member/scenic/detail", req -> {
            JsonObject scenic = scenic(state, req);
            JsonObject view = scenic.deepCopy();
            view.addProperty("is_collection", collection(state, req, State.str(scenic, "scenic_id")) == null ? 0 : 1);
            return Reply.ok(view);
        });

        server.route("POST", "third-tickets/member/collection/create", req -> {
            JsonObject scenic = scenic(state, req);
            String id = State.str(scenic, "scenic_id");
            if (collection(state, req, id) != null) {
                return Reply.fail(PASSENGER_EXISTS, "已添加到我想去");
            }
            JsonObject c = new JsonObject();
            c.addProperty("member_id", req.userId());
            c.addProperty("scenic_id", id);
            c.addProperty("scenic_name", State.str(scenic, "scenic_name"));
            c.addProperty("img", req.param("img", ""));
            c.addProperty("recommend", State.str(scenic, "recommend"));
            c.addProperty("score", State.str(scenic, "score"));
            c.addProperty("city", State.str(scenic, "city"));
            double sale = 0;
            double line = 0;
            for (com.google.gson.JsonElement t : scenic.getAsJsonArray("ticketProducts")) {
                double price = t.getAsJsonObject().get("sale_price").getAsDouble();
                if (sale == 0 || price < sale) {
                    sale = price;
                    line = t.getAsJsonObject().get("line_price").getAsDouble();
                }
            }
            c.addProperty("sale_price", sale);
            c.addProperty("line_price", line);
            c.addProperty("created_at", state.nowText());
            state.insert("tickets_collections", c);
            return Reply.okMessage("收藏成功", null);
        });

        server.route("POST", "third-tickets/member/collection/delete", req -> {
            JsonObject c = collection(state, req, req.require("scenic_id", "景区不存在"));
            if (c == null) {
                return Reply.fail(NOT_FOUND, "未添加到我想去");
            }
            state.list("tickets_collections").remove(c);
            return Reply.okMessage("取消收藏成功", null);
        });

        server.route("POST", "third-tickets/member/collection/list", req -> {
            String city = req.param("city", "");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject c : state.findAll("tickets_collections", c -> State.num(c, "member_id") == req.userId()
                    && (city.isEmpty() || city.equals(State.str(c, "city"))))) {
                JsonObject view = c.deepCopy();
                view.remove("member_id");
                rows.add(0, view);
            }
            return Reply.page(req, rows);
        });
    }

    /** The scenic spot named by "scenic_id"; stops with NOT_FOUND otherwise. */
    private static JsonObject scenic(State state, Request req) {
        JsonObject scenic = state.find("scenic_spots", "scenic_id", req.require("scenic_id", "景区不存在"));
        if (scenic == null) {
            throw Reply.fail(NOT_FOUND, "景区不存在").stop();
        }
        return scenic;
    }

    /** The member's "want to go" row of the scenic spot, or null. */
    private static JsonObject collection(State state, Request req, String scenicId) {
        for (JsonObject c : state.list("tickets_collections")) {
            if (State.num(c, "member_id") == req.userId() && scenicId.equals(State.str(c, "scenic_id"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject first(State state, String collection) {
        List<JsonObject> rows = state.list(collection);
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    private static List<JsonObject> passengers(State state, Request req) {
        return state.findAll("train_passengers", p -> State.num(p, "member_id") == req.userId());
    }

    /** The member's own passenger named by "id"; stops with NOT_FOUND otherwise. */
    private static JsonObject passenger(State state, Request req) {
        JsonObject p = state.byId("train_passengers", req.intParam("id", 0));
        if (p == null || State.num(p, "member_id") != req.userId()) {
            throw Reply.fail(NOT_FOUND, "乘车人不存在").stop();
        }
        return p;
    }

    /** Checks the passenger fields of the request and copies them onto p. */
    private static void fill(State state, Request req, JsonObject p) {
        String name = req.require("name", "请填写姓名");
        String sex = req.require("sex", "请选择性别");
        String type = req.require("passenger_type", "请选择乘客类型");
        String numberType = req.require("number_type", "请选择证件类型");
        String number = req.require("number", "请填写证件号码").toUpperCase();
        String phone = req.require("phone", "请填写手机号码");
        if (!type.matches("[1-4]")) {
            throw Reply.invalid("passenger_type", "乘客类型不正确").stop();
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw Reply.invalid("phone", "手机号格式不正确").stop();
        }
        if ("1".equals(numberType)) {
            if (!idCardValid(number)) {
                throw Reply.invalid("number", "身份证号码不正确").stop();
            }
        } else if ("C".equals(numberType) || "G".equals(numberType)) {
            req.require("birthday_date", "请选择出生日期");
            req.require("number_end_time", "请选择证件有效期截止日期");
        } else {
            throw Reply.invalid("number_type", "证件类型不正确").stop();
        }
        for (JsonObject other : passengers(state, req)) {
            if (other != p && number.equals(State.str(other, "number"))) {
                throw Reply.fail(PASSENGER_EXISTS, "该乘车人已存在").stop();
            }
        }
        p.addProperty("name", name);
        p.addProperty("sex", Integer.parseInt(sex));
        p.addProperty("passenger_type", Integer.parseInt(type));
        p.addProperty("number_type", numberType);
        p.addProperty("number", number);
        p.addProperty("phone", phone);
        p.addProperty("birthday_date", req.param("birthday_date", ""));
        p.addProperty("number_end_time", req.param("number_end_time", ""));
    }

    /** A mainland ID card number: 17 digits and the check character of GB 11643. */
    static boolean idCardValid(String number) {
        if (!number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }

    private static JsonObject view(JsonObject p) {
        JsonObject view = p.deepCopy();
        view.remove("member_id");
        return view;
    }
}
