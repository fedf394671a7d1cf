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
            // The live service answers with the text code its callers test.
            return Reply.okText(null);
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
        // The anchor's push address: his own room on its hub.
        server.route("POST", "life-moments/member/live/get-rtmp-publish-url", req -> {
            JsonObject room = state.find("live_rooms", "member_id", req.userId());
            if (room == null) {
                return Reply.fail(NOT_ALLOWED, "您还未开通直播间");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", "rtmp://publish.live.invalid/" + State.str(room, "hub") + "/" + State.str(room, "stream_key"));
            return Reply.ok(data);
        });

        // Upload tokens for the app's image spaces ("disk"), for the contract files and for life-circle pictures.
        server.route("POST", "member/index/qiniu/auth", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("token", uploadToken(state, req, req.require("disk", "缺少存储空间")));
            return Reply.ok(data);
        });

        server.route("POST", "contract/member/file/update/token", req -> {
            String type = req.require("type", "缺少文件类型");
            JsonObject data = new JsonObject();
            data.addProperty("file_path", "contract/" + type + "/" + req.userId() + "/");
            data.addProperty("token", uploadToken(state, req, "contract"));
            return Reply.ok(data);
        });

        server.route("GET", "life-moments/member/share-life/token", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("msg", uploadToken(state, req, "life-circle"));
            return Reply.ok(data);
        });

        // The token the health shop's H5 pages take; empty for a member who has no shop there.
        server.route("GET", "store/member/store/token", req -> {
            JsonObject store = state.find("health_stores", "member_id", req.userId());
            JsonObject data = new JsonObject();
            data.addProperty("token", store == null ? "" : state.issueToken(req.user));
            data.addProperty("token_type", "Bearer");
            return Reply.ok(data);
        });

        // The device's push id, so that the member's pushes reach it.
        server.route("POST", "member/member/member/jpushalias/update", req -> {
            String alias = req.require("jpush_alias", "缺少推送ID");
            state.remove("push_aliases", a -> State.num(a, "member_id") == req.userId());
            JsonObject row = new JsonObject();
            row.addProperty("member_id", req.userId());
            row.addProperty("jpush_alias", alias);
            row.addProperty("updated_at", state.nowText());
            state.insert("push_aliases", row);
            return Reply.ok();
        });

        // A member's chat identity (relation_id: the member id).
        server.route("GET", "im/index/talker/get", req -> {
            req.require("relation_id", "缺少用户");
            JsonObject user = state.userById(req.intParam("relation_id", 0));
            if (user == null) {
                return Reply.fail(NOT_FOUND, "用户不存在");
            }
            JsonObject talker = new JsonObject();
            talker.addProperty("talker_id", "m_" + State.num(user, "id"));
            talker.addProperty("nickname", State.str(user, "nickname"));
            talker.addProperty("avatar", State.str(user, "head_pic"));
            return Reply.ok(talker);
        });

        // The member's chat group with a shop (one per shop and kind of conversation), created on first use.
        server.route("POST", "im/member/conversation/group/create", req -> {
            String type = req.require("type", "缺少会话类型");
            String storeId = req.require("store_id", "缺少店铺");
            JsonObject group = null;
            for (JsonObject g : state.findAll("im_groups", g -> State.num(g, "member_id") == req.userId())) {
                if (State.str(g, "type").equals(type) && State.str(g, "store_id").equals(storeId)) {
                    group = g;
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("member_id", req.userId());
                group.addProperty("type", type);
                group.addProperty("store_id", storeId);
                group.addProperty("group_id", "g_" + type + "_" + storeId + "_" + req.userId());
                group.addProperty("created_at", state.nowText());
                state.insert("im_groups", group);
            }
            return Reply.ok(group.deepCopy());
        });
    }

    /** An upload token (access key, signature, encoded put policy) for the bucket, recorded as issued. */
    private static String uploadToken(State state, Request req, String bucket) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", state.now() / 1000 + 3600);
        String encoded = java.util.Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String token = "xblife-ak:" + state.randomText(27, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_") + "=:" + encoded;
        JsonObject row = new JsonObject();
        row.addProperty("member_id", req.userId());
        row.addProperty("bucket", bucket);
        row.addProperty("token", token);
        row.addProperty("created_at", state.nowText());
        state.insert("upload_tokens", row);
        return token;
    }
}
