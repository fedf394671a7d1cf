/* Stand-in for the app's shop server: the paths of the home mall: home feed, search, categories, goods, shops, promotions, points mall, merchant application, and the business, electrical and supermarket channels. */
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
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Collections (seed stubs/server/seed/home.json):
 * <ul>
 * <li>"goods": {id, name, price, origin_price, stock, shop_id, category_id, status (1 on sale), sales, views,
 * is_point_goods, point, point_category_id, self_channel (self-run channel: 1 supermarket, 2 electrical, 4 business,
 * 0 none), keywords, thumb, images [], params [{name, value}],
 * specs [{name, values []}], skus [{id, name (spec values joined by ","), price, stock, image}]};</li>
 * <li>"shops": {id, shop_name, logo, self_id, member_id, description, phone, address, province, city (its place, which
 * its goods ship from), license, notice, status, delivery_areas (the provinces it delivers to; none: everywhere)}; "shop_categories" (a shop's own categories {id,
 * shop_id, name, sort, goods_ids}); "self_shops" (the self-run channels' switches {id, name, status (1 open),
 * maintenance_content, hot_search_words []});</li>
 * <li>"categories": {id, parent_id, name, icon, sort} (three levels); "point_categories": {id, name, sort};</li>
 * <li>"home_banners", "home_navs", "hot_search_words", "notices", "evaluates", "brand_activities",
 * "day_goods_types", "panic_goods" (platform activities: type 1 group buy, 2 panic buy, on sale daily from its
 * begin_time's clock to its end_time's; status 1 upcoming, 2 ongoing), "shop_activities" (apply_range 1 all the
 * shop's goods, 2 goods_ids), "configs" {key, result | fields},
 * "ads" {label, images, route_url, begin_time, end_time}, "transfer_switches" {accountType, open}, "point_exchanges" (past exchanges {memberId, goodsId, head_pic, created_at}): the catalogue the home screens show;</li>
 * <li>written here: "cart" {id, memberId, goodsId, skuId, count, selected} (read by the cart routes),
 * "goods_favorites" {id, memberId, goodsId, created_at} and "shop_follows" (shared with the mine routes), "goods_reminders" {id, memberId, goodsId, activityId, created_at},
 * "nav_favorites" {memberId, navId}, "franchise_applies" {id, memberId, ..., status}.</li>
 * </ul>
 */
public final class HomeRoutes implements Routes.Module {

    public static final int GOODS_NOT_FOUND = 310001;
    public static final int STOCK_SHORT = 310002;
    public static final int ALREADY_APPLIED = 310003;

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        // ---------------------------------------------------------------------------------------------------------
        // Home feed

        server.route("GET", "ongoods/index/config/hot-search-words/get", req -> Reply.ok(hotWords(state, "all")));
        server.route("GET", "ongoods/index/config/hot-search-words/point-all/get", req -> Reply.ok(hotWords(state, "point")));

        server.route("GET", "ongoods/index/index-nav/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject nav : sorted(state.findAll("home_navs", n -> State.num(n, "is_index") == 1))) {
                list.add(navView(state, nav, req));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("POST", "ongoods/index/nav/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject nav : sorted(state.list("home_navs"))) {
                list.add(navView(state, nav, req));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("POST", "member/member/nav/favorite", req -> {
            int navId = navParam(state, req);
            if (state.findAll("nav_favorites", f -> State.num(f, "memberId") == req.userId()
                    && State.num(f, "navId") == navId).isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", req.userId());
                row.addProperty("navId", navId);
                state.list("nav_favorites").add(row);
            }
            return Reply.okMessage("关注成功", null);
        });

        server.route("POST", "member/member/nav/not/favorite", req -> {
            int navId = navParam(state, req);
            state.remove("nav_favorites", f -> State.num(f, "memberId") == req.userId() && State.num(f, "navId") == navId);
            return Reply.okMessage("已取消关注", null);
        });

        server.route("POST", "ongoods/index/chan/nav/list", req -> {
            JsonArray list = new JsonArray();
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("title", "精选");
            all.addProperty("sub_title", "猜你喜欢");
            list.add(all);
            for (JsonObject c : sorted(state.findAll("categories", c -> State.num(c, "parent_id") == 0))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.num(c, "id"));
                row.addProperty("title", State.str(c, "name"));
                row.addProperty("sub_title", "好物推荐");
                list.add(row);
            }
            return Reply.ok(list);
        });

        server.route("POST", "ongoods/index/goods/guess-like", req -> {
            int channel = req.intParam("config_id", 0);
            List<JsonObject> rows = onSale(state, g -> State.num(g, "is_point_goods") == 0
                    && (channel == 0 || inCategory(state, g, channel)));
            rows.sort(Comparator.comparingInt((JsonObject g) -> State.num(g, "sales")).reversed());
            return Reply.page(req, listViews(state, rows));
        });

        server.route("GET", "activity/index/activity/get-day-good", req -> dayGoodsLabel(state, "每日好货", "day_goods_types"));
        server.route("GET", "activity/index/activity/get-famous", req -> dayGoodsLabel(state, "品牌精选", "brand_activities"));

        server.route("POST", "activity/index/ad/get-index-v2", req -> {
            JsonObject data = new JsonObject();
            JsonObject miaosha = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject p : state.list("panic_goods")) {
                JsonObject g = state.byId("goods", State.num(p, "goods_id"));
                if (g == null || State.num(p, "type") != 2) {
                    continue;
                }
                JsonObject row = listView(state, g);
                row.addProperty("activity_min_price", State.str(p, "activity_price"));
                row.addProperty("show_min_price", State.str(p, "activity_price"));
                row.addProperty("strikeout_price", State.str(g, "price"));
                list.add(row);
            }
            miaosha.add("list", list);
            JsonObject config = new JsonObject();
            config.addProperty("front_end_title", "限时抢购");
            JsonObject time = new JsonObject();
            time.addProperty("begin", "10");
            time.addProperty("end_time", String.valueOf(secondsToday(state)));
            config.add("time_data", time);
            miaosha.add("orther_config", config);
            data.add("miaosha_data", miaosha);
            return Reply.ok(data);
        });

        server.route("GET", "cms-v2/member/marquee/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject n : state.list("notices")) {
                JsonObject row = new JsonObject();
                row.addProperty("title", State.str(n, "title"));
                row.addProperty("link", "");
                row.addProperty("client", req.param("client", "1"));
                row.addProperty("business_id", State.str(n, "id"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("GET", "cms-v2/index/notice/popup", req -> {
            // The platform popup shows the newest notice that the platform marks to pop up ("popup": true); with none,
            // a notice of empty fields, which the screens take for no notice (several read its title unchecked).
            List<JsonObject> notices = state.findAll("notices", n -> n.has("popup") && n.get("popup").getAsBoolean());
            JsonObject n = notices.isEmpty() ? new JsonObject() : notices.get(notices.size() - 1);
            JsonObject data = new JsonObject();
            data.addProperty("id", State.num(n, "id"));
            data.addProperty("title", State.str(n, "title"));
            data.addProperty("content", State.str(n, "content"));
            data.addProperty("updated_at", State.str(n, "created_at"));
            JsonObject template = new JsonObject();
            template.addProperty("button_view_start", "我知道了");
            template.addProperty("button_view_end", "");
            template.addProperty("popup_image", "");
            data.add("template", template);
            return Reply.ok(data);
        });

        server.route("GET", "ongoods/index/get/common/config", req -> {
            // Entrance switches of the home page: the group-buy entrance is shown.
            JsonObject data = new JsonObject();
            data.addProperty("key", req.param("key", ""));
            data.addProperty("display", "collage_entrance_display".equals(req.param("key")) ? 1 : 0);
            data.addProperty("subtitle", "拼团享低价");
            data.addProperty("advertis", "");
            return Reply.ok(data);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Categories and search

        server.route("GET", "ongoods/index/front/cate/app/all", req -> {
            JsonObject data = new JsonObject();
            data.add("list", categoryTree(state, 0));
            return Reply.ok(data);
        });

        for (String path : new String[]{"ongoods/index/all/plate/goods/search", "ongoods/index/xb/plate/goods/search"}) {
            server.route("POST", path, req -> Reply.page(req, listViews(state, search(state, req))));
        }

        server.route("POST", "ongoods/index/goods/front/category/goods", req -> {
            int category = Integer.parseInt(req.require("front_category", "请选择分类"));
            if (state.byId("categories", category) == null) {
                return Reply.fail(GOODS_NOT_FOUND, "分类不存在");
            }
            List<JsonObject> rows = search(state, req);
            rows.removeIf(g -> !inCategory(state, g, category));
            return Reply.page(req, listViews(state, rows));
        });

        server.route("POST", "platformsys/index/hot/search/list", req -> {
            JsonArray hot = new JsonArray();
            for (JsonObject w : sorted(state.findAll("hot_search_words", w -> "all".equals(State.str(w, "scope"))))) {
                JsonObject v = new JsonObject();
                v.addProperty("title", State.str(w, "word"));
                v.addProperty("label", "");
                v.addProperty("image", "");
                v.addProperty("small_label", "hot");
                v.addProperty("type", 1);
                v.addProperty("url", State.str(w, "word"));
                hot.add(v);
            }
            JsonObject group = new JsonObject();
            group.addProperty("classify_name", "热门搜索");
            group.add("hot_search", hot);
            JsonArray data = new JsonArray();
            data.add(group);
            return Reply.ok(data);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Brand picks, daily goods, flash sale

        server.route("GET", "activity/index/activity/get-famous-list", req -> {
            JsonObject data = new JsonObject();
            JsonArray now = new JsonArray();
            JsonArray wait = new JsonArray();
            JsonArray over = new JsonArray();
            String today = state.nowText();
            for (JsonObject b : state.list("brand_activities")) {
                JsonObject v = new JsonObject();
                v.addProperty("id", State.num(b, "id"));
                int shopId = State.num(state.byId("goods", b.getAsJsonArray("goods_ids").get(0).getAsInt()), "shop_id");
                JsonObject shop = state.byId("shops", shopId);
                v.addProperty("shop_id", String.valueOf(shopId));
                v.addProperty("shop_name", State.str(b, "name"));
                v.addProperty("self_id", State.str(shop, "self_id"));
                v.addProperty("famous_shop_status", "1");
                v.addProperty("famous_type", 1);
                v.addProperty("famous_begin_time", time(State.str(b, "begin_time")));
                v.addProperty("famous_end_time", time(State.str(b, "end_time")));
                JsonObject pictures = new JsonObject();
                for (JsonElement id : b.getAsJsonArray("goods_ids")) {
                    pictures.addProperty(id.getAsString(), State.str(state.byId("goods", id.getAsInt()), "thumb"));
                }
                // goods id -> picture
                v.add("goods_ids", pictures);
                v.addProperty("logo", State.str(b, "logo"));
                v.addProperty("tag_id", 0);
                v.addProperty("tag_icon", "");
                JsonArray goods = new JsonArray();
                for (JsonElement id : b.getAsJsonArray("goods_ids")) {
                    JsonObject g = state.byId("goods", id.getAsInt());
                    if (g != null) {
                        goods.add(listView(state, g));
                    }
                }
                v.add("goods", goods);
                (State.str(b, "begin_time").compareTo(today) > 0 ? wait
                        : State.str(b, "end_time").compareTo(today) < 0 ? over : now).add(v);
            }
            data.add("now", now);
            data.add("wait", wait);
            data.add("over", over);
            // picks: the open shops with goods on sale, ten a page ("current_page")
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : state.findAll("shops", sh -> State.num(sh, "status") == 1)) {
                List<JsonObject> rows = onSale(state, g -> State.num(g, "shop_id") == State.num(shop, "id")
                        && State.num(g, "is_point_goods") == 0);
                if (rows.isEmpty()) {
                    continue;
                }
                JsonObject v = new JsonObject();
                v.addProperty("id", State.num(shop, "id"));
                v.addProperty("shop_id", State.str(shop, "id"));
                v.addProperty("shop_name", State.str(shop, "shop_name"));
                v.addProperty("self_id", State.str(shop, "self_id"));
                v.addProperty("logo", State.str(shop, "logo"));
                JsonObject pictures = new JsonObject();
                for (JsonObject g : rows.subList(0, Math.min(3, rows.size()))) {
                    pictures.addProperty(State.str(g, "id"), State.str(g, "thumb"));
                }
                v.add("goods_ids", pictures);
                v.addProperty("tag_id", 0);
                v.addProperty("tag_icon", "");
                shops.add(v);
            }
            int page = Math.max(1, req.intParam("current_page", 1));
            JsonArray list = new JsonArray();
            shops.subList(Math.min(shops.size(), (page - 1) * 10), Math.min(shops.size(), page * 10))
                    .forEach(list::add);
            JsonObject stay = new JsonObject();
            stay.addProperty("last_page", Math.max(1, (shops.size() + 9) / 10));
            stay.add("list", list);
            data.add("stay", stay);
            return Reply.ok(data);
        });

        server.route("POST", "activity/index/activity/get-day-goods-type-list", req -> {
            JsonArray list = new JsonArray();
            // the types holding a goods: on sale when "is_validate_goods" is 1, self-run when "is_only_get_self" is 1
            boolean valid = "1".equals(req.param("is_validate_goods"));
            boolean self = "1".equals(req.param("is_only_get_self"));
            for (JsonObject t : sorted(state.list("day_goods_types"))) {
                boolean shown = false;
                for (JsonElement e : t.getAsJsonArray("goods")) {
                    JsonObject g = state.byId("goods", State.num(e.getAsJsonObject(), "goods_id"));
                    shown |= g != null && (!valid || State.num(g, "status") == 1)
                            && (!self || State.num(g, "is_self") == 1);
                }
                if (!shown) {
                    continue;
                }
                JsonObject v = new JsonObject();
                v.addProperty("label", State.str(t, "name"));
                v.addProperty("value", State.str(t, "id"));
                list.add(v);
            }
            return Reply.ok(list);
        });

        server.route("POST", "activity/index/activity/get-day-goods-list", req -> {
            JsonObject type = state.find("day_goods_types", "id", req.require("list_id", "请选择分类"));
            if (type == null) {
                return Reply.fail(GOODS_NOT_FOUND, "分类不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : type.getAsJsonArray("goods")) {
                JsonObject g = state.byId("goods", State.num(e.getAsJsonObject(), "goods_id"));
                if (g != null && State.num(g, "status") == 1) {
                    JsonObject v = listView(state, g);
                    v.addProperty("activity_min_price", State.str(e.getAsJsonObject(), "activity_price"));
                    v.addProperty("logo", State.str(state.byId("shops", State.num(g, "shop_id")), "logo"));
                    v.addProperty("tag_icon", "");
                    rows.add(v);
                }
            }
            return Reply.page(req, rows);
        });

        server.route("POST", "activity/index/activity/get-miaosha-time", req -> {
            JsonArray list = new JsonArray();
            miaoshaSlots(state).forEach(list::add);
            return Reply.ok(list);
        });

        // the panic buys of one slot ("date", "time_id": its starting hour), the first slot when none is named
        server.route("POST", "activity/index/activity/miaosha-list", req -> {
            List<JsonObject> slots = miaoshaSlots(state);
            String date = req.param("date", slots.isEmpty() ? "" : State.str(slots.get(0), "date"));
            String hour = req.param("time_id", slots.isEmpty() ? "" : State.str(slots.get(0), "begin"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : panicBuys(state, date)) {
                if (!State.str(p, "begin_time").substring(11, 13).equals(hour)) {
                    continue;
                }
                JsonObject g = state.byId("goods", State.num(p, "goods_id"));
                if (g == null) {
                    continue;
                }
                JsonObject v = listView(state, g);
                v.addProperty("inventory", String.valueOf(State.num(p, "total") - State.num(p, "sold")));
                v.addProperty("show_min_price", State.str(p, "activity_price"));
                v.addProperty("activity_min_price", State.str(p, "activity_price"));
                v.addProperty("strikeout_price", State.str(g, "price"));
                v.addProperty("tag_icon", "");
                rows.add(v);
            }
            return Reply.page(req, rows);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Shops

        server.route("GET", "onshop/index/shop/detail", req -> {
            JsonObject shop = state.find("shops", "id", req.require("id", "店铺不存在"));
            if (shop == null || State.num(shop, "status") != 1) {
                return Reply.fail(GOODS_NOT_FOUND, "店铺不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", State.num(shop, "id"));
            data.addProperty("shop_name", State.str(shop, "shop_name"));
            data.addProperty("logo", State.str(shop, "logo"));
            data.addProperty("app_shop_poster", "");
            data.addProperty("area_name", State.str(shop, "address"));
            data.addProperty("created_at", State.str(shop, "created_at"));
            data.addProperty("customer_service_tel", State.str(shop, "phone"));
            JsonObject licence = new JsonObject();
            JsonArray images = new JsonArray();
            images.add(State.str(shop, "license"));
            licence.add("image", images);
            data.add("business_licence", licence);
            JsonObject certificates = new JsonObject();
            certificates.add("image", new JsonArray());
            data.add("certificates", certificates);
            data.add("slide", new JsonArray());
            JsonObject stats = new JsonObject();
            int shopId = State.num(shop, "id");
            stats.addProperty("goods_count", onSale(state, g -> State.num(g, "shop_id") == shopId).size());
            stats.addProperty("follow_count", state.findAll("shop_follows", f -> State.num(f, "shopId") == shopId).size());
            stats.addProperty("collect_num", State.num(stats, "follow_count"));
            data.add("stats", stats);
            return Reply.ok(data);
        });

        server.route("GET", "ongoods/index/goods/shop-index-recommend", req -> {
            String shopId = req.require("shop_id", "店铺不存在");
            List<JsonObject> rows = onSale(state, g -> State.str(g, "shop_id").equals(shopId) && State.num(g, "is_point_goods") == 0);
            rows.sort(Comparator.comparingInt((JsonObject g) -> State.num(g, "sales")).reversed());
            return Reply.page(req, listViews(state, rows));
        });

        // a shop's own goods categories (ShopGoodsCategoryBean)
        server.route("GET", "ongoods/index/custom-goods-category/list", req -> {
            String shopId = req.require("shop_id", "店铺不存在");
            return categories(sorted(state.findAll("shop_categories", c -> State.str(c, "shop_id").equals(shopId))));
        });

        // a self-run channel ("id": 1 supermarket, 2 electrical, else the business shop's self_id): status 1 open,
        // else closed for maintenance_content; its hot search words joined by ","
        server.route("POST", "onshop/index/self-shop/detail", req -> {
            JsonObject self = state.find("self_shops", "id", req.param("id", ""));
            if (self == null) {
                return Reply.fail(GOODS_NOT_FOUND, "频道不存在");
            }
            List<String> words = new ArrayList<>();
            self.getAsJsonArray("hot_search_words").forEach(w -> words.add(w.getAsString()));
            JsonObject data = new JsonObject();
            data.addProperty("status", State.str(self, "status"));
            data.addProperty("maintenance_content", State.str(self, "maintenance_content"));
            data.addProperty("hot_search_words", String.join(",", words));
            return Reply.ok(data);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Shop promotions

        for (String type : new String[]{"discount", "postage"}) {
            server.route("GET", "onshop/index/shop-activity/" + type + "/list", req -> {
                String shopId = req.require("shop_id", "店铺不存在");
                if (state.find("shops", "id", shopId) == null) {
                    return Reply.fail(GOODS_NOT_FOUND, "店铺不存在");
                }
                JsonArray list = new JsonArray();
                for (JsonObject a : state.findAll("shop_activities", a -> State.str(a, "shop_id").equals(shopId)
                        && type.equals(State.str(a, "type")))) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", State.str(a, "id"));
                    v.addProperty("name", State.str(a, "name"));
                    v.addProperty("apply_range", State.str(a, "apply_range"));
                    v.addProperty("end_time", State.str(a, "end_time"));
                    if (a.has("requirements")) {
                        v.add("requirements", a.get("requirements"));
                    }
                    v.addProperty("amount_requirements", State.str(a, "amount_requirements"));
                    JsonArray goods = new JsonArray();
                    for (JsonElement id : a.getAsJsonArray("goods_ids")) {
                        JsonObject g = state.byId("goods", id.getAsInt());
                        JsonObject gv = new JsonObject();
                        gv.addProperty("id", State.str(g, "id"));
                        gv.addProperty("thumb", State.str(g, "thumb"));
                        goods.add(gv);
                    }
                    v.add("goods", goods);
                    list.add(v);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return Reply.ok(data);
            });
        }

        // one promotion: type 1 full reduction, 2 free postage; apply_range 1 all the shop's goods, 2 its own goods
        server.route("GET", "onshop/index/shop-activity/detail", req -> {
            JsonObject a = state.find("shop_activities", "id", req.require("id", "活动不存在"));
            if (a == null) {
                return Reply.fail(GOODS_NOT_FOUND, "活动不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("shop_id", State.str(a, "shop_id"));
            data.addProperty("name", State.str(a, "name"));
            data.addProperty("type", "postage".equals(State.str(a, "type")) ? "2" : "1");
            data.addProperty("end_time", State.str(a, "end_time"));
            data.addProperty("amount_requirements", State.str(a, "amount_requirements"));
            data.addProperty("apply_range", State.str(a, "apply_range"));
            if (a.has("requirements")) {
                data.add("requirements", a.get("requirements"));
            }
            return Reply.ok(data);
        });

        server.route("GET", "onshop/index/shop-activity/goods-list", req -> {
            JsonObject a = state.find("shop_activities", "id", req.require("id", "活动不存在"));
            if (a == null) {
                return Reply.fail(GOODS_NOT_FOUND, "活动不存在");
            }
            boolean postage = "postage".equals(State.str(a, "type"));
            List<JsonObject> views = new ArrayList<>();
            for (JsonElement id : a.getAsJsonArray("goods_ids")) {
                JsonObject g = state.byId("goods", id.getAsInt());
                if (g != null && State.num(g, "status") == 1) {
                    JsonObject v = listView(state, g);
                    v.addProperty("discount", postage ? "0" : "1");
                    v.addProperty("postage_free", postage ? "1" : "0");
                    views.add(v);
                }
            }
            return Reply.page(req, views);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Platform settings: configs by key, ads by label, whether a coin account may be transferred

        server.route("POST", "onshop/index/common/configs/detail", req -> {
            JsonObject config = state.find("configs", "key", req.require("key", "配置不存在"));
            if (config == null) {
                return Reply.fail(GOODS_NOT_FOUND, "配置不存在");
            }
            JsonObject data = config.deepCopy();
            data.remove("key");
            return Reply.ok(data);
        });

        server.route("POST", "activity/index/ad/get-data", req -> {
            String label = req.require("label", "广告位不存在");
            boolean current = "1".equals(req.param("is_filtration_time", "0"));
            long now = state.now() / 1000;
            JsonArray ads = new JsonArray();
            for (JsonObject ad : sorted(state.findAll("ads", ad -> label.equals(State.str(ad, "label"))
                    && (!current || time(State.str(ad, "begin_time")) <= now && time(State.str(ad, "end_time")) > now)))) {
                JsonObject v = new JsonObject();
                for (String field : new String[]{"images", "name", "describe", "button", "route_url"}) {
                    v.addProperty(field, State.str(ad, field));
                }
                v.addProperty("route_type", State.num(ad, "route_type"));
                v.add("params", new JsonObject());
                ads.add(v);
            }
            JsonObject data = new JsonObject();
            data.add("adData", ads);
            return Reply.ok(data);
        });

        server.route("POST", "coin/member/appCredits/isOpenTransfer", req -> {
            int type = Integer.parseInt(req.require("accountType", "账户类型不能为空"));
            JsonObject data = new JsonObject();
            data.addProperty("isOpen", !state.findAll("transfer_switches", t -> State.num(t, "accountType") == type
                    && State.num(t, "open") == 1).isEmpty());
            return Reply.ok(data);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Self-run channels (self_id 1 supermarket, 2 electrical, others business) and the shared goods search

        server.route("POST", "ongoods/index/self-goods-categorys/self-category-options", req -> {
            int self = Integer.parseInt(req.require("self_id", "请选择频道"));
            int parent = req.intParam("parent_id", 0);
            JsonObject data = new JsonObject();
            data.add("list", channelCategories(state, self, parent));
            return Reply.ok(data);
        });

        server.route("POST", "activity/index/ad/get-self-second-index", req -> {
            int self = Integer.parseInt(req.require("self_id", "请选择频道"));
            int top = Integer.parseInt(req.require("top_cate_id", "请选择分类"));
            JsonObject data = new JsonObject();
            data.add("second_cate", channelCategories(state, self, top));
            return Reply.ok(data);
        });

        server.route("POST", "ongoods/index/goods/search", req -> {
            List<JsonObject> rows = search(state, req);
            int self = req.intParam("self_id", 0);
            int top = req.intParam("self_top_category", 0);
            int second = req.intParam("self_second_category", 0);
            int pointCategory = req.intParam("point_goods_category", 0);
            JsonObject custom = state.find("shop_categories", "id", req.param("custom_category", ""));
            rows.removeIf(g -> self != 0 && State.num(g, "self_channel") != self
                    || top != 0 && !inCategory(state, g, top) || second != 0 && !inCategory(state, g, second)
                    || pointCategory != 0 && State.num(g, "point_category_id") != pointCategory
                    || req.has("custom_category")
                    && (custom == null || !custom.getAsJsonArray("goods_ids").contains(g.get("id"))));
            List<JsonObject> views = listViews(state, rows);
            if ("1".equals(req.param("is_point_goods"))) {
                // Points goods: the points asked, and how many the member still lacks (0: can exchange).
                int points = req.user != null ? points(state, req.userId()) : points(state, req.intParam("member_id", 0));
                for (JsonObject v : views) {
                    v.addProperty("activity_min_price", State.num(v, "point"));
                    v.addProperty("diff_credits", String.valueOf(Math.max(0, State.num(v, "point") - points)));
                    v.addProperty("exchange_num", String.valueOf(State.num(v, "sales_volume")));
                }
            }
            JsonObject page = Reply.pageData(req, views);
            // the shop's own lists (ShopAllGoodsBean) read the page's rows as "data"
            page.add("data", page.get("list"));
            return Reply.ok(page);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Points mall

        server.route("GET", "ongoods/index/point-goods/category-list", req -> categories(sorted(state.list("point_categories"))));

        server.route("GET", "ongoods/index/goods/has/exchange", req -> {
            // The members who have exchanged points goods (past exchanges, and orders holding one).
            List<Integer> members = new ArrayList<>();
            JsonArray heads = new JsonArray();
            for (JsonObject e : state.list("point_exchanges")) {
                int member = State.num(e, "memberId");
                if (!members.contains(member)) {
                    members.add(member);
                    heads.add(State.str(e, "head_pic"));
                }
            }
            for (JsonObject o : state.list("orders")) {
                int member = State.num(o, "memberId");
                if (!members.contains(member) && pointOrder(state, o)) {
                    members.add(member);
                    heads.add(State.str(state.userById(member), "head_pic"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("member_total", String.valueOf(members.size()));
            data.add("member_head_pics", heads);
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/credits/order/statistics", req -> {
            int[] counts = new int[5];
            for (JsonObject o : state.findAll("orders", o -> State.num(o, "memberId") == req.userId() && pointOrder(state, o))) {
                // orders placed here count 1..4; the mine catalogue's orders 10..40 (wait pay .. wait evaluate)
                int status = State.num(o, "status") >= 10 ? State.num(o, "status") / 10 : State.num(o, "status");
                if (status >= 1 && status <= 4) {
                    counts[status]++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("wait_pay_order_num", counts[1]);
            data.addProperty("wait_send_order_num", counts[2]);
            data.addProperty("wait_receive_order_num", counts[3]);
            data.addProperty("wait_evaluate_order_num", counts[4]);
            return Reply.ok(data);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Merchant (franchise) application

        server.route("POST", "offshop/member/franchise/join", req -> {
            String name = req.require("username", "请输入您的姓名");
            String phone = UserRoutes.phone(req, "phone");
            String province = req.require("province", "请选择您的所在地址");
            String address = req.require("address", "请选择您的所在地址");
            String franchise = req.param("franchise_id", "");
            if (!state.findAll("franchise_applies", a -> State.num(a, "memberId") == req.userId()
                    && State.str(a, "franchise_id").equals(franchise) && State.num(a, "status") == 0).isEmpty()) {
                return Reply.fail(ALREADY_APPLIED, "您已提交过申请，请耐心等待审核");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", req.userId());
            row.addProperty("franchise_id", franchise);
            row.addProperty("username", name);
            row.addProperty("phone", phone);
            row.addProperty("province", province);
            row.addProperty("city", req.param("city", ""));
            row.addProperty("district", req.param("district", ""));
            row.addProperty("address", address);
            row.addProperty("status", 0);
            row.addProperty("created_at", state.nowText());
            state.insert("franchise_applies", row);
            return Reply.okMessage("提交成功", null);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Goods detail, favourites, cart, reminders, reviews

        server.route("GET", "ongoods/index/goods/detail", req -> {
            JsonObject goods = goodsParam(state, req, "id");
            if (req.has("view_count")) {
                goods.addProperty("views", State.num(goods, "views") + 1);
            }
            return Reply.ok(detail(state, goods, req.intParam("member_id", 0)));
        });

        server.route("POST", "onorder/index/shop/statistics/sales", req -> {
            int shopId = req.intParam("shopid", req.intParam("shop_id", 0));
            JsonObject shop = state.byId("shops", shopId);
            JsonObject data = new JsonObject();
            // The number of goods on sale; 0 greys the shop out (closed or empty).
            data.addProperty("count", shop == null || State.num(shop, "status") != 1 ? 0
                    : onSale(state, g -> State.num(g, "shop_id") == shopId).size());
            return Reply.ok(data);
        });

        server.route("GET", "ongoods/member/member-favorite/goods-collect-status", req -> {
            JsonObject goods = goodsParam(state, req, "goods_id");
            return Reply.ok(result(favorite(state, req.userId(), State.num(goods, "id")) != null));
        });

        server.route("GET", "ongoods/member/member-favorite/collect-goods", req -> {
            JsonObject goods = goodsParam(state, req, "goods_id");
            int goodsId = State.num(goods, "id");
            if (favorite(state, req.userId(), goodsId) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", req.userId());
                row.addProperty("goodsId", goodsId);
                row.addProperty("created_at", state.nowText());
                state.insert("goods_favorites", row);
            }
            return Reply.okMessage("收藏成功", result(true));
        });

        // ongoods/member/member-favorite/remove-goods: served by the mine routes (the favourites list removes too).

        server.route("POST", "onorder/member/cart/add-cart", req -> {
            JsonObject goods = goodsParam(state, req, "goods_id");
            if (State.num(goods, "status") != 1) {
                return Reply.fail(GOODS_NOT_FOUND, "商品已下架");
            }
            int quantity = req.intParam("quantity", 0);
            if (quantity < 1) {
                return Reply.invalid("quantity", "请选择购买数量");
            }
            JsonObject sku = sku(goods, req.param("sku_id", ""));
            if (sku == null) {
                return Reply.invalid("sku_id", "请选择商品规格");
            }
            int goodsId = State.num(goods, "id");
            int skuId = State.num(sku, "id");
            JsonObject line = null;
            for (JsonObject l : state.list("cart")) {
                if (State.num(l, "memberId") == req.userId() && State.num(l, "goodsId") == goodsId
                        && State.num(l, "skuId") == skuId) {
                    line = l;
                }
            }
            int count = quantity + (line == null ? 0 : State.num(line, "count"));
            if (count > State.num(sku, "stock")) {
                return Reply.fail(STOCK_SHORT, "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("memberId", req.userId());
                line.addProperty("goodsId", goodsId);
                line.addProperty("skuId", skuId);
                line.addProperty("selected", 1);
                state.insert("cart", line);
            }
            line.addProperty("count", count);
            return Reply.okMessage("加入购物车成功", null);
        });

        server.route("GET", "ongoods/member/goods/recommended/goods", req -> {
            JsonObject goods = goodsParam(state, req, "goods_id");
            int points = points(state, req.userId());
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject g : onSale(state, g -> State.num(g, "is_point_goods") == 1 && g != goods)) {
                list.add(listView(state, g));
            }
            data.add("recommended", list);
            int need = State.num(goods, "point");
            // 1: not enough points, 2: sold out, 0: can be exchanged.
            data.addProperty("buttonStatusCode", State.num(goods, "stock") <= 0 ? 2 : points < need ? 1 : 0);
            data.addProperty("differencePoint", Math.max(0, need - points));
            return Reply.ok(data);
        });

        server.route("POST", "activity/member/create/goods/reminder", req -> {
            JsonObject activity = upcoming(state, req);
            int goodsId = req.intParam("activity_goods_id", 0);
            if (reminder(state, req.userId(), goodsId) != null) {
                return Reply.fail(ALREADY_APPLIED, "已设置提醒");
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", req.userId());
            row.addProperty("goodsId", goodsId);
            row.addProperty("activityId", State.num(activity, "id"));
            row.addProperty("created_at", state.nowText());
            state.insert("goods_reminders", row);
            return Reply.okMessage("设置提醒成功", null);
        });

        server.route("POST", "activity/member/cancel/goods/reminder", req -> {
            int goodsId = State.num(goodsParam(state, req, "activity_goods_id"), "id");
            if (!state.remove("goods_reminders", r -> State.num(r, "memberId") == req.userId()
                    && State.num(r, "goodsId") == goodsId)) {
                return Reply.fail(GOODS_NOT_FOUND, "未设置提醒");
            }
            return Reply.okMessage("已取消提醒", null);
        });

        server.route("POST", "onorder/index/evaluate/list", req -> {
            JsonObject goods = goodsParam(state, req, "real_goods_id");
            List<JsonObject> rows = evaluates(state, State.num(goods, "id"), req.param("status", "-1"));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject e : rows) {
                JsonObject v = new JsonObject();
                v.addProperty("user_name", State.str(e, "nickname"));
                v.addProperty("user_head", State.str(e, "head_pic"));
                v.addProperty("specification_name", State.str(e, "sku_name"));
                v.addProperty("score", State.num(e, "score"));
                JsonObject first = new JsonObject();
                first.addProperty("content", State.str(e, "content"));
                first.addProperty("created_at", State.str(e, "created_at"));
                first.add("images", e.has("images") ? e.get("images") : new JsonArray());
                v.add("first_comment", first);
                views.add(v);
            }
            JsonObject data = Reply.pageData(req, views);
            data.addProperty("total", String.valueOf(views.size()));
            return Reply.ok(data);
        });

        server.route("POST", "onorder/index/evaluate/statistical", req -> {
            JsonObject goods = goodsParam(state, req, "real_goods_id");
            int goodsId = State.num(goods, "id");
            JsonObject data = new JsonObject();
            data.addProperty("total", evaluates(state, goodsId, "-1").size());
            data.addProperty("goodCount", evaluates(state, goodsId, "1").size());
            data.addProperty("centerCount", evaluates(state, goodsId, "2").size());
            data.addProperty("badCount", evaluates(state, goodsId, "3").size());
            data.addProperty("appendCount", evaluates(state, goodsId, "5").size());
            data.addProperty("hasImgCount", evaluates(state, goodsId, "4").size());
            return Reply.ok(data);
        });

        server.route("GET", "ongoods/index/config/sharing-copy/get", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("title", "分享好物");
            JsonObject value = new JsonObject();
            JsonObject shareGoods = new JsonObject();
            shareGoods.addProperty("description", "我在小八发现了一个好物，快来看看吧");
            value.add("share_goods", shareGoods);
            value.add("share_app", new JsonObject());
            data.add("value", value);
            return Reply.ok(data);
        });

        // ---------------------------------------------------------------------------------------------------------
        // Home widgets and shop pages: helping farmers, panic buys, search suggestions, shop notice, promotions,
        // following a shop

        // goods of the fresh food category (食品生鲜), as FarmerHelpBean reads them
        server.route("GET", "ongoods/index/assist_agro/recommend/goods", req -> {
            List<JsonObject> rows = onSale(state, g -> State.num(g, "is_point_goods") == 0 && inCategory(state, g, 2));
            rows.sort(Comparator.comparingInt((JsonObject g) -> State.num(g, "sales")).reversed());
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject g : rows) {
                JsonObject v = listView(state, g);
                v.addProperty("short_name", "");
                v.addProperty("sale_price", State.str(g, "price"));
                v.addProperty("top_category", 2);
                views.add(v);
            }
            return Reply.page(req, views);
        });

        // the ongoing panic buys (type 2) as PanicGoodsBean reads them: status 1 shows the block
        server.route("GET", "activity/index/panic/get-panic-goods", req -> {
            JsonArray goods = new JsonArray();
            for (JsonObject p : state.findAll("panic_goods", p -> State.num(p, "type") == 2 && State.num(p, "status") == 2
                    && time(State.str(p, "end_time")) > state.now() / 1000)) {
                JsonObject g = state.byId("goods", State.num(p, "goods_id"));
                if (g == null || State.num(g, "status") != 1) {
                    continue;
                }
                JsonObject v = new JsonObject();
                v.addProperty("id", State.num(g, "id"));
                v.addProperty("price", State.str(p, "activity_price"));
                v.addProperty("image", State.str(g, "thumb"));
                goods.add(v);
            }
            JsonObject data = new JsonObject();
            data.addProperty("status", goods.size() > 0 ? 1 : 0);
            data.addProperty("title", "");
            data.addProperty("subtitle", "限时抢购 手慢无");
            data.add("goods", goods);
            return Reply.ok(data);
        });

        // names of goods on sale whose name or keywords hold the typed word
        server.route("POST", "ongoods/index/goods/suggest", req -> {
            String word = req.param("name", "").trim();
            JsonArray list = new JsonArray();
            if (!word.isEmpty()) {
                for (JsonObject g : onSale(state, g -> State.num(g, "is_point_goods") == 0
                        && (State.str(g, "name").contains(word) || State.str(g, "keywords").contains(word)))) {
                    list.add(State.str(g, "name"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("request_id", state.randomText(16, "0123456789abcdef"));
            data.add("list", list);
            return Reply.ok(data);
        });

        server.route("GET", "cms/member/shop/notice/detail", req -> {
            JsonObject shop = state.find("shops", "id", req.require("store_id", "店铺不存在"));
            if (shop == null || State.num(shop, "status") != 1) {
                return Reply.fail(GOODS_NOT_FOUND, "店铺不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("content", State.str(shop, "notice"));
            return Reply.ok(data);
        });

        // a shop's running promotion of the type (the one with the lowest threshold, or the biggest discount) and
        // its goods on sale; no data when the shop runs none
        for (String type : new String[]{"postage", "discount"}) {
            String path = "postage".equals(type) ? "onshop/index/postage-activity/lowest-requirement"
                    : "onshop/index/shop-activity/biggest-discount";
            server.route("GET", path, req -> {
                String shopId = req.require("shop_id", "店铺不存在");
                if (state.find("shops", "id", shopId) == null) {
                    return Reply.fail(GOODS_NOT_FOUND, "店铺不存在");
                }
                List<JsonObject> running = state.findAll("shop_activities", a -> State.str(a, "shop_id").equals(shopId)
                        && type.equals(State.str(a, "type")) && time(State.str(a, "begin_time")) <= state.now() / 1000
                        && time(State.str(a, "end_time")) > state.now() / 1000);
                if (running.isEmpty()) {
                    return Reply.ok(null);
                }
                running.sort(Comparator.comparingDouble((JsonObject a) -> "postage".equals(type)
                        ? parse(State.str(a, "amount_requirements"), 0) : -biggestDiscount(a)));
                JsonObject a = running.get(0);
                JsonObject activity = new JsonObject();
                activity.addProperty("id", State.num(a, "id"));
                activity.addProperty("name", State.str(a, "name"));
                activity.addProperty("end_time", State.str(a, "end_time"));
                if ("postage".equals(type)) {
                    activity.addProperty("amount_requirements", State.str(a, "amount_requirements"));
                } else {
                    activity.add("requirements", a.get("requirements"));
                }
                JsonArray goods = new JsonArray();
                for (JsonElement id : a.getAsJsonArray("goods_ids")) {
                    JsonObject g = state.byId("goods", id.getAsInt());
                    if (g != null && State.num(g, "status") == 1) {
                        JsonObject v = new JsonObject();
                        v.addProperty("id", State.str(g, "id"));
                        v.addProperty("name", State.str(g, "name"));
                        v.addProperty("thumb", State.str(g, "thumb"));
                        v.addProperty("min_price", State.str(g, "price"));
                        v.addProperty("activity_min_price", State.str(g, "price"));
                        goods.add(v);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("activity", activity);
                data.add("goods", goods);
                return Reply.ok(data);
            });
        }

        // whether the member follows the shop: result 1 yes, 0 no
        server.route("GET", "onshop/member/shop/user-follow-status", req -> {
            String shopId = req.require("shop_id", "店铺不存在");
            JsonObject data = new JsonObject();
            data.addProperty("result", state.findAll("shop_follows", f -> State.num(f, "memberId") == req.userId()
                    && State.str(f, "shopId").equals(shopId) && "onshop".equals(State.str(f, "shop_type"))).isEmpty() ? 0 : 1);
            return Reply.ok(data);
        });

        // follow a shop: a "shop_follows" row as the mine routes list it
        server.route("GET", "onshop/member/shop/follow", req -> {
            String shopId = req.require("shop_id", "店铺不存在");
            JsonObject shop = state.find("shops", "id", shopId);
            if (shop == null || State.num(shop, "status") != 1) {
                return Reply.fail(GOODS_NOT_FOUND, "店铺不存在");
            }
            if (!state.findAll("shop_follows", f -> State.num(f, "memberId") == req.userId()
                    && State.str(f, "shopId").equals(shopId) && "onshop".equals(State.str(f, "shop_type"))).isEmpty()) {
                return Reply.fail(ALREADY_APPLIED, "已关注该店铺");
            }
            int total = 0;
            int count = 0;
            for (JsonObject e : state.list("evaluates")) {
                JsonObject g = state.byId("goods", State.num(e, "goods_id"));
                if (g != null && State.str(g, "shop_id").equals(shopId)) {
                    total += State.num(e, "score");
                    count++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("memberId", req.userId());
            row.addProperty("shopId", State.num(shop, "id"));
            row.addProperty("shop_type", "onshop");
            row.addProperty("shop_name", State.str(shop, "shop_name"));
            row.addProperty("logo", State.str(shop, "logo"));
            row.addProperty("score", count == 0 ? "5.0" : String.format(java.util.Locale.US, "%.1f", (double) total / count));
            row.addProperty("score_times", count);
            row.addProperty("created_at", state.nowText());
            state.insert("shop_follows", row);
            return Reply.okMessage("关注成功", null);
        });
    }

    // -------------------------------------------------------------------------------------------------------------
    // Views and lookups

    /** The largest discount amount among a full-reduce activity's requirements. */
    static double biggestDiscount(JsonObject activity) {
        double max = 0;
        for (JsonElement r : activity.has("requirements") ? activity.getAsJsonArray("requirements") : new JsonArray()) {
            max = Math.max(max, parse(State.str(r.getAsJsonObject(), "discount_amount"), 0));
        }
        return max;
    }

    /** The goods named by the parameter; stops with GOODS_NOT_FOUND when absent or unknown. */
    static JsonObject goodsParam(State state, Request req, String field) {
        String id = req.require(field, "请选择商品");
        JsonObject goods = state.find("goods", "id", id);
        if (goods == null) {
            throw Reply.fail(GOODS_NOT_FOUND, "商品不存在").stop();
        }
        return goods;
    }

    static List<JsonObject> onSale(State state, Predicate<JsonObject> filter) {
        return state.findAll("goods", g -> State.num(g, "status") == 1 && filter.test(g));
    }

    static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparingInt(r -> State.num(r, "sort")));
        return copy;
    }

    /** True when the goods' category is the category or lies under it. */
    static boolean inCategory(State state, JsonObject goods, int categoryId) {
        for (int c = State.num(goods, "category_id"); c != 0; ) {
            if (c == categoryId) {
                return true;
            }
            JsonObject cat = state.byId("categories", c);
            c = cat == null ? 0 : State.num(cat, "parent_id");
        }
        return false;
    }

    static JsonObject sku(JsonObject goods, String skuId) {
        JsonArray skus = goods.has("skus") ? goods.getAsJsonArray("skus") : new JsonArray();
        if (skuId.isEmpty() && skus.size() == 1) {
            return skus.get(0).getAsJsonObject();
        }
        for (JsonElement s : skus) {
            if (State.str(s.getAsJsonObject(), "id").equals(skuId)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** A goods row as the list beans read it (GoodsSearchBean.GoodsSearchInfo and the like). */
    static JsonObject listView(State state, JsonObject g) {
        JsonObject shop = state.byId("shops", State.num(g, "shop_id"));
        JsonObject v = new JsonObject();
        v.addProperty("id", State.num(g, "id"));
        v.addProperty("goods_id", State.num(g, "id"));
        v.addProperty("name", State.str(g, "name"));
        v.addProperty("goods_name", State.str(g, "name"));
        v.addProperty("thumb", State.str(g, "thumb"));
        v.addProperty("min_price", State.str(g, "price"));
        v.addProperty("max_price", maxPrice(g));
        v.addProperty("activity_min_price", State.str(g, "price"));
        v.addProperty("activity_max_price", maxPrice(g));
        v.addProperty("origin_price", State.str(g, "origin_price"));
        v.addProperty("strikeout_price", State.str(g, "origin_price"));
        v.addProperty("shop_name", State.str(shop, "shop_name"));
        v.addProperty("shop_id", State.num(g, "shop_id"));
        v.addProperty("self_id", State.num(shop, "self_id"));
        v.addProperty("sales_volume", State.num(g, "sales"));
        v.addProperty("inventory", State.num(g, "stock"));
        v.addProperty("ship_province", State.str(shop, "province"));
        v.addProperty("ship_city", State.str(shop, "city"));
        v.addProperty("postage", "0.00");
        v.addProperty("postage_mode", 0);
        v.addProperty("postage_free", 1);
        v.addProperty("discount", 0);
        v.addProperty("is_typ_goods", 0);
        v.addProperty("is_point_goods", State.num(g, "is_point_goods"));
        v.addProperty("point", State.num(g, "point"));
        v.addProperty("point_price", State.num(g, "point"));
        v.addProperty("return_credits",
                String.valueOf(CartRoutes.returnCredits(new java.math.BigDecimal(State.str(g, "price")))));
        return v;
    }

    static List<JsonObject> listViews(State state, List<JsonObject> goods) {
        return goods.stream().map(g -> listView(state, g)).collect(Collectors.toList());
    }

    static String maxPrice(JsonObject g) {
        double max = 0;
        String text = State.str(g, "price");
        if (g.has("skus")) {
            for (JsonElement s : g.getAsJsonArray("skus")) {
                double p = Double.parseDouble(State.str(s.getAsJsonObject(), "price"));
                if (p > max) {
                    max = p;
                    text = State.str(s.getAsJsonObject(), "price");
                }
            }
        }
        return text;
    }

    /** The detail bean (home.bean.GoodsDetailBean.DataBean). */
    static JsonObject detail(State state, JsonObject g, int memberId) {
        JsonObject shop = state.byId("shops", State.num(g, "shop_id"));
        JsonObject data = new JsonObject();
        JsonObject goods = new JsonObject();
        goods.addProperty("id", State.str(g, "id"));
        goods.addProperty("name", State.str(g, "name"));
        goods.addProperty("thumb", State.str(g, "thumb"));
        goods.add("carousel", g.has("images") ? g.get("images") : new JsonArray());
        goods.add("video", new JsonArray());
        goods.add("goods_params", g.has("params") ? g.get("params") : new JsonArray());
        goods.add("labels", new JsonArray());
        goods.addProperty("goods_type", 1);
        goods.addProperty("inventory", String.valueOf(State.num(g, "stock")));
        goods.addProperty("min_price", State.str(g, "price"));
        // the price without an activity; the seed's origin_price is the crossed-out one
        goods.addProperty("origin_price", State.str(g, "price"));
        goods.addProperty("pinTuanMin_price", State.str(g, "price"));
        goods.addProperty("strikeout_price", State.str(g, "origin_price"));
        goods.addProperty("is_point_goods", String.valueOf(State.num(g, "is_point_goods")));
        goods.addProperty("point", State.num(g, "point"));
        goods.addProperty("is_typ_goods", 0);
        goods.addProperty("is_equipment_goods", 0);
        goods.addProperty("is_free_receive", 0);
        goods.addProperty("postage", "0.00");
        goods.addProperty("postage_mode", "1");
        // ships from its shop's place
        goods.addProperty("ship_province", State.str(shop, "province"));
        goods.addProperty("ship_city", State.str(shop, "city"));
        JsonObject stats = new JsonObject();
        stats.addProperty("sales_volume", String.valueOf(State.num(g, "sales")));
        stats.addProperty("views_count", String.valueOf(State.num(g, "views")));
        stats.addProperty("has_received", "0");
        goods.add("stats", stats);
        data.add("goods", goods);

        JsonObject s = new JsonObject();
        s.addProperty("id", State.str(shop, "id"));
        s.addProperty("shop_name", State.str(shop, "shop_name"));
        s.addProperty("logo", State.str(shop, "logo"));
        s.addProperty("self_id", State.str(shop, "self_id"));
        s.addProperty("member_rebate_rate", 1.0);
        data.add("shop", s);

        JsonObject platform = new JsonObject();
        JsonObject panic = null;
        for (JsonObject p : state.list("panic_goods")) {
            if (State.num(p, "goods_id") == State.num(g, "id")) {
                panic = p;
            }
        }
        platform.addProperty("status", panic == null ? 0 : 1);
        JsonObject activity = new JsonObject();
        if (panic != null) {
            activity.addProperty("platform_activity_id", State.num(panic, "id"));
            activity.addProperty("activity_goods_id", State.num(g, "id"));
            activity.addProperty("activity_type", State.num(panic, "type"));
            activity.addProperty("activity_status", State.num(panic, "status"));
            activity.addProperty("group_type", 1);
            activity.addProperty("group_size", State.num(panic, "group_size"));
            activity.addProperty("activity_min_price", State.str(panic, "activity_price"));
            activity.addProperty("activity_max_price", State.str(panic, "activity_price"));
            activity.addProperty("strikeout_price", State.str(g, "price"));
            activity.addProperty("total_inventory", State.num(panic, "total") - State.num(panic, "sold"));
            activity.addProperty("reminder", reminder(state, memberId, State.num(g, "id")) != null ? 1 : 0);
            activity.addProperty("begin_time", State.str(panic, "begin_time"));
            activity.addProperty("end_time", State.str(panic, "end_time"));
        }
        platform.add("data", activity);
        // how many have bought in the activity
        platform.addProperty("order_num", String.valueOf(State.num(panic, "sold")));
        data.add("platform_activity", platform);

        JsonObject shopActivities = new JsonObject();
        for (JsonObject a : state.findAll("shop_activities", a -> State.num(a, "shop_id") == State.num(g, "shop_id"))) {
            if ("postage".equals(State.str(a, "type"))) {
                JsonObject postage = new JsonObject();
                postage.addProperty("amount_requirements", State.str(a, "amount_requirements"));
                JsonObject areas = new JsonObject();
                areas.add("name", a.has("exclusive_areas") ? a.get("exclusive_areas") : new JsonArray());
                postage.add("exclusive_areas", areas);
                shopActivities.add("postage", postage);
            } else {
                JsonObject discount = new JsonObject();
                discount.add("requirements", a.get("requirements"));
                shopActivities.add("discount", discount);
            }
        }
        data.add("shop_activities", shopActivities);

        JsonArray skus = new JsonArray();
        if (g.has("skus")) {
            for (JsonElement e : g.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("id", State.str(sku, "id"));
                v.addProperty("name", State.str(sku, "name"));
                v.addProperty("price", State.str(sku, "price"));
                v.addProperty("inventory", String.valueOf(State.num(sku, "stock")));
                v.addProperty("image", State.str(sku, "image"));
                skus.add(v);
            }
        }
        data.add("sku", skus);
        data.add("activity_sku", new JsonArray());
        data.add("specs", g.has("specs") ? g.get("specs") : new JsonArray());
        data.add("activity_specs", new JsonArray());
        JsonArray top = new JsonArray();
        List<JsonObject> hot = onSale(state, o -> State.num(o, "shop_id") == State.num(g, "shop_id") && o != g);
        hot.sort(Comparator.comparingInt((JsonObject o) -> State.num(o, "sales")).reversed());
        for (JsonObject o : hot.subList(0, Math.min(3, hot.size()))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", State.str(o, "id"));
            v.addProperty("name", State.str(o, "name"));
            v.addProperty("thumb", State.str(o, "thumb"));
            v.addProperty("min_price", State.str(o, "price"));
            top.add(v);
        }
        data.add("top_three", top);
        return data;
    }

    /** The categories under parent (0: top level) holding goods of the self-run channel. */
    static JsonArray channelCategories(State state, int self, int parent) {
        JsonArray list = new JsonArray();
        for (JsonObject c : sorted(state.findAll("categories", c -> State.num(c, "parent_id") == parent))) {
            int id = State.num(c, "id");
            if (onSale(state, g -> State.num(g, "self_channel") == self && inCategory(state, g, id)).isEmpty()) {
                continue;
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("name", State.str(c, "name"));
            v.addProperty("icon", State.str(c, "icon"));
            // 1: shown
            v.addProperty("status", "1");
            list.add(v);
        }
        return list;
    }

    /** Categories under parent as the tree bean (home.bean.HomeCategoryTotalBean): id, name, icon, children. */
    static JsonArray categoryTree(State state, int parent) {
        JsonArray list = new JsonArray();
        for (JsonObject c : sorted(state.findAll("categories", c -> State.num(c, "parent_id") == parent))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", State.str(c, "id"));
            v.addProperty("name", State.str(c, "name"));
            v.addProperty("icon", State.str(c, "icon"));
            v.add("children", categoryTree(state, State.num(c, "id")));
            list.add(v);
        }
        return list;
    }

    /**
     * Goods on sale (not points goods unless asked) matching the request: "key_word"/"keyword" in the name or
     * keywords, "low_price"/"high_price", "shop_id", "is_point_goods", ordered by "order_by" (sales, price) and "sort".
     */
    static List<JsonObject> search(State state, Request req) {
        String keyword = req.param("key_word", req.param("keyword", req.param("keywords", req.param("name", "")))).trim();
        double low = parse(req.param("low_price", ""), 0);
        double high = parse(req.param("high_price", ""), Double.MAX_VALUE);
        String shopId = req.param("shop_id", "");
        // -1: any goods
        String point = req.param("is_point_goods", "0");
        List<JsonObject> rows = onSale(state, g -> {
            double price = parse(State.str(g, "price"), 0);
            return (keyword.isEmpty() || State.str(g, "name").contains(keyword) || State.str(g, "keywords").contains(keyword))
                    && price >= low && price <= high
                    && (shopId.isEmpty() || State.str(g, "shop_id").equals(shopId))
                    && ("-1".equals(point) || State.str(g, "is_point_goods").equals(point));
        });
        String order = req.param("order_by", "") + req.param("sort", "");
        if (order.contains("price")) {
            rows.sort(Comparator.comparingDouble(g -> parse(State.str(g, "price"), 0)));
            if (order.contains("des")) {
                java.util.Collections.reverse(rows);
            }
        } else if (order.contains("sales")) {
            rows.sort(Comparator.comparingInt((JsonObject g) -> State.num(g, "sales")).reversed());
        }
        return rows;
    }

    static double parse(String text, double def) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** True when the order (the cart routes' "orders") holds a points goods. */
    static boolean pointOrder(State state, JsonObject order) {
        if (!order.has("items") || !order.get("items").isJsonArray()) {
            return false;
        }
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject g = state.byId("goods", State.num(e.getAsJsonObject(), "goodsId"));
            if (State.num(g, "is_point_goods") == 1) {
                return true;
            }
        }
        return false;
    }

    static JsonObject result(boolean yes) {
        JsonObject data = new JsonObject();
        data.addProperty("result", yes ? "1" : "0");
        return data;
    }

    static JsonObject favorite(State state, int memberId, int goodsId) {
        for (JsonObject f : state.list("goods_favorites")) {
            if (State.num(f, "memberId") == memberId && State.num(f, "goodsId") == goodsId) {
                return f;
            }
        }
        return null;
    }

    /**
     * The activity of "activity_id" for the goods "activity_goods_id": the goods detail's platform activity
     * ("panic_goods"), else the group-buy home's activity holding the goods ("group_buyings", from its goods list); a
     * reminder is only for one not yet begun.
     */
    static JsonObject upcoming(State state, Request req) {
        String id = req.require("activity_id", "活动不存在");
        String goodsId = req.require("activity_goods_id", "请选择商品");
        JsonObject activity = state.find("panic_goods", "id", id);
        int status = State.num(activity, "status");
        if (activity == null || !State.str(activity, "goods_id").equals(goodsId)) {
            activity = EarningRoutes.groupBuyingGoods(state, id, goodsId) != null ? state.find("group_buyings", "id", id) : null;
            status = activity != null ? EarningRoutes.activityStatus(state, activity) : 0;
        }
        if (activity == null) {
            throw Reply.fail(GOODS_NOT_FOUND, "活动不存在").stop();
        }
        if (status != 1) {
            throw Reply.fail(ALREADY_APPLIED, "活动已开始").stop();
        }
        return activity;
    }

    static JsonObject reminder(State state, int memberId, int goodsId) {
        for (JsonObject r : state.list("goods_reminders")) {
            if (State.num(r, "memberId") == memberId && State.num(r, "goodsId") == goodsId) {
                return r;
            }
        }
        return null;
    }

    /** The member's points (the wallet of the cart routes), 0 when none. */
    static int points(State state, int memberId) {
        JsonObject wallet = state.find("wallets", "memberId", memberId);
        return State.num(wallet, "points");
    }

    /** Reviews of a goods; status 1 good (4-5), 2 middle (3), 3 bad (1-2), 4 with pictures, 5 with a later review, else all. */
    static List<JsonObject> evaluates(State state, int goodsId, String type) {
        return state.findAll("evaluates", e -> {
            if (State.num(e, "goods_id") != goodsId) {
                return false;
            }
            int score = State.num(e, "score");
            switch (type) {
                case "1":
                    return score >= 4;
                case "2":
                    return score == 3;
                case "3":
                    return score <= 2;
                case "5":
                    return e.has("review");
                case "4":
                    return e.has("images") && e.getAsJsonArray("images").size() > 0;
                default:
                    return true;
            }
        });
    }

    static JsonObject hotWords(State state, String scope) {
        JsonArray words = new JsonArray();
        for (JsonObject w : sorted(state.findAll("hot_search_words", w -> scope.equals(State.str(w, "scope"))))) {
            words.add(State.str(w, "word"));
        }
        JsonObject data = new JsonObject();
        data.add("value", words);
        return data;
    }

    static int navParam(State state, Request req) {
        String id = req.require("nav_id", "请选择导航");
        if (state.find("home_navs", "id", id) == null) {
            throw Reply.fail(GOODS_NOT_FOUND, "导航不存在").stop();
        }
        return Integer.parseInt(id);
    }

    /** A nav entry (bean.IndexNavBean.IndexNavInfo); a route link opens a native page. */
    static JsonObject navView(State state, JsonObject nav, Request req) {
        JsonObject v = new JsonObject();
        v.addProperty("id", State.num(nav, "id"));
        v.addProperty("name", State.str(nav, "name"));
        v.addProperty("icon", State.str(nav, "icon"));
        v.addProperty("route_id", State.num(nav, "id"));
        JsonObject route = new JsonObject();
        route.addProperty("type", 1);
        route.addProperty("url", State.str(nav, "link"));
        v.add("route", route);
        JsonObject params = new JsonObject();
        params.addProperty("categories_id", State.str(nav, "category_id"));
        params.addProperty("main_title", State.str(nav, "name"));
        params.addProperty("sub_title", "");
        params.addProperty("share_img", "");
        v.add("params", params);
        boolean favorite = req.user != null && !state.findAll("nav_favorites",
                f -> State.num(f, "memberId") == req.userId() && State.num(f, "navId") == State.num(nav, "id")).isEmpty();
        v.addProperty("is_favorite", favorite ? 1 : 0);
        v.addProperty("tag_icon", "");
        v.addProperty("remark", "");
        return v;
    }

    /** The label bean of the daily-goods and brand blocks (home.bean.DayGoodsLabelBean): a title and pictures. */
    static Reply dayGoodsLabel(State state, String name, String collection) {
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.addProperty("front_end_small_title", "精挑细选");
        data.addProperty("icon", "");
        data.addProperty("label", name);
        JsonArray pictures = new JsonArray();
        for (JsonObject row : state.list(collection)) {
            for (JsonElement e : row.getAsJsonArray(row.has("goods") ? "goods" : "goods_ids")) {
                int goodsId = e.isJsonObject() ? State.num(e.getAsJsonObject(), "goods_id") : e.getAsInt();
                JsonObject g = state.byId("goods", goodsId);
                if (g != null && pictures.size() < 4) {
                    JsonObject p = new JsonObject();
                    p.addProperty("thumb", State.str(g, "thumb"));
                    pictures.add(p);
                }
            }
        }
        data.add("picture", pictures);
        return Reply.ok(data);
    }

    /** The running panic buys (type 2) on sale on the day: each daily from its begin_time's clock to its end_time's. */
    static List<JsonObject> panicBuys(State state, String date) {
        return state.findAll("panic_goods", p -> State.num(p, "type") == 2 && State.num(p, "status") == 2
                && State.str(p, "begin_time").substring(0, 10).compareTo(date) <= 0
                && State.str(p, "end_time").substring(0, 10).compareTo(date) >= 0);
    }

    /**
     * The flash-sale slots (SpikeActivityTitleBean): today's daily starts of the panic buys whose sale is not over,
     * else tomorrow's; each {date, begin (its hour), label, end_time (seconds, when its last sale of the day ends)}.
     */
    static List<JsonObject> miaoshaSlots(State state) {
        java.time.LocalDate today = java.time.LocalDate.parse(state.nowText().substring(0, 10));
        for (java.time.LocalDate day = today; !day.isAfter(today.plusDays(1)); day = day.plusDays(1)) {
            java.util.TreeMap<String, Long> ends = new java.util.TreeMap<>();
            for (JsonObject p : panicBuys(state, day.toString())) {
                long end = time(day + State.str(p, "end_time").substring(10));
                ends.merge(State.str(p, "begin_time").substring(11, 16), end, Math::max);
            }
            List<JsonObject> slots = new ArrayList<>();
            for (java.util.Map.Entry<String, Long> e : ends.entrySet()) {
                if (e.getValue() > state.now() / 1000) {
                    JsonObject v = new JsonObject();
                    v.addProperty("date", day.toString());
                    v.addProperty("begin", e.getKey().substring(0, 2));
                    v.addProperty("label", e.getKey());
                    v.addProperty("end_time", String.valueOf(e.getValue()));
                    slots.add(v);
                }
            }
            if (!slots.isEmpty()) {
                return slots;
            }
        }
        return new ArrayList<>();
    }

    /** Categories as their lists read them: {list: [{id, name}]}. */
    private static Reply categories(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject v = new JsonObject();
            v.addProperty("id", State.str(c, "id"));
            v.addProperty("name", State.str(c, "name"));
            list.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as seconds since 1970. */
    static long time(String text) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static long secondsToday(State state) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(state.now());
        return Math.max(60, 22 * 3600L - (c.get(java.util.Calendar.HOUR_OF_DAY) * 3600L + c.get(java.util.Calendar.MINUTE) * 60L));
    }
}
