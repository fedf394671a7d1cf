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
 * The timetable is "train_schedules" (ScheduleListBean.DataBean rows, the same every day) with the trains' stops
 * "train_stops" (QueryStopStationBean.DataBean rows plus trainCode, in route order); the service-fee rates
 * "train_rates" {id, rate (percent), is_deduct_coin}; the member's orders "train_orders" (OrderDetailBean.DataBean
 * rows plus member_id, contact, phone, created_at); the stations the pickers know "train_stations" (CityBean rows
 * {cityName, cityPinYin, cityCode}); the passengers a member keeps on 12306 "train_12306_passengers" (rows of
 * train_passengers, by member: 12306 is not simulated, and the linked account's number is only the app's cipher text).
 * Paths of attractionstickets.api: the settings ("tickets_settings"), the scenic spots ("scenic_spots", in the shape
 * of ScenicDetailBean.DataBean) and the member's "want to go" list ("tickets_collections" {member_id, scenic_id,
 * scenic_name, img, recommend, score, city, sale_price, line_price}); the cities of the spots "tickets_cities"
 * {cityName, cityPinYin, cityCode, content (its recommendation line)}.
 * Booking tickets: the member's tourists "tickets_tourists" {id, member_id, name, phone, number_type 1-12, number};
 * a ticket order is a row of the shared "orders" (type "third-tickets", see CartRoutes; confirmed and created
 * through its order paths by {@link #confirmTickets} / {@link #createTickets}) with the ticket's fields (scenic_id,
 * scenic_name, ticket_name, product_id, num, depart_time, contact, phone, tourists, voucher_code, voucher_url,
 * after_sales_status, refund); the scenic spots a member looked at "tickets_footprints" {member_id, day, scenic_id,
 * scenic_name, img, recommend, score, sale_price}. A train refund adds a row to the order's "refund" list
 * (and puts the money back on the balance when the order was paid from it).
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

        // The stops of a train in route order, the same every day.
        server.route("POST", "third-train/member/query/stations", req -> {
            String code = req.require("trainCode", "请选择车次");
            if (!req.require("date", "请选择出发日期").matches("\\d{4}-\\d{2}-\\d{2}")) {
                return Reply.invalid("date", "出发日期不正确");
            }
            JsonArray list = new JsonArray();
            for (JsonObject stop : state.findAll("train_stops", t -> code.equals(State.str(t, "trainCode")))) {
                JsonObject view = stop.deepCopy();
                view.remove("trainCode");
                list.add(view);
            }
            return Reply.ok(list);
        });

        // Syncing the passengers of the member's 12306 account: those not yet among his passengers (by ID number) are
        // added as synced (is_get 1), up to MAX_PASSENGERS.
        server.route("POST", "third-train/member/passenger/get", req -> {
            if (state.find("train_officials", "member_id", req.userId()) == null) {
                return Reply.fail(NOT_FOUND, "请先授权12306账号");
            }
            for (JsonObject p : state.findAll("train_12306_passengers",
                    p -> State.num(p, "member_id") == req.userId())) {
                List<JsonObject> mine = passengers(state, req);
                if (mine.size() < MAX_PASSENGERS
                        && mine.stream().noneMatch(o -> State.str(o, "number").equals(State.str(p, "number")))) {
                    JsonObject synced = p.deepCopy();
                    synced.addProperty("is_get", 1);
                    state.insert("train_passengers", synced);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : passengers(state, req)) {
                list.add(view(p));
            }
            return Reply.okMessage("同步成功", list);
        });

        server.route("POST", "third-train/index/get/city", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject station : state.list("train_stations")) {
                list.add(station.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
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
                op.addProperty("id", nextOrderPassengerId(state) + i);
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
            order.addProperty("is_after_sales", -1);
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
            order.addProperty("depart_time", date + " " + State.str(train, "startTime") + ":00");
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
            for (JsonObject o : trainOrders(state, req)) {
                if (status == 0 || State.num(o, "status") == status) {
                    rows.add(0, view(o));
                }
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "third-train/member/order/detail", req -> Reply.ok(view(trainOrder(state, req))));

        // The member's next trip: the ticketed order (status 40 or 50) departing soonest from now; {} when none.
        server.route("POST", "third-train/member/order/near", req -> {
            String now = state.nowText();
            JsonObject near = null;
            for (JsonObject o : trainOrders(state, req)) {
                String depart = State.str(o, "depart_time");
                if ((State.num(o, "status") == 40 || State.num(o, "status") == 50)
                        && depart.compareTo(now.substring(0, 16)) >= 0
                        && (near == null || depart.compareTo(State.str(near, "depart_time")) < 0)) {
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

        // The tickets to travel on: those not refunded of the member's issued orders not yet departed, soonest first;
        // "本人" (is_own) is the passenger whose ID number is the member's own.
        server.route("POST", "third-train/member/order/wait/travel", req -> {
            String now = state.nowText();
            List<JsonObject> orders = new java.util.ArrayList<>();
            for (JsonObject o : trainOrders(state, req)) {
                if (State.num(o, "status") == 40 && State.str(o, "depart_time").compareTo(now) >= 0) {
                    orders.add(o);
                }
            }
            orders.sort(java.util.Comparator.comparing((JsonObject o) -> State.str(o, "depart_time")));
            JsonArray list = new JsonArray();
            for (JsonObject o : orders) {
                JsonArray tickets = new JsonArray();
                for (com.google.gson.JsonElement e : o.getAsJsonArray("order_passenger")) {
                    JsonObject p = e.getAsJsonObject();
                    if (State.num(p, "after_sales_status") == 0) {
                        JsonObject ticket = new JsonObject();
                        for (String field : new String[]{"passenger_name", "number", "cxin"}) {
                            ticket.addProperty(field, State.str(p, field));
                        }
                        ticket.addProperty("is_follow_child", State.num(p, "is_follow_child"));
                        ticket.addProperty("is_own", State.str(p, "number").equals(State.str(req.user, "id_number"))
                                ? 1 : -1);
                        tickets.add(ticket);
                    }
                }
                if (tickets.size() > 0) {
                    JsonObject trip = o.getAsJsonObject("order_car").deepCopy();
                    trip.addProperty("train_order_sn", State.str(o, "train_order_sn"));
                    trip.addProperty("depart_time", State.str(o, "depart_time"));
                    trip.add("order_passenger", tickets);
                    list.add(trip);
                }
            }
            return Reply.ok(list);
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

        // Travel rules for the two cities: only while the settings turn the epidemic hint on (no data otherwise).
        server.route("POST", "third-train/index/epidemic/query", req -> {
            JsonObject settings = first(state, "train_settings");
            if (State.num(settings, "epidemic_hint_status") != 1) {
                return Reply.ok();
            }
            JsonObject rules = new JsonObject();
            String content = State.str(settings, "epidemic_hint_content");
            rules.addProperty("out_desc", req.param("from_station_name", "") + "：" + content);
            rules.addProperty("low_in_desc", req.param("to_station_name", "") + "：" + content);
            return Reply.ok(rules);
        });

        // The member's 12306 account ("train_officials" {member_id, number, password (the app's cipher texts),
        // last_digits, status 1}); {"status": 0} when none is linked. 12306's own check is not simulated: a
        // complete request is accepted.
        server.route("POST", "third-train/member/official/detail", req -> {
            JsonObject account = state.find("train_officials", "member_id", req.userId());
            if (account == null) {
                JsonObject none = new JsonObject();
                none.addProperty("status", 0);
                return Reply.ok(none);
            }
            return Reply.ok(view(account));
        });

        server.route("POST", "third-train/member/official/create", req -> {
            String number = req.require("number", "请输入12306账号");
            String password = req.require("password", "请输入12306密码");
            String digits = req.require("last_digits", "请输入身份证后四位");
            if (!digits.matches("\\d{3}[\\dXx]")) {
                return Reply.invalid("last_digits", "身份证后四位不正确");
            }
            state.remove("train_officials", a -> State.num(a, "member_id") == req.userId());
            JsonObject account = new JsonObject();
            account.addProperty("member_id", req.userId());
            account.addProperty("number", number);
            account.addProperty("password", password);
            account.addProperty("last_digits", digits.toUpperCase());
            account.addProperty("status", 1);
            state.insert("train_officials", account);
            JsonObject data = new JsonObject();
            data.addProperty("status", 1);
            data.addProperty("msg", "授权成功");
            return Reply.okMessage("授权成功", data);
        });

        server.route("POST", "third-train/member/official/delete", req -> {
            if (!state.remove("train_officials", a -> State.num(a, "member_id") == req.userId())) {
                return Reply.fail(NOT_FOUND, "未绑定12306账号");
            }
            return Reply.okMessage("解除授权成功", null);
        });

        // Hot search words: the names of the city's (or, for "", all) most booked scenic spots.
        server.route("POST", "third-tickets/index/search/recommend", req -> {
            String city = req.param("city", "");
            List<JsonObject> spots = state.findAll("scenic_spots",
                    spot -> city.isEmpty() || city.equals(State.str(spot, "city")));
            spots.sort((a, b) -> State.num(b, "volume") - State.num(a, "volume"));
            JsonArray words = new JsonArray();
            for (JsonObject spot : spots.subList(0, Math.min(6, spots.size()))) {
                words.add(State.str(spot, "scenic_name"));
            }
            return Reply.ok(words);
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
            footprint(state, req.userId(), scenic);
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

        // The cities of the member's "want to go" spots, newest first, each once.
        server.route("POST", "third-tickets/member/collection/city", req -> {
            java.util.Set<String> cities = new java.util.LinkedHashSet<>();
            List<JsonObject> mine = state.findAll("tickets_collections",
                    c -> State.num(c, "member_id") == req.userId());
            for (int i = mine.size() - 1; i >= 0; i--) {
                cities.add(State.str(mine.get(i), "city"));
            }
            JsonArray list = new JsonArray();
            for (String city : cities) {
                JsonObject row = new JsonObject();
                row.addProperty("city", city);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        // ---- attraction tickets: the cities and their recommended scenic spots
        server.route("POST", "third-tickets/index/get/city", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : state.list("tickets_cities")) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"cityName", "cityPinYin", "cityCode"}) {
                    row.addProperty(field, State.str(c, field));
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        // The city's ("" for all) most booked spots under its recommendation line (the settings' for all cities).
        server.route("POST", "third-tickets/member/recommend/search", req -> {
            String city = req.param("city", "");
            JsonObject row = state.find("tickets_cities", "cityName", city);
            JsonObject data = new JsonObject();
            data.addProperty("city", city.isEmpty() ? "全国" : city);
            data.addProperty("content", row != null ? State.str(row, "content")
                    : State.str(first(state, "tickets_settings"), "recommend_content"));
            data.add("list", recommended(state, city));
            return Reply.ok(data);
        });

        // Another city's recommendation: the city with scenic spots next after city_code (the one shown last), going
        // round the cities.
        server.route("POST", "third-tickets/member/city/search", req -> {
            List<JsonObject> cities = state.findAll("tickets_cities",
                    c -> recommended(state, State.str(c, "cityName")).size() > 0);
            if (cities.isEmpty()) {
                return Reply.fail(NOT_FOUND, "暂无推荐城市");
            }
            int at = cities.indexOf(state.find("tickets_cities", "cityCode", req.param("city_code", "")));
            JsonObject city = cities.get((at + 1) % cities.size());
            JsonObject data = new JsonObject();
            data.addProperty("city", State.str(city, "cityName"));
            data.addProperty("city_code", State.str(city, "cityCode"));
            data.addProperty("content", State.str(city, "content"));
            data.add("list", recommended(state, State.str(city, "cityName")));
            return Reply.ok(data);
        });

        // ---- attraction tickets: price calendar, tourists, orders, footprints
        server.route("POST", "third-tickets/member/ticket/detail", req -> {
            JsonObject product = product(state, req.require("product_id", "门票不存在"));
            JsonObject view = new JsonObject();
            for (String field : new String[]{"product_id", "product_name", "discounts_price", "min_buy_count",
                    "max_buy_count", "unit_quantity", "tourist_info_type", "contact_info_type"}) {
                view.add(field, product.get(field));
            }
            JsonArray calendar = new JsonArray();
            for (String day : saleDays(state)) {
                JsonObject price = new JsonObject();
                price.addProperty("date", day);
                price.add("sale_price", product.get("sale_price"));
                price.add("ticket_price", product.get("sale_price"));
                calendar.add(price);
            }
            view.add("price_calendar", calendar);
            return Reply.ok(view);
        });

        server.route("POST", "third-tickets/member/tourist/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : state.findAll("tickets_tourists", t -> State.num(t, "member_id") == req.userId())) {
                list.add(view(t));
            }
            return Reply.ok(list);
        });

        server.route("POST", "third-tickets/member/tourist/detail", req -> Reply.ok(view(tourist(state, req))));

        server.route("POST", "third-tickets/member/tourist/create", req -> {
            JsonObject t = new JsonObject();
            t.addProperty("member_id", req.userId());
            fillTourist(state, req, t);
            state.insert("tickets_tourists", t);
            return Reply.okMessage("创建成功", view(t));
        });

        server.route("POST", "third-tickets/member/tourist/update", req -> {
            JsonObject t = tourist(state, req);
            fillTourist(state, req, t);
            return Reply.okMessage("更新成功", view(t));
        });

        server.route("POST", "third-tickets/member/tourist/delete", req -> {
            JsonObject t = tourist(state, req);
            state.list("tickets_tourists").remove(t);
            return Reply.okMessage("删除成功", null);
        });

        // Tab statuses: 0 all, 10 awaiting payment, 40 issued, 50 completed, 100 with an after-sale (refund).
        server.route("POST", "third-tickets/member/order/list", req -> {
            int status = req.intParam("status", 0);
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : ticketOrders(state, req)) {
                JsonObject view = ticketView(state, o);
                int s = State.num(view, "status");
                if (status == 0 || (status == 100 ? State.num(view, "after_sales_status") != 0
                        : s == status && State.num(view, "after_sales_status") == 0)) {
                    rows.add(0, view);
                }
            }
            JsonObject page = Reply.pageData(req, rows);
            page.add("data", page.remove("list"));
            return Reply.ok(page);
        });

        server.route("POST", "third-tickets/member/order/detail", req ->
                Reply.ok(ticketView(state, ticketOrder(state, req))));

        // Only a finished order (completed, cancelled, closed or refunded) can be deleted.
        server.route("POST", "third-tickets/member/order/delete", req -> {
            JsonObject o = ticketOrder(state, req);
            JsonObject view = ticketView(state, o);
            int s = State.num(view, "status");
            if (s != 50 && s != 60 && s != 80 && State.num(view, "after_sales_status") != 40) {
                return Reply.fail(NOT_FOUND, "该订单不能删除");
            }
            state.list("orders").remove(o);
            return Reply.okMessage("删除成功", null);
        });

        // Tickets usable from today on: issued, not refunded, the visit day not past; soonest first.
        server.route("POST", "third-tickets/member/order/near", req -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject o : ticketOrders(state, req)) {
                JsonObject view = ticketView(state, o);
                if (State.num(view, "status") == 40 && State.num(view, "after_sales_status") == 0) {
                    rows.add(view);
                }
            }
            rows.sort(java.util.Comparator.comparing((JsonObject v) -> State.str(v, "depart_time")));
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            data.add("list", list);
            return Reply.ok(data);
        });

        // A refund is allowed for an issued ticket until its visit day; the scenic spot accepts it at once
        // (no fee) and the money goes back the way it was paid (balance; other channels by their provider).
        server.route("POST", "third-tickets/member/refund/ticket", req -> {
            JsonObject o = ticketOrder(state, req);
            JsonObject view = ticketView(state, o);
            if (State.num(view, "status") != 40 || State.num(view, "after_sales_status") != 0) {
                return Reply.fail(NOT_FOUND, "该订单不能退票");
            }
            String total = State.str(o, "total");
            boolean balance = "BALANCE".equals(State.str(o, "payChannel"));
            JsonObject refund = new JsonObject();
            refund.addProperty("refund_way", balance ? 1 : 2);
            refund.addProperty("ratio", "0.00");
            refund.addProperty("refund_coin", 0);
            refund.addProperty("refund_balance", balance ? Double.parseDouble(total) : 0);
            refund.addProperty("refund_money", total);
            refund.addProperty("created_at", state.nowText());
            refund.addProperty("updated_at", state.nowText());
            o.add("refund", refund);
            o.addProperty("after_sales_status", 40);
            if (balance) {
                refundToBalance(state, req.userId(), State.str(o, "order_sn"), new java.math.BigDecimal(total),
                        "门票退款");
            }
            return Reply.okMessage("退票成功", null);
        });

        server.route("POST", "third-tickets/member/footprint", req -> {
            java.util.Map<String, JsonArray> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
            for (JsonObject f : state.findAll("tickets_footprints", f -> State.num(f, "member_id") == req.userId())) {
                JsonObject v = view(f);
                v.remove("day");
                v.remove("id");
                days.computeIfAbsent(State.str(f, "day"), d -> new JsonArray()).add(v);
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject day = new JsonObject();
                day.addProperty("key", e.getKey());
                day.add("value", e.getValue());
                list.add(day);
            }
            return Reply.ok(list);
        });

        server.route("POST", "third-tickets/member/delete/footprint", req -> {
            state.remove("tickets_footprints", f -> State.num(f, "member_id") == req.userId());
            return Reply.okMessage("清空成功", null);
        });

        // Places been to: the scenic spots of the member's completed ticket orders, once each.
        server.route("POST", "third-tickets/member/order/footprint", req -> {
            JsonArray list = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject o : ticketOrders(state, req)) {
                JsonObject view = ticketView(state, o);
                String id = State.str(o, "scenic_id");
                JsonObject spot = state.find("scenic_spots", "scenic_id", id);
                if (State.num(view, "status") == 50 && spot != null && seen.add(id)) {
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"scenic_id", "scenic_name", "recommend", "score",
                            "longitude", "latitude"}) {
                        row.addProperty(field, State.str(spot, field));
                    }
                    row.addProperty("img", State.str(o, "img"));
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        // ---- train ticket refunds: one passenger's ticket at a time, fee by the railway's rule
        server.route("POST", "third-train/member/refund/ticket", req -> {
            int passengerId = req.intParam("passenger_id", 0);
            req.require("photo", "请上传证件照片");
            JsonObject order = null;
            JsonObject passenger = null;
            for (JsonObject o : trainOrders(state, req)) {
                for (com.google.gson.JsonElement p : o.getAsJsonArray("order_passenger")) {
                    if (State.num(p.getAsJsonObject(), "id") == passengerId) {
                        order = o;
                        passenger = p.getAsJsonObject();
                    }
                }
            }
            if (passenger == null) {
                return Reply.fail(NOT_FOUND, "乘车人不存在");
            }
            if (State.num(order, "status") != 40 || State.num(passenger, "after_sales_status") != 0) {
                return Reply.fail(NOT_FOUND, "该车票不能退票");
            }
            long departs;
            try {
                departs = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(State.str(order, "depart_time"))
                        .getTime();
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            long hours = (departs - state.now()) / 3_600_000L;
            if (hours < 0) {
                return Reply.fail(NOT_FOUND, "列车已发车，不能退票");
            }
            int ratio = hours >= 8 * 24 ? 0 : hours >= 48 ? 5 : hours >= 24 ? 10 : 20;
            double price = Double.parseDouble(State.str(passenger, "ticket_money"));
            double fee = price * ratio / 100;
            double service = Double.parseDouble(State.str(order, "service_money"))
                    / order.getAsJsonArray("order_passenger").size();
            double back = price - fee + service;
            // paid from the balance when the pay left an expense log under one of the order's numbers
            String sn = State.str(order, "order_sn");
            String trainSn = State.str(order, "train_order_sn");
            boolean balance = !state.findAll("balance_logs", l -> State.num(l, "memberId") == req.userId()
                    && "13".equals(State.str(l, "type"))
                    && (sn.equals(State.str(l, "orderNo")) || trainSn.equals(State.str(l, "orderNo")))).isEmpty();
            JsonObject refund = new JsonObject();
            refund.addProperty("order_passenger_id", passengerId);
            refund.addProperty("ratio", money(fee));
            refund.addProperty("refund_ratio", ratio);
            refund.addProperty("refund_money", Double.parseDouble(money(back)));
            refund.addProperty("refund_coin", 0);
            refund.addProperty("refund_balance", balance ? Double.parseDouble(money(back)) : 0);
            refund.addProperty("service_money", money(service));
            refund.addProperty("status", 40);
            refund.addProperty("created_at", state.nowText());
            refund.addProperty("updated_at", state.nowText());
            order.getAsJsonArray("refund").add(refund);
            passenger.addProperty("after_sales_status", 40);
            order.addProperty("is_after_sales", 1);
            order.addProperty("refunded_amount", money(Double.parseDouble(State.str(order, "refunded_amount")) + back));
            if (balance) {
                refundToBalance(state, req.userId(), sn, new java.math.BigDecimal(money(back)), "火车票退款");
            }
            return Reply.okMessage("退票申请已提交", null);
        });

        server.route("POST", "third-train/member/refund/detail", req -> {
            int passengerId = req.intParam("passenger_id", 0);
            for (JsonObject o : trainOrders(state, req)) {
                for (com.google.gson.JsonElement r : o.getAsJsonArray("refund")) {
                    if (State.num(r.getAsJsonObject(), "order_passenger_id") != passengerId) {
                        continue;
                    }
                    JsonObject view = r.getAsJsonObject().deepCopy();
                    for (com.google.gson.JsonElement p : o.getAsJsonArray("order_passenger")) {
                        JsonObject op = p.getAsJsonObject();
                        if (State.num(op, "id") == passengerId) {
                            JsonObject passenger = new JsonObject();
                            passenger.addProperty("id", passengerId);
                            passenger.addProperty("ticket_no", State.str(op, "ticket_no"));
                            passenger.addProperty("price", op.get("ticket_money").getAsDouble());
                            passenger.addProperty("ticket_money", op.get("ticket_money").getAsDouble());
                            passenger.addProperty("passenger_name", State.str(op, "passenger_name"));
                            passenger.addProperty("refund_rate", State.str(view, "ratio"));
                            passenger.addProperty("is_change", 0);
                            passenger.addProperty("created_at", State.str(o, "created_at"));
                            passenger.addProperty("train_order_sn", State.str(o, "train_order_sn"));
                            view.add("passenger", passenger);
                        }
                    }
                    return Reply.ok(view);
                }
            }
            return Reply.fail(NOT_FOUND, "退票记录不存在");
        });
    }

    // ---- attraction ticket orders, confirmed and created through the shared order paths (CartRoutes)

    static final String TICKETS = "third-tickets";

    /** Whether an order/member/order/confirm|create request is for attraction tickets (form or JSON body). */
    public static boolean isTicketOrder(Request req) {
        if (TICKETS.equals(req.param("order[type]", ""))) {
            return true;
        }
        JsonObject order = req.json != null && req.json.has("order") && req.json.get("order").isJsonObject()
                ? req.json.getAsJsonObject("order") : null;
        return order != null && TICKETS.equals(State.str(order, "type"));
    }

    /**
     * The confirm form of a ticket order: checks the ticket, day, count, tourists and contact and answers the
     * order to create (the app posts it back unchanged as the create body).
     */
    public static Reply confirmTickets(State state, Request req) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"scenic_id", "scenic_name", "address", "longitude", "latitude", "city",
                "province", "img", "recommend", "score", "product_id", "date", "num", "contact", "number", "mobile",
                "client", "short_name"}) {
            data.addProperty(field, req.param(field, ""));
        }
        JsonArray themes = new JsonArray();
        for (int i = 0; req.has("theme_groups[" + i + "]"); i++) {
            themes.add(req.param("theme_groups[" + i + "]"));
        }
        data.add("theme_groups", themes);
        JsonArray tourists = new JsonArray();
        for (int i = 0; req.has("tourists[" + i + "][name]"); i++) {
            JsonObject t = new JsonObject();
            t.addProperty("name", req.param("tourists[" + i + "][name]"));
            t.addProperty("mobile", req.param("tourists[" + i + "][mobile]", ""));
            t.addProperty("cardType", req.intParam("tourists[" + i + "][cardType]", 1));
            t.addProperty("cardNo", req.param("tourists[" + i + "][cardNo]", ""));
            tourists.add(t);
        }
        data.add("tourists", tourists);
        JsonObject spot = checkTicketOrder(state, data);
        JsonObject product = product(state, State.str(data, "product_id"));
        double total = product.get("sale_price").getAsDouble() * State.num(data, "num");
        data.addProperty("product_name", State.str(product, "product_name"));
        data.addProperty("scenic_name", State.str(spot, "scenic_name"));
        data.addProperty("ticket_money", money(total));
        double discounts = product.get("discounts_price").getAsDouble() * State.num(data, "num");
        data.addProperty("discounts_price", money(discounts));
        data.addProperty("order_money", Double.parseDouble(money(total)));
        data.addProperty("pay_money", Double.parseDouble(money(total)));
        data.addProperty("rate", State.str(first(state, "tickets_settings"), "rate"));
        data.addProperty("is_deduct_coin", State.num(first(state, "tickets_settings"), "is_deduct_coin"));
        data.addProperty("deduct_coin", 0);
        data.add("use_description", product.has("use_description") ? product.get("use_description") : new JsonArray());
        data.add("book_notice", spot.get("bookNotice"));
        JsonObject order = new JsonObject();
        order.addProperty("type", TICKETS);
        order.addProperty("client", req.intParam("client", 10));
        JsonObject confirm = new JsonObject();
        confirm.addProperty("storeid", 0);
        confirm.addProperty("order_amount", Double.parseDouble(money(total)));
        confirm.addProperty("actual_amount", Double.parseDouble(money(total)));
        confirm.addProperty("deduct_coin", 0);
        confirm.addProperty("deduct_credits", 0);
        confirm.addProperty("deduct_active", 0);
        confirm.addProperty("total_amount", Double.parseDouble(money(total)));
        confirm.addProperty("store_service_rate", 0);
        JsonArray confirms = new JsonArray();
        confirms.add(confirm);
        order.add("confirm", confirms);
        data.add("order", order);
        return Reply.ok(data);
    }

    /**
     * Creates the ticket order from the confirmed order (JSON body): checked again and priced from the catalogue,
     * stored in "orders" as type "third-tickets" awaiting payment (status 10) until PAY_MINUTES have passed.
     */
    public static Reply createTickets(State state, Request req) {
        JsonObject body = req.json;
        if (body == null) {
            return Reply.invalid("order", "订单信息不完整");
        }
        JsonObject spot = checkTicketOrder(state, body);
        JsonObject product = product(state, State.str(body, "product_id"));
        int num = State.num(body, "num");
        java.math.BigDecimal total = new java.math.BigDecimal(money(product.get("sale_price").getAsDouble() * num));
        String sn = CartRoutes.newOrderSn(state);
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", sn);
        o.addProperty("memberId", req.userId());
        o.addProperty("type", TICKETS);
        o.addProperty("status", 10);
        o.addProperty("payState", 0);
        o.addProperty("payChannel", "");
        o.addProperty("shop_id", 0);
        o.addProperty("shop_name", State.str(spot, "scenic_name"));
        o.add("items", new JsonArray());
        o.addProperty("total", money(total.doubleValue()));
        o.addProperty("freight", "0.00");
        o.addProperty("remark", "");
        o.addProperty("created_at", state.nowText());
        o.addProperty("paid_at", "");
        o.addProperty("not_pay_cancel_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(state.now() + PAY_MINUTES * 60_000L)));
        o.addProperty("after_sales_status", 0);
        o.addProperty("depart_time", State.str(body, "date"));
        o.addProperty("contact", State.str(body, "contact"));
        o.addProperty("phone", State.str(body, "mobile"));
        o.addProperty("number", State.str(body, "number"));
        o.addProperty("scenic_id", State.str(spot, "scenic_id"));
        o.addProperty("scenic_name", State.str(spot, "scenic_name"));
        o.addProperty("address", State.str(spot, "address"));
        o.addProperty("longitude", State.str(spot, "longitude"));
        o.addProperty("latitude", State.str(spot, "latitude"));
        o.addProperty("img", State.str(body, "img"));
        o.addProperty("product_id", State.str(product, "product_id"));
        o.addProperty("ticket_name", State.str(product, "product_name"));
        o.addProperty("num", num);
        o.addProperty("discounts_price", money(product.get("discounts_price").getAsDouble() * num));
        o.add("tourists", body.has("tourists") ? body.get("tourists").deepCopy() : new JsonArray());
        o.add("use_description", product.has("use_description") ? product.get("use_description") : new JsonArray());
        state.insert("orders", o);
        JsonObject data = new JsonObject();
        data.addProperty("ordersn", sn);
        data.addProperty("master_order_sn", sn);
        data.addProperty("order_amount", money(total.doubleValue()));
        data.addProperty("actual_amount", money(total.doubleValue()));
        data.addProperty("deduct_coin", "0");
        data.addProperty("deduct_credits", "0");
        data.addProperty("is_alert", false);
        return Reply.okMessage("下单成功", data);
    }

    /** Checks a ticket order's fields (scenic spot, ticket, day, count, tourists, contact); the spot. */
    private static JsonObject checkTicketOrder(State state, JsonObject order) {
        JsonObject spot = state.find("scenic_spots", "scenic_id", State.str(order, "scenic_id"));
        if (spot == null) {
            throw Reply.fail(NOT_FOUND, "景区不存在").stop();
        }
        JsonObject product = product(state, State.str(order, "product_id"));
        if (!State.str(product, "scenic_id").equals(State.str(spot, "scenic_id"))) {
            throw Reply.fail(NOT_FOUND, "门票不存在").stop();
        }
        if (!saleDays(state).contains(State.str(order, "date"))) {
            throw Reply.invalid("date", "所选日期不可预订").stop();
        }
        int num = State.num(order, "num");
        if (num < State.num(product, "min_buy_count") || num > State.num(product, "max_buy_count")) {
            throw Reply.invalid("num", "购买数量须在" + State.num(product, "min_buy_count") + "至"
                    + State.num(product, "max_buy_count") + "张之间").stop();
        }
        int touristType = State.num(product, "tourist_info_type");
        int tourists = order.has("tourists") ? order.getAsJsonArray("tourists").size() : 0;
        if ((touristType == 1 || touristType == 2) && tourists < 1) {
            throw Reply.invalid("tourists", "游客信息缺少").stop();
        }
        if ((touristType == 3 || touristType == 4) && tourists != num * State.num(product, "unit_quantity")) {
            throw Reply.invalid("tourists", "游客信息缺少，请按游客信息提示添加").stop();
        }
        int contactType = State.num(product, "contact_info_type");
        if (contactType != 0) {
            if (State.str(order, "contact").isEmpty()) {
                throw Reply.invalid("contact", "请填写联系人姓名").stop();
            }
            if (!State.str(order, "mobile").matches("1[3-9]\\d{9}")) {
                throw Reply.invalid("mobile", "联系人手机号格式不正确").stop();
            }
            if (contactType != 1 && State.str(order, "number").isEmpty()) {
                throw Reply.invalid("number", "请填写联系人证件号码").stop();
            }
        }
        return spot;
    }

    /** The days a ticket can be booked for: today and the following days of the settings' can_buy_day. */
    private static List<String> saleDays(State state) {
        List<String> days = new java.util.ArrayList<>();
        java.time.LocalDate today = java.time.LocalDate.parse(state.nowText().substring(0, 10));
        int count = Math.max(1, State.num(first(state, "tickets_settings"), "can_buy_day"));
        for (int i = 0; i < count; i++) {
            days.add(today.plusDays(i).toString());
        }
        return days;
    }

    /** The ticket product with its scenic_id, named by product_id; stops with NOT_FOUND otherwise. */
    private static JsonObject product(State state, String productId) {
        for (JsonObject spot : state.list("scenic_spots")) {
            for (com.google.gson.JsonElement t : spot.getAsJsonArray("ticketProducts")) {
                if (productId.equals(State.str(t.getAsJsonObject(), "product_id"))) {
                    JsonObject product = t.getAsJsonObject().deepCopy();
                    product.addProperty("scenic_id", State.str(spot, "scenic_id"));
                    return product;
                }
            }
        }
        throw Reply.fail(NOT_FOUND, "门票不存在").stop();
    }

    private static List<JsonObject> ticketOrders(State state, Request req) {
        return state.findAll("orders", o -> TICKETS.equals(State.str(o, "type"))
                && State.num(o, "memberId") == req.userId());
    }

    /** The member's own ticket order named by "order_sn"; stops with NOT_FOUND otherwise. */
    private static JsonObject ticketOrder(State state, Request req) {
        String sn = req.require("order_sn", "订单不存在");
        for (JsonObject o : ticketOrders(state, req)) {
            if (sn.equals(State.str(o, "order_sn"))) {
                return o;
            }
        }
        throw Reply.fail(NOT_FOUND, "订单不存在").stop();
    }

    /**
     * A ticket order in the shape of OrderDetailsBean / OrderListBean rows. The order moves on as it is read:
     * an unpaid order past its deadline closes (80), a paid one is issued at once by the scenic spot (40, with
     * one voucher code per ticket), an issued one whose day has passed is completed (50); a cancelled one
     * (the shared cancel path) reads 60.
     */
    private static JsonObject ticketView(State state, JsonObject o) {
        int status = State.num(o, "status");
        String now = state.nowText();
        if (status == 10 && State.num(o, "payState") == 0 && now.compareTo(State.str(o, "not_pay_cancel_time")) > 0) {
            o.addProperty("status", status = 80);
        }
        if (State.num(o, "payState") == 1 && (status == 2 || status == 20)) {
            JsonArray codes = new JsonArray();
            JsonArray urls = new JsonArray();
            for (int i = 0; i < State.num(o, "num"); i++) {
                String code = state.randomText(10, "0123456789");
                codes.add(code);
                // Each voucher URL is built on the reserved .invalid domain, which never resolves
                // under RFC 6761, so the app cannot load a voucher image from this stub. A real
                // issued ticket would carry a voucher image the app can load. Each voucher code
                // here is a string of 10 random digits.
                urls.add("https://img.invalid/tickets/voucher/" + code + ".png");
            }
            o.add("voucher_code", codes);
            o.add("voucher_url", urls);
            o.addProperty("confirm_order_id", "E" + State.str(o, "order_sn"));
            o.addProperty("status", status = 40);
        }
        if (status == 40 && State.str(o, "depart_time").compareTo(now.substring(0, 10)) < 0) {
            o.addProperty("status", status = 50);
        }
        JsonObject view = new JsonObject();
        view.addProperty("order_sn", State.str(o, "order_sn"));
        view.addProperty("status", status == 0 || status == -10 ? 60 : status);
        view.addProperty("after_sales_status", State.num(o, "after_sales_status"));
        view.addProperty("depart_time", State.str(o, "depart_time"));
        view.addProperty("contact", State.str(o, "contact"));
        view.addProperty("phone", State.str(o, "phone"));
        view.addProperty("order_money", State.str(o, "total"));
        view.addProperty("pay_money", State.str(o, "total"));
        view.addProperty("discounts_price", State.str(o, "discounts_price"));
        view.addProperty("deduct_coin", "0.00");
        view.addProperty("deduct_balance", "0.00");
        view.addProperty("service_money", "0.00");
        view.addProperty("pay_time", State.str(o, "paid_at"));
        view.addProperty("not_pay_cancel_time", State.str(o, "not_pay_cancel_time"));
        view.addProperty("return_credits", 0);
        view.addProperty("return_credits_time", "");
        JsonObject ticket = new JsonObject();
        for (String field : new String[]{"scenic_id", "scenic_name", "ticket_name", "address", "longitude", "latitude",
                "img", "confirm_order_id"}) {
            ticket.addProperty(field, State.str(o, field));
        }
        ticket.addProperty("num", State.num(o, "num"));
        ticket.add("voucher_url", o.has("voucher_url") ? o.get("voucher_url").deepCopy() : new JsonArray());
        ticket.add("voucher_code", o.has("voucher_code") ? o.get("voucher_code").deepCopy() : new JsonArray());
        ticket.add("tourists", o.has("tourists") ? o.get("tourists").deepCopy() : new JsonArray());
        ticket.add("use_description", o.has("use_description") ? o.get("use_description").deepCopy()
                : new JsonArray());
        view.add("order_ticket", ticket);
        if (o.has("refund")) {
            view.add("refund", o.get("refund").deepCopy());
        }
        return view;
    }

    /** Puts a refund back on the member's balance, with its balance log (as paying from the balance writes). */
    private static void refundToBalance(State state, int memberId, String orderSn, java.math.BigDecimal amount,
            String content) {
        JsonObject wallet = state.find("wallets", "memberId", memberId);
        if (wallet == null) {
            return;
        }
        String text = State.str(wallet, "balance");
        java.math.BigDecimal balance = new java.math.BigDecimal(text.isEmpty() ? "0" : text).add(amount);
        wallet.addProperty("balance", CartRoutes.money(balance));
        JsonObject log = new JsonObject();
        log.addProperty("id", state.nextId("balance_logs"));
        log.addProperty("memberId", memberId);
        log.addProperty("accountType", 1);
        log.addProperty("amount", CartRoutes.money(amount));
        log.addProperty("afterBalance", State.str(wallet, "balance"));
        log.addProperty("type", "14");
        log.addProperty("typeName", "退款");
        log.addProperty("content", content);
        log.addProperty("remark", "");
        log.addProperty("orderNo", orderSn);
        log.addProperty("createTime", state.nowText());
        log.addProperty("counterpartId", 0);
        state.insert("balance_logs", log);
    }

    /** The member's own tourist named by "id"; stops with NOT_FOUND otherwise. */
    private static JsonObject tourist(State state, Request req) {
        JsonObject t = state.byId("tickets_tourists", req.intParam("id", 0));
        if (t == null || State.num(t, "member_id") != req.userId()) {
            throw Reply.fail(NOT_FOUND, "游客不存在").stop();
        }
        return t;
    }

    /** Checks the tourist fields of the request (card types 1-12; 1 is the mainland ID card) and copies them. */
    private static void fillTourist(State state, Request req, JsonObject t) {
        String name = req.require("name", "请填写游客姓名");
        String type = req.require("number_type", "请选择证件类型");
        String number = req.require("number", "请填写证件号码").toUpperCase();
        String phone = req.require("phone", "请填写手机号");
        if (!type.matches("[1-9]|1[0-2]")) {
            throw Reply.invalid("number_type", "证件类型不正确").stop();
        }
        if ("1".equals(type) && !idCardValid(number)) {
            throw Reply.invalid("number", "身份证号码不正确").stop();
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw Reply.invalid("phone", "手机号格式不正确").stop();
        }
        for (JsonObject other : state.findAll("tickets_tourists", o -> State.num(o, "member_id") == req.userId())) {
            if (other != t && number.equals(State.str(other, "number"))) {
                throw Reply.fail(PASSENGER_EXISTS, "该游客已存在").stop();
            }
        }
        t.addProperty("name", name);
        t.addProperty("number_type", Integer.parseInt(type));
        t.addProperty("number", number);
        t.addProperty("phone", phone);
    }

    /** One more than the greatest id of a passenger row of any train order (ids a refund names). */
    private static int nextOrderPassengerId(State state) {
        int max = 0;
        for (JsonObject o : state.list("train_orders")) {
            for (com.google.gson.JsonElement p : o.getAsJsonArray("order_passenger")) {
                max = Math.max(max, State.num(p.getAsJsonObject(), "id"));
            }
        }
        return max + 1;
    }

    /** Notes that the member looked at the scenic spot today (one row per spot and day). */
    private static void footprint(State state, int memberId, JsonObject spot) {
        String day = state.nowText().substring(0, 10);
        String id = State.str(spot, "scenic_id");
        state.remove("tickets_footprints", f -> State.num(f, "member_id") == memberId
                && id.equals(State.str(f, "scenic_id")) && day.equals(State.str(f, "day")));
        JsonObject f = new JsonObject();
        f.addProperty("member_id", memberId);
        f.addProperty("day", day);
        f.addProperty("scenic_id", id);
        f.addProperty("scenic_name", State.str(spot, "scenic_name"));
        JsonArray images = spot.getAsJsonArray("images");
        f.addProperty("img", images.size() > 0 ? images.get(0).getAsString() : "");
        f.addProperty("recommend", State.str(spot, "recommend"));
        f.addProperty("score", State.str(spot, "score"));
        double sale = 0;
        for (com.google.gson.JsonElement t : spot.getAsJsonArray("ticketProducts")) {
            double price = t.getAsJsonObject().get("sale_price").getAsDouble();
            sale = sale == 0 || price < sale ? price : sale;
        }
        f.addProperty("sale_price", sale);
        state.insert("tickets_footprints", f);
    }

    /** The member's own train order named by "train_order_sn" (or its order_sn); stops with NOT_FOUND otherwise. */
    private static JsonObject trainOrder(State state, Request req) {
        String sn = req.require("train_order_sn", "订单不存在");
        for (JsonObject o : trainOrders(state, req)) {
            if (sn.equals(State.str(o, "order_sn")) || sn.equals(State.str(o, "train_order_sn"))) {
                return o;
            }
        }
        throw Reply.fail(NOT_FOUND, "订单不存在").stop();
    }

    /**
     * The member's train orders. The railway issues a paid order's tickets (status 20) as the order is next read: it
     * becomes 40 (tickets issued), each passenger with a ticket number and a seat, side by side in one coach.
     */
    private static List<JsonObject> trainOrders(State state, Request req) {
        List<JsonObject> orders = state.findAll("train_orders", o -> State.num(o, "member_id") == req.userId());
        for (JsonObject o : orders) {
            if (State.num(o, "status") == 20) {
                int coach = 1 + Integer.parseInt(state.randomText(2, "0123456789")) % 16;
                int row = 1 + Integer.parseInt(state.randomText(2, "0123456789")) % 17;
                JsonArray passengers = o.getAsJsonArray("order_passenger");
                for (int i = 0; i < passengers.size(); i++) {
                    JsonObject p = passengers.get(i).getAsJsonObject();
                    p.addProperty("ticket_no", "E" + state.randomText(9, "0123456789"));
                    p.addProperty("cxin", String.format("%02d车%02d%s号", coach, row + i / 5, "ABCDF".charAt(i % 5)));
                }
                o.addProperty("status", 40);
            }
        }
        return orders;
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

    /** The scenic spots of a city ("" for all), most booked first: {scenic_id, scenic_name, img}. */
    private static JsonArray recommended(State state, String city) {
        List<JsonObject> spots = state.findAll("scenic_spots",
                spot -> city.isEmpty() || city.equals(State.str(spot, "city")));
        spots.sort((a, b) -> State.num(b, "volume") - State.num(a, "volume"));
        JsonArray list = new JsonArray();
        for (JsonObject spot : spots) {
            JsonObject row = new JsonObject();
            row.addProperty("scenic_id", State.str(spot, "scenic_id"));
            row.addProperty("scenic_name", State.str(spot, "scenic_name"));
            JsonArray images = spot.getAsJsonArray("images");
            row.addProperty("img", images.size() > 0 ? images.get(0).getAsString() : "");
            list.add(row);
        }
        return list;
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
