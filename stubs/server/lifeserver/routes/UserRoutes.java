/* Stand-in for the app's shop server: the user module's paths (log in by password or SMS code, register, find the
 * password, user detail, log out) and the SMS code sender they rest on. */
package lifeserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

import java.util.List;

/**
 * Paths of user.api.UserApiService and http.api.SendCodeApi. A login answers the token bean
 * {"token_type": "Bearer", "token", "expires_in"}; the user detail answers the user record less its secrets.
 */
public final class UserRoutes implements Routes.Module {

    public static final int USER_NOT_FOUND = 200001;
    public static final int PASSWORD_WRONG = 200002;
    public static final int USER_FROZEN = 200003;
    public static final int PHONE_REGISTERED = 200004;
    public static final int SMS_WRONG = 200005;
    public static final int SMS_TOO_OFTEN = 200006;
    /** The app shows the SMS code row and logs in by code on this code (LoginFragment, PasswordLoginActivity). */
    public static final int NEW_DEVICE = 200383;

    /** SendCodeApi scenes a code is checked against, per use. */
    static final String[] SCENES_REGISTER = {"0", "48", "49"};
    static final String[] SCENES_LOGIN = {"52", "3"};
    static final String[] SCENES_PASSWORD = {"1"};
    /** Scenes whose code goes only to a registered phone. */
    private static final List<String> SCENES_REGISTERED_ONLY = List.of("1", "3", "52");

    @Override
    public void register(LifeServer server) {
        State state = server.state();

        server.route("POST", "pushmsg/index/sms/send-code", req -> {
            String phone = phone(req, "mobile");
            String scene = req.param("type", "0");
            JsonObject user = state.userByPhone(phone);
            if (user == null && SCENES_REGISTERED_ONLY.contains(scene)) {
                return Reply.fail(USER_NOT_FOUND, "该手机号未注册");
            }
            if (user != null && "0".equals(scene)) {
                return Reply.fail(PHONE_REGISTERED, "该手机号已注册");
            }
            String code = state.sendSms(phone, scene);
            if (code == null) {
                return Reply.fail(SMS_TOO_OFTEN, "验证码发送过于频繁，请稍后再试");
            }
            System.err.println("[life-server] SMS code to " + phone + " (scene " + scene + "): " + code);
            return Reply.okMessage("验证码已发送", null);
        });

        server.route("POST", "member/index/oauth/token", req -> {
            String username = req.require("username", "请输入用户名");
            String password = req.require("password", "请输入密码");
            JsonObject user = state.userByPhone(username);
            if (user == null) {
                return Reply.fail(USER_NOT_FOUND, "该账号未注册");
            }
            if (!password.equals(State.str(user, "password"))) {
                return Reply.fail(PASSWORD_WRONG, "账号或密码错误");
            }
            return login(state, req, user, true);
        });

        server.route("POST", "member/index/member/phone/login", req -> {
            String phone = req.require("phone", "请输入手机号");
            String code = req.require("code", "请输入验证码");
            JsonObject user = state.userByPhone(phone);
            if (user == null) {
                return Reply.fail(USER_NOT_FOUND, "该手机号未注册");
            }
            checkSms(state, phone, code, true, SCENES_LOGIN);
            return login(state, req, user, false);
        });

        server.route("GET", "member/member/user/detail", req -> Reply.ok(view(req.user)));

        server.route("POST", "member/member/clear/jpush/alias", req -> {
            req.user.getAsJsonObject("infos").addProperty("jpush_alias", "");
            return Reply.ok();
        });

        server.route("POST", "member/member/login/logout", req -> {
            state.revokeToken(req.token);
            return Reply.okMessage("退出成功", null);
        });

        server.route("POST", "member/index/member/phone/check", req -> {
            String phone = phone(req, "phone");
            boolean registered = state.userByPhone(phone) != null;
            if ("0".equals(req.param("type", "0"))) {
                return registered ? Reply.fail(PHONE_REGISTERED, "该手机号已注册") : Reply.ok();
            }
            return registered ? Reply.ok() : Reply.fail(USER_NOT_FOUND, "该手机号未注册");
        });

        server.route("POST", "member/index/member/register", req -> {
            String phone = phone(req, "username");
            String code = req.require("code", "请输入验证码");
            String password = newPassword(req);
            if (state.userByPhone(phone) != null) {
                return Reply.fail(PHONE_REGISTERED, "该手机号已注册");
            }
            checkSms(state, phone, code, true, SCENES_REGISTER);
            JsonObject user = state.createUser(phone, password);
            JsonObject data = new JsonObject();
            data.addProperty("id", State.num(user, "id"));
            data.addProperty("username", phone);
            return Reply.okMessage("注册成功", data);
        });

        server.route("POST", "member/index/member/password/find/validate", req -> {
            String phone = phone(req, "phone");
            String code = req.require("code", "请输入验证码");
            if (state.userByPhone(phone) == null) {
                return Reply.fail(USER_NOT_FOUND, "该手机号未注册");
            }
            checkSms(state, phone, code, false, SCENES_PASSWORD);
            return Reply.ok();
        });

        server.route("POST", "member/index/member/password/find", req -> {
            String phone = phone(req, "phone");
            String code = req.require("code", "请输入验证码");
            String password = newPassword(req);
            JsonObject user = state.userByPhone(phone);
            if (user == null) {
                return Reply.fail(USER_NOT_FOUND, "该手机号未注册");
            }
            checkSms(state, phone, code, true, SCENES_PASSWORD);
            user.addProperty("password", password);
            return Reply.okMessage("密码修改成功", null);
        });
    }

    /** The phone parameter, present and well formed (mainland, or 852/853/886 with their digits). */
    static String phone(Request req, String field) {
        String phone = req.require(field, "请输入手机号").replaceAll("\\s", "");
        if (!phone.matches("1[3-9]\\d{9}|85[23]\\d{8}|886\\d{9}")) {
            throw Reply.invalid(field, "手机号格式不正确").stop();
        }
        return phone;
    }

    /** "password" and "password_confirmation", checked: 6-20 letters and digits, both the same. */
    static String newPassword(Request req) {
        String password = req.require("password", "请输入您要设置的密码");
        String confirmation = req.require("password_confirmation", "请再次输入您设置的密码");
        if (!password.matches("[a-zA-Z0-9]{6,20}")) {
            throw Reply.invalid("password", "请输入6-20位字母和数字组合的密码").stop();
        }
        if (!password.equals(confirmation)) {
            throw Reply.invalid("password_confirmation", "两次密码输入不一致").stop();
        }
        return password;
    }

    /** Stops the request unless code is the right, unexpired code sent to phone for one of the scenes. */
    static void checkSms(State state, String phone, String code, boolean consume, String... scenes) {
        String error = state.checkSms(phone, code, consume, scenes);
        if (error != null) {
            throw Reply.fail(SMS_WRONG, error).stop();
        }
    }

    /**
     * Logs the user in and answers the token bean. A frozen account (status 0) is refused; with checkDevice, a user
     * whose record asks for it ("device_check") logs in by password only from a device that logged in before
     * (request "device_id"); other devices, and requests naming none, get NEW_DEVICE. Remembers the device and the push alias.
     */
    static Reply login(State state, Request req, JsonObject user, boolean checkDevice) {
        if (State.num(user, "status") == 0) {
            return Reply.fail(USER_FROZEN, "账号已被冻结，请联系客服");
        }
        if (!user.has("devices")) {
            user.add("devices", new JsonArray());
        }
        JsonArray devices = user.getAsJsonArray("devices");
        String device = req.param("device_id", "");
        boolean known = false;
        for (JsonElement d : devices) {
            known |= d.getAsString().equals(device);
        }
        if (checkDevice && user.has("device_check") && user.get("device_check").getAsBoolean() && !known) {
            return Reply.fail(NEW_DEVICE, "当前设备为新设备，请使用短信验证码登录");
        }
        if (!device.isEmpty() && !known) {
            devices.add(device);
        }
        if (req.param("jpush_alias") != null && user.has("infos")) {
            user.getAsJsonObject("infos").addProperty("jpush_alias", req.param("jpush_alias"));
        }
        JsonObject token = new JsonObject();
        token.addProperty("token_type", "Bearer");
        token.addProperty("token", state.issueToken(user));
        token.addProperty("expires_in", State.TOKEN_TTL_MS / 1000);
        return Reply.okMessage("登录成功", token);
    }

    /** The user record as the app reads it (component.bean.UserInfoBean), less the secrets kept by the server. */
    public static JsonObject view(JsonObject user) {
        JsonObject view = user.deepCopy();
        for (String secret : new String[]{"password", "devices", "device_check", "alipay_user_id"}) {
            view.remove(secret);
        }
        return view;
    }
}
