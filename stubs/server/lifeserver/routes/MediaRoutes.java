/* Stand-in for the app's shop server: the paths of live streams, the message centre, IM, H5 containers and uploads
 * (the upload tokens, and Qiniu's form upload, which the app's Qiniu library reaches through LocalQiNiuZone). */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Paths of message.api.MessageApiService (system and activity messages from "system_messages", the user's asset
 * messages from "asset_messages", logistics messages from "logistics_messages": reading the list marks them read),
 * livestream (rooms in "live_rooms", their goods in "live_goods": the shop's goods by id, at the room's live price), IM
 * tokens, the applets' store token and the upload tokens
 * ("upload_tokens"); "qiniu/upload" plays Qiniu's form upload for those tokens, keeping each file in "uploaded_files",
 * which "qiniu/&lt;bucket&gt;/&lt;key&gt;" serves.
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
            data.add("push_user", push);
            data.addProperty("hub", State.str(room, "hub"));
            data.addProperty("stream_key", State.str(room, "stream_key"));
            data.addProperty("disabledTill", 0);
            return Reply.ok(data);
        });

        // The rooms on air, most watched first, for the home's live list (LiveStreamListBean).
        server.route("POST", "life-moments/member/live/get-live-streams", req -> {
            List<JsonObject> rooms = state.findAll("live_rooms", r -> State.num(r, "is_online") == 1);
            rooms.sort(Comparator.comparingInt((JsonObject r) -> State.num(r, "clicks")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject room : rooms) {
                JsonObject anchor = state.userById(State.num(room, "member_id"));
                JsonObject user = new JsonObject();
                user.addProperty("nickname", State.str(anchor, "nickname"));
                user.addProperty("avatar", State.str(anchor, "head_pic"));
                JsonObject row = new JsonObject();
                row.addProperty("key", State.str(room, "stream_key"));
                row.addProperty("play_url", "rtmp://live.invalid/" + State.str(room, "hub") + "/" + State.str(room, "stream_key"));
                row.addProperty("cover_image", State.str(room, "cover"));
                row.add("user", user);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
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
                JsonObject shopGoods = state.byId("goods", State.num(g, "id"));
                g.addProperty("goods_type", 1);
                g.addProperty("name", State.str(shopGoods, "name"));
                g.addProperty("thumb", State.str(shopGoods, "thumb"));
                // The panel shows min_price: the room's live price, not the shop's.
                g.addProperty("min_price", Double.parseDouble(State.str(g, "activity_min_price")));
                g.addProperty("max_price", Double.parseDouble(State.str(g, "activity_max_price")));
                g.addProperty("inventory", State.num(shopGoods, "stock"));
                g.addProperty("is_point_goods", State.num(shopGoods, "is_point_goods"));
                g.addProperty("integral_min", State.num(shopGoods, "point"));
                g.addProperty("integral_max", State.num(shopGoods, "point"));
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
            data.addProperty("token", uploadToken(server, req, req.require("disk", "缺少存储空间")));
            return Reply.ok(data);
        });

        // The contract file's key without its extension (the app adds ".png"), one per token.
        server.route("POST", "contract/member/file/update/token", req -> {
            String type = req.require("type", "缺少文件类型");
            JsonObject data = new JsonObject();
            data.addProperty("file_path", "contract/" + type + "/" + req.userId() + "/" + state.now());
            data.addProperty("token", uploadToken(server, req, "contract"));
            return Reply.ok(data);
        });

        server.route("GET", "life-moments/member/share-life/token", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("msg", uploadToken(server, req, "life-circle"));
            return Reply.ok(data);
        });

        // Qiniu's form upload: a multipart form of the upload token, the key and the file (and its crc32). A token this
        // server issued and that is not out of date stores the file in its bucket under the key (replacing a file
        // stored there); the answer is the token's returnBody, as Qiniu fills it in (or {"hash", "key"}), with
        // Qiniu's request id header.
        server.route("POST", "qiniu/upload", req -> {
            String token = req.param("token", "");
            JsonObject issued = state.find("upload_tokens", "token", token);
            JsonObject policy = issued == null ? null : JsonParser.parseString(new String(Base64.getUrlDecoder().decode(
                    token.substring(token.lastIndexOf(':') + 1)), StandardCharsets.UTF_8)).getAsJsonObject();
            if (policy == null || State.num(policy, "deadline") < state.now() / 1000) {
                return qiniuReply(state, 401, issued == null ? "bad token" : "token out of date");
            }
            byte[] data = req.files.get("file");
            if (data == null || data.length == 0) {
                return qiniuReply(state, 400, "file is empty");
            }
            String bucket = State.str(policy, "scope");
            String hash = etag(data);
            String key = req.has("key") ? req.param("key") : hash;
            state.remove("uploaded_files", f -> State.str(f, "bucket").equals(bucket) && State.str(f, "key").equals(key));
            JsonObject file = new JsonObject();
            file.addProperty("member_id", State.num(issued, "member_id"));
            file.addProperty("bucket", bucket);
            file.addProperty("key", key);
            file.addProperty("hash", hash);
            file.addProperty("fsize", data.length);
            file.addProperty("data", Base64.getEncoder().encodeToString(data));
            file.addProperty("created_at", state.nowText());
            state.insert("uploaded_files", file);
            JsonObject answer = new JsonObject();
            if (policy.has("returnBody")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(State.str(policy, "returnBody"))
                        .getAsJsonObject().entrySet()) {
                    answer.addProperty(e.getKey(), e.getValue().getAsString().replace("$(key)", key)
                            .replace("$(etag)", hash).replace("$(bucket)", bucket));
                }
            } else {
                answer.addProperty("hash", hash);
                answer.addProperty("key", key);
            }
            return Reply.plain(200, answer).header("X-Reqid", state.randomText(16, "0123456789abcdefghijklmnopqrstuvwxyz"));
        });

        // The buckets' files, at the address the upload's returnBody gives: qiniu/<bucket>/<key>.
        server.routeUnder("GET", "qiniu", req -> {
            String path = req.path.substring("qiniu/".length());
            for (JsonObject file : state.list("uploaded_files")) {
                if (path.equals(State.str(file, "bucket") + "/" + State.str(file, "key"))) {
                    byte[] data = Base64.getDecoder().decode(State.str(file, "data"));
                    String type = null;
                    try {
                        type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
                    } catch (IOException e) {
                        // a stream over bytes in memory does not fail
                    }
                    return Reply.file(type == null ? "application/octet-stream" : type, data);
                }
            }
            return qiniuReply(state, 404, "Document not found");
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

    /**
     * An upload token (access key, signature, encoded put policy) for the bucket, recorded as issued. Its returnBody
     * answers the upload with the key, the hash and the bucket's address on this server, which the app joins with the
     * key into the file's URL.
     */
    private static String uploadToken(LifeServer server, Request req, String bucket) {
        State state = server.state();
        JsonObject returnBody = new JsonObject();
        returnBody.addProperty("key", "$(key)");
        returnBody.addProperty("hash", "$(etag)");
        returnBody.addProperty("url", server.baseUrl() + "qiniu/$(bucket)");
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", state.now() / 1000 + 3600);
        policy.addProperty("returnBody", returnBody.toString());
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

    /** Qiniu's answer to a refused upload: the HTTP status, {"error": message} and the request id header. */
    private static Reply qiniuReply(State state, int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return Reply.plain(status, body).header("X-Reqid", state.randomText(16, "0123456789abcdefghijklmnopqrstuvwxyz"));
    }

    /** Qiniu's hash of a file of at most 4 MB (one block): 0x16 and the SHA-1 of the bytes, URL-safe Base64. */
    private static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tagged = new byte[sha1.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(tagged);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
