/*
 * Sends a POST request whose body is a single form field, data, built from the request's
 * parameters plus the terminal id, mid and token taken from Constants, and attaches app and device
 * headers to every call. On the reply, Set-Cookie headers are merged into one cookie string, which
 * can be saved in SharedPreferences and sent back on later requests. The body is gunzipped when it
 * starts with the gzip magic bytes and is delivered as one string. Subclasses add values through
 * getObjectParams and the two cookie hooks.
 */
package com.garbezo.xiaoba.life.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.igexin.sdk.PushManager;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.utils.AppUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 数据请求类
 */
public class JsonRequest extends StringRequest {
    /**
     * Sent as the Charset header value.
     */
    private static final String CHARSET_NAME = "UTF-8";

    public JsonRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * 返回一个用于 post 的 body
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] result;
        try {
            Map<String, String> param = getParams();
            // A null parameter map is swapped for an empty one, so the body is still built and
            // still carries the header values.
            if (param == null) {
                param = new HashMap<>();
            }
            final JSONObject data = new JSONObject(param);
            // Object entries are added after the string params, so a key present in both ends up
            // with the object value.
            Map<String, Object> objParams = getObjectParams();
            if (objParams != null) {
                for (Map.Entry<String, Object> entry : objParams.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }

            // 获取附带头部信息中的参数
            String terminalId = Constants.getTerminalId();
            String mid = Constants.getMid();
            String token = Constants.getToken();
            // The whole request payload goes into this one encoded string, which is sent as the
            // only form field.
            String enc_data = ApiHelper.generateEncodeData(terminalId, mid, token, data);
            String sb = "data=" + enc_data;
            LogUtils.d(sb);
            // Under form decoding a bare plus sign means a space, so each plus is escaped as %2B.
            // The result is encoded with the platform default charset.
            result = sb.replaceAll("\\+", "%2B").getBytes();
        } catch (JSONException e) {
            LogUtils.w(e);
            // A JSONException yields an empty body instead of an exception.
            result = "".getBytes();
        }
        return result;
    }

    /**
     * Subclass hook for values that are not strings. The default adds nothing.
     */
    protected Map<String, Object> getObjectParams() throws JSONException {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> map = new HashMap<>();
        map.put("Charset", CHARSET_NAME);

        // 自动管理cookie
        if (!shouldSaveLoginCookie()) {
            String cookie = readCookie();
            if (!TextUtils.isEmpty(cookie)) {
                map.put("Cookie", cookie);
            }
        }

        // 响应数据采用gzip压缩
        map.put("Accept-Encoding", "gzip,deflate");

        // 请求来源信息
        map.put("source", "app");

        // 平台信息
        map.put("Platform", "Android " + Build.VERSION.RELEASE);

        // 设备类型
        map.put("DeviceModel", Build.BRAND + "_" + Build.MODEL);

        // 终端id
        map.put("TerminalId", Constants.getTerminalId());

        // 版本号
        map.put("VersionCode", String.valueOf(AppUtils.getInstance().getVersionCode()));

        // 版本名称
        map.put("VersionName", AppUtils.getInstance().getVersionName());

        // 设备平台
        map.put("device", "android");

        String clientId = Constants.getClientId();
        // A null or empty client id falls back to the id reported by the push SDK.
        if (clientId == null || clientId.length() == 0) {
            clientId = PushManager.getInstance().getClientid(UIUtils.getContext());
        }

        map.put("clientid", clientId);

        LogUtils.d("Request=====headers>>>\n" + new JSONObject(map).toString());


        return map;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> parsed;
        try {
            List<Header> headers = response.allHeaders;
            // Headers are handled before the body is checked, so cookies are still stored when the
            // reply body is empty.
            handleResponseHeaders(headers);
            byte[] data = response.data;
            // A null or zero-length body gives a VolleyError instead of a success carrying an
            // empty string.
            if (data != null && data.length != 0) {
                String realString = readRealString(data);
                parsed = Response.success(realString, HttpHeaderParser.parseCacheHeaders(response));
            } else {
                parsed = Response.error(new VolleyError("data is empty"));
            }
        } catch (Throwable e) {
            // Any failure, including a corrupt gzip stream, is reported as a ParseError.
            parsed = Response.error(new ParseError(e));
        }
        return parsed;
    }

    // 处理服务器下发的cookie
    protected void handleResponseHeaders(List<Header> headers) {
        StringBuilder cookieBuilder = new StringBuilder();
        LogUtils.d("Response=====headers>>>" + headers);
        // For Set-Cookie values "a=1; Path=/" and "b=2; HttpOnly", only the parts before the first
        // semicolon are kept, giving "a=1;b=2;".
        for (Header h : headers) {
            if (h.getName().equalsIgnoreCase("Set-Cookie")) {
                String cookie = h.getValue();
                if (cookie.contains(";")) {
                    cookie = cookie.split(";")[0];
                }
                cookieBuilder.append(cookie).append(";");
            }
        }
        // Drops the trailing separator, so the example above becomes "a=1;b=2". With no Set-Cookie
        // headers the string stays empty.
        int index = cookieBuilder.lastIndexOf(";");
        if (index != -1) {
            cookieBuilder.deleteCharAt(index);
        }
        String cookie = cookieBuilder.toString();
        LogUtils.d("Response=====cookies>>>\n" + cookie);

        // Saving takes priority over clearing. With both default hooks returning false, nothing is
        // written.
        if (shouldSaveLoginCookie()) {
            // 特殊处理登录后的cookie
            writeCookie(cookie);
        } else if (shouldClearLoginCookie()) {
            writeCookie("");
        }
    }

    @Deprecated
    protected boolean shouldSaveLoginCookie() {
        return false;
    }

    @Deprecated
    protected boolean shouldClearLoginCookie() {
        return false;
    }

    // gzip头部魔数 0x1f8b
    private boolean isGzip(byte[] bs) {
        // Shifts have higher precedence than the mask, so 0x1f and 0x8b combine as 0x1f00 | 0x8b,
        // which is 0x1f8b. Bodies shorter than two bytes count as not gzipped.
        return bs.length >= 2 && (bs[0] << 8 | bs[1] & 0xff) == 0x1f8b;
    }

    public String readRealString(byte[] data) throws IOException {
        boolean gzipped = isGzip(data);
        LogUtils.d("是否GZIP格式的数据压缩传输=" + gzipped);
        StringBuilder result = new StringBuilder();
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        InputStream in = gzipped ? new GZIPInputStream(bais) : bais;
        BufferedReader br = new BufferedReader(new InputStreamReader(in), 1000);
        // readLine strips line terminators and the lines are joined with no separator, so "a\nb"
        // is returned as "ab".
        for (String line = br.readLine(); line != null; line = br.readLine()) {
            result.append(line);
        }
        in.close();
        return result.toString();
    }

    /**
     * The cookie is stored in the "cookie" preferences file under this env-prefixed key.
     */
    private static final String PREF_KEY_COOKIE = Constants.getEnvPrefix() + "cookie";

    @Deprecated
    private String readCookie() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("cookie", Context.MODE_PRIVATE);
        return sp.getString(PREF_KEY_COOKIE, "");
    }

    @Deprecated
    private void writeCookie(String cookie) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("cookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREF_KEY_COOKIE, cookie);
        // apply() writes to disk in the background, and the in-memory value is visible to
        // readCookie at once.
        editor.apply();
    }
}
