/* Stand-in for the app's shop server: the paths of earning points (sign-in, tasks, sharing, micro income), the integral module and group buying. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Paths of earning.api.EarningApiService and the sign-in calls of component.api.ApiService. Points live in the
 * "wallets" row of the member ({memberId, balance, points}); each sign-in is a "sign_records" row {memberId, date}
 * and each points gain a "credit_logs" row (the marquee of who just earned what).
 */
public final class EarningRoutes implements Routes.Module {

    public static final int ALREADY_SIGNED = 300101;
    public static final int NOT_YOUR_ACCOUNT = 300102;

    private static final long DAY_MS = 24L * 3600 * 1000;

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        server.route("POST", "thirdad/member/short/video/config", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", 0);
            return Reply.ok(data);
        });

        server.route("GET", "member/member/get/sign/day", req -> Reply.ok(signDay(state, req.userId())));

        server.route("GET", "member/member/get/sign/date/list", req -> {
            int memberId = req.userId();
            long now = state.now();
            boolean today = signedOn(state, memberId, day(now));
            int streak = streak(state, memberId);
            // The days of the current 7-day round: from its first day up to today, then the next day to come.
            int inRound = streak == 0 ? 0 : (streak - 1) % 7 + 1;
            int back = today ? inRound - 1 : inRound;
            JsonArray list = new JsonArray();
            for (int i = back; i >= 0; i--) {
                String date = day(now - i * DAY_MS);
                JsonObject row = new JsonObject();
                row.addProperty("date", date);
                row.addProperty("rewarded", signedOn(state, memberId, date) ? 1 : 0);
                list.add(row);
            }
            JsonObject future = new JsonObject();
            future.addProperty("date", day(now + DAY_MS));
            future.addProperty("rewarded", 0);
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("future", future);
            return Reply.ok(data);
        });

        server.route("POST", "task/member/task/continue/sign", req -> {
            int memberId = req.userId();
            String today = day(state.now());
            if (signedOn(state, memberId, today)) {
                return Reply.fail(ALREADY_SIGNED, "今日已签到，明天再来吧");
            }
            int days = roundDay(streak(state, memberId) + 1);
            int credits = reward(state, days);
            JsonObject record = new JsonObject();
            record.addProperty("memberId", memberId);
            record.addProperty("date", today);
            record.addProperty("credits", credits);
            state.insert("sign_records", record);
            earn(state, req.user, credits, "sign");
            JsonObject data = new JsonObject();
            data.addProperty("sign_days", days);
            data.addProperty("reward_credits", String.valueOf(credits));
            return Reply.okMessage("签到成功", data);
        });

        server.route("POST", "coin/member/appCredits/playCreditsInfo", req -> {
            String creditsId = req.require("creditsId", "缺少积分账户");
            if (!creditsId.equals(State.str(req.user, "credits_id"))) {
                return Reply.fail(NOT_YOUR_ACCOUNT, "无权查看该积分账户");
            }
            int memberId = req.userId();
            String today = day(state.now());
            int todayGain = 0;
            for (JsonObject log : state.findAll("credit_logs", l -> State.num(l, "memberId") == memberId
                    && State.str(l, "created_at").startsWith(today))) {
                todayGain += State.num(log, "credits");
            }
            JsonObject data = new JsonObject();
            data.addProperty("nowCredits", String.valueOf(State.num(wallet(state, memberId), "points")));
            data.addProperty("todayPlayIncrease", String.valueOf(todayGain));
            return Reply.ok(data);
        });

        server.route("POST", "coin/member/appCredits/playCreditsList", req -> {
            List<JsonObject> logs = state.list("credit_logs");
            JsonArray list = new JsonArray();
            for (int i = logs.size() - 1; i >= 0 && list.size() < 10; i--) {
                JsonObject log = logs.get(i);
                JsonObject row = new JsonObject();
                row.addProperty("nickname", State.str(log, "nickname"));
                row.addProperty("mobile", State.str(log, "mobile"));
                row.addProperty("credits", State.str(log, "credits"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("GET", "task/member/task/new/list", req -> {
            JsonObject settings = settings(state);
            JsonObject sign = new JsonObject();
            sign.addProperty("name", State.str(settings, "name"));
            sign.addProperty("intro", State.str(settings, "intro"));
            sign.addProperty("reward_credits", String.valueOf(reward(state, roundDay(streak(state, req.userId()) + 1))));
            JsonArray tasks = new JsonArray();
            for (JsonObject task : state.findAll("earning_tasks", t -> State.num(t, "status") == 1)) {
                tasks.add(task.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("task", tasks);
            data.add("sign", sign);
            return Reply.ok(data);
        });

        // The goods of the share task (task_type 2), over the "goods" of the home seed.
        server.route("POST", "task/index/task/detail", req -> {
            if (!"2".equals(req.param("task_type", ""))) {
                return Reply.fail(TASK_NOT_FOUND, "任务不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject t : state.list("share_task_goods")) {
                JsonObject g = state.byId("goods", State.num(t, "goods_id"));
                if (g == null) {
                    continue;
                }
                JsonObject goods = new JsonObject();
                goods.addProperty("id", State.str(g, "id"));
                goods.addProperty("name", State.str(g, "name"));
                goods.addProperty("thumb", State.str(g, "thumb"));
                goods.addProperty("min_price", State.str(g, "price"));
                goods.addProperty("sales_volume", State.str(g, "sales"));
                goods.addProperty("is_point_goods", State.str(g, "is_point_goods"));
                JsonObject row = new JsonObject();
                row.addProperty("goods_id", State.str(t, "goods_id"));
                row.add("goods", goods);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("reward_credits", State.str(state.find("earning_tasks", "type", req.param("task_type")), "reward_credits"));
            data.add("task_goods", rows);
            return Reply.ok(data);
        });

        // A share of a task's goods, once a day per goods, gives its credits.
        server.route("POST", "task/member/task/share-goods", req -> {
            String goodsId = req.require("task_context[goods_id]", "缺少分享商品");
            JsonObject task = state.find("share_task_goods", "goods_id", goodsId);
            if (task == null) {
                return Reply.fail(TASK_NOT_FOUND, "该商品不在分享任务中");
            }
            int memberId = req.userId();
            String today = day(state.now());
            if (!state.findAll("share_records", r -> State.num(r, "memberId") == memberId
                    && goodsId.equals(State.str(r, "goods_id")) && today.equals(State.str(r, "date"))).isEmpty()) {
                return Reply.fail(ALREADY_SHARED, "今日已分享过该商品");
            }
            int credits = State.num(task, "credits");
            JsonObject record = new JsonObject();
            record.addProperty("memberId", memberId);
            record.addProperty("goods_id", goodsId);
            record.addProperty("date", today);
            record.addProperty("credits", credits);
            state.insert("share_records", record);
            earn(state, req.user, credits, "share");
            JsonObject data = new JsonObject();
            data.addProperty("reward_credits", String.valueOf(credits));
            return Reply.okMessage("分享成功", data);
        });

        // The goods recommended under the tasks: the home's goods on sale (points goods aside), best sellers first.
        server.route("GET", "ongoods/index/recommend-goods/list", req -> {
            List<JsonObject> goods = state.findAll("goods", g -> State.num(g, "status") == 1 && State.num(g, "is_point_goods") == 0);
            goods.sort(Comparator.comparingInt((JsonObject g) -> State.num(g, "sales")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : goods) {
                JsonObject row = new JsonObject();
                row.addProperty("goods_id", State.str(g, "id"));
                row.addProperty("name", State.str(g, "name"));
                row.addProperty("thumb", State.str(g, "thumb"));
                row.addProperty("min_price", State.str(g, "price"));
                JsonObject stats = new JsonObject();
                stats.addProperty("sales_volume", State.num(g, "sales"));
                row.add("stats", stats);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("goods", Reply.pageData(req, rows).get("list"));
            return Reply.ok(data);
        });

        // The goods of the free-get task: "free_get_goods" {goods_id} over the home's goods on sale.
        server.route("GET", "task/member/xapp/task/goods/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : state.list("free_get_goods")) {
                JsonObject g = state.byId("goods", State.num(f, "goods_id"));
                if (g != null && State.num(g, "status") == 1) {
                    JsonObject row = new JsonObject();
                    row.addProperty("goods_id", State.num(g, "id"));
                    row.addProperty("goods_name", State.str(g, "name"));
                    row.addProperty("goods_thumb", State.str(g, "thumb"));
                    row.addProperty("goods_price", State.str(g, "price"));
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", AssetsRoutes.pageData(req, rows).get("list"));
            return Reply.ok(data);
        });

        registerGroupBuying(server, state);
    }

    public static final int TASK_NOT_FOUND = 300103;
    public static final int ALREADY_SHARED = 300104;

    // ---------------------------------------------------------------------------------------------------------------
    // Group buying: "group_buyings" {id, name, activity_start_at, activity_end_at, group_type, group_size, join_type,
    // join_value, goods: [{goods_id, price}]} over the "goods" of the home seed; "activity_reminders" {memberId,
    // activityId}.

    private static void registerGroupBuying(LifeServer server, State state) {
        // status 2: running activities, 1: those still to come (preheat).
        server.route("POST", "activity/index/group/buying/list", req -> {
            int status = req.intParam("status", 2);
            int memberId = req.user != null ? req.userId() : req.intParam("member_id", 0);
            List<JsonObject> all = state.findAll("group_buyings", a -> activityStatus(state, a) == status);
            JsonArray rows = new JsonArray();
            int size = Math.max(1, req.intParam("size", 10));
            int page = Math.max(1, req.intParam("page", 1));
            for (JsonObject a : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
                rows.add(activityRow(state, a, memberId));
            }
            JsonObject activities = new JsonObject();
            activities.add("data", rows);
            JsonArray images = new JsonArray();
            int joined = 0;
            for (JsonObject u : state.list("users")) {
                images.add(State.str(u, "head_pic"));
            }
            for (JsonObject a : state.list("group_buyings")) {
                joined += State.num(a, "join_type") == 1 ? State.num(a, "join_value") : 0;
            }
            JsonObject data = new JsonObject();
            data.add("activities", activities);
            data.add("images", images);
            data.addProperty("count", String.valueOf(joined));
            data.addProperty("has_history", !state.findAll("group_buyings", a -> activityStatus(state, a) == 3).isEmpty());
            return Reply.ok(data);
        });

        server.route("POST", "activity/member/create/activity/reminder", req -> {
            JsonObject activity = groupBuying(state, req.require("activity_id", "缺少活动"));
            int id = State.num(activity, "id");
            if (activityStatus(state, activity) != 1) {
                return Reply.fail(ACTIVITY_STARTED, "活动已开始，无需提醒");
            }
            if (!reminded(state, req.userId(), id)) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", req.userId());
                row.addProperty("activityId", id);
                row.addProperty("created_at", state.nowText());
                state.insert("activity_reminders", row);
            }
            return Reply.okMessage("添加成功", null);
        });

        server.route("POST", "activity/member/cancel/activity/reminder", req -> {
            int id = State.num(groupBuying(state, req.require("activity_id", "缺少活动")), "id");
            int memberId = req.userId();
            state.remove("activity_reminders", r -> State.num(r, "memberId") == memberId && State.num(r, "activityId") == id);
            return Reply.okMessage("提醒已取消", null);
        });

        // One activity and a page of its goods; an activity's goods are named by the goods' id, as the goods reminders
        // of the home's routes name them.
        server.route("POST", "activity/index/group/buying/detail", req -> {
            JsonObject a = groupBuying(state, req.require("activity_id", "缺少活动"));
            int memberId = req.user != null ? req.userId() : req.intParam("member_id", 0);
            JsonObject activity = activityRow(state, a, memberId);
            activity.addProperty("title", State.str(a, "name"));
            activity.addProperty("head_title", State.str(a, "name"));
            JsonArray heads = new JsonArray();
            for (JsonObject o : state.findAll("group_orders", o -> State.num(o, "activity_id") == State.num(a, "id"))) {
                heads.add(State.str(state.userById(State.num(o, "memberId")), "head_pic"));
            }
            activity.add("images", heads);
            activity.getAsJsonObject("collage").addProperty("group_size", State.num(a, "group_size"));
            List<JsonObject> rows = new ArrayList<>();
            for (com.google.gson.JsonElement e : a.getAsJsonArray("goods")) {
                rows.add(goodsRow(state, a, e.getAsJsonObject(), memberId));
            }
            JsonObject goods = new JsonObject();
            goods.add("data", AssetsRoutes.pageData(req, rows).get("list"));
            JsonObject data = new JsonObject();
            data.add("activity", activity);
            data.add("goods", goods);
            return Reply.ok(data);
        });

        // The activities the member asked to be reminded of, newest reminder first.
        server.route("POST", "activity/member/activity/reminder/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> reminders = state.findAll("activity_reminders", r -> State.num(r, "memberId") == req.userId());
            for (int i = reminders.size() - 1; i >= 0; i--) {
                JsonObject a = state.find("group_buyings", "id", State.num(reminders.get(i), "activityId"));
                if (a != null) {
                    rows.add(activityRow(state, a, req.userId()));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", AssetsRoutes.pageData(req, rows).get("list"));
            return Reply.ok(data);
        });

        // The group-buy goods the member asked to be reminded of: the home routes' "goods_reminders" of its group-buy
        // activities ("panic_goods" of type 1) or of the group-buy home's activities holding the goods, newest first.
        server.route("POST", "activity/member/goods/reminder/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> reminders = state.findAll("goods_reminders", r -> State.num(r, "memberId") == req.userId());
            for (int i = reminders.size() - 1; i >= 0; i--) {
                JsonObject r = reminders.get(i);
                JsonObject p = state.find("panic_goods", "id", State.num(r, "activityId"));
                JsonObject g = state.byId("goods", State.num(r, "goodsId"));
                JsonObject entry = groupBuyingGoods(state, State.str(r, "activityId"), State.str(r, "goodsId"));
                if ((p == null || State.num(p, "goods_id") != State.num(r, "goodsId")) && entry != null) {
                    // A reminder from a group-buy activity's goods list (see HomeRoutes.upcoming).
                    JsonObject a = state.find("group_buyings", "id", State.num(r, "activityId"));
                    JsonObject row = goodsRow(state, a, entry, req.userId());
                    row.addProperty("group_type", State.num(a, "group_type"));
                    row.addProperty("activity_start_at", State.str(a, "activity_start_at"));
                    row.addProperty("activity_end_at", State.str(a, "activity_end_at"));
                    row.addProperty("activity_status", activityStatus(state, a));
                    rows.add(row);
                    continue;
                }
                if (p == null || g == null || State.num(p, "type") != 1) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(g, "id"));
                row.addProperty("goods_id", State.num(g, "id"));
                row.addProperty("goods_name", State.str(g, "name"));
                row.addProperty("image", State.str(g, "thumb"));
                row.addProperty("group_type", 1);
                row.addProperty("join_type", 1);
                row.addProperty("join_value", State.str(p, "sold"));
                row.addProperty("price", State.str(p, "activity_price"));
                row.addProperty("origin_price", State.str(g, "price"));
                row.addProperty("activity_start_at", State.str(p, "begin_time"));
                row.addProperty("activity_end_at", State.str(p, "end_time"));
                row.addProperty("activity_status", State.num(p, "status"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", AssetsRoutes.pageData(req, rows).get("list"));
            return Reply.ok(data);
        });

        registerGroupOrders(server, state);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // My group-buy orders: "group_orders" {id (the group record), memberId, ordersn, order_id, activity_id, group_id,
    // goods_id, group_type (1 normal, 2 panic buy, else an n-person group), group_num, order_status (1 awaiting
    // payment, 2 in progress, 3 succeeded, 4 failed, 5/6 closed), shop, goods, prices, member_head, group_end_at,
    // address, refund {sale_sn, status (70 refunding, 80 refunded), amounts, created_at, payment_date}}.

    public static final int GROUP_ORDER_NOT_FOUND = 300301;
    public static final int GROUP_ORDER_NOT_DELETABLE = 300302;
    public static final int GROUP_ORDER_NOT_RETRIABLE = 300303;

    private static final long GROUP_HOURS_MS = 24L * 3600 * 1000;

    private static void registerGroupOrders(LifeServer server, State state) {
        // groupType 1: the panic-buy panel, else the other groups; type 0: every status, else that order_status.
        server.route("POST", "onorder/member/group/buying/list", req -> {
            int memberId = req.userId();
            boolean panic = req.intParam("groupType", 0) == 1;
            int type = req.intParam("type", 0);
            List<JsonObject> all = state.findAll("group_orders", g -> State.num(g, "memberId") == memberId
                    && (State.num(g, "group_type") == 2) == panic
                    && (type == 0 || State.num(g, "order_status") == type));
            int size = Math.max(1, req.intParam("size", 10));
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray rows = new JsonArray();
            for (JsonObject g : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(g, "id"));
                row.addProperty("group_type", State.num(g, "group_type"));
                row.addProperty("group_size", State.num(g, "group_num"));
                row.addProperty("order_status", State.num(g, "order_status"));
                row.addProperty("sku_activity_price", State.str(g, "sku_activity_price"));
                row.addProperty("sku_origin_price", State.str(g, "sku_origin_price"));
                row.addProperty("created_at", State.str(g, "created_at"));
                row.add("other_head_pic", g.getAsJsonArray("member_head").deepCopy());
                JsonObject order = new JsonObject();
                order.addProperty("ordersn", State.str(g, "ordersn"));
                order.addProperty("shop_id", State.num(g, "shop_id"));
                order.addProperty("shop_name", State.str(g, "shop_name"));
                order.addProperty("status", State.num(g, "order_status") == 1 ? 10 : 20);
                order.addProperty("order_goods_type", 5);
                order.addProperty("actual_amount", State.str(g, "actual_amount"));
                order.addProperty("order_amount", State.str(g, "actual_amount"));
                order.addProperty("deduct_credit1", "0");
                JsonArray goods = new JsonArray();
                goods.add(orderGoods(g));
                order.add("order_goods", goods);
                row.add("order", order);
                rows.add(row);
            }
            // Panic-buy wins still needed for the free partner status (three wins).
            int won = state.findAll("group_orders", g -> State.num(g, "memberId") == memberId
                    && State.num(g, "group_type") == 2 && State.num(g, "order_status") == 3).size();
            JsonObject data = new JsonObject();
            data.addProperty("surplus_nums", String.valueOf(Math.max(0, 3 - won)));
            data.add("list", rows);
            return Reply.ok(data);
        });

        // The counts of the "mine" tab per status (collage_*: the panic buys), and the group-buy coins of the wallet.
        server.route("GET", "onorder/member/group/buying/status/number", req -> {
            int memberId = req.userId();
            int[] normal = new int[7];
            int[] panic = new int[7];
            for (JsonObject g : state.findAll("group_orders", r -> State.num(r, "memberId") == memberId)) {
                int status = Math.max(0, Math.min(6, State.num(g, "order_status")));
                (State.num(g, "group_type") == 2 ? panic : normal)[status]++;
            }
            String coins = State.str(wallet(state, memberId), "gbCoins");
            JsonObject data = new JsonObject();
            data.addProperty("now_coin", coins.isEmpty() ? "0" : coins);
            data.addProperty("paying", normal[1]);
            data.addProperty("pending", normal[2]);
            data.addProperty("success", normal[3]);
            data.addProperty("failed", normal[4]);
            data.addProperty("collage_paying", panic[1]);
            data.addProperty("collage_pending", panic[2]);
            data.addProperty("collage_yes", panic[3]);
            data.addProperty("collage_no", panic[4]);
            data.addProperty("collage_failed", panic[5]);
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/group/buying/order/detail", req -> {
            JsonObject g = groupOrder(state, req, "ordersn", req.require("ordersn", "缺少订单号"));
            JsonObject data = new JsonObject();
            data.addProperty("ordersn", State.str(g, "ordersn"));
            data.addProperty("status", State.num(g, "order_status") == 1 ? 10 : 20);
            data.addProperty("shop_id", State.num(g, "shop_id"));
            data.addProperty("shop_name", State.str(g, "shop_name"));
            data.addProperty("is_self", 1);
            data.addProperty("goods_type", 5);
            data.addProperty("actual_amount", State.str(g, "actual_amount"));
            data.addProperty("order_amount", State.str(g, "actual_amount"));
            data.addProperty("deduct_credit1", "0");
            data.addProperty("deduct_credit2", "0.00");
            data.addProperty("postage", State.str(g, "postage"));
            data.addProperty("created_at", State.str(g, "created_at"));
            data.addProperty("pay_time", State.str(g, "pay_time"));
            data.addProperty("close_time", State.num(g, "order_status") >= 4 ? State.str(g, "group_end_at") : "");
            data.addProperty("buyer_remark", "");
            JsonObject address = new JsonObject();
            for (String f : new String[]{"consignee", "consignee_mobile", "address_name", "address"}) {
                address.addProperty(f, State.str(g, f));
            }
            data.add("delivery_address", address);
            JsonArray goods = new JsonArray();
            goods.add(orderGoods(g));
            data.add("order_goods", goods);
            JsonObject extend = new JsonObject();
            extend.addProperty("shop_name", State.str(g, "shop_name"));
            extend.add("order_goods", goods.deepCopy());
            data.add("list_extend", extend);
            JsonObject main = new JsonObject();
            main.addProperty("actual_amount", State.str(g, "actual_amount"));
            main.addProperty("order_amount", State.str(g, "actual_amount"));
            main.addProperty("return_credits", State.str(g, "return_credits"));
            data.add("main_order", main);
            JsonObject refund = g.getAsJsonObject("refund");
            JsonObject info = new JsonObject();
            info.addProperty("id", State.num(g, "id"));
            info.addProperty("order_status", State.num(g, "order_status"));
            info.addProperty("sale_status", refund == null ? 0 : State.num(refund, "status"));
            info.addProperty("after_sale_status", refund == null ? 0 : State.num(refund, "status"));
            info.addProperty("coin_amount", State.str(g, "coin_amount"));
            info.addProperty("sku_activity_price", State.str(g, "sku_activity_price"));
            info.addProperty("sku_origin_price", State.str(g, "sku_origin_price"));
            info.addProperty("end_at", State.str(g, "group_end_at"));
            JsonArray heads = g.getAsJsonArray("member_head");
            JsonObject group = new JsonObject();
            group.addProperty("id", State.num(g, "group_id"));
            group.addProperty("activity_id", State.num(g, "activity_id"));
            group.addProperty("goods_id", State.num(g, "goods_id"));
            group.addProperty("group_type", State.num(g, "group_type"));
            group.addProperty("group_num", State.num(g, "group_num"));
            group.addProperty("lack_num", Math.max(0, State.num(g, "group_num") - heads.size()));
            group.addProperty("status", State.num(g, "order_status") == 3 ? 1 : State.num(g, "order_status") >= 4 ? 2 : 0);
            group.addProperty("group_end_at", State.str(g, "group_end_at"));
            group.add("member_head", heads.deepCopy());
            info.add("group", group);
            data.add("group_info", info);
            return Reply.ok(data);
        });

        // Only a record whose group is over (failed or closed) may be deleted.
        server.route("POST", "onorder/member/group/buying/delete/order", req -> {
            JsonObject g = groupOrder(state, req, "id", req.require("group_order_id", "缺少拼团记录"));
            if (State.num(g, "order_status") < 4) {
                return Reply.fail(GROUP_ORDER_NOT_DELETABLE, "拼团未结束，不能删除");
            }
            int id = State.num(g, "id");
            state.remove("group_orders", r -> State.num(r, "id") == id);
            return Reply.okMessage("删除成功", null);
        });

        // A panic-buy order that missed joins a new group of the same goods, which runs for a day.
        server.route("POST", "onorder/member/group/buying/retry", req -> {
            JsonObject g = groupOrder(state, req, "order_id", req.require("order_id", "缺少订单"));
            if (State.num(g, "group_type") != 2 || State.num(g, "order_status") != 4) {
                return Reply.fail(GROUP_ORDER_NOT_RETRIABLE, "该订单不能重新拼团");
            }
            g.addProperty("order_status", 2);
            g.addProperty("group_id", state.nextId("group_orders") + 100);
            g.addProperty("group_end_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(state.now() + GROUP_HOURS_MS)));
            JsonArray heads = new JsonArray();
            heads.add(State.str(req.user, "head_pic"));
            g.add("member_head", heads);
            return Reply.okMessage("重新拼团成功", null);
        });

        // The refund of a group-buy order (a failed group gives the money back).
        server.route("POST", "onorder/member/after/sale/detail", req -> {
            String saleSn = req.require("sale_sn", "缺少售后单号");
            int memberId = req.userId();
            List<JsonObject> found = state.findAll("group_orders", g -> State.num(g, "memberId") == memberId
                    && g.has("refund") && saleSn.equals(State.str(g.getAsJsonObject("refund"), "sale_sn")));
            if (found.isEmpty()) {
                return Reply.fail(GROUP_ORDER_NOT_FOUND, "售后单不存在");
            }
            JsonObject g = found.get(0);
            JsonObject refund = g.getAsJsonObject("refund");
            JsonObject data = new JsonObject();
            data.addProperty("sale_sn", saleSn);
            data.addProperty("ordersn", State.str(g, "ordersn"));
            data.addProperty("shop_id", State.num(g, "shop_id"));
            data.addProperty("shop_name", State.str(g, "shop_name"));
            data.addProperty("status", State.num(refund, "status"));
            for (String f : new String[]{"return_amount", "actual_refund", "back_credit2", "reason", "created_at", "payment_date"}) {
                data.addProperty(f, State.str(refund, f));
            }
            data.addProperty("coin_amount", State.str(g, "coin_amount"));
            JsonObject goods = new JsonObject();
            goods.addProperty("order_id", State.str(g, "order_id"));
            goods.addProperty("goods_id", State.str(g, "goods_id"));
            goods.addProperty("goods_name", State.str(g, "goods_name"));
            goods.addProperty("quantity", State.str(g, "quantity"));
            goods.addProperty("sale_price", State.str(g, "actual_amount"));
            goods.addProperty("specification_name", State.str(g, "specification_name"));
            goods.addProperty("sku_image", State.str(g, "sku_image"));
            JsonObject extend = new JsonObject();
            extend.addProperty("shop_name", State.str(g, "shop_name"));
            extend.add("order_goods", goods);
            data.add("list_extend", extend);
            data.add("order_goods", goods.deepCopy());
            return Reply.ok(data);
        });
    }

    /** The member's group order whose field has this value, or a "not found" reply. */
    private static JsonObject groupOrder(State state, Request req, String field, String value) {
        int memberId = req.userId();
        List<JsonObject> found = state.findAll("group_orders", g -> State.num(g, "memberId") == memberId
                && value.equals(State.str(g, field)));
        if (found.isEmpty()) {
            throw Reply.fail(GROUP_ORDER_NOT_FOUND, "拼团订单不存在").stop();
        }
        return found.get(0);
    }

    private static JsonObject orderGoods(JsonObject g) {
        JsonObject goods = new JsonObject();
        goods.addProperty("order_id", State.num(g, "order_id"));
        goods.addProperty("goods_id", State.num(g, "goods_id"));
        goods.addProperty("real_goods_id", State.num(g, "goods_id"));
        goods.addProperty("goods_type", 5);
        goods.addProperty("goods_name", State.str(g, "goods_name"));
        goods.addProperty("sku_image", State.str(g, "sku_image"));
        goods.addProperty("specification_name", State.str(g, "specification_name"));
        goods.addProperty("quantity", State.num(g, "quantity"));
        goods.addProperty("sale_price", State.str(g, "actual_amount"));
        JsonObject refund = g.getAsJsonObject("refund");
        goods.addProperty("sale_sn", refund == null ? "" : State.str(refund, "sale_sn"));
        return goods;
    }

    public static final int ACTIVITY_NOT_FOUND = 300201;
    public static final int ACTIVITY_STARTED = 300202;

    private static JsonObject groupBuying(State state, String id) {
        JsonObject activity = state.find("group_buyings", "id", id);
        if (activity == null) {
            throw Reply.fail(ACTIVITY_NOT_FOUND, "活动不存在").stop();
        }
        return activity;
    }

    /** 1: to come, 2: running, 3: over. */
    static int activityStatus(State state, JsonObject activity) {
        String now = state.nowText();
        if (now.compareTo(State.str(activity, "activity_start_at")) < 0) {
            return 1;
        }
        return now.compareTo(State.str(activity, "activity_end_at")) < 0 ? 2 : 3;
    }

    /** The goods of the group-buy activity of this id ({goods_id, price}), null when the activity holds no such goods. */
    static JsonObject groupBuyingGoods(State state, String activityId, String goodsId) {
        JsonObject a = state.find("group_buyings", "id", activityId);
        for (com.google.gson.JsonElement e : a == null ? new JsonArray() : a.getAsJsonArray("goods")) {
            if (State.str(e.getAsJsonObject(), "goods_id").equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A goods ({goods_id, price}) of a group-buy activity as its goods list reads it. */
    private static JsonObject goodsRow(State state, JsonObject a, JsonObject entry, int memberId) {
        JsonObject g = state.byId("goods", State.num(entry, "goods_id"));
        int goodsId = State.num(g, "id");
        int status = activityStatus(state, a);
        int sold = 0;
        for (JsonObject o : state.findAll("group_orders", o -> State.num(o, "activity_id") == State.num(a, "id")
                && State.num(o, "goods_id") == goodsId)) {
            sold += State.num(o, "quantity");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", goodsId);
        row.addProperty("goods_id", goodsId);
        row.addProperty("goods_name", State.str(g, "name"));
        row.addProperty("image", State.str(g, "thumb"));
        row.addProperty("price", State.str(entry, "price"));
        row.addProperty("origin_price", State.str(g, "price"));
        // 1 to come, 2 running, 3 over, 4 sold out.
        row.addProperty("goods_status", status == 2 && State.num(g, "stock") <= 0 ? 4 : status);
        row.addProperty("reminder_status", HomeRoutes.reminder(state, memberId, goodsId) != null ? 1 : 0);
        row.addProperty("join_type", State.num(a, "join_type"));
        row.addProperty("join_value", String.valueOf(State.num(a, "join_type") == 1 ? sold : State.num(g, "views")));
        return row;
    }

    private static boolean reminded(State state, int memberId, int activityId) {
        return !state.findAll("activity_reminders", r -> State.num(r, "memberId") == memberId
                && State.num(r, "activityId") == activityId).isEmpty();
    }

    private static JsonObject activityRow(State state, JsonObject a, int memberId) {
        int id = State.num(a, "id");
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", State.str(a, "name"));
        row.addProperty("activity_status", activityStatus(state, a));
        row.addProperty("reminder_status", reminded(state, memberId, id) ? 1 : 0);
        row.addProperty("activity_start_at", State.str(a, "activity_start_at"));
        row.addProperty("activity_end_at", State.str(a, "activity_end_at"));
        row.addProperty("join_type", State.num(a, "join_type"));
        row.addProperty("join_value", State.str(a, "join_value"));
        row.addProperty("group_type", State.num(a, "group_type"));
        JsonArray images = new JsonArray();
        JsonArray goods = new JsonArray();
        for (com.google.gson.JsonElement e : a.getAsJsonArray("goods")) {
            JsonObject g = state.byId("goods", State.num(e.getAsJsonObject(), "goods_id"));
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", State.num(e.getAsJsonObject(), "goods_id"));
            item.addProperty("image", State.str(g, "thumb"));
            item.addProperty("price", State.str(e.getAsJsonObject(), "price"));
            item.addProperty("origin_price", State.str(g, "price"));
            goods.add(item);
            images.add(State.str(g, "thumb"));
        }
        row.add("images", images);
        row.add("goods", goods);
        JsonObject collage = new JsonObject();
        collage.addProperty("group_type", State.num(a, "group_type"));
        row.add("collage", collage);
        return row;
    }

    // ---------------------------------------------------------------------------------------------------------------

    /** The member's wallet row ({memberId, balance, points}), created empty when he has none. */
    static JsonObject wallet(State state, int memberId) {
        JsonObject wallet = state.find("wallets", "memberId", memberId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("memberId", memberId);
            wallet.addProperty("balance", "0.00");
            wallet.addProperty("points", 0);
            state.insert("wallets", wallet);
        }
        return wallet;
    }

    /** Adds points to the member's wallet and logs the gain. */
    static void earn(State state, JsonObject user, int credits, String source) {
        int memberId = State.num(user, "id");
        JsonObject wallet = wallet(state, memberId);
        wallet.addProperty("points", State.num(wallet, "points") + credits);
        JsonObject log = new JsonObject();
        log.addProperty("memberId", memberId);
        log.addProperty("nickname", State.str(user, "nickname"));
        log.addProperty("mobile", State.str(user, "username"));
        log.addProperty("credits", credits);
        log.addProperty("source", source);
        log.addProperty("created_at", state.nowText());
        state.insert("credit_logs", log);
    }

    private static JsonObject signDay(State state, int memberId) {
        boolean today = signedOn(state, memberId, day(state.now()));
        int streak = streak(state, memberId);
        // The ad of the sign-in's dialog, as its ad place calls for it.
        JsonObject ad = AdRoutes.signInAd(state);
        JsonObject data = new JsonObject();
        data.addProperty("sign_days", streak == 0 ? 0 : roundDay(streak));
        data.addProperty("is_today_sign", today ? 1 : 0);
        data.addProperty("sign_in_state", today ? 1 : 0);
        // The prize of the round's last day, which the sign-in dialogs promise.
        data.addProperty("reward_credits", String.valueOf(reward(state, 7)));
        data.add("third_ad", ad);
        return data;
    }

    private static JsonObject settings(State state) {
        return state.list("sign_settings").get(0);
    }

    /** Credits of the n-th day (1..7) of a round. */
    private static int reward(State state, int day) {
        JsonArray rewards = settings(state).getAsJsonArray("rewards");
        return rewards.get(Math.min(day, rewards.size()) - 1).getAsInt();
    }

    /** Day 1..7 of the round a streak of this length stands at. */
    private static int roundDay(int streak) {
        return (streak - 1) % 7 + 1;
    }

    /** Days signed in a row, ending today or (not yet signed today) yesterday. */
    private static int streak(State state, int memberId) {
        long t = state.now();
        if (!signedOn(state, memberId, day(t))) {
            t -= DAY_MS;
        }
        int n = 0;
        while (signedOn(state, memberId, day(t))) {
            n++;
            t -= DAY_MS;
        }
        return n;
    }

    private static boolean signedOn(State state, int memberId, String date) {
        return !state.findAll("sign_records", r -> State.num(r, "memberId") == memberId
                && date.equals(State.str(r, "date"))).isEmpty();
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
