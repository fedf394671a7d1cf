/*
 * Sends reward callbacks and action reports to a backend through RequestSender, or returns an
 * encrypted reward payload. The reward paths put request fields into a map and add a SignUtils
 * signature over positionId, userKey, orderNo and imei plus a fixed salt. They turn the map into
 * fastjson text and encrypt it, either with JniUtil using a key from PrefsStore or with
 * EncryptUtils. The action upload turns an ActionInfo into a parameter map with the time, device
 * details, a version string and parsed action codes, and passes extraData separately. Every method
 * is static, and nothing is shared between calls.
 */
package com.ads.admob_lib.network;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.ads.admob.bean.AdmobTag;
import com.ads.admob.utils.ValueUtils;
import com.ads.admob_lib.bean.ActionInfo;
import com.ads.admob_lib.bean.Constant;
import com.ads.admob_lib.utils.DeviceUtils2;
import com.ads.admob_lib.utils.EncryptUtils;
import com.ads.admob_lib.utils.NetworkUtils;
import com.ads.admob_lib.utils.PrefsStore;
import com.ads.admob_lib.utils.SignUtils;
import com.alibaba.fastjson.JSON;
import com.android.tbnativec.JniUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class QbRequest {


    /**
     * 激励视频回调奖励
     *
     */
    public static void sendRewardCallback(int cacheType, Context context, String positionId, String thirdPositionId, String userKey, String orderNo, String extraData, String cpm) {
        // Without a position id or a user key, nothing is built or sent.
        if (TextUtils.isEmpty(positionId)) {
            return;
        }
        if (TextUtils.isEmpty(userKey)) {
            return;
        }
        // ConcurrentHashMap throws NullPointerException on a null value, so every put coalesces
        // null to "" (or "0" for cpm).
        ConcurrentHashMap<String, Object> pts = new ConcurrentHashMap<>();
        // thirdPositionId is sent only for the third-party type, and cpm only for the own type.
        if (cacheType == Constant.REWARD_TYPE_THIRD) {
            pts.put("thirdPositionId", thirdPositionId == null ? "" : thirdPositionId);
        }
        pts.put("positionId", positionId == null ? "" : positionId);
        pts.put("userKey", userKey == null ? "" : userKey);
        pts.put("reward", true);
        pts.put("orderNo", orderNo == null ? "" : orderNo);
        pts.put("extraData", extraData == null ? "" : extraData);
        if (cacheType == Constant.REWARD_TYPE_OWN) {
            pts.put("cpm", cpm == null ? "0" : cpm);
        }
        String imei = DeviceUtils2.getImei(context);
        pts.put("imei", imei == null ? "" : imei);
        // The signature joins the raw values, so a null orderNo or imei adds the text "null" here,
        // while the map holds "".
        String sign = positionId + userKey + orderNo + imei + "YOUR_SIGN_SALT";
        sign = SignUtils.sign(sign);
        pts.put("sign", sign == null ? "" : sign);
        String json = JSON.toJSONString(pts);
        int pid = Process.myPid();
        Log.d(AdmobTag.Network, "___" + pid + "___QbRequest_reward___json=" + json);
        // The JSON is encrypted with the stored key and the JniUtil IV, then wrapped as a single
        // "data" field.
        String secretKey = PrefsStore.getKkk(context.getApplicationContext());
        JniUtil jniUtil = new JniUtil();
        String encrypt = jniUtil.encrypt(json, secretKey, jniUtil.getIv());
        Log.d(AdmobTag.Network, "___" + pid + "___QbRequest_reward___encrypt=" + encrypt);
        ConcurrentHashMap<String, Object> reqparams = new ConcurrentHashMap<>();
        reqparams.put("data", encrypt == null ? "" : encrypt);
        String url = "";
        // cacheType picks the endpoint, and a value equal to neither constant sends nothing.
        if (cacheType == Constant.REWARD_TYPE_OWN) {
            url = "/cb/v10/spRed";
            RequestSender.postJson(context, url, JSON.toJSONString(reqparams));
        }
        if (cacheType == Constant.REWARD_TYPE_THIRD) {
            url = "/thirdCallbacks/v1/qbReward";
            RequestSender.postJson(context, url, JSON.toJSONString(reqparams));
        }
    }

    /**
     * 激励视频回调奖励(加密后的字符串)
     *
     */
    public static String encryptRewardRequest(Context context, String positionId, String thirdPositionId, String userKey, String orderNo, String extraData) {
        // Unlike sendRewardCallback, this does not check userKey and always includes
        // thirdPositionId, with no reward flag or cpm. It encrypts through EncryptUtils and
        // returns the text instead of posting it, and an empty positionId gives "".
        if (TextUtils.isEmpty(positionId)) {
            return "";
        }
        ConcurrentHashMap<String, Object> pts = new ConcurrentHashMap<>();
        pts.put("positionId", positionId == null ? "" : positionId);
        pts.put("thirdPositionId", thirdPositionId == null ? "" : thirdPositionId);
        pts.put("userKey", userKey == null ? "" : userKey);
        pts.put("orderNo", orderNo == null ? "" : orderNo);
        pts.put("extraData", extraData == null ? "" : extraData);
        String imei = DeviceUtils2.getImei(context);
        pts.put("imei", imei == null ? "" : imei);
        String sign = positionId + userKey + orderNo + imei + "YOUR_SIGN_SALT";
        sign = SignUtils.sign(sign);
        pts.put("sign", sign == null ? "" : sign);
        String json = JSON.toJSONString(pts);
        int pid = Process.myPid();
        Log.d(AdmobTag.Network, "___" + pid + "___QbRequest_reward2___json=" + json);
        String encrypt = EncryptUtils.encrypt(json);
        Log.d(AdmobTag.Network, "___" + pid + "___QbRequest_reward2___encrypt=" + encrypt);
        return encrypt;
    }


    /**
     * 上报广告数据
     *
     */
    public static void uploadActionData(ActionInfo bean) {
        // context, actionType and errorNum are used without null checks, so the bean must supply
        // them.
        Context context = bean.getContext();
        String positionId = bean.getPositionId();
        Integer sdkId = bean.getSdkId();
        String aType = bean.getActionType();
        String errorNum = bean.getErrorNum();
        // errorNum keeps only the part before the first colon, so "40020:no fill" becomes "40020".
        // A result longer than 32 characters is then cut to its first 16.
        if (errorNum.contains(":")) {
            errorNum = errorNum.split(":")[0];
        }
        if (errorNum.length() > 32) {
            errorNum = errorNum.substring(0, 16);
        }
        String orderNo = bean.getOrderNo();
        String extraData = bean.getExtraData();
        String appUserId = bean.getAppUserId();
        String thirdPositionId = bean.getThirdPositionId();
        String appId = bean.getAppId();
        Integer cpm = bean.getCpm();
        if (TextUtils.isEmpty(positionId)) {
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // The formatter is created per call because SimpleDateFormat keeps mutable state. The time
        // is in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time = sdf.format(new Date());
        String ip = NetworkUtils.getIpAddress(context);
        NetworkUtils.getNetworkType(context);
        String imei = DeviceUtils2.getImei(context);
        Vector<Integer> actionList = new Vector<Integer>();
        // A comma list such as "1,3" gives [1, 3], and a single code such as "5" gives [5].
        if (aType.contains(",")) {
            String[] aTypes = aType.split(",");
            for (String aT : aTypes) {
                actionList.add(ValueUtils.getInt(aT));
            }
        } else {
            if ("1".equals(aType)) {
            }
            if ("3".equals(aType)) {
            }
            if ("5".equals(aType)) {
            }
            if ("6".equals(aType)) {
            }
            if ("7".equals(aType)) {
            }
            if ("8".equals(aType)) {
            }
            actionList.add(ValueUtils.getInt(aType));
        }
        params.put("time", time);
        params.put("positionId", positionId);
        params.put("sdkId", sdkId);
        params.put("actionList", actionList);
        // With extraData empty and appId "a1", extraData becomes "appId=a1", and the package name
        // is appended next. A null extraData with no appId becomes "null," plus the package name.
        if (!TextUtils.isEmpty(appId)) {
            if (TextUtils.isEmpty(extraData))
                extraData = "appId=" + appId;
            else
                extraData = extraData + ",appId=" + appId;
        }
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            extraData = extraData + "," + packageName;
        }

        // The version looks like "Brand Model,Android<release>,v<sdk build>".
        String version = Build.BRAND + " " + Build.MODEL;
        String osv = "Android" + Build.VERSION.RELEASE;
        version = version + "," + osv;

        String sdkver = "20250328.1";
        if (!TextUtils.isEmpty(sdkver)) {
            sdkver = "v" + sdkver;
            version = version + "," + sdkver;
        }
        int os = 1;
        params.put("version", version);
        params.put("imei", imei);
        params.put("os", os);
        params.put("ip", ip);
        params.put("errorNum", errorNum);
        params.put("orderNo", orderNo);
        params.put("appUserId", appUserId);
        // thirdPositionId and cpm are added only when present. abGroupId and callTime are always
        // put, and HashMap accepts them even when null.
        if (!TextUtils.isEmpty(thirdPositionId)) {
            params.put("thirdPositionId", thirdPositionId);
        }
        if (cpm != null) {
            params.put("cpm", cpm);
        }
        params.put("abGroupId", bean.getAbGroupId());
        params.put("callTime", bean.getCallTime());
        // extraData goes beside the parameter map and is not one of its entries.
        RequestSender.postActions(context, "/dataActions/upload/v4", params, extraData);
    }

}
