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
 * The timetable is "train_schedules" (ScheduleListBean.DataBean rows, the same every day); the service-fee rates
 * "train_rates" {id, rate (percent), is_deduct_coin}; the member's orders "train_orders" (OrderDetailBean.DataBean
 * rows plus member_id, contact, phone, created_at).
 * Paths of attractionstickets.api: the settings ("tickets_settings"), the scenic spots ("scenic_spots", in the shape
 * of ScenicDetailBean.DataBean) and the member's "want to go" list ("tickets_collections" {member_id, scenic_id,
 * scenic_name, img, recommend, score, city, sale_price, line_price}).
 */
public final class TravelRoutes implements Routes.Module {

    public static final int NOT_FOUND = 405001;
    public static final int PASSENGER_EXISTS = 405002;
    /** Most passengers one member may keep. */
    public static final int MAX_PASSENGERS = 15;
    /** Minutes a booked train order waits for payment. */
    public static final int PAY_MINUTES = 30;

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

        server.route("POST", "third-train/member/get/rate", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : state.list("train_rates")) {
                list.add(r);
            }
            return Reply.ok(list);
        });

        // ---- train orders: a booking holds the seats at once and waits for payment (status 15)
        server.route("POST", "third-train/member/order/create", req -> {
            String trainCode = req.require("trainCode", "请选择车次");
            String date = req.require("date", "请选择出发日期");
            String contact = req.require("contact", "请填写联系人");
            String phone = req.require("phone", "请填写联系号码");
            if (!phone.matches("1[3-9]\\d{9}")) {
                return Reply.invalid("phone", "联系号码格式不正确");
            }
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(state.nowText().substring(0, 10)) < 0) {
                return Reply.invalid("date", "出发日期不正确");
            }
            JsonObject train = null;
            for (JsonObject t : state.list("train_schedules")) {
                if (trainCode.equals(State.str(t, "trainCode"))
                        && State.str(t, "from_station_code").equals(req.param("from_station_code", ""))
                        && State.str(t, "to_station_code").equals(req.param("to_station_code", ""))) {
                    train = t;
                }
            }
            if (train == null) {
                return Reply.fail(NOT_FOUND, "车次不存在");
            }
            JsonObject rate = state.byId("train_rates", req.intParam("rate_id", 0));
            if (rate == null) {
                return Reply.invalid("rate_id", "请选择技术服务");
            }
            JsonArray orderPassengers = new JsonArray();
            double ticketMoney = 0;
            boolean adult = false;
            for (int i = 0; req.has("passenger[" + i + "][id]"); i++) {
                JsonObject p = state.byId("train_passengers", req.intParam("passenger[" + i + "][id]", 0));
                if (p == null || State.num(p, "member_id") != req.userId()) {
                    return Reply.fail(NOT_FOUND, "乘车人不存在");
                }
                String zwCode = req.require("passenger[" + i + "][zwCode]", "请选择座位类型");
                JsonObject seat = null;
                for (com.google.gson.JsonElement z : train.getAsJsonArray("zw_data")) {
                    if (zwCode.equals(State.str(z.getAsJsonObject(), "zwCode"))) {
                        seat = z.getAsJsonObject();
                    }
                }
                if (seat == null || "0".equals(State.str(seat, "num"))) {
                    return Reply.fail(NOT_FOUND, "所选座位已售完");
                }
                boolean child = "1".equals(req.param("passenger[" + i + "][is_follow_child]", "-1"));
                adult |= !child;
                double price = Double.parseDouble(State.str(seat, "price")) / (child ? 2 : 1);
                ticketMoney += price;
                JsonObject op = new JsonObject();
                op.addProperty("id", i + 1);
                op.addProperty("passenger_id", State.num(p, "id"));
                op.addProperty("passenger_name", State.str(p, "name"));
                op.addProperty("passenger_type", State.num(p, "passenger_type"));
                op.addProperty("number", State.str(p, "number"));
                op.addProperty("is_follow_child", child ? 1 : -1);
                op.addProperty("zw_name", State.str(seat, "name"));
                op.addProperty("cxin", "");
                op.addProperty("ticket_no", "");
                op.addProperty("ticket_money", money(price));
                op.addProperty("after_sales_status", 0);
                op.addProperty("remark", "");
                orderPassengers.add(op);
            }
            if (orderPassengers.size() == 0) {
                return Reply.invalid("passenger", "请选择乘车人");
            }
            if (!adult) {
                return Reply.invalid("passenger", "必须选择一位成人才可添加儿童");
            }
            double service = ticketMoney * rate.get("rate").getAsDouble() / 100;
            JsonObject car = new JsonObject();
            car.addProperty("train_code", trainCode);
            car.addProperty("train_date", date);
            car.addProperty("from_station_name", State.str(train, "from_station_name"));
            car.addProperty("to_station_name", State.str(train, "to_station_name"));
            car.addProperty("start_time", State.str(train, "startTime"));
            car.addProperty("arrival_time", State.str(train, "arriveTime"));
            car.addProperty("arrival_date", java.time.LocalDate.parse(date)
                    .plusDays(State.num(train, "arriveDays")).toString());
            car.addProperty("run_time", State.str(train, "runTime"));
            car.addProperty("run_time_minutes", State.str(train, "runTimeMinute"));
            JsonObject order = new JsonObject();
            order.addProperty("member_id", req.userId());
            String sn = state.nowText().replaceAll("\\D", "") + state.randomText(4, "0123456789");
            order.addProperty("order_sn", sn);
            order.addProperty("train_order_sn", "T" + sn);
            order.addProperty("master_train_order_sn", "T" + sn);
            order.addProperty("status", 15);
            order.addProperty("is_after_sales", 0);
            order.addProperty("contact", contact);
            order.addProperty("phone", phone);
            order.addProperty("ticket_money", money(ticketMoney));
            order.addProperty("service_money", money(service));
            order.addProperty("order_money", money(ticketMoney + service));
            order.addProperty("pay_money", money(ticketMoney + service));
            order.addProperty("deduct_coin", 0);
            order.addProperty("deduct_balance", 0);
            order.addProperty("refunded_amount", 0);
            order.addProperty("pay_time", "");
            order.addProperty("not_pay_cancel_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new java.util.Date(state.now() + PAY_MINUTES * 60_000L)));
            order.addProperty("depart_time", date + " " + State.str(train, "startTime"));
            order.addProperty("created_at", state.nowText());
            order.add("order_car", car);
            order.add("order_passenger", orderPassengers);
            order.add("refund", new JsonArray());
            state.insert("train_orders", order);
            return Reply.okMessage("下单成功", view(order));
        });

        server.route("POST", "third-train/member/order/list", req -> {
            int status = req.intParam("status", 0);
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : state.findAll("train_orders", o -> State.num(o, "member_id") == req.userId()
                    && (status == 0 || State.num(o, "status") == status))) {
                rows.add(0, view(o));
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "third-train/member/order/detail", req -> Reply.ok(view(trainOrder(state, req))));

        // The member's next trip: the ticketed order (status 40 or 50) departing soonest from now; {} when none.
        server.route("POST", "third-train/member/order/near", req -> {
            String now = state.nowText();
            JsonObject near = null;
            for (JsonObject o : state.findAll("train_orders", o -> State.num(o, "member_id") == req.userId()
                    && (State.num(o, "status") == 40 || State.num(o, "status") == 50)
                    && State.str(o, "depart_time").compareTo(now.substring(0, 16)) >= 0)) {
                if (near == null || State.str(o, "depart_time").compareTo(State.str(near, "depart_time")) < 0) {
                    near = o;
                }
            }
            if (near == null) {
                return Reply.ok(new JsonObject());
            }
            JsonObject view = view(near);
            view.addProperty("end_depart_time", State.str(near, "depart_time"));
            return Reply.ok(view);
        });

        // Only an order still waiting (seat being held, held, or not paid) can be cancelled.
        server.route("POST", "third-train/member/order/cancel", req -> {
            JsonObject order = trainOrder(state, req);
            int status = State.num(order, "status");
            if (status != 5 && status != 10 && status != 15) {
                return Reply.fail(NOT_FOUND, "该订单不能取消");
            }
            order.addProperty("status", 70);
            return Reply.okMessage("订单已取消", null);
        });

        // ---- attraction tickets: settings, scenic spot detail, "want to go"
        server.route("POST", "third-tickets/index/setting", req -> Reply.ok(first(state, "tickets_settings")));

        // Scenic spots of a city ("" for all) whose name, theme, address or recommendation holds the key words;
        // sort 0: as listed, 1: best score first, 2: nearest first (with longitude/latitude).
        server.route("POST", "third-tickets/member/search", req -> {
            String city = req.param("city", "");
            String words = req.param("key_words", "").trim();
            String sort = req.param("sort", "0");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject spot : state.list("scenic_spots")) {
                if (!city.isEmpty() && !city.equals(State.str(spot, "city"))) {
                    continue;
                }
                String text = State.str(spot, "scenic_name") + " " + State.str(spot, "recommend") + " "
                        + State.str(spot, "address") + " " + spot.get("theme_groups");
                if (!words.isEmpty() && !text.contains(words)) {
                    continue;
                }
                rows.add(searchView(spot, req));
            }
            if ("1".equals(sort)) {
                rows.sort((a, b) -> State.str(b, "score").compareTo(State.str(a, "score")));
            } else if ("2".equals(sort) && req.has("longitude") && req.has("latitude")) {
                rows.sort(java.util.Comparator.comparingDouble(r -> r.get("distance").getAsDouble()));
            }
            JsonArray page = new JsonArray();
            for (com.google.gson.JsonElement row : Reply.pageData(req, rows).getAsJsonArray("list")) {
                page.add(row);
            }
            return Reply.ok(page);
        });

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

    /** The member's own train order named by "train_order_sn" (or its order_sn); stops with NOT_FOUND otherwise. */
    private static JsonObject trainOrder(State state, Request req) {
        String sn = req.require("train_order_sn", "订单不存在");
        for (JsonObject o : state.list("train_orders")) {
            if (State.num(o, "member_id") == req.userId()
                    && (sn.equals(State.str(o, "order_sn")) || sn.equals(State.str(o, "train_order_sn")))) {
                return o;
            }
        }
        throw Reply.fail(NOT_FOUND, "订单不存在").stop();
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** A search row of the scenic spot: its cheapest ticket and, when the request has a position, its distance. */
    private static JsonObject searchView(JsonObject spot, Request req) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"scenic_id", "scenic_name", "address", "open_time", "score"}) {
            row.addProperty(field, State.str(spot, field));
        }
        row.addProperty("longitude", spot.get("longitude").getAsDouble());
        row.addProperty("latitude", spot.get("latitude").getAsDouble());
        JsonArray images = spot.getAsJsonArray("images");
        row.addProperty("img", images.size() > 0 ? images.get(0).getAsString() : "");
        row.addProperty("volume", State.num(spot, "volume"));
        double sale = 0;
        double line = 0;
        for (com.google.gson.JsonElement t : spot.getAsJsonArray("ticketProducts")) {
            double price = t.getAsJsonObject().get("sale_price").getAsDouble();
            if (sale == 0 || price < sale) {
                sale = price;
                line = t.getAsJsonObject().get("line_price").getAsDouble();
            }
        }
        row.addProperty("sale_price", sale);
        row.addProperty("line_price", line);
        row.add("theme_groups", spot.get("theme_groups").deepCopy());
        try {
            double lon = Double.parseDouble(req.param("longitude", ""));
            double lat = Double.parseDouble(req.param("latitude", ""));
            double dLat = Math.toRadians(spot.get("latitude").getAsDouble() - lat);
            double dLon = Math.toRadians(spot.get("longitude").getAsDouble() - lon);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(spot.get("latitude").getAsDouble())) * Math.pow(Math.sin(dLon / 2), 2);
            row.addProperty("distance", money(6371 * 2 * Math.asin(Math.sqrt(a))));
        } catch (NumberFormatException e) {
            row.addProperty("distance", "");
        }
        return row;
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
