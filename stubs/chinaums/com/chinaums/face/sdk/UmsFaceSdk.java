/* Stand-in for the ChinaUMS face recognition SDK (com.chinaums.face.sdk), which no registry serves: only the members this app calls. */
package com.chinaums.face.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chinaums.face.sdk.callback.InitCallback;
import com.chinaums.face.sdk.callback.RecResultCallback;
import com.chinaums.face.sdk.config.Common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Face recognition entry point. The stand-in has no camera flow or recognition service: init
 * reports {@link #CODE_UNAVAILABLE}, and a recognition ends as one the user cancelled
 * (respCode {@link #CODE_USER_CANCEL}). Answers come on the main thread.
 */
public final class UmsFaceSdk {

    public static final String CODE_SUCCESS = "0000";
    /** init: there is no recognition service behind the stand-in. */
    public static final String CODE_UNAVAILABLE = "9999";
    /** startFaceRec: the user left the recognition. */
    public static final String CODE_USER_CANCEL = "9998";

    private static final UmsFaceSdk INSTANCE = new UmsFaceSdk();

    private UmsFaceSdk() {
    }

    public static UmsFaceSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId, String appKey, String env, String source,
                     int timeoutSeconds, Common.Level level, final InitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(CODE_UNAVAILABLE, "人脸识别服务不可用");
            }
        });
    }

    /** params is the request as JSON text (idCardNo, realName, needImage, identifyType). */
    public void startFaceRec(Activity activity, String params, final RecResultCallback callback) {
        if (callback == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("respCode", CODE_USER_CANCEL);
            result.put("respInfo", "用户取消");
        } catch (JSONException e) {
            // Only a null key throws.
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result.toString());
            }
        });
    }
}
