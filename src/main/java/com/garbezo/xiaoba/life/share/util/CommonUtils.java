package com.garbezo.xiaoba.life.share.util;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Start-up of the statistics SDK, and the request signing (SHA-1 over the key-sorted
 * parameters) of the share module.
 */
public class CommonUtils {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "Umeng";

    /**
     * Light set-up that runs on every launch; it collects nothing until {@link #initSDK} runs.
     */
    public static void preInitSDK(Application application) {
        UMConfigure.preInit(application, UMENG_APP_KEY, UMENG_CHANNEL);
    }

    /**
     * Full set-up of the statistics SDK, once the user has accepted the privacy terms.
     */
    public static void initSDK(Application application) {
        UMConfigure.init(application, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * SHA-1 of the text, as lower-case hex.
     */
    public static String getSHA(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(key.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder sign = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    sign.append('0');
                }
                sign.append(hex);
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The keys and values one after another, in the map's order, e.g. {a=1, b=2} gives "a1b2".
     */
    public static String getValue(Map<String, String> params) {
        StringBuilder content = new StringBuilder();
        if (params == null) {
            return content.toString();
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            content.append(entry.getKey()).append(entry.getValue());
        }
        return content.toString();
    }

    /**
     * A copy of the map sorted by key; null for a null or empty map.
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, String> sortMap = new TreeMap<>(String::compareTo);
        sortMap.putAll(map);
        return sortMap;
    }
}
