/*
 * Builds the signed, Base64-encoded request body for API calls. generateEncodeData adds a head
 * object to the caller's JSON, holding token, device id, client version, terminal id, an MD5
 * signature and a timestamp, then Base64-encodes the whole object. The signature is an MD5 over
 * the token, a key-sorted "key=value&" string of the parameters, the timestamp and a fixed client
 * code. generateHashCode writes the static timestamp field that getTimestamp returns, so the
 * signature must be computed before the timestamp is read, and every caller shares that one field.
 */
package com.garbezo.xiaoba.life.common;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiHelper {
    private static final String VERSION  = "2.0.0"; //客户端版本号

    private static final String PUBLIC_STRING  = "Xb2.0";

    private static String timestamp; // 时间戳

    /**
     * 生成base64数据
     *
     * @param terminalId 终端类型
     * @param imei       机器编号
     * @param token      用户凭证
     * @param jsonParams 推送参数
     */
    public static String generateEncodeData(String terminalId, String imei, String token, JSONObject jsonParams) {
        String base64 = "";
        try {
            JSONObject head = new JSONObject();
            head.put("token", token);
            head.put("mid", imei);
            head.put("version", VERSION);
            head.put("terminalId", terminalId);
            // generateHashCode is evaluated before getTimestamp on the next line because it is
            // what sets the timestamp. Swapping them would put the previous call's timestamp, or
            // null on the first call, into head.
            head.put("HashCode", generateHashCode(token, jsonParams));
            head.put("timestamp", getTimestamp());
            // head is added only after hashing, so the signature covers the caller's own
            // parameters and not head. jsonParams must be non-null: generateHashCode accepts null,
            // but this put does not.
            jsonParams.put("head", head);

            base64 = base64Encode(jsonParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return base64;
    }

    private static String generateHashCode(String token, JSONObject jsonParams) {
        // 验证算法特征值1(客户端ID,固定值,不能改变)
        String clientCode = md5(base64Encode(VERSION + PUBLIC_STRING).getBytes());
        // 获取时间戳
        timestamp = System.currentTimeMillis() + "000";
        // 获取请求参数
        StringBuilder sb = new StringBuilder();
        if (jsonParams != null && jsonParams.length() > 0) {
            // TreeMap sorts the keys, so the string does not depend on JSONObject's iteration
            // order; for example {b:2, a:{x:1}} gives "a=Array&b=2&".
            Map<String, String> params = new TreeMap<String, String>();
            Iterator<?> iterator = jsonParams.keys();
            Object value;
            while (iterator.hasNext()) {
                String key = iterator.next().toString();
                value = null;
                try {
                    value = jsonParams.get(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // value stays null only if get threw, and such a key is signed with an empty
                // value. Nested objects, arrays and collections are signed as the literal "Array",
                // so their contents are not covered.
                if (value == null) {
                    params.put(key, "");
                } else if (value instanceof JSONObject
                        || value instanceof JSONArray
                        || value instanceof Collection<?>) {
                    params.put(key, "Array");
                } else {
                    params.put(key, value.toString());
                }
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        System.out.println("ApiHelper>>>query params: " + sb);

        // The trailing "&" stays in sb. A null token is concatenated as the text "null".
        String hashCode = md5((token + sb + timestamp + clientCode).getBytes());
        return hashCode;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getTimestamp() {
        return timestamp;
    }

    /**
     * NO_WRAP keeps line breaks out of the output; getBytes uses the platform default charset.
     */
    private static String base64Encode(String str) {
        return Base64.encodeToString(str.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Returns 32 lowercase hex characters, or null if the digest cannot be produced.
     */
    private static String md5(byte[] source) {
        String result;//用于加密的MD5字符
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' }; // 用来将字节转换为16进制表示的字符
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(source);
            // MD5 的计算结果是一个 128 位的长整数
            // 用字节表示就是 16 个字节
            byte tmp[] = messageDigest.digest();
            // 每个字节用16进制表示的话，使用两个字符
            // 所以表示成16进制需要 32 个字符
            char str[] = new char[tmp.length * 2];
            int k = 0;// 表示转换结果中对应的字符位置
            for (byte byte0 : tmp) {
                // 从第一个字节开始，对MD5的每一个字节转换成16进制字符的转换
                // 取字节中高 4 位的数字转换
                // >>>为逻辑右移，将符号位一起右移
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                // 取字节中低 4 位的数字转换
                str[k++] = hexDigits[byte0 & 0xf];
            }
            result = new String(str); // 换后的结果转换为字符串
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
