/* Stand-in for the app's shop server: the reply envelope the app's http layer parses (http.bean.CommonBean). */
package lifeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One reply: an HTTP status and the envelope {"code", "message", "data"}.
 * <ul>
 * <li>code 0 is success (HttpUtils hands the bean to onSuccess);</li>
 * <li>any other code, HTTP 200, is a business error: HttpUtils shows "message" and calls onError with the code
 * (screens test codes such as 200383 or 200083);</li>
 * <li>code 422 with data {field: [message]} is a failed check of a field (HttpUtils shows the first message);</li>
 * <li>HTTP 401 (code 12 in the body) is a missing or expired login: HttpUtils sends the user to log in;</li>
 * <li>HTTP 404 (code 404) is a path the stand-in doesn't serve.</li>
 * </ul>
 * A null data leaves "data" out, which the app reads as empty ("").
 * <p>
 * Paths that play an outside service (Qiniu's form upload and its buckets' files) answer that service's own body
 * ({@link #plain}, {@link #file}), and may add response headers.
 */
public final class Reply {

    /** Thrown from a handler (or Request.require) to answer at once with the reply. */
    public static final class Stop extends RuntimeException {
        final Reply reply;

        public Stop(Reply reply) {
            super(reply.body.get("message").getAsString(), null, false, false);
            this.reply = reply;
        }
    }

    public static final int SUCCESS = 0;
    public static final int TOKEN_INVALID = 12;
    public static final int VALIDATION = 422;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int status;
    private final JsonObject body;
    private final Map<String, String> headers = new LinkedHashMap<>();
    /** The bytes of a file reply, or null. */
    private byte[] data;

    private Reply(int status, int code, String message, Object data) {
        this.status = status;
        body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        if (data != null) {
            body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
    }

    private Reply(int status, JsonObject body) {
        this.status = status;
        this.body = body;
    }

    /** A reply whose body is exactly this object, without the envelope. */
    public static Reply plain(int status, JsonObject body) {
        return new Reply(status, body);
    }

    /** A reply whose body is the bytes of a file, of this content type. */
    public static Reply file(String contentType, byte[] data) {
        Reply reply = new Reply(200, new JsonObject()).header("Content-Type", contentType);
        reply.data = data;
        return reply;
    }

    /** Adds a response header. */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public static Reply ok(Object data) {
        return new Reply(200, SUCCESS, "success", data);
    }

    public static Reply ok() {
        return ok(null);
    }

    public static Reply okMessage(String message, Object data) {
        return new Reply(200, SUCCESS, message, data);
    }

    /**
     * Success as the app's Java services (coin-center) answer it: the code is the text "SUCCESS", which the screens of
     * those paths test (CommonBean.getCodeStr()).
     */
    public static Reply okText(Object data) {
        Reply reply = ok(data);
        reply.body.addProperty("code", "SUCCESS");
        return reply;
    }

    /** A refusal as the Java services answer it: HTTP 400 and a text code, e.g. "BALANCE_NOT_ENOUGH". */
    public static Reply failText(String code, String message) {
        Reply reply = new Reply(400, 400, message, null);
        reply.body.addProperty("code", code);
        return reply;
    }

    public static Reply fail(int code, String message) {
        return new Reply(200, code, message, null);
    }

    public static Reply fail(int code, String message, Object data) {
        return new Reply(200, code, message, data);
    }

    /** A failed check of one field. */
    public static Reply invalid(String field, String message) {
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        return new Reply(200, VALIDATION, message, errors);
    }

    public static Reply unauthorized() {
        return new Reply(401, TOKEN_INVALID, "登录已失效，请重新登录", null);
    }

    static Reply notFound(String method, String path) {
        return new Reply(404, 404, "接口不存在: " + method + " " + path, null);
    }

    static Reply serverError(String message) {
        return new Reply(500, 500, "服务器错误: " + message, null);
    }

    /** Stops the handler with this reply. */
    public Stop stop() {
        return new Stop(this);
    }

    /**
     * A list page, {"list", "total", "per_page", "current_page", "last_page"}, cut from all the rows by the request's
     * "page" (from 1) and page size ("pageSize", "per_page", "page_size" or "limit"; default 10).
     */
    public static Reply page(Request req, List<?> all) {
        return ok(pageData(req, all));
    }

    public static JsonObject pageData(Request req, List<?> all) {
        int size = req.intParam("pageSize", req.intParam("per_page", req.intParam("page_size", req.intParam("limit", 10))));
        size = Math.max(1, size);
        int page = Math.max(1, req.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonArray list = new JsonArray();
        for (Object row : all.subList(from, to)) {
            list.add(row instanceof JsonElement ? (JsonElement) row : GSON.toJsonTree(row));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        data.addProperty("per_page", size);
        data.addProperty("current_page", page);
        data.addProperty("last_page", Math.max(1, (all.size() + size - 1) / size));
        return data;
    }

    public int status() {
        return status;
    }

    /**
     * The numeric code; a text code counts as SUCCESS when it is "SUCCESS", else as its HTTP status, as does a plain
     * body without a code.
     */
    public int code() {
        JsonElement code = body.get("code");
        if (code == null) {
            return status;
        }
        if (code.getAsJsonPrimitive().isNumber()) {
            return code.getAsInt();
        }
        return "SUCCESS".equals(code.getAsString()) ? SUCCESS : status;
    }

    public String json() {
        return GSON.toJson(body);
    }

    /** The bytes to send: the file's, else the JSON's. */
    public byte[] body() {
        return data != null ? data : json().getBytes(StandardCharsets.UTF_8);
    }
}
