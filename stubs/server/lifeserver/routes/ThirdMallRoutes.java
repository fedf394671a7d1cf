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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Paths of threemall.api.ThreeMallApiService and takeout.api.TakeOutApiService.
 * <ul>
 * <li>"tm_goods": the platforms' goods {id, goods_id, goods_title, goods_img, goods_money, goods_original_money,
 * coupon_amount, discounts_money, return_credits, volume, goods_type, short_name, classify_id, classify (its name)};</li>
 * <li>"tm_orders": orders the platforms reported {external_order_sn, external_parent_order_sn, member_id (0 while no
 * member has claimed it), status 10/20/30 awaiting settlement, 40 settled (at settle_time), 50 invalid, third_status,
 * third_pay_time, order_money, return_credits, is_pre_sale, order_goods [{goods_id, goods_title, goods_img, goods_money,
 * goods_num, goods_type, short_name}], deleted};</li>
 * <li>"local_orders": takeout/grocery orders {member_id, external_parent_order_sn, third_platform_id, short_name,
 * good_title, status 20/50/60, pay_price, return_credits, shop_name, third_create_time};</li>
 * <li>"local_navs": the platforms of the takeout and grocery homes {type (the home's group: w takeout, b Ele.me red
 * packets, t group buying, d films, k KFC, m groceries), third_platform_id, nav_name, short_name (the channel the
 * home asks with), image, description, list [{id, img_url}], h5_url or wx_org_id and wx_path (where it opens)};
 * "local_rules" {rebate_explain, mb_rebate_explain}; "local_notices" {short_name, title, content};</li>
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
                // id "0" is the "热门推荐" tab that the channel pages put first: goods of every classify
                boolean recommended = "0".equals(req.param("id"));
                String classify = recommended ? "" : req.param("id", "");
                // "QuanWang" (the whole web) is every platform
                String shortName = req.param("short_name", "").replace("QuanWang", "");
                // key_words names the tab (a classify name); "guess you like" takes every classify
                String words = path.endsWith("guessLike") || recommended ? "" : req.param("key_words", "");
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

        // ---- a platform's classifies, the tabs of its channel page: those of its goods
        server.route("POST", "third-mall/member/classify", req -> {
            String shortName = req.require("short_name", "平台不存在");
            List<String> ids = new ArrayList<>();
            JsonArray list = new JsonArray();
            for (JsonObject g : state.findAll("tm_goods", g -> shortName.equals(State.str(g, "short_name")))) {
                if (!ids.contains(State.str(g, "classify_id"))) {
                    ids.add(State.str(g, "classify_id"));
                    JsonObject row = new JsonObject();
                    row.addProperty("id", State.str(g, "classify_id"));
                    row.addProperty("name", State.str(g, "classify"));
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });

        // ---- the mall home's areas ("tm_prefectures" {id, slot a/b/c, area_title, name, description, short_name,
        // goods_ids, sort}): the two columns A and B and the classify tabs C, each with its goods
        server.route("POST", "third-mall/member/new/prefecture/list", req -> {
            String shortName = req.param("short_name", "QuanWang");
            JsonArray c = new JsonArray();
            JsonObject data = new JsonObject();
            List<JsonObject> areas = state.findAll("tm_prefectures",
                    a -> State.str(a, "short_name").equals(shortName));
            areas.sort(Comparator.comparingInt(a -> State.num(a, "sort")));
            for (JsonObject a : areas) {
                JsonObject view = new JsonObject();
                view.addProperty("area_id", State.str(a, "id"));
                view.addProperty("area_title", State.str(a, "area_title"));
                view.addProperty("name", State.str(a, "name"));
                view.addProperty("description", State.str(a, "description"));
                JsonArray goods = new JsonArray();
                for (JsonObject g : areaGoods(state, a)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("goods_img", State.str(g, "goods_img"));
                    row.addProperty("goods_money", State.str(g, "goods_money"));
                    row.addProperty("goods_original_money", State.str(g, "goods_original_money"));
                    goods.add(row);
                }
                view.add("data", goods);
                String slot = State.str(a, "slot");
                if (slot.equals("c")) {
                    c.add(view);
                } else if (!data.has(slot)) {
                    data.add(slot, view);
                }
            }
            data.add("c", c);
            return Reply.ok(data);
        });

        // An area's goods page by page: {area_title, classify: [], list: {list, last_page}}.
        server.route("POST", "third-mall/member/prefectureGoodsList", req -> {
            JsonObject area = state.find("tm_prefectures", "id", req.require("area_id", "专区不存在"));
            if (area == null) {
                return Reply.fail(NOT_FOUND, "专区不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : areaGoods(state, area)) {
                JsonObject view = g.deepCopy();
                view.remove("classify_id");
                view.remove("classify");
                rows.add(view);
            }
            JsonObject data = new JsonObject();
            data.addProperty("area_title", State.str(area, "area_title"));
            data.add("classify", new JsonArray());
            data.add("list", Reply.pageData(req, rows));
            return Reply.ok(data);
        });

        // ---- the home's brand activities ("tm_activities" {img, title, describe, short_name, promotionSceneId, url,
        // status 1 running}; "tm_activity_board" {index_background_start_colour, index_background_end_colour}):
        // the board is on (status 1) while an activity runs
        server.route("POST", "third-mall/member/activity/list", req -> {
            JsonObject board = state.list("tm_activity_board").get(0);
            JsonArray list = new JsonArray();
            for (JsonObject a : state.findAll("tm_activities", a -> State.num(a, "status") == 1)) {
                JsonObject row = a.deepCopy();
                row.remove("id");
                row.remove("status");
                row.remove("url");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", list.size() > 0 ? 1 : 0);
            data.addProperty("index_background_start_colour", State.str(board, "index_background_start_colour"));
            data.addProperty("index_background_end_colour", State.str(board, "index_background_end_colour"));
            data.add("list", list);
            return Reply.ok(data);
        });

        // A running activity's link on its platform, and whether the member has authorised that platform.
        server.route("POST", "third-mall/member/topicActivityListLink", req -> {
            String shortName = req.require("short_name", "活动不存在");
            String scene = req.require("promotionSceneId", "活动不存在");
            JsonObject activity = null;
            for (JsonObject a : state.findAll("tm_activities", a -> State.num(a, "status") == 1)) {
                if (shortName.equals(State.str(a, "short_name")) && scene.equals(State.str(a, "promotionSceneId"))) {
                    activity = a;
                }
            }
            if (activity == null) {
                return Reply.fail(NOT_FOUND, "活动已结束");
            }
            JsonObject platform = state.find("tm_platforms", "short_name", shortName);
            JsonObject data = new JsonObject();
            data.addProperty("short_name", shortName);
            data.addProperty("is_auth", platform != null
                    && bindAuth(state, req.userId(), State.str(platform, "platform_id")) != null ? 1 : 0);
            data.addProperty("is_wx", 0);
            data.addProperty("url", State.str(activity, "url") + "?uid=" + req.userId());
            return Reply.ok(data);
        });

        // ---- the Pinduoduo red packet ("tm_pdd_packets" {user_name, page_path, status 1 running}): the mini
        // program page carrying the member's id, and whether the member has authorised Pinduoduo
        server.route("POST", "third-mall/member/pdd/super/packet", req -> {
            JsonObject data = new JsonObject();
            List<JsonObject> running = state.findAll("tm_pdd_packets", p -> State.num(p, "status") == 1);
            JsonObject pdd = state.find("tm_platforms", "short_name", "PDD");
            data.addProperty("is_auth", pdd != null && bindAuth(state, req.userId(), State.str(pdd, "platform_id")) != null ? 1 : 0);
            data.addProperty("short_name", "PDD");
            if (running.isEmpty()) {
                data.addProperty("is_wx", 0);
                return Reply.ok(data);
            }
            JsonObject packet = running.get(0);
            String path = State.str(packet, "page_path") + "?customParameters=" + req.userId();
            data.addProperty("is_wx", 1);
            data.addProperty("user_name", State.str(packet, "user_name"));
            data.addProperty("page_path", path);
            data.addProperty("url", "https://mobile.yangkeduo.invalid/" + path);
            data.addProperty("mobile_url", "https://mobile.yangkeduo.invalid/" + path);
            return Reply.ok(data);
        });

        // The Pinduoduo links: without promotionSceneId the authorisation page; with "0" the red packet, else the
        // running activity of that scene; and whether the member has authorised Pinduoduo.
        server.route("POST", "third-mall/member/pdd/getUrl", req -> {
            JsonObject pdd = state.find("tm_platforms", "short_name", "PDD");
            JsonObject data = new JsonObject();
            data.addProperty("short_name", "PDD");
            data.addProperty("is_auth", bindAuth(state, req.userId(), State.str(pdd, "platform_id")) != null ? 1 : 0);
            data.addProperty("is_wx", 0);
            String scene = req.param("promotionSceneId");
            if (scene == null) {
                data.addProperty("url", State.str(pdd, "auth_url") + "?state=" + req.userId());
                return Reply.ok(data);
            }
            if (scene.equals("0")) {
                List<JsonObject> running = state.findAll("tm_pdd_packets", p -> State.num(p, "status") == 1);
                if (!running.isEmpty()) {
                    data.addProperty("is_wx", 1);
                    data.addProperty("user_name", State.str(running.get(0), "user_name"));
                    data.addProperty("page_path", State.str(running.get(0), "page_path") + "?customParameters=" + req.userId());
                }
                return Reply.ok(data);
            }
            for (JsonObject a : state.findAll("tm_activities", a -> State.num(a, "status") == 1
                    && "PDD".equals(State.str(a, "short_name")) && scene.equals(State.str(a, "promotionSceneId")))) {
                data.addProperty("url", State.str(a, "url") + "?uid=" + req.userId());
            }
            return Reply.ok(data);
        });

        // ---- the mall home's platform channels ("tm_navigations" {title, image, url, status 1 open, 0 closed, sort})
        server.route("POST", "third-mall/member/navigation/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : state.list("tm_navigations")) {
                JsonObject view = n.deepCopy();
                view.remove("id");
                view.remove("sort");
                rows.add(view);
            }
            rows.sort(Comparator.comparingInt((JsonObject n) -> State.num(state.find("tm_navigations", "title",
                    State.str(n, "title")), "sort")));
            return Reply.ok(rows);
        });

        // ---- rebate mall search: hot words, suggestions, the search itself
        server.route("POST", "third-mall/member/hotSearch", req -> {
            JsonArray words = new JsonArray();
            for (JsonObject w : state.list("tm_hot_words")) {
                words.add(State.str(w, "word"));
            }
            JsonObject data = new JsonObject();
            data.add("hot_words", words);
            return Reply.ok(data);
        });

        server.route("POST", "third-mall/member/searchSuggestion", req -> {
            String words = req.param("key_words", "").trim();
            JsonArray list = new JsonArray();
            if (!words.isEmpty()) {
                for (JsonObject g : state.list("tm_goods")) {
                    if (State.str(g, "goods_title").contains(words) || State.str(g, "classify").contains(words)) {
                        JsonObject kw = new JsonObject();
                        kw.addProperty("kw", State.str(g, "goods_title"));
                        list.add(kw);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return Reply.ok(data);
        });

        // one page of the goods whose title or classify holds the words, as a plain list
        server.route("POST", "third-mall/member/search", req -> {
            String words = req.require("key_words", "请输入关键词").trim();
            String shortName = req.param("short_name", "").replace("QuanWang", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : state.list("tm_goods")) {
                if ((State.str(g, "goods_title").contains(words) || State.str(g, "classify").contains(words))
                        && (shortName.isEmpty() || shortName.equals(State.str(g, "short_name")))) {
                    rows.add(goodsView(g));
                }
            }
            String sort = req.param("sort", "");
            if (sort.contains("price")) {
                rows.sort(Comparator.comparingDouble((JsonObject g) -> Double.parseDouble(State.str(g, "goods_money"))));
                if (sort.contains("des")) {
                    java.util.Collections.reverse(rows);
                }
            }
            return Reply.ok(Reply.pageData(req, rows).get("list"));
        });

        // ---- goods detail, its recommended/hot goods, favourites
        server.route("POST", "third-mall/member/goods/detail", req -> {
            JsonObject g = state.find("tm_goods", "goods_id", req.require("goods_id", "商品不存在"));
            String shortName = req.param("short_name", "");
            if (g == null || (!shortName.isEmpty() && !shortName.equals(State.str(g, "short_name")))) {
                return Reply.fail(NOT_FOUND, "商品已下架");
            }
            JsonObject view = goodsView(g);
            JsonArray imgs = new JsonArray();
            imgs.add(State.str(g, "goods_img"));
            view.add("goods_imgs", imgs);
            view.addProperty("shop_name", State.str(g, "shop_name"));
            view.addProperty("shop_logo", "");
            view.addProperty("dsr_score", "4.8");
            view.addProperty("service_score", "4.8");
            view.addProperty("ship_score", "4.7");
            view.addProperty("cat_leaf_name", State.str(g, "classify"));
            view.addProperty("platform_id", State.str(g, "platform_id"));
            view.addProperty("item_url", "https://item.invalid/" + State.str(g, "short_name") + "/" + State.str(g, "goods_id"));
            view.addProperty("coupon_url", "");
            view.add("detail_pics", new JsonArray());
            JsonObject c = collection(state, req.userId(), State.str(g, "goods_id"));
            view.addProperty("is_collection", c == null ? 0 : 1);
            view.addProperty("collection_id", c == null ? "" : State.str(c, "id"));
            // viewing a goods leaves a footprint (the browsing history)
            state.remove("tm_footprints", f -> State.num(f, "member_id") == req.userId()
                    && State.str(f, "goods_id").equals(State.str(g, "goods_id")));
            JsonObject footprint = new JsonObject();
            footprint.addProperty("member_id", req.userId());
            footprint.addProperty("goods_id", State.str(g, "goods_id"));
            footprint.addProperty("created_at", state.nowText());
            state.insert("tm_footprints", footprint);
            return Reply.ok(view);
        });

        // type 1: goods of the same classify; 2: the platform's best sellers
        server.route("POST", "third-mall/member/hot/sale", req -> {
            int type = req.intParam("type", 1);
            String words = req.param("key_words", "");
            String shortName = req.param("short_name", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : state.list("tm_goods")) {
                if ((shortName.isEmpty() || shortName.equals(State.str(g, "short_name")))
                        && (type != 1 || words.isEmpty() || words.equals(State.str(g, "classify")))) {
                    rows.add(goodsView(g));
                }
            }
            if (type == 2) {
                rows.sort(Comparator.comparingInt((JsonObject g) -> volume(State.str(g, "volume"))).reversed());
            }
            return Reply.ok(Reply.pageData(req, rows).get("list"));
        });

        server.route("POST", "third-mall/member/collectionAdd", req -> {
            JsonObject g = state.find("tm_goods", "goods_id", req.require("goods_id", "商品不存在"));
            if (g == null) {
                return Reply.fail(NOT_FOUND, "商品不存在");
            }
            if (collection(state, req.userId(), State.str(g, "goods_id")) != null) {
                return Reply.fail(NOT_ALLOWED, "已收藏该商品");
            }
            JsonObject c = new JsonObject();
            c.addProperty("member_id", req.userId());
            c.addProperty("goods_id", State.str(g, "goods_id"));
            c.addProperty("created_at", state.nowText());
            state.insert("tm_collections", c);
            JsonObject data = new JsonObject();
            data.addProperty("id", State.str(c, "id"));
            return Reply.okMessage("收藏成功", data);
        });

        server.route("POST", "third-mall/member/collectionDelete", req -> {
            int id = Integer.parseInt(req.require("id", "收藏不存在"));
            if (!state.remove("tm_collections", c -> State.num(c, "id") == id && State.num(c, "member_id") == req.userId())) {
                return Reply.fail(NOT_FOUND, "收藏不存在");
            }
            return Reply.okMessage("已取消收藏", null);
        });

        server.route("POST", "third-mall/member/collectionList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : state.findAll("tm_collections", c -> State.num(c, "member_id") == req.userId())) {
                JsonObject g = state.find("tm_goods", "goods_id", State.str(c, "goods_id"));
                if (g != null) {
                    JsonObject view = goodsView(g);
                    view.addProperty("id", State.str(c, "id"));
                    rows.add(0, view);
                }
            }
            JsonObject page = Reply.pageData(req, rows);
            page.addProperty("last_page", page.get("last_page").getAsString());
            return Reply.ok(page);
        });

        // the link that opens the goods on its platform, with the member's rebate id
        server.route("POST", "third-mall/member/getTaoWord", req -> {
            JsonObject g = state.find("tm_goods", "goods_id", req.require("goods_id", "商品不存在"));
            if (g == null) {
                return Reply.fail(NOT_FOUND, "商品已下架");
            }
            JsonObject data = new JsonObject();
            String url = "https://s.invalid/" + State.str(g, "short_name") + "/" + State.str(g, "goods_id") + "?rid=" + req.userId();
            data.addProperty("tpwd", "￥" + State.str(g, "goods_id") + "￥ " + State.str(g, "goods_title"));
            data.addProperty("shortUrl", url);
            return Reply.ok(data);
        });

        // A pasted Taobao code ("￥<goods_id>￥ <title>", as getTaoWord gives it out): its goods.
        server.route("POST", "third-mall/member/checkTaoWord", req -> {
            String words = req.require("key_words", "请粘贴淘口令");
            for (JsonObject g : state.list("tm_goods")) {
                if (words.contains("￥" + State.str(g, "goods_id") + "￥")) {
                    return Reply.ok(goodsView(g));
                }
            }
            return Reply.fail(NOT_FOUND, "未识别到商品");
        });

        // ---- platform authorisation ("tm_platforms" {platform_id, platform_name, short_name, auth_url};
        // "tm_bind_auths" {member_id, platform_id, created_at}: written when the platform's authorisation page calls
        // back)
        // The Taobao authorisation page, carrying the member's id for its callback.
        server.route("POST", "third-mall/member/getUrl", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("url", State.str(state.find("tm_platforms", "short_name", "TaoBao"), "auth_url")
                    + "?state=" + req.userId());
            return Reply.ok(data);
        });

        server.route("POST", "third-mall/member/bindAuthList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : state.list("tm_platforms")) {
                JsonObject row = new JsonObject();
                row.addProperty("platform_name", State.str(p, "platform_name"));
                row.addProperty("short_name", State.str(p, "short_name"));
                if (bindAuth(state, req.userId(), State.str(p, "platform_id")) != null) {
                    JsonObject auth = new JsonObject();
                    auth.addProperty("platform_id", State.str(p, "platform_id"));
                    row.add("member_auth", auth);
                }
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("POST", "third-mall/member/isBindAuth", req -> {
            JsonObject p = state.find("tm_platforms", "short_name", req.require("short_name", "平台不存在"));
            if (p == null) {
                return Reply.fail(NOT_FOUND, "平台不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", bindAuth(state, req.userId(), State.str(p, "platform_id")) != null ? 1 : 0);
            return Reply.ok(data);
        });

        server.route("POST", "third-mall/member/removeBindAuth", req -> {
            String platformId = req.require("platform_id", "平台不存在");
            if (!state.remove("tm_bind_auths", b -> State.num(b, "member_id") == req.userId()
                    && platformId.equals(State.str(b, "platform_id")))) {
                return Reply.fail(NOT_FOUND, "未授权该平台");
            }
            return Reply.okMessage("解绑成功", null);
        });

        // ---- browsing history ("tm_footprints" {member_id, goods_id, created_at}, written by goods/detail), grouped
        // by day, newest first
        server.route("POST", "third-mall/member/footprint", req -> {
            List<JsonObject> mine = state.findAll("tm_footprints", f -> State.num(f, "member_id") == req.userId());
            mine.sort(Comparator.comparing((JsonObject f) -> State.str(f, "created_at")).reversed());
            JsonArray days = new JsonArray();
            JsonObject day = null;
            for (JsonObject f : mine) {
                JsonObject g = state.find("tm_goods", "goods_id", State.str(f, "goods_id"));
                if (g == null) {
                    continue;
                }
                String date = State.str(f, "created_at").substring(0, 10);
                if (day == null || !date.equals(State.str(day, "date"))) {
                    day = new JsonObject();
                    day.addProperty("date", date);
                    day.add("list", new JsonArray());
                    days.add(day);
                }
                day.getAsJsonArray("list").add(goodsView(g));
            }
            return Reply.ok(days);
        });

        server.route("POST", "third-mall/member/remove/footprint", req -> {
            state.remove("tm_footprints", f -> State.num(f, "member_id") == req.userId());
            return Reply.okMessage("删除成功", null);
        });

        // ---- the member's rebate setting ("tm_settings" {member_id, is_return_all_credits "1" all as points, "-1"
        // not}) and interest labels ("tm_interests" {member_id, title})
        server.route("POST", "third-mall/member/is/all/return/credits", req -> {
            JsonObject s = state.find("tm_settings", "member_id", req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("is_return_all_credits", s == null ? "-1" : State.str(s, "is_return_all_credits"));
            return Reply.ok(data);
        });

        server.route("POST", "third-mall/member/all/return/credits/update", req -> {
            String value = req.require("is_return_all_credits", "参数错误");
            if (!"1".equals(value) && !"-1".equals(value)) {
                return Reply.invalid("is_return_all_credits", "参数错误");
            }
            JsonObject s = state.find("tm_settings", "member_id", req.userId());
            if (s == null) {
                s = new JsonObject();
                s.addProperty("member_id", req.userId());
                state.insert("tm_settings", s);
            }
            s.addProperty("is_return_all_credits", value);
            return Reply.okMessage("设置成功", null);
        });

        server.route("POST", "third-mall/member/interestAdd", req -> {
            String title = req.param("title", "").trim();
            state.remove("tm_interests", i -> State.num(i, "member_id") == req.userId());
            for (String t : title.split(",")) {
                if (!t.trim().isEmpty()) {
                    JsonObject i = new JsonObject();
                    i.addProperty("member_id", req.userId());
                    i.addProperty("title", t.trim());
                    state.insert("tm_interests", i);
                }
            }
            return Reply.okMessage("保存成功", null);
        });

        // ---- rebate mall orders
        server.route("POST", "third-mall/member/myOrder", req -> {
            int status = req.intParam("status", -1);
            String shortName = req.param("short_name", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mallOrders(state, req)) {
                boolean statusMatches = status == -1 || (status == 10 ? awaitingSettlement(o) : State.num(o, "status") == status);
                if (statusMatches && (shortName.isEmpty() || shortName.equals(shortName(o)))) {
                    rows.add(orderView(o));
                }
            }
            return Reply.page(req, rows);
        });

        // The member's rebates: settled (status 40) and awaiting settlement (10/20/30).
        server.route("POST", "third-mall/member/economy", req -> {
            BigDecimal settled = BigDecimal.ZERO;
            BigDecimal waiting = BigDecimal.ZERO;
            for (JsonObject o : mallOrders(state, req)) {
                BigDecimal credits = new BigDecimal(State.str(o, "return_credits"));
                settled = State.num(o, "status") == 40 ? settled.add(credits) : settled;
                waiting = awaitingSettlement(o) ? waiting.add(credits) : waiting;
            }
            JsonObject data = new JsonObject();
            data.addProperty("return_credits", CartRoutes.money(settled));
            data.addProperty("wait_return_credits", CartRoutes.money(waiting));
            return Reply.ok(data);
        });

        // The member's orders awaiting settlement, newest first, for the order broadcast of the "mine" tab.
        server.route("POST", "third-mall/member/playOrder", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : mallOrders(state, req)) {
                if (awaitingSettlement(o)) {
                    list.add(orderView(o));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        // The points the member's settled orders returned ("settle_time"), newest first.
        server.route("POST", "third-mall/member/creditsLogs", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : state.findAll("tm_orders", o -> State.num(o, "member_id") == req.userId()
                    && State.num(o, "status") == 40)) {
                JsonObject goods = o.getAsJsonArray("order_goods").get(0).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("goods_title", State.str(goods, "goods_title"));
                row.addProperty("goods_type", State.num(goods, "goods_type"));
                row.addProperty("return_credits", State.str(o, "return_credits"));
                row.addProperty("created_at", State.str(o, "settle_time"));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> State.str(r, "created_at")).reversed());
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
                if (awaitingSettlement(o)) {
                    return Reply.fail(NOT_ALLOWED, "待结算的订单不能删除");
                }
            }
            for (JsonObject o : orders) {
                o.addProperty("deleted", true);
            }
            return Reply.okMessage("删除成功", null);
        });

        // ---- JD rebate shopping: the goods groups ("jd_categories" {eliteId, eliteName, status 1 shown}) and goods
        // ("jd_goods" {eliteId, title, itemPicUrl, reservePrice, itemUrl, refund}), as plain lists
        server.route("POST", "jingdong/member/eliteIdList", req -> {
            String status = req.param("status", "1");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : state.findAll("jd_categories", c -> status.equals(State.str(c, "status")))) {
                JsonObject view = new JsonObject();
                view.addProperty("eliteId", State.str(c, "eliteId"));
                view.addProperty("eliteName", State.str(c, "eliteName"));
                rows.add(view);
            }
            return Reply.ok(rows);
        });

        server.route("POST", "jingdong/member/goodsList", req -> {
            String eliteId = req.param("eliteId", "");
            return Reply.ok(jdPage(req, state.findAll("jd_goods", g -> eliteId.isEmpty()
                    || eliteId.equals(State.str(g, "eliteId")))));
        });

        server.route("POST", "jingdong/member/goods", req -> {
            String words = req.require("keyWord", "请输入关键词").trim();
            return Reply.ok(jdPage(req, state.findAll("jd_goods", g -> State.str(g, "title").contains(words))));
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

        // ---- JD rebate shopping in the JD web page: whether a product earns a rebate (one of "jd_goods" with refund),
        // and binding the order the page saw paid to the member ("jd_orders", reviewing, status 0)
        server.route("POST", "jingdong/member/isRebate", req -> {
            JsonObject g = jdGoods(state, req.require("goodsId", "缺少商品ID"));
            return Reply.ok(g != null && g.get("refund").getAsBoolean());
        });

        // the union (CPS) address of a JD goods page: the page's address marked as converted, for a goods of
        // "jd_goods"; the page adds the member's id to it and loads it
        server.route("POST", "jingdong/member/transfer", req -> {
            String uri = req.require("uri", "缺少商品地址");
            java.util.regex.Matcher id = java.util.regex.Pattern.compile("/(\\d+)\\.html").matcher(uri);
            if (!id.find() || jdGoods(state, id.group(1)) == null) {
                return Reply.fail(NOT_FOUND, "该商品暂无推广链接");
            }
            return Reply.ok(uri + (uri.contains("?") ? "&" : "?") + "utm_source=unionkcps");
        });

        server.route("POST", "jingdong/member/bind", req -> {
            if (req.intParam("memberId", 0) != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "无权绑定该订单");
            }
            String orderNo = req.require("orderNo", "缺少订单号");
            JsonObject o = state.find("jd_orders", "orderNo", orderNo);
            if (o != null && State.num(o, "member_id") != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "该订单已被其他用户绑定");
            }
            if (o == null) {
                o = new JsonObject();
                o.addProperty("member_id", req.userId());
                o.addProperty("orderNo", orderNo);
                o.addProperty("title", "");
                o.addProperty("auctionPictUrl", "");
                o.addProperty("orderPrice", "");
                o.addProperty("status", 0);
                state.insert("jd_orders", o);
            }
            return Reply.okMessage("绑定成功", null);
        });

        // ---- Taobao rebate shopping: the member's Taobao orders ("tb_orders" {member_id, orderNo, title, goodsPic,
        // payMoney, credits, status 0 reviewing, 1 paid, 2 settled, -1 invalid}); status 0 asks for all
        server.route("POST", "jingdong/member/taobaoOrder/queryList", req -> {
            if (req.has("memberId") && req.intParam("memberId", 0) != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "无权查看该用户的订单");
            }
            int status = req.intParam("status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : state.findAll("tb_orders", o -> State.num(o, "member_id") == req.userId()
                    && (status == 0 || State.num(o, "status") == status))) {
                JsonObject view = o.deepCopy();
                view.remove("member_id");
                view.remove("id");
                rows.add(view);
            }
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject o : jdPage(req, rows)) {
                list.add(o);
            }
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

        // The homes' platforms by group ({w: [...], m: [...], ...}), those of one channel when asked.
        server.route("POST", "local-life/member/nav/list", req -> {
            String shortName = req.param("short_name", "");
            JsonObject data = new JsonObject();
            for (JsonObject n : state.findAll("local_navs", n -> shortName.isEmpty()
                    || shortName.equals(State.str(n, "short_name")))) {
                String type = State.str(n, "type");
                if (!data.has(type)) {
                    data.add(type, new JsonArray());
                }
                JsonObject view = new JsonObject();
                view.addProperty("third_platform_id", State.num(n, "third_platform_id"));
                view.addProperty("nav_name", State.str(n, "nav_name"));
                view.addProperty("type", type);
                view.addProperty("image", State.str(n, "image"));
                view.addProperty("description", State.str(n, "description"));
                view.add("list", n.getAsJsonArray("list"));
                data.getAsJsonArray(type).add(view);
            }
            return Reply.ok(data);
        });

        // Where a platform opens (JumpUrlBean): its page or mini program, carrying the member's id for the rebate.
        server.route("POST", "local-life/member/get/url", req -> {
            String platform = req.require("third_platform_id", "平台不存在");
            String shortName = req.param("short_name", "");
            List<JsonObject> navs = state.findAll("local_navs", n -> platform.equals(State.str(n, "third_platform_id"))
                    && (shortName.isEmpty() || shortName.equals(State.str(n, "short_name"))));
            if (navs.isEmpty()) {
                return Reply.fail(NOT_FOUND, "平台不存在");
            }
            JsonObject n = navs.get(0);
            String sid = "sid=" + req.userId();
            JsonObject data = new JsonObject();
            data.addProperty("H5_url", State.str(n, "h5_url").isEmpty() ? "" : State.str(n, "h5_url") + "?" + sid);
            data.addProperty("app_url", "");
            data.addProperty("wx_app_id", "");
            data.addProperty("wx_org_id", State.str(n, "wx_org_id"));
            data.addProperty("wx_path", State.str(n, "wx_path").isEmpty() ? "" : State.str(n, "wx_path") + "?" + sid);
            data.addProperty("new_wx_path", State.str(data, "wx_path"));
            return Reply.ok(data);
        });

        server.route("POST", "local-life/member/rule/jpg", req -> {
            JsonObject rule = state.list("local_rules").get(0);
            JsonObject data = new JsonObject();
            data.addProperty("rebate_explain", State.str(rule, "rebate_explain"));
            data.addProperty("mb_rebate_explain", State.str(rule, "mb_rebate_explain"));
            return Reply.ok(data);
        });

        // The newest notice of a channel (BuyVegetablesNoticeBean), fields empty when it has none.
        server.route("POST", "local-life/member/notice", req -> {
            String shortName = req.param("short_name", "");
            List<JsonObject> notices = state.findAll("local_notices", n -> shortName.isEmpty()
                    || shortName.equals(State.str(n, "short_name")));
            JsonObject n = notices.isEmpty() ? new JsonObject() : notices.get(notices.size() - 1);
            JsonObject data = new JsonObject();
            data.addProperty("id", State.num(n, "id"));
            data.addProperty("title", State.str(n, "title"));
            data.addProperty("content", State.str(n, "content"));
            return Reply.ok(data);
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

    /** One page ("pageNum", "pageSize") of the JD pages' rows, without their own keys. */
    private static List<JsonObject> jdPage(Request req, List<JsonObject> goods) {
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(goods.size(), (Math.max(1, req.intParam("pageNum", 1)) - 1) * size);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods.subList(from, Math.min(goods.size(), from + size))) {
            JsonObject view = g.deepCopy();
            view.remove("id");
            view.remove("eliteId");
            rows.add(view);
        }
        return rows;
    }

    /** The member's authorisation of the platform, or null. */
    /** An area's goods, in the order the area lists them. */
    private static List<JsonObject> areaGoods(State state, JsonObject area) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement id : area.getAsJsonArray("goods_ids")) {
            JsonObject g = state.find("tm_goods", "id", id.getAsString());
            if (g != null) {
                goods.add(g);
            }
        }
        return goods;
    }

    /** The JD goods whose page ("itemUrl") is the product's, or null. */
    private static JsonObject jdGoods(State state, String productId) {
        for (JsonObject g : state.list("jd_goods")) {
            if (State.str(g, "itemUrl").endsWith("/" + productId + ".html")) {
                return g;
            }
        }
        return null;
    }

    private static JsonObject bindAuth(State state, int memberId, String platformId) {
        for (JsonObject b : state.findAll("tm_bind_auths", b -> State.num(b, "member_id") == memberId
                && platformId.equals(State.str(b, "platform_id")))) {
            return b;
        }
        return null;
    }

    /** A goods row as ThreeMallGoodsDetailBean reads it. */
    private static JsonObject goodsView(JsonObject g) {
        JsonObject view = g.deepCopy();
        view.remove("classify_id");
        view.remove("classify");
        view.remove("shop_name");
        view.remove("platform_id");
        return view;
    }

    /** The member's favourite of the goods, or null. */
    private static JsonObject collection(State state, int memberId, String goodsId) {
        for (JsonObject c : state.findAll("tm_collections", c -> State.num(c, "member_id") == memberId
                && goodsId.equals(State.str(c, "goods_id")))) {
            return c;
        }
        return null;
    }

    /** A sales volume text ("12万+", "3500") as a number. */
    private static int volume(String text) {
        String digits = text.replaceAll("[^0-9.]", "");
        double n = digits.isEmpty() ? 0 : Double.parseDouble(digits);
        return (int) (text.contains("万") ? n * 10000 : n);
    }

    private static List<JsonObject> mallOrders(State state, Request req) {
        List<JsonObject> rows = state.findAll("tm_orders", o -> State.num(o, "member_id") == req.userId()
                && !o.has("deleted"));
        rows.sort(Comparator.comparing((JsonObject o) -> State.str(o, "third_pay_time")).reversed());
        return rows;
    }

    /** Whether an order awaits settlement (status 10, 20 or 30). */
    private static boolean awaitingSettlement(JsonObject o) {
        int s = State.num(o, "status");
        return s == 10 || s == 20 || s == 30;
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
