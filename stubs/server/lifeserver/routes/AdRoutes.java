/* Stand-in for the app's shop server: the ad paths (ad spaces, the ad places of the sign-in and of rewards, the reward
 * callback of watched ads). */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Routes;
import lifeserver.State;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Ad spaces by label (http.api.AdvertisementSpaceNewApi: "labels[i]" in, {label: [ad]} out) from the "ads" the splash
 * reads too (field "space" is the label); the reward callback of a watched ad (http.api.AdvertisementApi, signed as
 * com.brivirix.advertisement.UploadUtils signs it), which records the reward in "ad_rewards" and answers code 200
 * (points granted) or, past the day's limit, code 100 (task done, no points).
 * <p>
 * The ad places of the app's own screens ("ad_places", seeded from ads.json: {label, status 1 on / -1 off, type (the
 * function, "8" sign-in), show_type}): "sign_in", the ad the sign-in shows (insertScreen: show_type 1 a video before
 * signing in, 2 sign in at once), and "reward_video", the video before a reward (setting).
 */
public final class AdRoutes implements Routes.Module {

    public static final int SIGN_WRONG = 500401;
    public static final int NOT_YOURS = 500403;
    /** The key the app signs its callbacks with. */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /** Rewarded ads per member, channel and day that earn points. */
    public static final int DAILY_LIMIT = 5;
    public static final int POINTS_PER_AD = 10;

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        server.route("POST", "adspace/index/get/ad/list", req -> {
            String now = state.nowText();
            JsonObject data = new JsonObject();
            for (Map.Entry<String, String> e : allParams(req).entrySet()) {
                if (!e.getKey().startsWith("labels")) {
                    continue;
                }
                String label = e.getValue();
                List<JsonObject> ads = state.findAll("ads", ad -> label.equals(State.str(ad, "space"))
                        && State.num(ad, "status") == 1
                        && State.str(ad, "start_time").compareTo(now) <= 0
                        && (State.str(ad, "end_time").isEmpty() || State.str(ad, "end_time").compareTo(now) >= 0));
                ads.sort(Comparator.comparingInt(ad -> State.num(ad, "sort")));
                JsonArray list = new JsonArray();
                for (JsonObject ad : ads) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", State.num(ad, "id"));
                    item.addProperty("images_type", State.str(ad, "images_type"));
                    item.addProperty("img_url", State.str(ad, "img_url"));
                    item.addProperty("href", State.str(ad, "href"));
                    item.add("ad_parameter", new JsonArray());
                    list.add(item);
                }
                data.add(label, list);
            }
            return Reply.ok(data);
        });

        server.route("POST", "thirdad/index/advertising/insertScreen", req -> Reply.ok(signInAd(state)));

        // Whether a reward waits for a video (IsShowAdVideoBean): credits_status 1 while its place is on, else -1.
        server.route("POST", "thirdad/index/advertising/setting", req -> {
            JsonObject data = new JsonObject();
            JsonObject place = state.find("ad_places", "label", "reward_video");
            data.addProperty("credits_status", State.num(place, "status") == 1 ? 1 : -1);
            return Reply.ok(data);
        });

        server.route("POST", "thirdad/member/advertising/callbackV2", req -> {
            String sign = req.require("sign", "缺少签名");
            Map<String, String> signed = new TreeMap<>();
            for (String key : new String[]{"ad_commission", "ad_num", "channel", "external_order_sn", "timestamp", "user_id"}) {
                signed.put(key, req.param(key, ""));
            }
            signed.put("sign_key", SIGN_KEY);
            StringBuilder content = new StringBuilder();
            signed.forEach((k, v) -> content.append(k).append(v));
            if (!sha1(content.toString()).equals(sign)) {
                return Reply.fail(SIGN_WRONG, "签名错误");
            }
            // The device's clock is not trusted; a signature counts once (a replayed callback earns nothing).
            if (state.find("ad_rewards", "sign", sign) != null) {
                return Reply.fail(SIGN_WRONG, "请勿重复提交");
            }
            if (!String.valueOf(req.userId()).equals(signed.get("user_id"))) {
                return Reply.fail(NOT_YOURS, "用户不匹配");
            }
            String channel = req.require("channel", "缺少广告类型");
            String today = state.nowText().substring(0, 10);
            int watched = state.findAll("ad_rewards", r -> State.num(r, "member_id") == req.userId()
                    && channel.equals(State.str(r, "channel")) && State.str(r, "created_at").startsWith(today)).size();
            boolean rewarded = watched < DAILY_LIMIT;
            JsonObject record = new JsonObject();
            record.addProperty("member_id", req.userId());
            record.addProperty("channel", channel);
            record.addProperty("ad_num", req.intParam("ad_num", 1));
            record.addProperty("points", rewarded ? POINTS_PER_AD : 0);
            record.addProperty("created_at", state.nowText());
            record.addProperty("sign", sign);
            state.insert("ad_rewards", record);
            JsonObject data = new JsonObject();
            data.addProperty("code", rewarded ? 200 : 100);
            return Reply.ok(data);
        });
    }

    /** The sign-in's ad (CheckInPolicyBean, and the sign day's third_ad): status -1 while its place is off. */
    static JsonObject signInAd(State state) {
        JsonObject place = state.find("ad_places", "label", "sign_in");
        JsonObject ad = new JsonObject();
        ad.addProperty("status", State.num(place, "status") == 1 ? 1 : -1);
        ad.addProperty("type", State.str(place, "type"));
        ad.addProperty("show_type", State.num(place, "show_type"));
        return ad;
    }

    /** The query, JSON and form parameters together (the ad-space call sends its labels in the query). */
    private static Map<String, String> allParams(lifeserver.Request req) {
        Map<String, String> all = new TreeMap<>(req.query);
        if (req.json != null) {
            req.json.entrySet().forEach(e -> all.put(e.getKey(), e.getValue().isJsonPrimitive()
                    ? e.getValue().getAsString() : e.getValue().toString()));
        }
        all.putAll(req.form);
        return all;
    }

    static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
