/* Stand-in for the app's shop server: logging in elsewhere (PC site, merchant or staff back office) by scanning its QR
 * code with the app (qrcode.api.ScanApiService createAccessToken / updateQrcodeStatus, whose paths the code gives). */
package lifeserver.routes;

import com.google.gson.JsonObject;

import lifeserver.LifeServer;
import lifeserver.Reply;
import lifeserver.Request;
import lifeserver.Routes;
import lifeserver.State;

/**
 * A login QR code is a record of "qr_logins": {token, domain, status, member_id, expires_at, access_token}; status 0
 * shown, 1 scanned, 2 cancelled, 3 confirmed. The site showing the code is not here: a test makes one with
 * {@link #newCode} and gives the app the text {@link #codeQuery} returns, after the site's address. Both paths answer
 * the envelope with code 0 and, in data, the result the app reads: {"code": 0 or 190009 (expired), 190010 (used),
 * 190011 (no longer valid), "message"}. Confirming logs the user in on the site: the record gets an access_token.
 */
public final class ScanLoginRoutes implements Routes.Module {

    /** Sites whose codes the app knows (the first segment of the code's paths picks the title it shows). */
    static final String[] DOMAINS = {"member", "staff", "store", "hotelv2"};
    static final long CODE_TTL_MS = 5 * 60 * 1000;

    @Override
    public void register(LifeServer server) {
        State state = server.state();
        for (String domain : DOMAINS) {
            server.route("POST", domain + "/member/scan-login/status", req -> {
                JsonObject code = scanned(state, req);
                if (code.has("code")) {
                    return Reply.ok(code);
                }
                int status = req.intParam("status", 1);
                code.addProperty("status", status == 2 ? 2 : 1);
                code.addProperty("member_id", req.userId());
                return Reply.ok(result(0, status == 2 ? "已取消登录" : "扫码成功"));
            });
            server.route("POST", domain + "/member/scan-login/auth", req -> {
                JsonObject code = scanned(state, req);
                if (code.has("code")) {
                    return Reply.ok(code);
                }
                if (State.num(code, "status") != 1 || State.num(code, "member_id") != req.userId()) {
                    return Reply.ok(result(190011, "该二维码已失效，请重新扫描"));
                }
                code.addProperty("status", 3);
                code.addProperty("access_token", state.issueToken(req.user));
                return Reply.ok(result(0, "登录成功"));
            });
        }
    }

    /** The QR code record of the request's "token" when it can still be used, else the failure result. */
    private static JsonObject scanned(State state, Request req) {
        JsonObject code = state.find("qr_logins", "token", req.param("token", ""));
        if (code == null || State.num(code, "status") == 2 || req.intParam("member_id", 0) != req.userId()) {
            return result(190011, "该二维码已失效，请重新扫描");
        }
        if (State.num(code, "status") == 3) {
            return result(190010, "该二维码已使用，请更换二维码");
        }
        if (code.get("expires_at").getAsLong() < state.now()) {
            return result(190009, "该二维码已过期，请重新扫描");
        }
        return code;
    }

    private static JsonObject result(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    /** Shows a new login QR code for the site domain (one of DOMAINS); returns its record. */
    public static JsonObject newCode(State state, String domain) {
        JsonObject code = new JsonObject();
        code.addProperty("token", state.randomText(32, "0123456789abcdef"));
        code.addProperty("domain", domain);
        code.addProperty("status", 0);
        code.addProperty("member_id", 0);
        code.addProperty("expires_at", state.now() + CODE_TTL_MS);
        return state.insert("qr_logins", code);
    }

    /** The query part of the code's text as the app's scanner parses it: token, auth_url, update_status_url. */
    public static String codeQuery(JsonObject code) {
        String domain = State.str(code, "domain");
        return "token=" + State.str(code, "token") + "&auth_url=" + domain + "/member/scan-login/auth"
                + "&update_status_url=" + domain + "/member/scan-login/status";
    }
}
