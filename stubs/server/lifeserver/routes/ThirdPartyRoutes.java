/* Stand-in for the app's shop server: logging in with WeChat or Alipay and binding them to a phone
 * (share.api.WxApiService). */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

/**
 * A WeChat account is kept in the user's "thirdparty" list as {"wechat": {openid, nickname, headimgurl, user_id}} (as
 * the app reads it); an Alipay account as the user's "alipay_user_id". The Alipay auth code the app sends stands for
 * the Alipay user id (no Alipay server to trade it with). A login of an account bound to no user answers
 * {@link #NOT_BOUND}, on which the app opens the bind-phone screen.
 */
public final class ThirdPartyRoutes implements Routes.Module {

    /** The app opens the bind-phone screen on this code (ShareServiceImpl). */
    public static final int NOT_BOUND = 200083;
    public static final int BOUND_ELSEWHERE = 200084;

    /** SendCodeApi scenes of the bind-phone screen's code. */
    static final String[] SCENES_BIND = {"5", "53"};

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        server.route("POST", "member/index/member/wechat/login", req -> {
            JsonObject user = wechatUser(state, req.require("openid", "微信授权信息缺失"));
            if (user == null) {
                return Reply.fail(NOT_BOUND, "该微信未绑定手机号，请先绑定");
            }
            return UserRoutes.login(state, req, user, false);
        });

        server.route("POST", "member/index/member/wechat/register", req -> {
            String openid = req.require("wechat[openid]", "微信授权信息缺失");
            JsonObject owner = wechatUser(state, openid);
            JsonObject target = bindTarget(state, req, owner);
            if (owner != null && owner != target) {
                return Reply.fail(BOUND_ELSEWHERE, "该微信已绑定其他账号");
            }
            if (target != null && owner == null && !wechatOpenid(target).isEmpty()) {
                return Reply.fail(BOUND_ELSEWHERE, "该手机号已绑定其他微信");
            }
            JsonObject user = bindPhone(state, req, target);
            setWechat(user, openid, req.param("wechat[nickname]", ""), req.param("wechat[headimgurl]", ""),
                    req.param("wechat[user_id]", ""));
            return UserRoutes.login(state, req, user, false);
        });

        server.route("POST", "member/index/member/alipay/infoStr", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("data", "apiname=com.alipay.account.auth&scope=kuaijie&auth_type=AUTHACCOUNT&target_id="
                    + state.randomText(16, "0123456789abcdef"));
            return Reply.ok(data);
        });

        server.route("POST", "member/index/member/alipay/login", req -> {
            JsonObject user = state.find("users", "alipay_user_id", req.require("auth_code", "支付宝授权信息缺失"));
            if (user == null) {
                return Reply.fail(NOT_BOUND, "该支付宝未绑定手机号，请先绑定");
            }
            return UserRoutes.login(state, req, user, false);
        });

        server.route("POST", "member/index/member/alipay/bind", req -> {
            String authCode = req.param("auth_code", "");
            JsonObject owner = authCode.isEmpty() ? null : state.find("users", "alipay_user_id", authCode);
            JsonObject target = bindTarget(state, req, owner);
            if (owner != null && owner != target) {
                return Reply.fail(BOUND_ELSEWHERE, "该支付宝已绑定其他账号");
            }
            if (!authCode.isEmpty() && target != null && owner == null
                    && !State.str(target, "alipay_user_id").isEmpty()) {
                return Reply.fail(BOUND_ELSEWHERE, "该手机号已绑定其他支付宝");
            }
            JsonObject user = bindPhone(state, req, target);
            if (!authCode.isEmpty()) {
                user.addProperty("alipay_user_id", authCode);
            }
            return UserRoutes.login(state, req, user, false);
        });

        server.route("POST", "member/index/member/authorization/jump/bind", req -> {
            JsonObject user;
            if ("1".equals(req.param("type"))) {
                String authCode = req.require("auth_code", "支付宝授权信息缺失");
                user = state.find("users", "alipay_user_id", authCode);
                if (user == null) {
                    user = state.createUser("", state.randomText(12, "abcdefghijkmnpqrstuvwxyz23456789"));
                    user.addProperty("alipay_user_id", authCode);
                }
            } else {
                String openid = req.require("openid", "微信授权信息缺失");
                user = wechatUser(state, openid);
                if (user == null) {
                    user = state.createUser("", state.randomText(12, "abcdefghijkmnpqrstuvwxyz23456789"));
                    setWechat(user, openid, req.param("nickname", ""), req.param("headimgurl", ""),
                            req.param("user_id", ""));
                    if (!req.param("nickname", "").isEmpty()) {
                        user.addProperty("nickname", req.param("nickname"));
                    }
                }
            }
            return UserRoutes.login(state, req, user, false);
        });

        server.route("POST", "member/member/member/bin/wechat", req -> {
            String openid = req.require("wechat[openid]", "微信授权信息缺失");
            JsonObject owner = wechatUser(state, openid);
            if (owner != null && owner != req.user) {
                return Reply.fail(BOUND_ELSEWHERE, "该微信已绑定其他账号");
            }
            setWechat(req.user, openid, req.param("wechat[nickname]", ""), req.param("wechat[headimgurl]", ""),
                    req.param("wechat[user_id]", ""));
            return Reply.okMessage("绑定成功", null);
        });
    }

    /**
     * The user a bind-phone request ("phone") ends on, or null for a new member. With "delayBind" = 1 the member
     * "member_id" (logged in without phone before) takes the phone; else the phone's user, else the third-party
     * account's user when it has no phone yet.
     */
    private static JsonObject bindTarget(State state, Request req, JsonObject thirdPartyUser) {
        JsonObject owner = state.userByPhone(UserRoutes.phone(req, "phone"));
        if ("1".equals(req.param("delayBind"))) {
            JsonObject member = state.userById(req.intParam("member_id", 0));
            if (member == null) {
                throw Reply.fail(UserRoutes.USER_NOT_FOUND, "账号不存在").stop();
            }
            if (owner != null && owner != member) {
                throw Reply.fail(BOUND_ELSEWHERE, "该手机号已被其他账号绑定").stop();
            }
            return member;
        }
        if (owner != null) {
            return owner;
        }
        return thirdPartyUser != null && State.str(thirdPartyUser, "username").isEmpty() ? thirdPartyUser : null;
    }

    /** Checks the SMS "code" sent to "phone", then gives the target (or a new member) the phone. */
    private static JsonObject bindPhone(State state, Request req, JsonObject target) {
        String phone = UserRoutes.phone(req, "phone");
        UserRoutes.checkSms(state, phone, req.require("code", "请输入验证码"), true, SCENES_BIND);
        JsonObject user = target != null ? target
                : state.createUser(phone, state.randomText(12, "abcdefghijkmnpqrstuvwxyz23456789"));
        user.addProperty("username", phone);
        return user;
    }

    static JsonObject wechatUser(State state, String openid) {
        for (JsonObject user : state.list("users")) {
            if (!openid.isEmpty() && openid.equals(wechatOpenid(user))) {
                return user;
            }
        }
        return null;
    }

    static String wechatOpenid(JsonObject user) {
        if (user.has("thirdparty")) {
            for (JsonElement e : user.getAsJsonArray("thirdparty")) {
                if (e.isJsonObject() && e.getAsJsonObject().has("wechat") && e.getAsJsonObject().get("wechat").isJsonObject()) {
                    return State.str(e.getAsJsonObject().getAsJsonObject("wechat"), "openid");
                }
            }
        }
        return "";
    }

    private static void setWechat(JsonObject user, String openid, String nickname, String headimgurl, String unionid) {
        JsonObject wechat = new JsonObject();
        wechat.addProperty("openid", openid);
        wechat.addProperty("nickname", nickname);
        wechat.addProperty("headimgurl", headimgurl);
        wechat.addProperty("user_id", unionid);
        JsonObject entry = new JsonObject();
        entry.add("wechat", wechat);
        JsonArray thirdparty = new JsonArray();
        thirdparty.add(entry);
        user.add("thirdparty", thirdparty);
    }
}
