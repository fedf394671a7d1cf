/* Stand-in for the app's shop server: the paths of live streams, the message centre, IM, H5 containers and uploads. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.util.Comparator;
import java.util.List;

/**
 * Paths of message.api.MessageApiService (system and activity messages from "system_messages", the user's asset
 * messages from "asset_messages", logistics messages from "logistics_messages": reading the list marks them read),
 * livestream (rooms in "live_rooms", their goods), IM tokens, the applets' store token and the upload tokens.
 */
public final class MediaRoutes implements Routes.Module {

    public static final int NOT_FOUND = 400404;
    public static final int NOT_ALLOWED = 400403;

    @Override
    public void register(LifeServer server) {
        State state = server.state();
        registerMessages(server, state);
        registerLive(server, state);
        registerServices(server, state);
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Message centre

    private void registerMessages(LifeServer server, State state) {
        server.route("POST", "cms/member/system/message/get/list", req -> {
            List<JsonObject> rows = state.findAll("system_messages", m -> State.num(m, "status") == 1);
            rows.sort(Comparator.comparing((JsonObject m) -> State.str(m, "created_at")).reversed());
            return Reply.ok(page(req, rows));
        });

        server.route("GET", "cms/v1/prv/system/message/detail", req -> {
            JsonObject row = state.find("system_messages", "id", req.require("id", "缺少消息ID"));
            if (row == null || State.num(row, "status") != 1) {
                return Reply.fail(NOT_FOUND, "消息不存在");
            }
            return Reply.ok(row);
        });

        server.route("POST", "pushmsg/member/property/list", req -> {
            List<JsonObject> rows = state.findAll("asset_messages", m -> State.num(m, "member_id") == req.userId());
            rows.sort(Comparator.comparing((JsonObject m) -> State.str(m, "created_at")).reversed());
            JsonObject data = page(req, rows);
            for (int i = 0; i < data.getAsJsonArray("list").size(); i++) {
                data.getAsJsonArray("list").get(i).getAsJsonObject().remove("member_id");
            }
            return Reply.ok(data);
        });

        server.route("POST", "onorder/member/order/get-no-read-logistics", req -> Reply.ok(
                state.findAll("logistics_messages", m -> State.num(m, "member_id") == req.userId()
                        && State.num(m, "is_read") == 0).size()));

        server.route("POST", "onorder/member/order/logistics-list", req -> {
            List<JsonObject> rows = state.findAll("logistics_messages", m -> State.num(m, "member_id") == req.userId());
            rows.sort(Comparator.comparing((JsonObject m) -> State.str(m, "update_time")).reversed());
            JsonObject data = page(req, rows);
            JsonArray list = new JsonArray();
            for (int i = 0; i < data.getAsJsonArray("list").size(); i++) {
                JsonObject row = data.getAsJsonArray("list").get(i).getAsJsonObject();
                state.find("logistics_messages", "id", State.num(row, "id")).addProperty("is_read", 1);
                JsonObject view = row.deepCopy();
                view.remove("member_id");
                view.remove("is_read");
                list.add(view);
            }
            data.add("list", list);
            return Reply.ok(data);
        });
    }

    /** A page of rows by "page" and "pageSize"/"per_page", with "last_page" as the message lists read it. */
    static JsonObject page(Request req, List<JsonObject> rows) {
        JsonObject data = Reply.pageData(req, rows);
        JsonArray copy = new JsonArray();
        data.getAsJsonArray("list").forEach(e -> copy.add(e.deepCopy()));
        data.add("list", copy);
        return data;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // Live streams

    private void registerLive(LifeServer server, State state) {
        // A room by its stream key; the anchor (pushUser) is the member who owns it.
        server.route("POST", "life-moments/member/live/get-stream-info", req -> {
            JsonObject room = room(state, req);
            JsonObject anchor = state.userById(State.num(room, "member_id"));
            JsonObject push = new JsonObject();
            push.addProperty("avatar", State.str(anchor, "head_pic"));
            push.addProperty("nickname", State.str(anchor, "nickname"));
            JsonObject data = new JsonObject();
            data.addProperty("is_online", State.num(room, "is_online"));
            data.add("pushUser", push);
            data.addProperty("hub", State.str(room, "hub"));
            data.addProperty("streamKey", State.str(room, "stream_key"));
            data.addProperty("disabledTill", 0);
            return Reply.ok(data);
        });

        server.route("POST", "life-moments/member/live/get-stream-addclick", req -> {
            JsonObject room = room(state, req);
            room.addProperty("clicks", State.num(room, "clicks") + 1);
            return Reply.ok();
        });

        server.route("POST", "life-moments/member/live/goods_list", req -> {
            JsonObject room = room(state, req);
            List<JsonObject> goods = state.findAll("live_goods", g -> State.str(g, "stream_key").equals(State.str(room, "stream_key")));
            goods.sort(Comparator.comparingInt(g -> State.num(g, "sort_num")));
            int size = Math.max(1, req.intParam("page_size", 10));
            int page = Math.max(1, req.intParam("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(goods.size(), page * size); i++) {
                JsonObject g = goods.get(i).deepCopy();
                g.remove("stream_key");
                list.add(g);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("current_page", page);
            data.addProperty("total_goods", goods.size());
            return Reply.ok(data);
        });

        // The anchor marks the goods he is presenting (one at a time).
        server.route("POST", "life-moments/member/live/set_introduce", req -> {
            JsonObject goods = state.find("live_goods", "id", req.require("goods_id", "请选择商品"));
            JsonObject room = goods == null ? null : state.find("live_rooms", "stream_key", State.str(goods, "stream_key"));
            if (room == null || State.num(room, "member_id") != req.userId()) {
                return Reply.fail(NOT_ALLOWED, "无权操作该直播间");
            }
            int status = req.intParam("status", 0);
            for (JsonObject g : state.findAll("live_goods", g -> State.str(g, "stream_key").equals(State.str(room, "stream_key")))) {
                g.addProperty("is_introduce", status == 1 && g == goods ? 1 : 0);
            }
            return Reply.ok();
        });

        server.route("POST", "life-moments/member/click/goods/report", req -> {
            String goodsId = req.require("goods_id", "缺少商品ID");
            JsonObject record = new JsonObject();
            record.addProperty("member_id", req.userId());
            record.addProperty("channel", req.param("channel", ""));
            record.addProperty("channel_id", req.param("channel_id", ""));
            record.addProperty("goods_id", goodsId);
            record.addProperty("created_at", state.nowText());
            state.insert("live_goods_clicks", record);
            return Reply.ok();
        });

        server.route("POST", "life-moments/member/live/upload-cover-image", req -> {
            JsonObject room = state.find("live_rooms", "member_id", req.userId());
            if (room == null) {
                return Reply.fail(NOT_ALLOWED, "您还未开通直播间");
            }
            room.addProperty("cover", req.require("url", "请上传封面"));
            return Reply.ok();
        });

        // Viewers of a room (the anchor's float shows the count).
        server.route("POST", "onorder/index/im/counter", req -> {
            JsonObject room = state.find("live_rooms", "stream_key", req.param("room_id", ""));
            JsonObject data = new JsonObject();
            data.addProperty("count", room == null ? 0 : State.num(room, "clicks"));
            return Reply.ok(data);
        });
    }

    /** The room the request names by "stream_key"; without one, the anchor's own room (client_type 1). */
    private static JsonObject room(State state, Request req) {
        JsonObject room = !req.has("stream_key") && "1".equals(req.param("client_type"))
                ? state.find("live_rooms", "member_id", req.userId())
                : state.find("live_rooms", "stream_key", req.require("stream_key", "缺少直播间"));
        if (room == null) {
            throw Reply.fail(NOT_FOUND, "直播间不存在").stop();
        }
        return room;
    }

    // ---------------------------------------------------------------------------------------------------------------
    // IM, H5 containers, uploads

    private void registerServices(LifeServer server, State state) {
    }
}
