/* Stand-in for the app's shop server: the paths of takeout, the third-party rebate malls and rebate shopping. */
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
 * Paths of threemall.api.ThreeMallApiService and takeout.api.TakeOutApiService.
 * <ul>
 * <li>"tm_goods": the platforms' goods {id, goods_id, goods_title, goods_img, goods_money, goods_original_money,
 * coupon_amount, discounts_money, return_credits, volume, goods_type, short_name, classify_id, classify (its name)};</li>
 * <li>"tm_orders": orders the platforms reported {external_order_sn, external_parent_order_sn, member_id (0 while no
 * member has claimed it), status 10/20/30 awaiting settlement, 40 settled, 50 invalid, third_status, third_pay_time,
 * order_money, return_credits, is_pre_sale, order_goods [{goods_id, goods_title, goods_img, goods_money, goods_num,
 * goods_type, short_name}], deleted};</li>
 * <li>"local_orders": takeout/grocery orders {member_id, external_parent_order_sn, third_platform_id, short_name,
 * good_title, status 20/50/60, pay_price, return_credits, shop_name, third_create_time};</li>
 * <li>"feedbacks": feedback of the third-party services {member_id, module (path prefix), short_name, type, content,
 * img, created_at, reply}.</li>
 * </ul>
 */
public final class ThirdMallRoutes implements Routes.Module {

    public static final int NOT_FOUND = 406001;
    public static final int NOT_ALLOWED = 406002;

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        // ---- rebate mall goods: "guess you like" and a classify tab's goods
        for (String path : new String[]{"third-mall/member/guessLike", "third-mall/member/classify/search"}) {
            server.route("POST", path, req -> {
                String classify = req.param("id", "");
                // "QuanWang" (the whole web) is every platform
                String shortName = req.param("short_name", "").replace("QuanWang", "");
                // key_words names the tab (a classify name); "guess you like" takes every classify
                String words = path.endsWith("guessLike") ? "" : req.param("key_words", "");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject g : state.list("tm_goods")) {
                    if ((classify.isEmpty() || classify.equals(State.str(g, "classify_id")))
                            && (shortName.isEmpty() || shortName.equals(State.str(g, "short_name")))
                            && (words.isEmpty() || words.equals(State.str(g, "classify"))
                                || State.str(g, "goods_title").contains(words))) {
                        JsonObject view = g.deepCopy();
                        view.remove("classify_id");
                        view.remove("classify");
                        rows.add(view);
                    }
                }
                JsonObject page = Reply.pageData(req, rows);
                JsonObject list = new JsonObject();
                list.addProperty("last_page", page.get("last_page").getAsString());
                list.add("list", page.get("list"));
                JsonObject data = new JsonObject();
                data.addProperty("key_words", req.param("key_words", ""));
                data.add("list", list);
                return Reply.ok(data);
            });
        }

        // ---- rebate mall orders
        server.route("POST", "third-mall/member/myOrder", req -> {
            int status = req.intParam("status", -1);
            String shortName = req.param("short_name", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mallOrders(state, req)) {
                int s = State.num(o, "status");
                boolean statusMatches = status == -1 || (status == 10 ? s == 10 || s == 20 || s == 30 : s == status);
                if (statusMatches && (shortName.isEmpty() || shortName.equals(shortName(o)))) {
                    rows.add(orderView(o));
                }
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "third-mall/member/synchronization/my/order", req -> {
            String sn = req.require("external_order_sn", "请输入订单号");
            JsonObject o = state.find("tm_orders", "external_order_sn", sn);
            if (o == null) {
                return Reply.fail(NOT_FOUND, "未查询到该订单，请稍后再试");
            }
            int owner = State.num(o, "member_id");
            if (owner != 0 && owner != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "该订单已被其他用户绑定");
            }
            if (owner == req.userId()) {
                return Reply.fail(NOT_ALLOWED, "该订单已同步，无需重复同步");
            }
            o.addProperty("member_id", req.userId());
            return Reply.okMessage("订单同步成功", null);
        });

        server.route("POST", "third-mall/member/delete/order", req -> {
            String sn = req.require("external_parent_order_sn", "订单不存在");
            List<JsonObject> orders = state.findAll("tm_orders", o -> sn.equals(State.str(o, "external_parent_order_sn"))
                    && State.num(o, "member_id") == req.userId() && !o.has("deleted"));
            if (orders.isEmpty()) {
                return Reply.fail(NOT_FOUND, "订单不存在");
            }
            for (JsonObject o : orders) {
                int s = State.num(o, "status");
                if (s == 10 || s == 20 || s == 30) {
                    return Reply.fail(NOT_ALLOWED, "待结算的订单不能删除");
                }
            }
            for (JsonObject o : orders) {
                o.addProperty("deleted", true);
            }
            return Reply.okMessage("删除成功", null);
        });

        // ---- JD rebate shopping: the member's JD orders ("jd_orders" {member_id, orderNo, title, auctionPictUrl,
        // orderPrice, status 0 reviewing, 1 finished, 2 points returned, -2 no points, -1 invalid})
        server.route("POST", "jingdong/member/order", req -> {
            if (req.has("memberId") && req.intParam("memberId", 0) != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "无权查看该用户的订单");
            }
            String statuses = "," + req.param("statusList", "") + ",";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : state.findAll("jd_orders", o -> State.num(o, "member_id") == req.userId())) {
                if (",,".equals(statuses) || statuses.contains("," + State.str(o, "status") + ",")) {
                    JsonObject view = o.deepCopy();
                    view.remove("member_id");
                    rows.add(view);
                }
            }
            int size = Math.max(1, req.intParam("pageSize", 10));
            int from = Math.min(rows.size(), (Math.max(1, req.intParam("pageNum", 1)) - 1) * size);
            JsonArray list = new JsonArray();
            for (JsonObject o : rows.subList(from, Math.min(rows.size(), from + size))) {
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("total", rows.size());
            return Reply.ok(data);
        });

        // ---- takeout / groceries
        server.route("POST", "local-life/member/order/list", req -> {
            int status = req.intParam("status", -1);
            String platform = req.param("third_platform_id", "");
            String shortName = req.param("short_name", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : state.findAll("local_orders", o -> State.num(o, "member_id") == req.userId())) {
                if ((status == -1 || State.num(o, "status") == status)
                        && (platform.isEmpty() || platform.equals(State.str(o, "third_platform_id")))
                        && (shortName.isEmpty() || shortName.equals(State.str(o, "short_name")))) {
                    JsonObject view = o.deepCopy();
                    view.remove("member_id");
                    rows.add(view);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> State.str(o, "third_create_time")).reversed());
            return Reply.page(req, rows);
        });

        feedback(server, state, "local-life");
        // ThreeMallFeedbackActivity's module types 0-3: mall, utilities, train, tickets
        for (String service : new String[]{"third-mall", "utilities", "third-train", "third-tickets"}) {
            feedback(server, state, service);
        }
    }

    /** The feedback paths of one service: "&lt;service&gt;/member/feedback", ".../feedback/list", ".../feedback/detail". */
    private static void feedback(LifeServer server, State state, String service) {
        server.route("POST", service + "/member/feedback", req -> {
            String type = req.require("type", "请选择反馈类型");
            String content = req.require("content", "请输入反馈内容");
            if (!type.matches("[12]")) {
                return Reply.invalid("type", "请选择反馈类型");
            }
            if (content.length() < 15) {
                return Reply.invalid("content", "反馈内容不得小于15个字");
            }
            JsonArray img = new JsonArray();
            for (String key : new String[]{"img[]", "img"}) {
                String v = req.param(key);
                if (v != null && !v.isEmpty()) {
                    img.add(v);
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("member_id", req.userId());
            f.addProperty("module", service);
            f.addProperty("short_name", req.param("short_name", ""));
            f.addProperty("type", type);
            f.addProperty("content", content);
            f.add("img", img);
            f.addProperty("created_at", state.nowText());
            f.add("reply", new JsonArray());
            state.insert("feedbacks", f);
            return Reply.okMessage("反馈成功", feedbackView(f));
        });

        server.route("POST", service + "/member/feedback/list", req -> {
            String shortName = req.param("short_name", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : state.findAll("feedbacks", f -> State.num(f, "member_id") == req.userId()
                    && service.equals(State.str(f, "module"))
                    && (shortName.isEmpty() || shortName.equals(State.str(f, "short_name"))))) {
                rows.add(0, feedbackView(f));
            }
            return Reply.page(req, rows);
        });

        server.route("POST", service + "/member/feedback/detail", req -> {
            JsonObject f = state.byId("feedbacks", req.intParam("id", 0));
            if (f == null || State.num(f, "member_id") != req.userId() || !service.equals(State.str(f, "module"))) {
                return Reply.fail(NOT_FOUND, "反馈记录不存在");
            }
            return Reply.ok(feedbackView(f));
        });
    }

    private static JsonObject feedbackView(JsonObject f) {
        JsonObject view = f.deepCopy();
        view.remove("member_id");
        view.remove("module");
        view.addProperty("id", State.str(f, "id"));
        return view;
    }

    private static List<JsonObject> mallOrders(State state, Request req) {
        List<JsonObject> rows = state.findAll("tm_orders", o -> State.num(o, "member_id") == req.userId()
                && !o.has("deleted"));
        rows.sort(Comparator.comparing((JsonObject o) -> State.str(o, "third_pay_time")).reversed());
        return rows;
    }

    /** The platform of an order: the short name of its first goods. */
    private static String shortName(JsonObject o) {
        JsonArray goods = o.has("order_goods") ? o.getAsJsonArray("order_goods") : new JsonArray();
        for (JsonElement g : goods) {
            return State.str(g.getAsJsonObject(), "short_name");
        }
        return "";
    }

    private static JsonObject orderView(JsonObject o) {
        JsonObject view = o.deepCopy();
        view.remove("member_id");
        return view;
    }
}
