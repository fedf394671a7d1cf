/* Stand-in for the app's shop server: one parsed request (query, form fields, JSON body, uploaded files, login token). */
package lifeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request as the app sends it: Retrofit @QueryMap/@Query in the query string, @FieldMap as a form body (keys kept
 * as sent, e.g. "wechat[openid]"), a JSON body (Content-Type application/json), or a multipart/form-data body (as the
 * Qiniu library uploads: its text parts go in the form, its file parts in {@link #files}). {@link #param} looks in the
 * form, then the JSON body, then the query.
 */
public final class Request {

    public final String method;
    /** Path relative to the API base, without leading or trailing "/". */
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    /** The JSON body, or null. */
    public final JsonObject json;
    /** The login token the request carries, or null. */
    public final String token;
    /** Every value of each form field in order (a field such as "cart_ids[]" is sent once per element). */
    public final Map<String, List<String>> formValues = new LinkedHashMap<>();
    /** The bytes of each file part of a multipart body, by the part's name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The user of a valid token, or null; set by the server before the handler runs. */
    public JsonObject user;

    Request(String method, String path, Map<String, String> query, Map<String, String> form, JsonObject json,
            String token) {
        this.method = method.toUpperCase();
        this.path = LifeServer.normalize(path);
        this.query = query;
        this.form = form;
        this.json = json;
        this.token = token;
    }

    static Request parse(HttpExchange ex) throws IOException {
        Map<String, String> query = decodeForm(ex.getRequestURI().getRawQuery());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        boolean multipart = contentType.startsWith("multipart/form-data");
        String body = multipart ? "" : new String(raw, StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        JsonObject json = null;
        String trimmed = body.trim();
        if (contentType.contains("json") || trimmed.startsWith("{")) {
            JsonElement parsed = trimmed.isEmpty() ? null : JsonParser.parseString(trimmed);
            json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } else if (!trimmed.isEmpty()) {
            form = decodeForm(trimmed);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? null : auth.trim();
        if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        if (token == null || token.isEmpty()) {
            token = query.get("token");
        }
        Request request = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath(), query, form, json, token);
        if (multipart) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            request.readMultipart(raw, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        }
        if (json == null && !trimmed.isEmpty()) {
            for (String pair : trimmed.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                request.formValues.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        return request;
    }

    /** Splits a multipart body at its boundary: parts with a filename go in files, the others in the form. */
    private void readMultipart(byte[] raw, String boundary) {
        byte[] body = new byte[raw.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(raw, 0, body, 2, raw.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 2 <= body.length && body[at + delimiter.length] != '-') {
            int headersStart = at + delimiter.length + 2;
            int contentStart = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart) + 4;
            int next = indexOf(body, delimiter, contentStart);
            if (contentStart < 4 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, contentStart - 4 - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, contentStart, next);
            String name = dispositionParam(headers, "name");
            if (dispositionParam(headers, "filename") != null) {
                files.put(name, content);
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String dispositionParam(String headers, String param) {
        Matcher m = Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    /** The parameter as text (form, then JSON body, then query), or null when absent. */
    public String param(String name) {
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query.get(name);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** True when the parameter is present and not blank. */
    public boolean has(String name) {
        String v = param(name);
        return v != null && !v.trim().isEmpty();
    }

    /** The parameter, trimmed; absent or blank stops the request with a validation reply carrying message. */
    public String require(String name, String message) {
        if (!has(name)) {
            throw new Reply.Stop(Reply.invalid(name, message));
        }
        return param(name).trim();
    }

    /** The id of the logged-in user (member paths only). */
    public int userId() {
        return user.get("id").getAsInt();
    }
}
