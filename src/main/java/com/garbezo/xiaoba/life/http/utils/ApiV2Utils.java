/*
 * Builds a Base64 request body by adding a head object to the caller's JSON. The head holds token,
 * mid, version, terminal id, an MD5 HashCode and a timestamp, and the whole object is then
 * encoded. The HashCode digests the token, the body's top-level fields sorted by key, the
 * timestamp and a digest of two constants. generateHashCode writes the static timestamp that
 * getTimestamp reads, so packRequestData pairs the two calls under a class lock.
 */
package com.garbezo.xiaoba.life.http.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口2.0工具类
 *
 */
@Deprecated
public class ApiV2Utils {

    private static final String VERSION = "2.0.0";

    private static final String PUBLIC_STRING = "Xb2.0";

    private static final Charset CHARSET = Charset.forName("UTF-8");

    private static String timestamp;

    /**
     * 包装需要提交的数据(已废弃)
     */
    public static String packRequestData(String terminalId, String mid, String token, JSONObject jsonObject) {
        try {
            // 头部信息中head
            JSONObject json = new JSONObject();
            json.put("token", token);
            json.put("mid", mid);
            json.put("version", VERSION);
            json.put("terminalId", terminalId);
            // 生成加密码
            synchronized (ApiV2Utils.class) {
                // The hash is taken before head is put into jsonObject, so head's own fields never
                // take part in it.
                json.put("HashCode", generateHashCode(token, jsonObject));
                // Read inside the same lock right after hashing, so another thread cannot replace
                // it and the head carries exactly the timestamp that was hashed.
                json.put("timestamp", getTimestamp());
            }
            // 将获取的json数据中添加head
            jsonObject.put("head", json);
            // 需要提交的数据
            String requestJson = base64Encode(jsonObject.toString());
            return requestJson;
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * 根据hashcode生成规则
     */
    @SuppressWarnings("unchecked")
    private static String generateHashCode(String token, JSONObject jsonObject) {
        // 公共信息：版本号、密钥
        String publicInfo = md5(base64Encode(VERSION + PUBLIC_STRING).getBytes(CHARSET));
        // 生成hashcode
        timestamp = System.currentTimeMillis() + "000";
        // The timestamp is milliseconds with three zeros appended: a clock reading of 1234 gives
        // "1234000".
        String timestampString = timestamp;
        StringBuilder valueAfter = new StringBuilder();
        // A null or empty object adds no fields, so the digest input is then only token, timestamp
        // and publicInfo.
        if (null != jsonObject && jsonObject.length() > 0) {
            // TreeMap sorts keys in String order, so the field string does not depend on the JSON
            // key order.
            Map<String, Object> maps = new TreeMap<>();
            for (Iterator<?> iter = jsonObject.keys(); iter.hasNext(); ) {
                Object keyO = iter.next();
                Object valueO =null;
                try {
                    valueO = jsonObject.get(keyO.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (valueO == null) {
                    maps.put(keyO.toString(), "");
                } else if (valueO instanceof JSONObject || valueO instanceof JSONArray || valueO instanceof Collection) {
                    // Nested objects, arrays and collections are not hashed by content; each
                    // counts as the literal Array.
                    maps.put(keyO.toString(), "Array");
                } else {
                    maps.put(keyO.toString(), valueO.toString());
                }
            }
            Set<Map.Entry<String, Object>> entries = maps.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                // For {"b":[1],"a":1} this builds "a=1&b=Array&", which ends with an ampersand.
                valueAfter.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        // With token "t" and the fields above, the UTF-8 input is "t" + "a=1&b=Array&" + timestamp
        // + publicInfo.
        return md5((token + valueAfter + timestampString + publicInfo).getBytes(CHARSET));
    }

    /**
     * Base64编码
     */
    private static String base64Encode(String str) {
        byte[] bytes = str.getBytes(CHARSET);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * MD5摘要(十六进制)
     */
    private static String md5(byte[] source) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(source);
            byte[] md = mdInst.digest();
            int j = md.length;
            // Each digest byte becomes two lowercase hex characters, so the 16-byte MD5 gives 32
            // characters.
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byteValue = md[i];
                // >>> works on the sign-extended int, and & 0xf keeps the high nibble: byte 0xAB
                // (-85) gives 'a', then 'b'.
                str[k++] = hexDigits[byteValue >>> 4 & 0xf];
                str[k++] = hexDigits[byteValue & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the value from the latest generateHashCode call, or null before the first one.
     */
    public static String getTimestamp() {
        return timestamp;
    }

    public static String getVersion() {
        return VERSION;
    }
}
