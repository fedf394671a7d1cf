/*
 * Reports a completed ad view to the server through a single shared instance. toSubmit and
 * toSubmitVoice build the same parameter map, sign it and send it with HttpUtils. The signature is
 * the hex SHA-1 of every key and value joined in ascending key order. sign_key is included while
 * hashing and removed before sending. toSubmit turns the server's code into a toast plus a success
 * or close callback, while toSubmitVoice reads the code but reports nothing.
 */
package com.brivirix.advertisement;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.callback.IQuBianAdCallBack;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.api.AdvertisementApi;
import com.garbezo.xiaoba.life.http.bean.CodeBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class UploadUtils {
    String name = "";

    /**
     * 获取单例实例
     */
    public static UploadUtils getInstance() {
        return Holder.uploadUtils;
    }

    /**
     * Class initialization runs once, on the first getInstance call, so every caller receives the
     * same object.
     */
    private static class Holder {
        static UploadUtils uploadUtils = new UploadUtils();
    }

    /**
     * Hashes the default-charset bytes of key with SHA-1. The 20-byte digest becomes a
     * 40-character lowercase hex string.
     */
    private String getSHA(String key) {
        MessageDigest digest = null;
        byte messageDigest[] = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            digest.update(key.getBytes());
            messageDigest = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return byte2hex(messageDigest);
    }

    private String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF maps the signed byte into 0 to 255, so -1 becomes "ff" rather than
            // "ffffffff". A one-digit result gets a leading zero, so 10 becomes "0a".
            String hex = Integer.toHexString(aByte & 0xFF);
            if (hex.length() == 1) {
                sign.append("0").append(hex);
            } else {
                sign.append(hex);
            }
        }
        return sign.toString();
    }

    public String getValue(Map<String, String> params) {
        StringBuffer content = new StringBuffer();
        // Appends each key and then its value, with no separators, in the map's iteration order.
        // For example, a sorted {a=1, b=2} gives "a1b2".
        for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            content.append(key).append(value);
        }
        return content.toString();
    }

    public Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null, not an empty map, for null or empty input.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Orders keys with String.compareTo, which compares UTF-16 code units, so "ad_commission"
        // comes before "ad_num".
        Map<String, String> sortMap = new TreeMap<String, String>(new
                UploadUtils.MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }

    public void toSubmit(BaseActivity activity, String channel, String uid, IQuBianAdCallBack callback) {
        Map<String, String> map = new HashMap<>();
        // The values sent are one ad, zero commission, an empty order number and the current time
        // in whole seconds (milliseconds divided by 1000).
        map.put("ad_commission", "0");
        map.put("ad_num", "1");
        map.put("channel", channel);
        map.put("external_order_sn", "");
        map.put("timestamp", String.valueOf(new Date().getTime() / 1000));
        map.put("user_id", uid);
        map.put("sign_key", "YOUR_SIGN_KEY");
        // Hash order: ad_commission, ad_num, channel, external_order_sn, sign_key, timestamp,
        // user_id. sign is computed before it is added to the map, and sign_key is removed
        // afterwards so that it is not sent.
        map.put("sign", getSHA(UploadUtils.getInstance().getValue(UploadUtils.getInstance().sortMapByKey(map))));
        map.remove("sign_key");
        HttpUtils.doHttp(activity, new AdvertisementApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                CodeBean codeBean = data.getDataAsBean(CodeBean.class);
                if (codeBean != null) {
                    // Codes 200 and 100 both count as success, each with its own toast. Any other
                    // code, a body that yields no CodeBean, or a network error only closes the
                    // loading indicator.
                    if (codeBean.getCode() == 200) {
                        activity.showToast("“观看广告”任务完成，积分将稍后赠送");
                        callback.success();
                    } else if (codeBean.getCode() == 100) {
                        activity.showToast("本次“观看广告”任务完成");
                        callback.success();
                    } else {
                        callback.onLoadingClose();
                    }
                } else {
                    callback.onLoadingClose();
                }
            }

            @Override
            public void onError(ApiException e) {
                callback.onLoadingClose();
            }
        }
        );
    }

    /**
     * Builds and signs the request the same way as toSubmit but takes no callback. The response
     * code is read and discarded, and errors are ignored.
     */
    public void toSubmitVoice(BaseActivity activity, String channel, String uid) {
        Map<String, String> map = new HashMap<>();
        map.put("ad_commission", "0");
        map.put("ad_num", "1");
        map.put("channel", channel);
        map.put("external_order_sn", "");
        map.put("timestamp", String.valueOf(new Date().getTime() / 1000));
        map.put("user_id", uid);
        map.put("sign_key", "YOUR_SIGN_KEY");
        map.put("sign", getSHA(UploadUtils.getInstance().getValue(UploadUtils.getInstance().sortMapByKey(map))));
        map.remove("sign_key");
        HttpUtils.doHttp(activity, new AdvertisementApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                CodeBean codeBean = data.getDataAsBean(CodeBean.class);
                if (codeBean != null) {
                    codeBean.getCode();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        }
        );
    }
}
