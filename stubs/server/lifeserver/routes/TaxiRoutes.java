/* Stand-in for the app's shop server: the paths of taxi, points phone calls and the address book, and the map. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
 * <p>
 * Paths of take.taxi.api.TakeTaxiService (taxi): the cities served ("taxi_cities"), their airports
 * ("taxi_airports"), the car types and their platforms' tariffs ("taxi_car_types"), a member's home and company
 * ("taxi_addresses" {member_id, is_home 1 home / 2 company, city, address_name, latitude, longitude}), the flights
 * landing there ("taxi_flights"), the drivers
 * on duty ("taxi_drivers") and the orders ("taxi_orders"). An order is dispatched as a ride platform would: a
 * driver takes it {@link #ACCEPT_MS} after the call, reaches the start after the estimated arrival time, waits a
 * minute, drives the estimated trip time and ends the trip with the fare to pay; the state moves on when the
 * order is read, by the server's clock.
 */
public final class TaxiRoutes implements Routes.Module {

    public static final int NOT_FOUND = 404001;
    /** Points a call needs before it is put through: one minute at 2 points a minute. */
    public static final int CALL_MIN_CREDITS = 2;
    public static final int CREDITS_SHORT = 404002;

    /** Time from the call until a driver takes the order. */
    public static final long ACCEPT_MS = 30_000;
    /** The driver waits this long at the start before the trip starts. */
    public static final long WAIT_MS = 60_000;
    /** Average city speed, km/h, for the estimated times. */
    private static final double SPEED_KMH = 30;
    public static final int ORDER_NOT_FOUND = 247404;
    public static final int ORDER_RUNNING = 247910;
    public static final int ORDER_STATE = 247911;

    @Override
    public void register(LifeServer server) {
        State state = server.state();
        registerTaxi(server, state);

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

    // ---------------------------------------------------------------------------------------------------------------
    // Taxi

    private static void registerTaxi(LifeServer server, State state) {
        server.route("POST", "taxis/index/taxis/city/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : state.list("taxi_cities")) {
                JsonObject row = new JsonObject();
                row.addProperty("cityName", State.str(c, "cityName"));
                row.addProperty("cityCode", State.str(c, "cityCode"));
                row.addProperty("cityPinYin", State.str(c, "cityPinYin"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("POST", "taxis/index/taxis/setting", req -> {
            JsonObject setting = state.list("taxi_settings").get(0).deepCopy();
            setting.remove("id");
            setting.remove("h5_url");
            setting.remove("h5_open");
            return Reply.ok(setting);
        });

        // The partner's H5 taxi page, signed in as the member: {url}, empty while the partner is closed.
        server.route("POST", "caocao/member/order/get_url", req -> {
            JsonObject setting = state.list("taxi_settings").get(0);
            JsonObject data = new JsonObject();
            if (State.num(setting, "h5_open") != 1) {
                data.addProperty("url", "");
                return Reply.ok(data);
            }
            String mobile = State.str(req.user, "username");
            data.addProperty("url", State.str(setting, "h5_url") + "?channel=xbsh&uid=" + req.userId()
                    + "&sign=" + Integer.toHexString((req.userId() + ":" + mobile).hashCode()));
            return Reply.ok(data);
        });

        server.route("POST", "taxis/member/addr/get/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : state.findAll("taxi_addresses", a -> State.num(a, "member_id") == req.userId())) {
                JsonObject row = a.deepCopy();
                row.remove("member_id");
                list.add(row);
            }
            return Reply.ok(list);
        });

        // Sets the member's home (is_home 1) or company (2), replacing the one set before.
        server.route("POST", "taxis/member/addr/create", req -> {
            int kind = req.intParam("is_home", 0);
            if (kind != 1 && kind != 2) {
                return Reply.invalid("is_home", "地址类型不正确");
            }
            String name = req.require("address_name", "请选择地址");
            double lat = coordinate(req, "latitude");
            double lng = coordinate(req, "longitude");
            state.remove("taxi_addresses", a -> State.num(a, "member_id") == req.userId()
                    && State.num(a, "is_home") == kind);
            JsonObject a = new JsonObject();
            a.addProperty("member_id", req.userId());
            a.addProperty("is_home", kind);
            a.addProperty("city", req.param("city", ""));
            a.addProperty("address_name", name);
            a.addProperty("detail_address", req.param("detail_address", ""));
            a.addProperty("latitude", lat);
            a.addProperty("longitude", lng);
            state.insert("taxi_addresses", a);
            return Reply.okMessage("设置成功", null);
        });

        // The airports of each city served: [{city, airport: [{airport_name, latitude, longitude}]}].
        server.route("POST", "taxis/member/order/get/airport", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : state.list("taxi_cities")) {
                JsonArray airports = new JsonArray();
                for (JsonObject a : state.findAll("taxi_airports",
                        a -> State.str(a, "city").equals(State.str(c, "cityName")))) {
                    JsonObject row = a.deepCopy();
                    row.remove("id");
                    row.remove("city");
                    airports.add(row);
                }
                if (airports.size() > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("city", State.str(c, "cityName"));
                    row.add("airport", airports);
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });

        // A flight on a day ("taxi_flights" {flightNo, flightDep, flightArr, dep, arr (HH:mm), airport}): its legs
        // with the arrival airport's place, for the pick-up.
        server.route("POST", "taxis/member/order/get/flight", req -> {
            String number = req.require("flight_number", "请输入航班号").trim().toUpperCase();
            String date = req.require("date", "请选择航班日期");
            if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                return Reply.invalid("date", "航班日期不正确");
            }
            JsonArray list = new JsonArray();
            for (JsonObject f : state.findAll("taxi_flights", f -> State.str(f, "flightNo").equals(number))) {
                JsonObject airport = state.find("taxi_airports", "airport_name", State.str(f, "airport"));
                JsonObject row = new JsonObject();
                row.addProperty("flightNo", number);
                row.addProperty("flightDep", State.str(f, "flightDep"));
                row.addProperty("flightArr", State.str(f, "flightArr"));
                row.addProperty("time", date + " " + State.str(f, "dep") + ":00");
                row.addProperty("planTime", date + " " + State.str(f, "dep") + ":00");
                row.addProperty("arrivalTime", date + " " + State.str(f, "arr") + ":00");
                row.addProperty("airport", State.str(f, "airport"));
                if (airport != null) {
                    row.addProperty("latitude", airport.get("latitude").getAsDouble());
                    row.addProperty("longitude", airport.get("longitude").getAsDouble());
                }
                list.add(row);
            }
            return Reply.ok(list);
        });

        // Drivers on duty within 5 km of the point.
        server.route("POST", "taxis/member/order/get/near/driver", req -> {
            double lat = coordinate(req, "latitude");
            double lng = coordinate(req, "longitude");
            JsonArray list = new JsonArray();
            for (JsonObject d : state.list("taxi_drivers")) {
                if (distanceKm(lat, lng, d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble()) <= 5) {
                    JsonObject row = new JsonObject();
                    row.addProperty("latitude", d.get("latitude").getAsDouble());
                    row.addProperty("longitude", d.get("longitude").getAsDouble());
                    row.addProperty("short_name", State.str(d, "short_name"));
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });

        // The car types and each platform's estimate for the trip asked.
        server.route("POST", "taxis/member/order/car/list", req -> {
            Trip trip = trip(state, req);
            JsonArray carList = new JsonArray();
            JsonArray typeList = new JsonArray();
            for (JsonObject type : state.list("taxi_car_types")) {
                JsonArray values = new JsonArray();
                for (JsonElement e : type.getAsJsonArray("platforms")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject v = new JsonObject();
                    v.addProperty("id", State.str(p, "short_name") + "-" + State.str(type, "id"));
                    v.addProperty("short_name", State.str(p, "short_name"));
                    v.addProperty("platform_name", State.str(p, "platform_name"));
                    v.addProperty("car_type_name", State.str(type, "car_type_name"));
                    v.addProperty("car_type_number", State.str(type, "id"));
                    v.addProperty("estimate_time", trip.arriveMinutes);
                    v.addProperty("estimate_price", fare(p, trip));
                    v.addProperty("duration_time", String.valueOf(trip.minutes * 60));
                    v.addProperty("credits", fare(p, trip));
                    values.add(v);
                }
                JsonObject car = new JsonObject();
                car.addProperty("id", State.num(type, "id"));
                car.add("value", values);
                carList.add(car);
                JsonObject t = new JsonObject();
                t.addProperty("id", State.num(type, "id"));
                t.addProperty("car_type_name", State.str(type, "car_type_name"));
                typeList.add(t);
            }
            JsonObject data = new JsonObject();
            data.addProperty("duration_time", String.valueOf(trip.minutes * 60));
            data.addProperty("estimate_time", trip.arriveMinutes);
            data.add("carList", carList);
            data.add("carTypeList", typeList);
            return Reply.ok(data);
        });

        // Calls the car types chosen: a new order, status 10 (calling), unless one is still running.
        server.route("POST", "taxis/member/order/call/on", req -> {
            Trip trip = trip(state, req);
            for (JsonObject o : orders(state, req)) {
                advance(state, o);
                if (running(o)) {
                    return Reply.fail(ORDER_RUNNING, "您还有进行中的订单");
                }
            }
            JsonArray calls = new JsonArray();
            for (int i = 0; req.has("car_type_array[" + i + "][short_name]"); i++) {
                String prefix = "car_type_array[" + i + "]";
                JsonObject platform = platform(state, req.param(prefix + "[short_name]"),
                        req.param(prefix + "[car_type_number]"));
                if (platform == null) {
                    return Reply.invalid("car_type_array", "所选车型暂不可用");
                }
                JsonObject call = new JsonObject();
                call.addProperty("short_name", State.str(platform, "short_name"));
                call.addProperty("platform_name", State.str(platform, "platform_name"));
                call.addProperty("car_type_name", req.param(prefix + "[car_type_name]", ""));
                call.addProperty("car_type_number", req.param(prefix + "[car_type_number]"));
                call.addProperty("estimate_price", String.valueOf(fare(platform, trip)));
                call.addProperty("estimate_time", String.valueOf(trip.arriveMinutes));
                calls.add(call);
            }
            if (calls.size() == 0) {
                return Reply.invalid("car_type_array", "请至少选择1种车型");
            }
            String type = req.param("order_type", "1");
            JsonObject o = new JsonObject();
            o.addProperty("member_id", req.userId());
            String sn = "TX" + state.now() + state.randomText(4, "0123456789");
            o.addProperty("taxis_order_sn", sn);
            o.addProperty("order_sn", sn);
            o.addProperty("status", 10);
            o.addProperty("pay_status", 0);
            o.addProperty("type", Integer.parseInt(type));
            o.addProperty("orderType", type);
            o.addProperty("city", req.param("city", ""));
            o.addProperty("start_position", trip.startName);
            o.addProperty("end_address", trip.endName);
            o.addProperty("expect_start_latitude", trip.fromLat);
            o.addProperty("expect_start_longitude", trip.fromLng);
            o.addProperty("expect_end_latitude", trip.toLat);
            o.addProperty("expect_end_longitude", trip.toLng);
            o.addProperty("start_time", req.param("start_time", state.nowText()));
            o.addProperty("flight_number", req.param("flight_number", ""));
            o.addProperty("is_deduct_coin", req.param("is_deduct_coin", "0"));
            o.addProperty("called_ms", state.now());
            o.addProperty("arrive_minutes", trip.arriveMinutes);
            o.addProperty("trip_minutes", trip.minutes);
            o.addProperty("is_read", "0");
            o.addProperty("is_complain", 0);
            o.addProperty("complaint_status", -1);
            o.addProperty("created_at", state.nowText());
            o.add("list", calls);
            state.insert("taxi_orders", o);
            return Reply.okMessage("呼叫成功", orderView(state, o));
        });

        server.route("POST", "taxis/member/order/mine/detail", req -> {
            JsonObject o = order(state, req);
            advance(state, o);
            return Reply.ok(orderView(state, o));
        });

        // The member's order still running (calling, driver on the way, in the trip, or ended and unpaid).
        server.route("POST", "taxis/member/order/not/complete", req -> {
            for (JsonObject o : orders(state, req)) {
                advance(state, o);
                if (running(o) || State.num(o, "status") == 40) {
                    return Reply.ok(orderView(state, o));
                }
            }
            return Reply.ok();
        });

        // Cancels an order before the trip starts: free while calling or within the first two minutes
        // after a driver took it (status 70), with a fee afterwards (80).
        server.route("POST", "taxis/member/order/cancel", req -> {
            JsonObject o = order(state, req);
            advance(state, o);
            int status = State.num(o, "status");
            if (status == 70 || status == 80) {
                return Reply.fail(ORDER_STATE, "订单已取消");
            }
            if (status != 10 && status != 15 && status != 20 && status != 25) {
                return Reply.fail(ORDER_STATE, "行程已开始，无法取消");
            }
            boolean fee = needsCancelFee(state, o);
            o.addProperty("status", fee ? 80 : 70);
            o.addProperty("cancel_status", fee ? "2" : "1");
            o.addProperty("cancel_money", fee ? 5.0 : 0.0);
            o.addProperty("is_need_cancel_fee", fee ? "1" : "0");
            o.addProperty("cancel_code", req.param("cancel_code", ""));
            o.addProperty("cancel_reason", req.param("cancel_reason", ""));
            o.addProperty("is_read", "-1");
            o.addProperty("updated_at", state.nowText());
            return Reply.okMessage("取消成功", orderView(state, o));
        });

        // The fee of an order cancelled after its driver came (CancelFeeDetailBean): the driver, the fee and the
        // amount to pay.
        server.route("POST", "taxis/member/order/mine/cancel/detail", req -> {
            JsonObject o = order(state, req);
            JsonObject d = driver(state, o);
            String fee = AgentRoutes.money(o.has("cancel_money") ? o.get("cancel_money").getAsDouble() : 0);
            JsonObject data = new JsonObject();
            data.addProperty("taxis_order_sn", State.str(o, "taxis_order_sn"));
            data.addProperty("order_sn", State.str(o, "order_sn"));
            data.addProperty("driver_name", State.str(d, "name"));
            data.addProperty("vehicle_number", State.str(d, "vehicle_number"));
            data.addProperty("short_name", State.str(o, "platform_short_name"));
            data.addProperty("pay_money", fee);
            data.addProperty("order_amount", fee);
            return Reply.ok(data);
        });

        // Where the driver is: on the way from the start of the route to the passenger, then on the trip.
        server.route("POST", "taxis/member/order/driver/addr", req -> {
            JsonObject o = order(state, req);
            advance(state, o);
            JsonObject data = new JsonObject();
            JsonObject d = driver(state, o);
            if (d != null) {
                data.addProperty("latitude", d.get("latitude").getAsDouble());
                data.addProperty("longitude", d.get("longitude").getAsDouble());
            }
            return Reply.ok(data);
        });

        server.route("POST", "taxis/member/order/complaint/reasons/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : state.list("taxi_complaint_reasons")) {
                JsonObject row = new JsonObject();
                row.addProperty("label", State.str(r, "label"));
                list.add(row);
            }
            return Reply.ok(list);
        });

        // A complaint about a trip that had a driver ("id" of the order), once per order: complaint_status -1 is
        // none yet, 30 received.
        server.route("POST", "taxis/member/order/complaint", req -> {
            JsonObject o = state.byId("taxi_orders", req.intParam("id", 0));
            if (o == null || State.num(o, "member_id") != req.userId()) {
                return Reply.fail(ORDER_NOT_FOUND, "订单不存在");
            }
            String reason = req.require("reason", "请选择投诉原因");
            if (State.num(o, "is_complain") != 1) {
                return Reply.fail(ORDER_STATE, "该订单暂不能投诉");
            }
            if (State.num(o, "complaint_status") != -1) {
                return Reply.fail(ORDER_STATE, "该订单已投诉");
            }
            o.addProperty("complaint_status", 30);
            o.addProperty("complaint_reason", reason);
            JsonObject data = new JsonObject();
            data.addProperty("complaint_status", 30);
            return Reply.okMessage("投诉成功", data);
        });

        // Claims the points a paid trip returns (one point per whole yuan paid), once: return_credits_status 2.
        server.route("POST", "taxis/member/order/get/credits", req -> {
            JsonObject o = order(state, req);
            if (State.num(o, "pay_status") != 1) {
                return Reply.fail(ORDER_STATE, "订单未支付");
            }
            if (State.num(o, "return_credits_status") == 2) {
                return Reply.fail(ORDER_STATE, "积分已领取");
            }
            int credits = returnCredits(o);
            EarningRoutes.earn(state, req.user, credits, "taxi");
            o.addProperty("return_credits_status", 2);
            JsonObject data = new JsonObject();
            data.addProperty("return_credits", credits);
            return Reply.okMessage("领取成功", data);
        });
    }

    /** A trip asked for: its ends and the estimates of a drive between them. */
    private static final class Trip {
        double fromLat;
        double fromLng;
        double toLat;
        double toLng;
        String startName;
        String endName;
        double km;
        int minutes;
        int arriveMinutes;
    }

    private static Trip trip(State state, Request req) {
        Trip t = new Trip();
        t.fromLat = coordinate(req, "latitude");
        t.fromLng = coordinate(req, "longitude");
        t.toLat = coordinate(req, "to_latitude");
        t.toLng = coordinate(req, "to_longitude");
        t.startName = req.require("start_name", "请选择出发地");
        t.endName = req.require("end_name", "请选择目的地");
        // Roads are about a third longer than the straight line.
        t.km = Math.max(1, distanceKm(t.fromLat, t.fromLng, t.toLat, t.toLng) * 1.3);
        if (t.km > 300) {
            throw Reply.fail(ORDER_STATE, "目的地超出服务范围").stop();
        }
        t.minutes = (int) Math.ceil(t.km / SPEED_KMH * 60);
        double nearest = 5;
        for (JsonObject d : state.list("taxi_drivers")) {
            nearest = Math.min(nearest, distanceKm(t.fromLat, t.fromLng,
                    d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble()));
        }
        t.arriveMinutes = Math.max(1, (int) Math.ceil(nearest * 1.3 / SPEED_KMH * 60));
        return t;
    }

    /** A platform's fare in whole yuan: start price, then per kilometre and per minute. */
    private static int fare(JsonObject platform, Trip trip) {
        double fare = platform.get("start_price").getAsDouble() + platform.get("per_km").getAsDouble() * trip.km
                + platform.get("per_min").getAsDouble() * trip.minutes;
        return (int) Math.round(fare);
    }

    private static JsonObject platform(State state, String shortName, String typeId) {
        for (JsonObject type : state.list("taxi_car_types")) {
            if (State.str(type, "id").equals(typeId)) {
                for (JsonElement e : type.getAsJsonArray("platforms")) {
                    if (State.str(e.getAsJsonObject(), "short_name").equals(shortName)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static double coordinate(Request req, String name) {
        String v = req.require(name, "请选择地点");
        try {
            double d = Double.parseDouble(v);
            if (d != 0 && Math.abs(d) <= 180) {
                return d;
            }
        } catch (NumberFormatException ignored) {
            // falls through to the refusal
        }
        throw Reply.invalid(name, "地点坐标不正确").stop();
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static List<JsonObject> orders(State state, Request req) {
        List<JsonObject> list = state.findAll("taxi_orders", o -> State.num(o, "member_id") == req.userId());
        list.sort(Comparator.comparing((JsonObject o) -> o.get("called_ms").getAsLong()).reversed());
        return list;
    }

    /** The member's own order named by "taxis_order_sn"; stops with ORDER_NOT_FOUND otherwise. */
    private static JsonObject order(State state, Request req) {
        String sn = req.require("taxis_order_sn", "订单号不能为空");
        for (JsonObject o : orders(state, req)) {
            if (State.str(o, "taxis_order_sn").equals(sn)) {
                return o;
            }
        }
        throw Reply.fail(ORDER_NOT_FOUND, "订单不存在").stop();
    }

    private static boolean running(JsonObject o) {
        int status = State.num(o, "status");
        return status == 10 || status == 15 || status == 20 || status == 25 || status == 30;
    }

    /**
     * Moves an order on by the server's clock: a driver takes it (20), arrives and waits (25), starts the trip (30)
     * and ends it (40, the fare of the platform that took it to pay).
     */
    private static void advance(State state, JsonObject o) {
        if (!running(o)) {
            return;
        }
        long since = state.now() - o.get("called_ms").getAsLong();
        long arrive = ACCEPT_MS + State.num(o, "arrive_minutes") * 60_000L;
        long start = arrive + WAIT_MS;
        long end = start + State.num(o, "trip_minutes") * 60_000L;
        int status = since < ACCEPT_MS ? 10 : since < arrive ? 20 : since < start ? 25 : since < end ? 30 : 40;
        if (status == State.num(o, "status")) {
            return;
        }
        if (status >= 20 && !o.has("driver_id")) {
            JsonObject call = o.getAsJsonArray("list").get(0).getAsJsonObject();
            JsonObject taken = null;
            for (JsonObject d : state.list("taxi_drivers")) {
                if (State.str(d, "short_name").equals(State.str(call, "short_name"))) {
                    taken = d;
                    break;
                }
            }
            if (taken == null) {
                taken = state.list("taxi_drivers").get(0);
            }
            o.addProperty("driver_id", State.num(taken, "id"));
            o.addProperty("car_type_name", State.str(call, "car_type_name"));
            o.addProperty("platform_short_name", State.str(call, "short_name"));
            o.addProperty("platform_name", State.str(call, "platform_name"));
            o.addProperty("platform_price", Double.parseDouble(State.str(call, "estimate_price")));
            // A trip with a driver may be complained about.
            o.addProperty("is_complain", 1);
        }
        if (status == 40) {
            double fare = o.get("platform_price").getAsDouble();
            o.addProperty("pay_money", fare);
            o.addProperty("finish_time", state.nowText());
        }
        o.addProperty("status", status);
        o.addProperty("updated_at", state.nowText());
    }

    /** Cancelling costs a fee once a driver took the order more than two minutes ago. */
    private static boolean needsCancelFee(State state, JsonObject o) {
        int status = State.num(o, "status");
        long acceptedAt = o.get("called_ms").getAsLong() + ACCEPT_MS;
        return status != 10 && status != 15 && state.now() - acceptedAt > 120_000;
    }

    /** The points a trip returns: one per whole yuan of its fare. */
    private static int returnCredits(JsonObject o) {
        return o.has("pay_money") ? CartRoutes.returnCredits(o.get("pay_money").getAsBigDecimal()) : 0;
    }

    private static JsonObject driver(State state, JsonObject o) {
        return o.has("driver_id") ? state.byId("taxi_drivers", State.num(o, "driver_id")) : null;
    }

    /** An order as the app reads it: with its driver and platform once a driver took it. */
    private static JsonObject orderView(State state, JsonObject o) {
        JsonObject view = o.deepCopy();
        view.remove("member_id");
        view.remove("called_ms");
        view.remove("driver_id");
        if (running(o)) {
            view.addProperty("is_need_cancel_fee", needsCancelFee(state, o) ? "1" : "0");
        }
        // The trip's points: 1 to claim once paid, 2 claimed.
        view.addProperty("return_credits", returnCredits(o));
        if (State.num(o, "return_credits_status") != 2) {
            view.addProperty("return_credits_status", State.num(o, "pay_status") == 1 ? 1 : 0);
        }
        JsonObject d = driver(state, o);
        if (d != null) {
            JsonObject driver = d.deepCopy();
            driver.remove("latitude");
            driver.remove("longitude");
            driver.remove("short_name");
            view.add("driver", driver);
            JsonObject platform = new JsonObject();
            platform.addProperty("platform_name", State.str(o, "platform_name"));
            platform.addProperty("short_name", State.str(o, "platform_short_name"));
            view.add("platform", platform);
        }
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
